/*
 * Shows a tip dialog for female-flagged users (gender 1) only while the config flag is on and the
 * stored flag has not been written. scheduleTip checks both and then posts showTipDialog 300 ms
 * later on the main looper. Only markRefuseRemind writes the flag that stops later scheduling.
 */
package app.invite.tip

import android.os.Handler
import android.os.Looper
import app.core.ActivityStack
import app.media.AppConfig
import zyx.unico.sdk.main.t1v1.invite.T1v1WuRaoTipDialogActivity
import zyx.unico.sdk.tools.Util

object RefuseRemindHelper {

    fun scheduleTip() {
        if (isMatchingEnabled() && !isRefuseRemindSaved()) {
            val info = Util.getSelfUserInfo()
            if (info.gender == 1) {
                Handler(Looper.getMainLooper()).postDelayed({ showTipDialog() }, 300)
            }
        }
    }

    fun showTipDialog() {
        // The top activity is read when the delayed post runs, not when it was scheduled.
        val topActivity = ActivityStack.getInstance().getTopActivity()
        T1v1WuRaoTipDialogActivity.launch(topActivity)
    }

    fun isRefuseRemindSaved(): Boolean {
        return Util.readBooleanPref("receiverRefuseRemind", false, "t1v1")
    }

    fun markRefuseRemind() {
        Util.writePref("receiverRefuseRemind", true, "t1v1")
    }

    fun isMatchingEnabled(): Boolean = AppConfig.instance.isCallRefuseRemindWuraoEnabled
}
