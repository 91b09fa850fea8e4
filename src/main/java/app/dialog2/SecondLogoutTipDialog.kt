/*
 * Builds a full-screen dialog from dialog_logout_second_tip with two buttons. SecondTipBuilder
 * keeps the context and a SecondTipCallback in a private SecondTipParams. create() styles the
 * window, inflates the layout, wires the buttons in bindButtons and applies the cancel flags. The
 * txtLogoutSecondTipCancel view is the one that calls onResult(0x01); txtLogoutSecondTipSure only
 * closes the dialog.
 */
package app.dialog2

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.tools.ViewExtensions

class SecondLogoutTipDialog private constructor(context: Context, themeResId: Int) : Dialog(context, themeResId) {

    class SecondTipBuilder(context: Context) {
        private val params = SecondTipParams()

        init {
            // The lateinit context must be set before create() reads it, and this init block
            // guarantees that.
            params.context = context
        }

        fun withCallback(callback: SecondTipCallback): SecondTipBuilder {
            params.callback = callback
            return this
        }

        fun create(): SecondLogoutTipDialog {
            // Because cancelable stays at its default of true, Theme_Light_NoTitle_Dialog is the
            // style applied.
            val dialog = SecondLogoutTipDialog(params.context, if (params.cancelable) R.style.Theme_Light_NoTitle_Dialog else R.style.Theme_Light_NoTitle_NoShadow_Dialog).apply {
                window?.let {
                    it.setWindowAnimations(R.style.BaseDialog_AnimationStyle)
                    it.decorView.setPadding(0, 0, 0, 0)

                    // The attributes are fetched, given MATCH_PARENT width and height, and
                    // reassigned so the window resizes to fill the screen.
                    val layoutParams = it.attributes
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                    it.attributes = layoutParams

                    it.setGravity(Gravity.CENTER)
                }

            }
            val view = LayoutInflater.from(params.context).inflate(R.layout.dialog_logout_second_tip, null).apply {
                bindButtons(this@apply, dialog)
            }
            dialog.setContentView(view)
            dialog.setCanceledOnTouchOutside(params.canceledOnTouchOutside)
            // Cancelable takes the value of canceledOnTouchOutside, which is true by default, so
            // back presses and outside taps dismiss the dialog with no callback.
            dialog.setCancelable(params.canceledOnTouchOutside)
            return dialog
        }

        private fun bindButtons(view: View, dialog: SecondLogoutTipDialog) {
            with(ViewExtensions) {
                view.findViewById<View>(R.id.txtLogoutSecondTipCancel).setDebouncedClickListener {
                    // The callback fires while the dialog is still showing, before dismiss; a null
                    // callback leaves only the dismiss.
                    params.callback?.onResult(0x01)
                    dialog.dismiss()
                }
                view.findViewById<View>(R.id.txtLogoutSecondTipSure).setDebouncedClickListener {
                    dialog.dismiss()
                }
            }
        }
        fun show() {
            // Each call creates and shows its own dialog instance.
            create().show()
        }
    }

    interface SecondTipCallback {
        fun onResult(type: Int?)
    }

    private class SecondTipParams {
        lateinit var context: Context

        var callback: SecondTipCallback? = null

        var cancelable = true

        var canceledOnTouchOutside = true
    }

    override fun dismiss() {
        super.dismiss()
    }

}
