/*
 * Keeps one red-packet view that floats over the resumed activity, moving it into that activity's
 * decor view on resume and out again on pause. Rewards are queued in BoyTaskRedPacketView and
 * shown at once only if the view is attached; otherwise they wait for a later resume of an
 * activity that is not hidden. The lifecycle callbacks exist only after register runs with
 * Util.appContext being an App.
 */
package app.task.ui

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.ViewGroup
import zyx.unico.sdk.basic.App
import zyx.unico.sdk.bean.BoyTaskRewardInfo
import zyx.unico.sdk.main.LauncherActivity
import zyx.unico.sdk.main.personal.account.login.edit.LoginInputGenderActivity
import zyx.unico.sdk.main.personal.account.login.edit.LoginInputInfoActivity
import zyx.unico.sdk.main.personal.account.login.phone.LoginRegisterPhoneActivity
import zyx.unico.sdk.main.personal.account.login.phone.LoginTypesActivity
import zyx.unico.sdk.main.task.widgets.BoyTaskRedPacketView
import zyx.unico.sdk.tools.Util

object RedPacketManager {

    val instance get() = this
    /**
     * Built lazily from the application context rather than an activity, so the same view can be
     * moved between activities.
     */
    private val redPacketView by lazy { BoyTaskRedPacketView(Util.appContext) }

    /**
     * Both the enqueue and the view access run on the main thread; a reward queued while the view
     * is detached waits until onActivityResumed.
     */
    fun showReward(reward: BoyTaskRewardInfo) {
        Util.runOnMainThread({
            BoyTaskRedPacketView.enqueue(reward)
            if (redPacketView.isAttachedToWindow) {
                redPacketView.showNextPacket()
            }
        })
    }

    /**
     * A null activity, the launcher and the listed login screens hide the packet; any other
     * activity hides it only if its simple class name contains "LeakActivity".
     */
    private fun shouldHide(activity: Activity?): Boolean {
        if (activity == null) {
            return true
        }
        return when (activity) {
            is LauncherActivity -> true
            is LoginTypesActivity -> true
            is LoginInputInfoActivity -> true
            is LoginInputGenderActivity -> true
            is LoginRegisterPhoneActivity -> true
            else -> activity.javaClass.simpleName.contains("LeakActivity")
        }
    }

    private class RedPacketLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
        /**
         * The view is first removed from any parent, because a View may have only one parent and
         * must be detached before addView.
         */
        override fun onActivityResumed(activity: Activity) {
            (redPacketView.parent as? ViewGroup)?.removeView(redPacketView)

            // On hidden screens the method returns with the view detached, so nothing is shown
            // there.
            if (shouldHide(activity)) {
                return
            }

            (activity.window.decorView as? ViewGroup)?.addView(redPacketView)

            // If the decor view is not yet attached to a window, nothing is shown here and the
            // queue is kept.
            if (!BoyTaskRedPacketView.getQueue().value.isNullOrEmpty() &&
                redPacketView.isAttachedToWindow
            ) {
                redPacketView.showNextPacket()
            }
        }

        /**
         * Removing the view on pause keeps it out of any activity that is no longer in front.
         */
        override fun onActivityPaused(activity: Activity) {
            (redPacketView.parent as? ViewGroup)?.removeView(redPacketView)
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        }

        override fun onActivityStarted(activity: Activity) {
        }

        override fun onActivityStopped(activity: Activity) {
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        override fun onActivityDestroyed(activity: Activity) {
        }
    }

    /**
     * Only the queue is cleared; the view stays wherever it is currently attached.
     */
    fun resetView() {
        Util.runOnMainThread({
            BoyTaskRedPacketView.clear()
        })
    }

    /**
     * Does nothing when Util.appContext is not an App.
     */
    fun register() {
        (Util.appContext as? App)?.registerActivityLifecycleCallbacks(
            RedPacketLifecycleCallbacks()
        )
    }
}
