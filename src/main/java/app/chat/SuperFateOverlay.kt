/*
 * Shows super-fate notices received as JSON in one shared overlay view that follows the resumed
 * activity. register hooks the activity lifecycle: on pause the view is detached, and on resume it
 * is attached again unless isHiddenFor rejects the activity. showFromJson needs the view attached,
 * pure mode off and a fresh serverTime before it builds an IMSuperFateSystemToGirlInfo for the
 * layout. Otherwise the notice is silently dropped.
 */
package app.chat

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.ViewGroup
import app.core.ActivityStack
import app.dialog3.LaunchChecker
import org.json.JSONObject
import zyx.unico.sdk.basic.App
import zyx.unico.sdk.bean.IMSuperFateSystemToGirlInfo
import zyx.unico.sdk.main.LauncherActivity
import zyx.unico.sdk.main.overlay.TopNewSuperFateLayout
import zyx.unico.sdk.main.personal.account.login.edit.LoginInputGenderActivity
import zyx.unico.sdk.main.personal.account.login.edit.LoginInputInfoActivity
import zyx.unico.sdk.main.personal.account.login.phone.LoginRegisterPhoneActivity
import zyx.unico.sdk.main.personal.account.login.phone.LoginTypesActivity
import zyx.unico.sdk.main.personal.settings.main.AccountBindPhoneActivity
import zyx.unico.sdk.main.t1v1.T1v1Activity
import zyx.unico.sdk.main.wallet.QuickRechargeActivity
import zyx.unico.sdk.tools.Util

object SuperFateOverlay {

    val instance get() = this
    /**
     * Created from the application context so the single instance can be moved between activities.
     */
    private val layout: TopNewSuperFateLayout by lazy { TopNewSuperFateLayout(Util.appContext) }

    fun showFromJson(json: JSONObject?) {
        json ?: return
        if (LaunchChecker.instance.isPureMode()) return
        if (!layout.isAttachedToWindow) return
        val serverTime = json.optLong("serverTime", 0L)
        // Notices more than 10 seconds old are dropped, and a missing serverTime counts as 0 and
        // is always dropped. Example: at now 100,000 ms, a serverTime of 89,000 is at or below
        // 90,000 and is skipped.
        if (serverTime <= System.currentTimeMillis() - 10000) return
        // memberId is read with getInt, which throws JSONException when the key is absent or not
        // numeric. The other fields fall back to the optX defaults.
        val info = IMSuperFateSystemToGirlInfo(
            json.getInt("memberId"),
            json.optString("nickName"),
            json.optString("profilePicture"),
            json.optInt("memberLevel"),
            json.optInt("remindShowTime"),
            json.optString("content"),
            json.optString("button")
        )
        layout.showSuperFateInfo(info)
    }

    fun register() {
        val app = Util.appContext as? App ?: return
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityPaused(activity: Activity) {
                (layout.parent as? ViewGroup)?.removeView(layout)
            }

            // Detaches the view from any earlier parent first, since a View may have only one
            // parent, then adds it to the new decor view.
            override fun onActivityResumed(activity: Activity) {
                (layout.parent as? ViewGroup)?.removeView(layout)
                if (isHiddenFor(activity)) return
                (activity.window.decorView as? ViewGroup)?.addView(layout)
            }

            override fun onActivityCreated(activity: Activity, bundle: Bundle?) {}
            override fun onActivityDestroyed(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
        })
    }

    private fun isHiddenFor(activity: Activity?): Boolean {
        activity ?: return true
        if (activity is AccountBindPhoneActivity) return true
        if (activity is T1v1Activity) return true
        // Hides the overlay on every screen while a T1v1Activity exists anywhere on the stack, not
        // only when it is on top.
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
}
