/*
 * Builds a full-screen dialog from dialog_logout_alert_tip that shows caller text with a single
 * closing button. AlertBuilder stores the context, an AlertCallback and the text in a private
 * AlertParams. create() then styles the window, inflates the layout, fills it through bindContent
 * and applies the cancel flags. show() is create() followed by Dialog.show().
 */
package app.dialog2

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.tools.ViewExtensions

class LogoutAlertDialog private constructor(context: Context, themeResId: Int) : Dialog(context, themeResId) {
    class AlertBuilder(context: Context) {
        private val params = AlertParams()

        init {
            params.context = context
        }

        fun withCallbackAndContent(callback: AlertCallback, content: String?): AlertBuilder {
            params.callback = callback
            // content may be null; in that case the text view receives null, which TextView shows
            // as empty text.
            params.content = content
            return this
        }

        fun create(): LogoutAlertDialog {
            // With cancelable at its default of true, the Theme_Light_NoTitle_Dialog style is
            // used.
            val dialog = LogoutAlertDialog(params.context, if (params.cancelable) R.style.Theme_Light_NoTitle_Dialog else R.style.Theme_Light_NoTitle_NoShadow_Dialog).apply {
                window?.let {
                    it.setWindowAnimations(R.style.BaseDialog_AnimationStyle)
                    it.decorView.setPadding(0, 0, 0, 0)

                    // The attributes are read, set to fill the screen and assigned back so the
                    // window applies them. The decor padding is cleared first.
                    val layoutParams = it.attributes
                    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
                    layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
                    it.attributes = layoutParams

                    it.setGravity(Gravity.CENTER)
                }

            }
            val view = LayoutInflater.from(params.context).inflate(R.layout.dialog_logout_alert_tip, null).apply {
                bindContent(this@apply, dialog)
            }
            dialog.setContentView(view)
            dialog.setCanceledOnTouchOutside(params.canceledOnTouchOutside)
            // Cancelable mirrors canceledOnTouchOutside, which is true by default, so back presses
            // and outside taps also close the dialog.
            dialog.setCancelable(params.canceledOnTouchOutside)
            return dialog
        }

        private fun bindContent(view: View, dialog: LogoutAlertDialog) {
            view.findViewById<TextView>(R.id.txtLogoutAlertTipContent).text = params.content
            with(ViewExtensions) {
                // txtLogoutAlertTipCancel is the only view wired here, and it only dismisses.
                view.findViewById<View>(R.id.txtLogoutAlertTipCancel).setDebouncedClickListener {
                    dialog.dismiss()
                }
            }
        }
        fun show() {
            // Each call creates a fresh dialog instance.
            create().show()
        }
    }

    interface AlertCallback { }

    private class AlertParams {
        lateinit var context: Context

        var content: String? = null

        var callback: AlertCallback? = null

        var cancelable = true

        var canceledOnTouchOutside = true
    }

    override fun dismiss() {
        super.dismiss()
    }

}
