/*
 * Shows JSON content from the caller either as a one-button message dialog over the top activity
 * or as a toast of the whole object.
 */
package app.dialog4

import app.alert.MessageDialog2
import app.core.ActivityStack
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import org.json.JSONObject
import zyx.unico.sdk.tools.Util

class DialogHelper{
    companion object MessageDialogs {
        fun showMessage(data: JSONObject?) {
            val message = data?.optString("message")
            val confirmText = data?.optString("confirmText")
            // Nothing is shown when data is null or has no message, since org.json's optString
            // returns an empty string for a missing key.
            if (!message.isNullOrEmpty()) {
                Util.runOnMainThread {
                    // With no top activity the message is dropped; an empty confirmText falls back
                    // to the default button label.
                    ActivityStack.getInstance().getTopActivity()?.let { topActivity ->
                        val builder = MessageDialog2.MessageDialogBuilder(topActivity)
                            .setMessage(message)
                            .setPositiveButton(if (confirmText.isNullOrEmpty()) "好的" else confirmText) { dialog, which ->
                                SensorsDataAutoTrackHelper.trackDialog(dialog, which)
                            }
                        builder.createDialog().show()
                    }
                }
            }
        }

        fun showJson(data: JSONObject?) {
            // 显示json数据
            val jsonText = data?.toString()
            Util.showToast(jsonText)
        }
    }
}
