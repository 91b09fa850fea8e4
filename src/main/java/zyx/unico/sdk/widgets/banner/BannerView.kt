/*
 * Shows a looping image carousel on a ViewPager whose adapter reports a fixed page count of one
 * million and maps each position to an item with position modulo the data size. Auto-scrolling is
 * a self-rescheduling message on a main-looper Handler. Every pause source (touch down, a non-idle
 * scroll state, lifecycle pause, detach) removes that message, and the matching resume calls
 * startAutoScroll again. setData builds the adapter only after the view first has a size, because
 * image pages take their height from the current width.
 */
package zyx.unico.sdk.widgets.banner

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.image.CornerRadius
import zyx.unico.sdk.R.styleable
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.findLifecycleOwner
import zyx.unico.sdk.tools.ViewExtensions

class BannerView: ViewPager {
    interface ItemViewProvider {
        fun createView(context: Context, data: String?): View?
    }
    /**
     * When set, each page first asks this provider for its view; a null result falls back to the
     * built-in ImageView.
     */
    private var itemProvider: ItemViewProvider? = null
    /**
     * Becomes true at the first onSizeChanged and never resets, so setData runs immediately from
     * then on.
     */
    private var sized = false
    private val scrollMessage = 110
    // Moves to the next page and schedules the following step
    private val handler = Handler(Looper.getMainLooper(), Handler.Callback { message ->
        if (message.what == scrollMessage) {
            // Clearing queued copies keeps only one scroll chain alive before the next message is
            // posted below.
            message.target.removeMessages(scrollMessage)
            val count = adapter?.count ?: 0
            if (count > 1) {
                val i = (currentItem + 1) % count
                // Wrapping from 999,999 back to 0 jumps without animation instead of sweeping
                // through every page.
                if (i == 0) {
                    setCurrentItem(i, false)
                } else {
                    setCurrentItem(i)
                }
            }
            // Rescheduled after every step, so the chain continues until stopAutoScroll or
            // startAutoScroll removes the message.
            message.target.sendEmptyMessageDelayed(scrollMessage, intervalMillis)
        }
        true
    })
    private val intervalMillis = 3500L
    private val lifecycleObserver = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_PAUSE) {
            stopAutoScroll()
        } else if (event == Lifecycle.Event.ON_RESUME) {
            startAutoScroll()
        }
    }
    /**
     * Pauses the chain while the user drags or the pager settles, and restarts the full interval
     * once the scroll state is idle again.
     */
    private val pageChangeListener = object: SimpleOnPageChangeListener() {
        override fun onPageScrollStateChanged(state: Int) {
            if (state == SCROLL_STATE_IDLE) {
                startAutoScroll()
            } else {
                stopAutoScroll()
            }
        }
    }
    private var listener: ((Any) -> Unit)? = null

    fun startAutoScroll() {
        // Uses the real item count, not the adapter's count; with one item, no data or an adapter
        // that is not a BannerAdapter, nothing is scheduled.
        val dataSize = (adapter as? BannerAdapter<*>?)?.getDataSize() ?: 0
        // Removing first means repeated calls restart the 3.5 s wait rather than stacking
        // messages.
        handler.removeMessages(scrollMessage)
        if (dataSize <= 1) {
            return
        }
        handler.sendEmptyMessageDelayed(scrollMessage, intervalMillis)
    }

    fun stopAutoScroll() {
        handler.removeMessages(scrollMessage)
    }

    /**
     * Only observes touches to pause and resume scrolling; the event is always passed on to the
     * pager unchanged.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                stopAutoScroll()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_OUTSIDE -> startAutoScroll()
        }
        return super.dispatchTouchEvent(ev)
    }

    fun <T> setData(dataList: List<T>, url: (T) -> String) {
        // An empty list is ignored, leaving any previous adapter in place.
        if (dataList.isEmpty()) return
        val block: () -> Unit = {
            val adapter = BannerAdapter(dataList, url) { listener?.invoke(it as Any) }
            this.adapter = adapter
            setCurrentItem(1, true)
            startAutoScroll()
            post { this.adapter?.notifyDataSetChanged() }
            Util.logDebug("bannerView setData ${dataList.joinToString(" ### ")}")
        }
        // Before the first layout the adapter setup waits for onSizeChanged
        if (sized) block()
        else {
            // Only the latest call is kept; an earlier pending setData is overwritten and never
            // runs.
            pendingAction = block
        }
    }

    private var aspectWidth: Float
    private var aspectHeight: Float
    private var pageMargin: Float

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        this.findLifecycleOwner()?.lifecycle?.addObserver(lifecycleObserver)
        startAutoScroll()
        this.addOnPageChangeListener(pageChangeListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        this.findLifecycleOwner()?.lifecycle?.removeObserver(lifecycleObserver)
        stopAutoScroll()
        this.removeOnPageChangeListener(pageChangeListener)
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        // Values are read by index within the BannerView styleable; both aspect values default to
        // 100, giving pages as tall as they are wide, and the margin defaults to 0.
        val ta = context.obtainStyledAttributes(attrs, styleable.BannerView)
        aspectWidth = ta.getFloat(0, 100f)
        aspectHeight = ta.getFloat(2, 100f)
        pageMargin = ta.getDimension(1, 0f)
        ta.recycle()
    }

    private var pendingAction: (() -> Unit)? = null
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (!sized) {
            // Runs the deferred setData exactly once; later size changes do not rebuild the
            // adapter.
            pendingAction?.invoke()
            pendingAction = null
            sized = true
        }
    }

    fun setAdapterItemProvider(provider: ItemViewProvider) {
        itemProvider = provider
    }

    fun setListener(listener: ((Any) -> Unit)?) {
        this.listener = listener
    }

    inner class BannerAdapter<T>(private val dataList: List<T>, private val urlMapper: (T) -> String, private val callback: (T) -> Unit): PagerAdapter() {
        // A very large count lets the pages loop over the data
        override fun getCount() = 1_000_000
        /**
         * Each page view is its own key object, so an identity comparison is enough.
         */
        override fun isViewFromObject(view: View, `object`: Any) = view === `object`
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        /**
         * Lazy, so it reads pageMargin, already set by the constructor, on first use; pageMargin
         * is passed as the first CornerRadius argument.
         */
        val defaultParams by lazy { CornerRadius(pageMargin.toInt(), 0, CornerRadius.Position.ALL) }
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            if (itemProvider != null) {
                // With three items, position 7 maps to index 1.
                val data = dataList[position % dataList.size]
                itemProvider?.createView(container.context, urlMapper(data))?.let {
                    container.addView(it)
                    return it
                }
            }
            // The fallback page is an ImageView; pages made by the provider get no click listener
            // from this adapter.
            val view = ImageView(container.context).also { container.addView(it); it.scaleType = ImageView.ScaleType.CENTER_CROP }
            val data = dataList[position % dataList.size]
            val w = width
            // Height follows width scaled by aspectWidth/aspectHeight: a width of 1000 with 100
            // and 50 gives 2000.
            val h = w * aspectWidth / aspectHeight
            with(ViewExtensions) {
                view.loadImage(urlMapper(data), w, h.toInt(), transformation = defaultParams)
            }
            view.setOnClickListener {
                callback(data)
            }
            return view
        }

        fun getDataSize() = dataList.size
    }
}
