/*
 * Shows one app-wide overlay view on top of whichever activity is in front. attach registers a
 * lifecycle listener on the application. On each pause the view is taken off its parent; on each
 * resume it is detached again, fitted to the new activity and added to that activity's decor view.
 * The launcher and login activities get no overlay, and neither does any activity whose name
 * contains LeakActivity.
 */
package app.push.overlay

import android.app.Activity
import android.view.ViewGroup
import zyx.unico.sdk.basic.App
import zyx.unico.sdk.main.LauncherActivity
import zyx.unico.sdk.main.personal.account.login.phone.LoginRegisterPhoneActivity
import zyx.unico.sdk.main.personal.account.login.phone.LoginTypesActivity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.widgets.runing.PaoDaoViewV2

object PaoDaoOverlayManager {

    val instance get() = this
    /**
     * Built once with the application context, so the same view can move from one activity to the
     * next.
     */
    private val view by lazy { PaoDaoViewV2(Util.appContext) }
    private fun isExcludedActivity(activity: Activity): Boolean {
        if (activity is LauncherActivity) return true
        if (activity is LoginTypesActivity) return true
        if (activity is LoginRegisterPhoneActivity) return true
        val className = activity::class.java.simpleName
        // Matched on the simple class name, so any activity whose name contains this text is
        // skipped.
        if (className.contains("LeakActivity")) return true
        return false
    }

    fun attach() {
        // Does nothing unless the application context is an App.
        val app = Util.appContext as? App?: return
        app.registerActivityLifecycleCallbacks(LifecycleListener())
    }

    // Moves the shared overlay view onto the decor view of the resumed activity
    private class LifecycleListener: ActivityLifecycleCallbacksAdapter() {
        override fun onActivityPaused(activity: Activity) {
            val view = view
            val viewGroup = view.parent as? ViewGroup?: return
            viewGroup.removeView(view)
        }

        override fun onActivityResumed(activity: Activity) {
            val view = view
            // The view is removed again in case it is still attached, because a view that already
            // has a parent cannot be added to another one.
            val viewGroup = view.parent as? ViewGroup?
            viewGroup?.removeView(view)

            if (isExcludedActivity(activity)) {
                return
            }
            view.updateLayoutForActivity(activity)
            val decorView = activity.window.decorView
            (decorView as? ViewGroup)?.addView(view)
        }
    }
}
