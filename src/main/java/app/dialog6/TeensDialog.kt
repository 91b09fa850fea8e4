/*
 * Builds and shows a full-screen dialog with three buttons. Each button reports a numeric choice
 * to a Callback and then closes the dialog. The nested Builder holds a Params object. build
 * chooses the theme from cancelable, inflates the layout, wires the buttons and applies the cancel
 * flags. Builder sets only the callback, so both flags keep their default of true. The dialog's
 * show and dismiss swallow any Throwable.
 */
package app.dialog6

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions

class TeensDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {
    class Builder(context: Context) {
        /**
         * The lateinit context is assigned here, so build can always read it.
         */
        private val params: Params = Params().apply {
            this.context = context
        }

        /** 设置回调 */
        fun setCallback(callback: Callback): Builder {
            params.callback = callback
            return this
        }
        // 绑定按钮事件
        private fun bindButtons(dialogView: View, dialog: TeensDialog) {
            // 前往按钮，回调 1
            val btnAdd: TextView = dialogView.findViewById(R.id.imgTeensNewGo)
            btnAdd.setDebouncedClickListener {
                params?.callback?.onChoice(1)
                dialog.dismiss()
            }
            // 确认按钮，回调 0
            val btnExit: TextView = dialogView.findViewById(R.id.imgTeensNewSure)
            // Confirm and close (below) both report 0, so the callback cannot tell them apart.
            btnExit.setDebouncedClickListener {
                params?.callback?.onChoice(0)
                dialog.dismiss()
            }
            // 关闭按钮
            val btnClose: ImageView = dialogView.findViewById(R.id.imgTeensNewCancel)
            btnClose.setDebouncedClickListener {
                params.callback?.onChoice(0)
                dialog.dismiss()
            }
        }

        /** 构建对话框 */
        fun build(): TeensDialog {

            // A cancelable dialog uses the NoTitle theme, otherwise the NoShadow one.
            val style = if (params.cancelable)
                R.style.Theme_Light_NoTitle_Dialog
            else
                R.style.Theme_Light_NoTitle_NoShadow_Dialog

            val dialog = TeensDialog(params.context, style).apply {
                window?.run {
                    setWindowAnimations(R.style.BaseDialog_AnimationStyle)
                    decorView.setPadding(0, 0, 0, 0)
                    // The attributes are changed and then written back to the window, which is
                    // what makes the full-screen size take effect.
                    with(attributes) {
                        width = WindowManager.LayoutParams.MATCH_PARENT
                        height = WindowManager.LayoutParams.MATCH_PARENT
                        window?.attributes = this
                    }
                    setGravity(Gravity.CENTER)
                }
            }
            val view =
                LayoutInflater.from(params.context).inflate(R.layout.dialog_teens_new, null)

            // 绑定按钮事件
            bindButtons(view, dialog)
            dialog.setContentView(view)
            dialog.setCanceledOnTouchOutside(params.canceledOnTouchOutside)
            // Both setCancelable and setCanceledOnTouchOutside read canceledOnTouchOutside. The
            // cancelable flag only affects which theme is chosen.
            dialog.setCancelable(params.canceledOnTouchOutside)
            return dialog
        }
        /**
         * Builds a new dialog on every call, so repeated calls can stack dialogs.
         */
        fun show(){
            build().show()
        }
    }
    class Params {

        /** 上下文 */
        lateinit var context: Context

        /** 是否可以点击取消取消 */
        var cancelable: Boolean = true

        /** 是否可以触摸外部取消 */
        var canceledOnTouchOutside: Boolean = true

        var callback:Callback?=null
    }
    /**
     * If showing fails, the exception is swallowed and the dialog simply does not appear.
     */
    override fun show() {
        try {
            super.show()
        } catch (e: Throwable) {
        }
    }

    override fun dismiss() {
        try {
            super.dismiss()
        } catch (e: Throwable) {
        }
    }
    /**
     * Buttons pass 1 for go and 0 for confirm or close, although the parameter allows null.
     */
    interface Callback {
        // 按钮点击回调，type 为所选结果
        fun onChoice(type:Int?)
    }
}
