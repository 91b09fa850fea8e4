/*
 * Builds a full-screen dialog from dialog_logout_freezing_tip that shows caller text above two
 * buttons. FreezingTipBuilder collects the context, callback and text into a private
 * FreezingTipParams. create() sets up the window, inflates the layout, fills it through
 * bindButtons and applies the cancel flags. Only the txtLogoutFreezingTipCancel view calls
 * onConfirm; the other button just closes the dialog.
 */
package app.dialog2

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.tools.ViewExtensions

class FreezingLogoutTipDialog private constructor(context: Context, themeResId: Int) : Dialog(context, themeResId) {

    class FreezingTipBuilder(context: Context) {
        private val params = FreezingTipParams()

        init {
            // context is lateinit, so setting it here is what lets create() read it without an
            // UninitializedPropertyAccessException.
            params.context = context
        }

        fun withCallbackAndContent(callback: FreezingTipCallback, content: String): FreezingTipBuilder {
            params.callback = callback
            params.content = content
            return this
        }

        fun create(): FreezingLogoutTipDialog {
            // With cancelable at its default of true, the Theme_Light_NoTitle_Dialog style is
            // chosen.
            val dialog = FreezingLogoutTipDialog(params.context, if (params.cancelable) R.style.Theme_Light_NoTitle_Dialog else R.style.Theme_Light_NoTitle_NoShadow_Dialog).apply {
                window?.let {
                    it.setWindowAnimations(R.style.BaseDialog_AnimationStyle)
                    it.decorView.setPadding(0, 0, 0, 0)

                    // The attributes are read, changed and then assigned back, so the window
                    // applies the full-screen size. Zero decor padding lets the layout reach the
                    // edges.
                    val layoutParams = it.attributes
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                    it.attributes = layoutParams

                    it.setGravity(Gravity.CENTER)
                }

            }
            // The layout is inflated with no parent, so its root's layout_ attributes are dropped
            // and the window's match-parent size governs.
            val view = LayoutInflater.from(params.context).inflate(R.layout.dialog_logout_freezing_tip, null).apply {
                bindButtons(this@apply, dialog)
            }
            dialog.setContentView(view)
            dialog.setCanceledOnTouchOutside(params.canceledOnTouchOutside)
            // Cancelable follows canceledOnTouchOutside, which is true by default, so back presses
            // and outside taps close the dialog without calling the callback.
            dialog.setCancelable(params.canceledOnTouchOutside)
            return dialog
        }

        private fun bindButtons(view: View, dialog: FreezingLogoutTipDialog) {
            view.findViewById<TextView>(R.id.txtLogoutTipContent).text = params.content
            with(ViewExtensions) {
                view.findViewById<View>(R.id.txtLogoutFreezingTipCancel).setDebouncedClickListener {
                    // The callback runs before dismiss, while the dialog is still showing; with a
                    // null callback the tap only closes the dialog.
                    params.callback?.onConfirm()
                    dialog.dismiss()
                }
                view.findViewById<View>(R.id.txtLogoutFreezingTipSure).setDebouncedClickListener {
                    dialog.dismiss()
                }
            }
        }
        fun show() {
            // Each call builds and shows a new dialog, so repeated calls stack separate dialogs.
            create().show()
        }
    }

    interface FreezingTipCallback {
        fun onConfirm()
    }

    private class FreezingTipParams {
        lateinit var context: Context

        var content: String? = null

        var callback: FreezingTipCallback? = null

        var cancelable = true

        var canceledOnTouchOutside = true
    }

    override fun dismiss() {
        super.dismiss()
    }

}
