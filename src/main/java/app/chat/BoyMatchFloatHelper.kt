/*
 * Keeps one lazily built match-card overlay view on the decor view of whichever activity resumes,
 * except on login, binding, launch, recharge and call screens, or while a call screen is on the
 * stack. register installs the lifecycle callbacks that move the view. Until register runs the
 * view is never attached, so showCard drops every card. showCard moves to the main thread and adds
 * a card only when the view is attached and the card is fresh. startT1v1 opens an outgoing call
 * invite from the top activity.
 */
package app.chat

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import app.core.ActivityStack
import app.dialog3.LaunchChecker
import zyx.unico.sdk.basic.App
import zyx.unico.sdk.bean.BoyMatchV3CardInfo
import zyx.unico.sdk.main.LauncherActivity
import zyx.unico.sdk.main.overlay.TopNewBoyMatchV3FloatLayout
import zyx.unico.sdk.main.personal.account.login.edit.LoginInputGenderActivity
import zyx.unico.sdk.main.personal.account.login.edit.LoginInputInfoActivity
import zyx.unico.sdk.main.personal.account.login.phone.LoginRegisterPhoneActivity
import zyx.unico.sdk.main.personal.account.login.phone.LoginTypesActivity
import zyx.unico.sdk.main.personal.settings.main.AccountBindPhoneActivity
import zyx.unico.sdk.main.t1v1.T1v1Activity
import zyx.unico.sdk.main.wallet.QuickRechargeActivity
import zyx.unico.sdk.tools.Util

object BoyMatchFloatHelper {

    val instance get() = this
    /**
     * Built from the application context so the one view is not tied to any single activity's
     * context while it is moved between them.
     */
    private val layout: TopNewBoyMatchV3FloatLayout by lazy { TopNewBoyMatchV3FloatLayout(Util.appContext) }

    /** Shows the card in the overlay when it is attached; cards older than a minute are dropped. */
    fun showCard(data: BoyMatchV3CardInfo) {
        // Posted to the main looper because the attachment check and addCard touch the view, and
        // view work must happen on the UI thread.
        Handler(Looper.getMainLooper()).post {
            if (LaunchChecker.instance.isPureMode() ||
                !layout.isAttachedToWindow
            ) {
                clearMember(data.memberId)
            } else {
                // A missing send time becomes 0, so that card is always stale. Example: at now
                // 1,000,000 ms the cutoff is 940,000, so a sendTime of 950,000 is shown and one of
                // 930,000 is dropped.
                val sendTime = data.sendTime ?: 0L
                if (sendTime >= System.currentTimeMillis() - 60_000) {
                    layout.addCard(data)
                }
            }
        }
    }

    fun startT1v1(memberId: Int, callType: Int) {
        // Does nothing when no activity is on the stack.
        val activity = ActivityStack.getInstance().getTopActivity() ?: return
        T1v1Activity.startOutgoingInvite(activity, memberId, callType, 6)
    }

    fun clearMember(memberId: Int) {
    }

    private fun isHiddenFor(activity: Activity?): Boolean {
        activity ?: return true
        if (activity is T1v1Activity) return true
        if (activity is AccountBindPhoneActivity) return true
        if (ActivityStack.getInstance().hasActivity(T1v1Activity::class.java)) return true
        if (activity is LauncherActivity) return true
        if (activity is LoginTypesActivity) return true
        if (activity is LoginInputInfoActivity) return true
        if (activity is LoginInputGenderActivity) return true
        if (activity is LoginRegisterPhoneActivity) return true
        if (activity is QuickRechargeActivity) return true
        if (activity.javaClass.simpleName.contains("LeakActivity")) return true
        return false
    }

    fun register() {
        val app = Util.appContext as? App ?: return
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) {
                (layout.parent as? ViewGroup)?.removeView(layout)
                if (isHiddenFor(activity)) return
                (activity.window.decorView as? ViewGroup)?.addView(layout)
            }
            override fun onActivityCreated(activity: Activity, bundle: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {
                (layout.parent as? ViewGroup)?.removeView(layout)
            }
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }
}
