/*
 * Builds a full-screen dialog from dialog_logout_tip with a confirm button and a cancel button,
 * and no caller text. TipBuilder holds the context and a TipCallback in a private TipParams.
 * create() styles the window, inflates the layout, wires the buttons in bindButtons and applies
 * the cancel flags. Only the txtLogoutTipSure view reports back, through onResult(0x01).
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

class LogoutTipDialog private constructor(context: Context, themeResId: Int) : Dialog(context, themeResId) {

    class TipBuilder(context: Context) {
        private val params = TipParams()

        init {
            // context is lateinit; it is assigned here so that create() can use it.
            params.context = context
        }

        fun withCallback(callback: TipCallback): TipBuilder {
            params.callback = callback
            return this
        }

        fun create(): LogoutTipDialog {
            // cancelable keeps its default of true, which picks the Theme_Light_NoTitle_Dialog
            // style.
            val dialog = LogoutTipDialog(params.context, if (params.cancelable) R.style.Theme_Light_NoTitle_Dialog else R.style.Theme_Light_NoTitle_NoShadow_Dialog).apply {
                window?.let {
                    it.setWindowAnimations(R.style.BaseDialog_AnimationStyle)
                    it.decorView.setPadding(0, 0, 0, 0)

                    // The attributes are changed to MATCH_PARENT in both directions and written
                    // back so the window takes the new size.
                    val layoutParams = it.attributes
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                    it.attributes = layoutParams

                    it.setGravity(Gravity.CENTER)
                }

            }
            val view = LayoutInflater.from(params.context).inflate(R.layout.dialog_logout_tip, null).apply {
                bindButtons(this@apply, dialog)
            }
            dialog.setContentView(view)
            dialog.setCanceledOnTouchOutside(params.canceledOnTouchOutside)
            // setCancelable reads canceledOnTouchOutside, which is true by default; a back press
            // or outside tap then closes the dialog without calling onResult.
            dialog.setCancelable(params.canceledOnTouchOutside)
            return dialog
        }

        private fun bindButtons(view: View, dialog: LogoutTipDialog) {
            with(ViewExtensions) {
                view.findViewById<View>(R.id.txtLogoutTipSure).setDebouncedClickListener {
                    // onResult runs before dismiss; if no callback was set, the tap only closes
                    // the dialog.
                    params.callback?.onResult(0x01)
                    dialog.dismiss()
                }
                view.findViewById<View>(R.id.txtLogoutTipCancel).setDebouncedClickListener {
                    dialog.dismiss()
                }
            }
        }
        fun show() {
            // Every call builds and shows a new dialog.
            create().show()
        }
    }

    interface TipCallback {
        fun onResult(type: Int?)
    }

    private class TipParams {
        lateinit var context: Context

        var callback: TipCallback? = null

        var cancelable = true

        var canceledOnTouchOutside = true
    }

    override fun dismiss() {
        super.dismiss()
    }

}
