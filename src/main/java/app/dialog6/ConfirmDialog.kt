/*
 * Shows a title and a shortened message in a dialog that cannot be cancelled, with a transparent
 * background, full height, top gravity and an 0.8 dim. Only a debounced tap on the confirm button
 * closes it. showMessage shows the dialog first, then fills in the text and binds PressEffect to
 * the confirm button. The dismiss override unbinds that effect before closing, so each showing
 * binds and unbinds once.
 */
package app.dialog6

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import app.media.PressEffect
import app.badge.TextEllipsizer
import app.ui.binding.AppBackgroundTipBinding
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener

class ConfirmDialog(context: Context) : AppCompatDialog(context, 0) {

    private val binding = AppBackgroundTipBinding.inflate(LayoutInflater.from(context))

    init {
        applyWindowStyle()
        // The back key and outside taps cannot close the dialog, so the confirm listener's dismiss
        // is the only way out.
        setCancelable(false)
        setContentView(binding.root)
        binding.confirm.setDebouncedClickListener {
            dismiss()
        }
    }

    fun showMessage(title: String, message: String) {
        show()
        binding.titleView.text = title
        // The message goes through TextEllipsizer with 63 before display, so long messages are
        // shortened.
        binding.messageContent.text = TextEllipsizer.ellipsize(message, 63)
        PressEffect.bind(binding.confirm)
    }

    override fun dismiss() {
        // Unbinds before super.dismiss, so a dismiss from any path undoes the bind made in
        // showMessage.
        PressEffect.unbind(binding.confirm)
        super.dismiss()
    }

    private fun applyWindowStyle() {
        window?.run {
            // 设置背景为透明
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // 移除默认的内边距
            decorView.setPadding(0, 0, 0, 0)

            attributes = attributes.apply {
                width = WindowManager.LayoutParams.WRAP_CONTENT
                height = WindowManager.LayoutParams.MATCH_PARENT
            }

            setGravity(Gravity.TOP)
            setWindowAnimations(R.style.UniversalDialogAnimationStyle)
            setDimAmount(0.8f)
        }
    }
}
