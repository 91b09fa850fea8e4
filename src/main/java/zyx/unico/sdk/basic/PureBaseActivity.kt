/*
 * Base activity that installs a view factory, styles the status bar, registers itself in
 * ActivityStack and logs its lifecycle. Every touch first goes to AccessibilityTracker, and an
 * exception during normal dispatch finishes the activity. startReenterTransition stores one
 * pending callback, marks the intent with hasAnimation and launches it through reenterLauncher.
 * The callback then runs once, from whichever comes first: onActivityReenter (reenter true) or the
 * activity result (reenter false). After that it is cleared.
 */
package zyx.unico.sdk.basic

import android.annotation.SuppressLint
import android.app.Instrumentation
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.LayoutInflaterCompat
import app.core.ActivityStack
import app.core.GrayscaleManager
import app.media.AppLogAnalytics
import app.media.StatusBarHelper
import app.promo.RedPacketRainManager
import app.ui.bar.resString
import app.ui.bar.applyStatusBarStyle
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.hideKeyboard
import zyx.unico.sdk.tools.ViewExtensions

@SuppressLint("Registered")
abstract class PureBaseActivity : AppCompatActivity() {

    private val statusBarEnabled = true
    private var navigationBarEnabled = false
    /**
     * Stays null unless a subclass overrides getAnimationFlag, so onCreate takes the
     * applyStatusBarStyle branch by default.
     */
    private var animationFlag: Boolean? = null
    private val animated = true

    /**
     * Read once from the launching intent; it is true only when the starter set the extra, as
     * startReenterTransition does. It decides whether finishAfterTransition plays a transition and
     * whether onStop performs its extra state save.
     */
    val hasAnimation: Boolean by lazy {
        intent.getBooleanExtra("hasAnimation", false)
    }

    /**
     * Set while an enter transition is postponed and not yet started; the delayed runnable in
     * onActivityReenter reads it.
     */
    private var transitionPostponed = false

    override fun postponeEnterTransition() {
        transitionPostponed = true
        super.postponeEnterTransition()
    }

    override fun startPostponedEnterTransition() {
        transitionPostponed = false
        // The flag is cleared before the call, so if the call throws, the error is swallowed and
        // the delayed runnable will not retry.
        try {
            super.startPostponedEnterTransition()
        } catch (_: Throwable) { }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null) {
            // When the tracker reports the event as consumed, it never reaches the view hierarchy.
            val consumed = app.media.AccessibilityTracker.instance.handleTouch(this, ev)
            if (consumed) return true
        }

        try {
            return super.dispatchTouchEvent(ev)
        } catch (t: Throwable) {
            t.printStackTrace()
            finish()
        }

        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This must run before super.onCreate, because a LayoutInflater accepts only one factory
        // and AppCompat would otherwise take the slot. Views are still built through
        // delegate.createView, so AppCompat widget substitution is kept.
        LayoutInflaterCompat.setFactory2(LayoutInflater.from(this), object : LayoutInflater.Factory2 {
            override fun onCreateView(
                parent: View?,
                name: String,
                context: Context,
                attrs: AttributeSet
            ): View? {
                // The parent is passed again for each child inflated into it, so grayscaleView can
                // see the same parent many times.
                if (parent != null) GrayscaleManager.instance.grayscaleView(parent)

                // A null result, for tags the delegate does not map, makes the inflater create the
                // view itself; such views get neither the click delegate nor grayscale here.
                val view = delegate.createView(parent, name, context, attrs)
                if (view != null) {
                    app.media.AccessibilityTracker.instance.installClickDelegate(view)

                    GrayscaleManager.instance.grayscaleView(view)
                }

                return view
            }

            override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? =
                onCreateView(null, name, context, attrs)
        })

        super.onCreate(savedInstanceState)

        // true gives a transparent status bar; false or null falls back to the three overridable
        // style getters.
        if (getAnimationFlag() == true)
            StatusBarHelper.setTransparentStatusBar(this)
        else
            applyStatusBarStyle(isAnimated(), isStatusBarEnabled(),
                isNavigationBarEnabled())

        // Removed again in onDestroy.
        ActivityStack.getInstance().add(this)

        AppLogAnalytics.shared.trackEvent("activity", hashMapOf(
            "name" to this.javaClass.name,
            "simpleName" to this.javaClass.simpleName
        ))

        Util.logDebug("Activities $this onCreate")
        // Creates the launcher now, it has to be registered before the activity is started
        reenterLauncher.toString()
    }

    override fun finish() {
        super.finish()
        this.hideKeyboard()
    }

    /**
     * Only activities launched with the hasAnimation extra run the return transition; others
     * finish plainly.
     */
    override fun finishAfterTransition() {
        if (hasAnimation) super.finishAfterTransition()
        else finish()
    }

    fun startReenterTransition(intent: Intent, options: ActivityOptionsCompat,
                               reenterCallback: (activity: PureBaseActivity, resultCode: Int,
                                        data: Intent?, reenter: Boolean) -> Unit) {
        // Only one reenter flow may be pending: a second call while a callback is stored returns
        // without launching its intent.
        if (getReenterCallback() != null) return
        setReenterCallback(reenterCallback)
        intent.putExtra("hasAnimation", true)
        reenterLauncher.launch(intent, options)
    }

    open fun isStatusBarEnabled(): Boolean = statusBarEnabled

    open fun isNavigationBarEnabled(): Boolean = navigationBarEnabled

    open fun isAnimated(): Boolean = animated

    open fun getAnimationFlag(): Boolean? = animationFlag

    private var reenterCallback: ((activity: PureBaseActivity ,resultCode: Int, data: Intent?,
                                     reenter: Boolean) -> Unit)? = null

    private fun getReenterCallback() = this.reenterCallback

    private fun setReenterCallback(reenterCallback: ((activity: PureBaseActivity, resultCode: Int,
                                                         data: Intent?, reenter: Boolean) -> Unit)?) {
        this.reenterCallback = reenterCallback
    }

    /**
     * The callback is read at result time, so if onActivityReenter already ran and cleared it,
     * nothing is invoked here.
     */
    val reenterLauncher: ActivityResultLauncher<Intent> by lazy {
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            getReenterCallback()?.invoke(this, it.resultCode, it.data, false)
            setReenterCallback(null)
        }
    }

    override fun onActivityReenter(resultCode: Int, data: Intent?) {
        super.onActivityReenter(resultCode, data)
        // Runs only when a reenter callback is pending from startReenterTransition.
        if (getReenterCallback() == null) return
        getReenterCallback()?.let {
            it.invoke(this, resultCode, data, true)
            setReenterCallback(null)

            // Starts the enter transition if it is still postponed after the delay
            window.decorView.postDelayed({
                // After 800 ms this starts the transition if nothing else has; if the callback
                // already started it, the flag is false and this does nothing.
                if (transitionPostponed) startPostponedEnterTransition()
            }, 800)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        ActivityStack.getInstance().remove(this)

        // Any result arriving after destruction finds no callback to invoke.
        setReenterCallback(null)

        Util.logDebug("Activities $this onDestroy")
    }

    override fun onPause() {
        super.onPause()

        Util.logDebug("Activities $this onPause")

    }

    override fun onResume() {
        super.onResume()

        Util.logDebug("Activities $this onResume")
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Rain info is cleared on every back press. While rain is showing, the method returns
        // false without calling super, so this activity's default back handling is skipped for
        // that press.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (RedPacketRainManager.isRainShowing) {
                RedPacketRainManager.clearRainInfos()
                return false
            }
            RedPacketRainManager.clearRainInfos()
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onStop() {
        // On API 29+, for an animated activity that is only stopping and not finishing, this
        // forces an onSaveInstanceState call with a marked bundle.
        if (hasAnimation && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !isFinishing) {
            Instrumentation().callActivityOnSaveInstanceState(this, Bundle().also {
                it.putBoolean("fixTransitionAnimationBug", true)
            })
        }
        super.onStop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The marked bundle from onStop returns early, so "onSaveInstanceStateCalled" is written
        // only in saves the system starts.
        if (outState.getBoolean("fixTransitionAnimationBug", false))
            return
        outState.putBoolean("onSaveInstanceStateCalled", true)
    }
}
