/*
 * Shows a Double 11 rule image, loaded from a URL into the inflated content image view.
 */
package zyx.unico.sdk.main.hd.double11.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.Double11RuleViewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class Double11RuleLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val binding = Double11RuleViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Passing Int.MIN_VALUE for both width and height is Glide's SIZE_ORIGINAL value, so decoding
     * ignores the target view's measured size.
     */
    fun set(ruleImageUrl: String) {
        // 按图片原始尺寸加载
        Glide.with(context)
            .load(ruleImageUrl)
            .apply(RequestOptions().override(Int.MIN_VALUE, Int.MIN_VALUE))
            .into(binding.contentImage)
    }
}
