/*
 * A header strip for quick recharge, filled from four optional strings: the first is passed to
 * loadImage and the other three are set as text.
 */
package zyx.unico.sdk.main.wallet.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.QuickRechargeTopPartBinding
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage

class QuickRechargeTopLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {
    private val binding: QuickRechargeTopPartBinding = QuickRechargeTopPartBinding.inflate(LayoutInflater.from(context), this)

    fun setRechargeTexts(text1: String?, text2: String?, text3: String?, text4: String?) {
        // If all four strings are null or empty, the whole layout is hidden and no child is
        // touched.
        if (text1.isNullOrEmpty() && text2.isNullOrEmpty() && text3.isNullOrEmpty() && text4.isNullOrEmpty()) {
            visibility = GONE
        } else {
            visibility = VISIBLE
            binding.text1.loadImage(text1, Util.dpToPx(80))
            // text1 and text4 collapse when empty, while text2 and text3 stay visible even with
            // empty text.
            binding.text1.visibility = if (text1.isNullOrEmpty()) GONE else VISIBLE
            binding.text2.text = text2
            binding.text3.text = text3
            binding.text4.text = text4
            binding.text4.visibility = if (text4.isNullOrEmpty()) GONE else VISIBLE
        }
    }

    fun getBinding(): QuickRechargeTopPartBinding {
        return binding
    }
}
