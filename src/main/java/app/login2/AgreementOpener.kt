/*
 * Toasts the server's message when it is non-empty, then opens PolicyDialog on the top activity.
 * With no activity on the stack only the toast appears.
 */
package app.login2

import app.core.ActivityStack
import zyx.unico.sdk.tools.Util

/**
 * 服务端要求重新同意协议时 (code 4019)：提示服务端的话，并在栈顶页面弹出协议弹窗。
 */
object AgreementOpener {

    fun showAgreement(message: String?) {
        if (!message.isNullOrEmpty()) Util.showToast(message)
        val activity = ActivityStack.getInstance().getTopActivity() ?: return
        PolicyDialog.Builder(activity).create().show()
    }
}
