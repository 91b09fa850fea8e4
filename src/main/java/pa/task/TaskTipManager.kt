/*
 * Keeps one shared BoyTaskTipView and moves it onto the decor view of each resumed activity,
 * except the launcher, login and registration screens, and any class whose name contains
 * "LeakActivity". None of this happens until registerLifecycleCallbacks runs with an App
 * application context. Both pause and resume detach the view from its current parent first,
 * because a view can have only one parent. After the view is attached, the next queued tip is
 * shown.
 */
package pa.task

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.ViewGroup
import zyx.unico.sdk.basic.App
import zyx.unico.sdk.main.LauncherActivity
import zyx.unico.sdk.main.personal.account.login.edit.LoginInputGenderActivity
import zyx.unico.sdk.main.personal.account.login.edit.LoginInputInfoActivity
import zyx.unico.sdk.main.personal.account.login.phone.LoginRegisterPhoneActivity
import zyx.unico.sdk.main.personal.account.login.phone.LoginTypesActivity
import zyx.unico.sdk.main.task.widgets.BoyTaskTipView
import zyx.unico.sdk.tools.Util

object TaskTipManager {

    val instance get() = this
    /**
     * Built lazily from the application context so that one view can be moved between activities.
     */
    private val tipViewLazy by lazy { BoyTaskTipView(Util.appContext) }

    fun isExcludedActivity(activity: Activity?): Boolean =
        when (activity) {
            // A null activity counts as excluded.
            null -> true
            is LauncherActivity -> true

            /* 登录/注册 */
            is LoginTypesActivity -> true
            is LoginInputInfoActivity -> true
            is LoginInputGenderActivity -> true
            is LoginRegisterPhoneActivity -> true

            else -> {
                // Matches any class whose simple name contains the text, not only one exact class.
                if (activity::class.java.simpleName.contains("LeakActivity")) true
                else false
            }
        }

    fun getTipView(): BoyTaskTipView = tipViewLazy

    fun registerLifecycleCallbacks() {
        (Util.appContext as? App)?.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityPaused(activity: Activity) {
                getTipView().let { tipView -> tipView.parent.let { if (it is ViewGroup) it.removeView(tipView) } }
            }

            override fun onActivityResumed(activity: Activity) {
                getTipView().let { tipView -> tipView.parent.let { if (it is ViewGroup) it.removeView(tipView) } }

                // The view is removed before this check, so excluded screens end up without it.
                if (isExcludedActivity(activity)) return

                (activity.window.decorView as? ViewGroup)?.addView(getTipView())
                // isAttachedToWindow is false while the decor view is not yet attached. In that
                // case no tip is shown on this resume.
                if (BoyTaskTipView.getQueue().value?.isNotEmpty() == true && getTipView().isAttachedToWindow)
                    getTipView().showNextTip()
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }
}
