/*
 * Wraps a recharge button image with clipping turned off so its content can draw outside its
 * bounds; setup loads the URL only when it starts with "http" and otherwise leaves the current
 * image unchanged.
 */
package zyx.unico.sdk.main.wallet.recharge.luckydraw

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.jvm.JvmOverloads
import app.ui.binding.RechargeZpButtonBinding
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage

/** 幸运抽礼充值按钮视图。 */
class RechargeZPButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    private val binding = RechargeZpButtonBinding.inflate(LayoutInflater.from(context), this)

    init {
        clipChildren = false
        clipToPadding = false
    }

    fun setup(imageUrl: String) {
        if (imageUrl.isNotEmpty() && imageUrl.startsWith("http")) {
            binding.image.loadImage(imageUrl)
        }
    }

}
