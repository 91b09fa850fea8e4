/*
 * Keeps one red-packet-rain layout for the whole app and moves it to whichever allowed activity is
 * in front. registerLifecycle hooks activity callbacks and the rain event. New rain info is queued
 * in rainInfos on the main thread and the layout is told to show the next packet. On each resume
 * the layout is detached, then added to the resumed activity's decor view unless that screen is
 * excluded. On pause it is detached again.
 */
package app.promo

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.ViewGroup
import app.dialog4.EventBusRegistry
import org.json.JSONObject
import zyx.unico.sdk.basic.App
import zyx.unico.sdk.bean.hd.double11.RedPacketRainInfo
import zyx.unico.sdk.main.LauncherActivity
import zyx.unico.sdk.main.hd.double11.widgets.Double11RedPacketRainLayout
import zyx.unico.sdk.main.personal.account.login.edit.LoginInputGenderActivity
import zyx.unico.sdk.main.personal.account.login.edit.LoginInputInfoActivity
import zyx.unico.sdk.main.personal.account.login.phone.LoginRegisterPhoneActivity
import zyx.unico.sdk.main.personal.account.login.phone.LoginTypesActivity
import zyx.unico.sdk.tools.Util

/** 全局红包雨管理：注册生命周期挂载 / 收红包队列。 */
object RedPacketRainManager {

    /**
     * Pending rain infos, changed here only on the main thread; this is a public mutable list that
     * other code can also touch.
     */
    val rainInfos: MutableList<RedPacketRainInfo> = mutableListOf()
    /**
     * Created lazily with the application context, so one view can be re-added to any activity's
     * window without keeping an activity.
     */
    private val rainLayout: Double11RedPacketRainLayout by lazy {
        Double11RedPacketRainLayout(Util.appContext)
    }

    /**
     * Every call registers another callback object and another listener.
     */
    fun registerLifecycle() {
        val app = Util.appContext
        // When the app context is not an App, no lifecycle callbacks are registered and the layout
        // is never attached by this class.
        if (app is App) app.registerActivityLifecycleCallbacks(RainLifecycleCallbacks())
        // The server announces a rain as an IM command ("app:redPacketRain"); its extra is the rain's info.
        EventBusRegistry.register({ _: String, json: String ->
            Util.fromJson2(JSONObject(json).optJSONObject("extra")?.toString(), RedPacketRainInfo::class.java)?.let(::addRainInfo)
        }, "app:redPacketRain")
    }

    fun addRainInfo(data: RedPacketRainInfo) {
        // Going through the main thread keeps list and view changes on the UI thread, whatever
        // thread calls in.
        Util.runOnMainThread {
            rainInfos.add(data)
            rainLayout.showNextPacket()
        }
    }

    fun clearRainInfos() {
        Util.runOnMainThread {
            rainInfos.clear()
            rainLayout.stopRain()
        }
    }

    /**
     * Reading this creates the layout if it does not exist yet.
     */
    val isRainShowing: Boolean get() = rainLayout.rainShow

    private fun isExcludedActivity(activity: Activity?): Boolean {
        // A null activity counts as excluded, like the launcher and login screens, and so does any
        // class whose simple name contains "LeakActivity".
        activity ?: return true
        if (activity is LauncherActivity) return true
        if (activity is LoginTypesActivity) return true
        if (activity is LoginInputInfoActivity) return true
        if (activity is LoginInputGenderActivity) return true
        if (activity is LoginRegisterPhoneActivity) return true
        if (activity.javaClass.simpleName.contains("LeakActivity")) return true
        return false
    }

    private class RainLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
        /**
         * A view can have only one parent, so it is removed here and again before each addView to
         * avoid adding a child that already has a parent.
         */
        override fun onActivityPaused(activity: Activity) {
            (rainLayout.parent as? ViewGroup)?.removeView(rainLayout)
        }

        override fun onActivityResumed(activity: Activity) {
            (rainLayout.parent as? ViewGroup)?.removeView(rainLayout)
            // Excluded screens get no layout, because it was already removed just above.
            if (isExcludedActivity(activity)) return
            val decor = activity.window.decorView as? ViewGroup
            decor?.addView(rainLayout)
            // Packets restart only if some are queued and the decor view is already attached to a
            // window; otherwise nothing is started from here.
            if (rainInfos.isNotEmpty() && rainLayout.isAttachedToWindow) {
                rainLayout.showNextPacket()
            }
        }

        /**
         * The remaining callbacks do nothing; attachment depends only on pause and resume.
         */
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
        override fun onActivityStarted(activity: Activity) = Unit
        override fun onActivityStopped(activity: Activity) = Unit
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
        override fun onActivityDestroyed(activity: Activity) = Unit
    }
}
