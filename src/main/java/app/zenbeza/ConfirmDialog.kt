/*
 * Builds a cancelable dialog that shows a message and closes when its confirm button is clicked.
 * The nested Builder stores the message through setMessage. build() then creates the dialog,
 * stretches its window to full width with side padding, inflates the binding and wires the
 * debounced confirm click to dismiss. The text view gets null unless setMessage was called first.
 */
package app.zenbeza

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.quaratia.xiaohuanle.R
import app.ui.binding.DialogBestFriendResultBinding
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions

class ConfirmDialog private constructor(context: Context, themeResId: Int) : Dialog(context, themeResId) {
    class Builder(private val context: Context) {
        private var message: String? = null

        fun build(): ConfirmDialog {
            val dialog = ConfirmDialog(context, R.style.Theme_Light_NoTitle_Dialog)
            // Rounds the density to a whole multiplier: density 2.75 gives 3, so the 40 units of
            // side padding become 120 pixels.
            val scale = (context.resources.displayMetrics.density + 0.5f).toInt()
            val window = dialog.window

            window?.apply {
                decorView.setPadding(scale * 40, 0, scale * 40, 0)

                attributes = attributes.apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }

            DialogBestFriendResultBinding.inflate(LayoutInflater.from(context)).apply {
                textView.text = message

                confirm.setDebouncedClickListener {
                    dialog.dismiss()
                }

                dialog.setContentView(root)
            }

            dialog.setCanceledOnTouchOutside(true)
            dialog.setCancelable(true)
            return dialog
        }

        fun setMessage(text: String): Builder {
            this.message = text
            return this
        }

        fun show() = build().show()
    }
}
