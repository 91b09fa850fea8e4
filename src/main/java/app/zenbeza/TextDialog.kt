/*
 * Builds a cancelable text dialog: the builder keeps an optional string, and build() creates the
 * dialog with a fixed theme, sizes its window to full width with side insets, then inflates the
 * layout and puts the string into its text view.
 */
package app.zenbeza

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.BestFriendRankRuleBinding
import com.quaratia.xiaohuanle.R

class TextDialog private constructor(context: Context, themeResId: Int) : Dialog(context, themeResId) {

    class Builder (private val context: Context) {
        private var text: String? = null
        fun setText(text: String): Builder {
            this.text = text
            return this
        }
        fun build(): TextDialog {
            val dialog = TextDialog(context, R.style.Theme_Light_NoTitle_Dialog)
            // Rounds the density to a whole multiplier; for example, density 2.75 gives
            // (3.25).toInt() = 3, so each side gets 120 px of padding.
            val px = (context.resources.displayMetrics.density + 0.5f).toInt()
            dialog.window?.let {
                it.decorView.setPadding(40 * px, 0, 40 * px, 0)
                val params = it.attributes
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                it.attributes = params
            }
            val binding = BestFriendRankRuleBinding.inflate(LayoutInflater.from(context))
            binding.text.setText(text)
            dialog.setContentView(binding.root)
            dialog.setCanceledOnTouchOutside(true)
            dialog.setCancelable(true)
            return dialog
        }

        fun show() = build().show()
    }
}
