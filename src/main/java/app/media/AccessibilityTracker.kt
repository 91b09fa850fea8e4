/*
 * startMonitoring computes scriptDetected from the secure setting listing enabled accessibility
 * services, together with the AppConfig switch and blacklist. handleTouch and the click delegate
 * read that flag, so both act on the result of the last startMonitoring call.
 */
package app.media

import android.app.Activity
import android.os.Bundle
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import zyx.unico.sdk.tools.Util

/**
 * The script checker. When it is switched on (scriptCheckerEnable 1) and an enabled accessibility
 * service matches an entry of scriptBlackList, touches are held back with the prompt text and
 * clicks made through accessibility actions are ignored.
 */
object AccessibilityTracker {
    val instance get() = this

    private var scriptDetected = false

    fun startMonitoring(activity: Activity) {
        // A null setting is read as empty. Each blacklist entry is then matched as a substring of
        // the whole setting string.
        val enabledServices = Settings.Secure.getString(activity.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES).orEmpty()
        // Empty pieces are dropped, since contains with an empty string is true for any setting.
        val blackList = AppConfig.instance.scriptBlackList.split(",").filter { it.isNotEmpty() }
        scriptDetected = AppConfig.instance.scriptCheckerEnable == 1 && blackList.any { enabledServices.contains(it) }
    }

    /**
     * Returns true when the touch is held back.
     */
    fun handleTouch(activity: Activity, ev: MotionEvent): Boolean {
        if (!scriptDetected) return false
        // Every event is consumed while a script is detected, but the prompt appears once per
        // gesture, on ACTION_UP.
        if (ev.actionMasked == MotionEvent.ACTION_UP) Util.showToast(AppConfig.instance.scriptCheckerPromptText)
        return true
    }

    /**
     * Only views inflated while a script is detected get the delegate, so other views keep their
     * own accessibility delegates.
     */
    fun installClickDelegate(view: View) {
        if (scriptDetected) view.accessibilityDelegate = ClickDelegate
    }

    private object ClickDelegate : View.AccessibilityDelegate() {
        override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
            // The flag is read at action time, so a view keeps blocking clicks only while
            // scriptDetected stays true. Returning false reports the click as not performed; other
            // actions go to the default delegate.
            if (scriptDetected && action == AccessibilityNodeInfo.ACTION_CLICK) return false
            return super.performAccessibilityAction(host, action, args)
        }
    }
}
