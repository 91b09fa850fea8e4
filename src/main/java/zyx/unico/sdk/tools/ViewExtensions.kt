/*
 * Collects view helpers as extensions in a companion, so callers bring them in with
 * with(ViewExtensions) or by importing each member. Two shared LiveData hold the system-bar
 * insets. The lifecycle helpers find an owner for a view in this order: the view-tree owner, then
 * the hosting FragmentActivity, then an AttachedLifecycleOwner kept per view in a weak map. That
 * last owner moves between RESUMED and CREATED as the view attaches and detaches. loadImage picks
 * its Glide manager from an optional lifecycle owner and layers size, placeholder and
 * transformation onto the given options.
 */
package zyx.unico.sdk.tools

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.quaratia.xiaohuanle.R
import java.util.WeakHashMap

/**
 * View helpers shared by the screens: the debounced click, Glide image loading, lifecycle and
 * activity lookup from a view, the soft keyboard, and the system-bar insets.
 */
class ViewExtensions {
    companion object {
        private const val DEFAULT_DEBOUNCE_TIME = 500L

        /** Status bar height in px, published by the launcher/home screens when insets arrive. */
        val statusBarHeightCache = MutableLiveData<Int>()

        /** Bottom (navigation bar) inset in px. */
        val bottomInsetStore = MutableLiveData(0)

        /**
         * Reads as 0 until a value is set. Writes go through setValue on the LiveData, so they
         * must happen on the main thread, and observers of bottomInsetStore see each write.
         */
        var bottomInset: Int
            get() = bottomInsetStore.value ?: 0
            set(value) {
                bottomInsetStore.value = value
            }

        /** A lifecycle owner that lives as long as the process, for loads not bound to a screen. */
        val sharedLifecycleOwner: LifecycleOwner = AttachedLifecycleOwner().apply { moveTo(Lifecycle.State.RESUMED) }

        /**
         * Weak keys let a view be collected together with its owner; each view gets one owner,
         * created on its first lookup.
         */
        private val viewOwners = WeakHashMap<View, AttachedLifecycleOwner>()

        /** Clicks within [debounceTime] ms of the last accepted click on this view are dropped. */
        fun View.setDebouncedClickListener(debounceTime: Long = DEFAULT_DEBOUNCE_TIME, block: (View) -> Unit) {
            // Kept per listener, so each call gives the view a fresh timer, and starting at 0 lets
            // the first click through. For example, clicks at 1000, 1300 and 1600 ms run the first
            // and the third.
            var lastClickTime = 0L
            setOnClickListener { view ->
                val now = SystemClock.elapsedRealtime()
                if (now - lastClickTime >= debounceTime) {
                    lastClickTime = now
                    block(view)
                }
            }
        }

        /** Loads a url, file path, Uri or resource id into this view with Glide. */
        fun ImageView.loadImage(
            source: Any?,
            width: Int = 0,
            height: Int = width,
            placeholder: Int = 0,
            transformation: Transformation<Bitmap>? = null,
            options: RequestOptions? = null,
            lifecycleOwner: LifecycleOwner? = null,
        ) {
            // An explicit Fragment or FragmentActivity ties the request to that owner. No owner
            // uses Glide.with(view). Any other owner falls back to the application context, whose
            // requests are not cancelled with a screen.
            val manager = when (lifecycleOwner) {
                null -> Glide.with(this)
                is Fragment -> Glide.with(lifecycleOwner)
                is FragmentActivity -> Glide.with(lifecycleOwner)
                else -> Glide.with(context.applicationContext)
            }
            var requestOptions = options ?: RequestOptions()
            // height defaults to width, so a single size gives a square override; a zero or
            // negative size skips the override.
            if (width > 0 && height > 0) requestOptions = requestOptions.override(width, height)
            // The same drawable serves as both placeholder and error image.
            if (placeholder != 0) requestOptions = requestOptions.placeholder(placeholder).error(placeholder)
            if (transformation != null) requestOptions = requestOptions.transform(transformation)
            manager.load(source).apply(requestOptions).into(this)
        }

        fun defaultImageOptions(): RequestOptions = RequestOptions().placeholder(R.drawable.shape_f2f3fe_7)

        fun avatarOptions(): RequestOptions = RequestOptions().circleCrop().placeholder(avatarPlaceholder())

        fun circleCrop(): Transformation<Bitmap> = CircleCrop()

        fun avatarPlaceholder(): Int = R.drawable.shape_f2f3fe_7

        /** Observes [this] while the view's lifecycle owner is active. */
        fun <T> LiveData<T>.observeWithViewLifecycle(view: View, observer: (T) -> Unit) {
            // Each call adds a new wrapping Observer, so calling this twice for one view delivers
            // each value twice.
            observe(view.findLifecycleOwner()) { observer(it) }
        }

        /**
         * The view tree's owner (fragment view or activity); for a view outside one, an owner that is
         * started while the view is attached.
         */
        fun View.findLifecycleOwner(): LifecycleOwner =
            ViewTreeLifecycleOwner.get(this) ?: getFragmentActivity() ?: viewOwners.getOrPut(this) {
                // Created once per view and registered as its attach listener, so later attaches
                // and detaches move it between RESUMED and CREATED. It starts out RESUMED only if
                // the view is already attached.
                AttachedLifecycleOwner().also { owner ->
                    if (isAttachedToWindow) owner.moveTo(Lifecycle.State.RESUMED)
                    addOnAttachStateChangeListener(owner)
                }
            }

        /**
         * Util.findActivity resolves the activity behind the context; an activity that is not a
         * FragmentActivity gives null.
         */
        fun View.getFragmentActivity(): FragmentActivity? = Util.findActivity(context) as? FragmentActivity

        fun Activity.hideKeyboard() {
            // Falls back to the decor view when nothing has focus, since any view of the window
            // carries the token to hide from.
            hideKeyboard(currentFocus ?: window.decorView)
        }

        fun Fragment.hideKeyboardForFragment() {
            // Does nothing when the fragment has neither a view nor a focused view in its
            // activity.
            hideKeyboard(view ?: activity?.currentFocus ?: return)
        }

        /** The dialog has its own window, so its token is the one to hide the keyboard from. */
        fun DialogFragment.hideKeyboardFromDialog() {
            hideKeyboard(dialog?.window?.decorView ?: view ?: return)
        }

        fun Activity.showKeyboard(editText: EditText) {
            // Focus is requested first, since the input method shows for the focused view.
            editText.requestFocus()
            (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
        }

        /**
         * The window token is all that matters here, so any view in the same window will do.
         */
        private fun hideKeyboard(view: View) {
            (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(view.windowToken, 0)
        }

        /** The cached status bar height, else the system's status_bar_height dimension. */
        fun loadStatusBarHeight(): Int = statusBarHeightCache.value ?: Util.appContext.resources.let { res ->
            val id = res.getIdentifier("status_bar_height", "dimen", "android")
            // A missing resource id gives 0. A cached value, once set, always wins over the
            // resource.
            if (id > 0) res.getDimensionPixelSize(id) else 0
        }

        /**
         * attachToRoot is false, so the caller gets the inflated layout itself, with layout params
         * from this group, and adds it when ready.
         */
        infix fun ViewGroup.inflateLayout(layoutId: Int): View =
            LayoutInflater.from(context).inflate(layoutId, this, false)

        fun View.visible() {
            visibility = View.VISIBLE
        }

        fun View.gone() {
            visibility = View.GONE
        }

        /** Keeps the newest item in view after one is appended (own messages). */
        fun RecyclerView.scrollBackOneItem() {
            val count = adapter?.itemCount ?: return
            // With no adapter or an empty list, the position is left alone.
            if (count > 0) scrollToPosition(count - 1)
        }

        /** Follows a newly appended item only when the list was showing the previous last item. */
        fun RecyclerView.scrollBackFromLastItem() {
            val count = adapter?.itemCount ?: return
            val manager = layoutManager as? LinearLayoutManager ?: return
            // The last visible position is compared with count - 2, the old last item after one
            // append. For example, with 20 items, showing position 18 or later scrolls to 19,
            // while a list scrolled up to 10 stays put.
            if (count > 0 && manager.findLastVisibleItemPosition() >= count - 2) scrollToPosition(count - 1)
        }
    }

    private class AttachedLifecycleOwner : LifecycleOwner, View.OnAttachStateChangeListener {
        /**
         * createUnsafe skips the main-thread checks that a normal LifecycleRegistry enforces.
         */
        private val registry = LifecycleRegistry.createUnsafe(this)

        override fun getLifecycle(): Lifecycle = registry

        fun moveTo(state: Lifecycle.State) {
            registry.currentState = state
        }

        /**
         * LiveData observers tied to this owner stop getting values while the view is detached,
         * because CREATED is not active. They get the latest value again when the view reattaches.
         */
        override fun onViewAttachedToWindow(v: View) = moveTo(Lifecycle.State.RESUMED)

        override fun onViewDetachedFromWindow(v: View) = moveTo(Lifecycle.State.CREATED)
    }
}
