/*
 * Bottom-anchored tip dialog built only through Builder, which gathers settings in DialogParams
 * and applies them in create(). The window fills the width, is 393dp tall and sits at the bottom.
 * Cancel only dismisses. Confirm dismisses and then calls the listener with 0 as the button index.
 */
package profile.edit

import android.content.Context
import android.content.DialogInterface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quaratia.xiaohuanle.R

class AvatarTipDialog private constructor(context: Context, theme: Int) : android.app.Dialog(context, theme) {
    private class DialogParams {
        /**
         * Set in Builder's initializer, so it is always assigned before create() reads it.
         */
        lateinit var mContext: Context

        var listener: DialogInterface.OnClickListener? = null

        /**
         * Defaults to true and is applied to both outside-touch and back cancelling.
         */
        var cancelable = true
    }

    /**
     * 构建者(具备链式调用+最终构建Dialog)
     */
    class Builder(context: Context) {
        private val params = DialogParams().apply { this.mContext = context }
        fun setConfirmListener(callback: DialogInterface.OnClickListener): Builder {
            params.listener = callback
            return this
        }
        fun create(): AvatarTipDialog {
            return AvatarTipDialog(params.mContext, R.style.Theme_Light_NoTitle_Dialog).also { dialog ->
                dialog.window?.run {
                    setWindowAnimations(R.style.BaseDialog_AnimationStyle)
                    // Zero padding lets the content reach the screen edges under the MATCH_PARENT
                    // width.
                    decorView.setPadding(0, 0, 0, 0)
                    // Reassigning attributes makes the window apply the changed width and height.
                    attributes = attributes.apply {
                        width  = ViewGroup.LayoutParams.MATCH_PARENT
                        height = zyx.unico.sdk.tools.Util.dpToPx(393)
                    }
                    setGravity(Gravity.BOTTOM)
                }

                // Inflated with a null root, so the layout's own root params are ignored and the
                // size comes from the window attributes above.
                dialog.setContentView(LayoutInflater.from(params.mContext).inflate(R.layout.dialog_user_edit_avatar_tip, null).apply {
                    val llConfirm = findViewById<View>(R.id.confirm)

                    val llCancel = findViewById<View>(R.id.cancel)

                    llCancel.setOnClickListener { dialog.dismiss() }

                    llConfirm.setOnClickListener {
                        dialog.dismiss()

                        // With no listener set, confirm only closes the dialog.
                        params.listener?.onClick(dialog, 0)
                    }
                })

                dialog.setCanceledOnTouchOutside(params.cancelable)
                dialog.setCancelable(params.cancelable)
            }
        }
    }
}
