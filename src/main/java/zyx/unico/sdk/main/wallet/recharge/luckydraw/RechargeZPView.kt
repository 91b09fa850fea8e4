/*
 * Draws one prize tile. set() fills its description and image from a RechargeAwardInfo, and
 * updateSelection() compares a selected index with this tile's zpIdx from XML. Only the tile whose
 * zpIdx matches shows the selected frame and pulses its image, while every other tile gets the
 * normal frame and scale 1. The pulse is one infinite ValueAnimator, cancelled on deselection and
 * on detach.
 */
package zyx.unico.sdk.main.wallet.recharge.luckydraw

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.RechargeZpBinding
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.bean.RechargeAwardInfo
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions

@SuppressLint("")
class RechargeZPView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    private val binding = RechargeZpBinding.inflate(LayoutInflater.from(context), this)

    private val imageSizeLazy = lazy {
        // The image side is 60% of a quarter of the screen width less 72dp, e.g. 1080px at density
        // 3: (1080 - 216) / 4 = 216, times 0.6 = 129.6, truncated to 129px; it is computed once,
        // on first use.
        val canUseWidth = Util.screenWidth - Util.dpToPx(72)
        ((canUseWidth / 4) * 0.6f).toInt()
    }

    val zpIdx: Int
    init {
        val typedArray = getContext().obtainStyledAttributes(attrs, zyx.unico.sdk.R.styleable.RechargeZPView)
        zpIdx = typedArray.getInteger(0, -1)
        typedArray.recycle()

        // updateSelection matches on this index, so a missing or -1 attribute stops inflation
        // here.
        if (zpIdx == -1) throw IllegalStateException("please RechargeZPView set zpIdx values in xml")

        binding.image.also {
            val layoutParams = it.layoutParams as LayoutParams
            layoutParams.width = imageSize
            layoutParams.height = imageSize
            it.layoutParams = layoutParams
        }
    }

    var awardInfo: RechargeAwardInfo? = null
    private var selected: Boolean = false //是否选择的奖品

    private val imageSize: Int
        get() {
            return imageSizeLazy.value
        }

    fun resetScale() {
        binding.image.scaleX = 1f
        binding.image.scaleY = 1f
        pulseAnimator?.cancel()
    }

    private var pulseAnimator: ValueAnimator? = null

    fun startPulse() {
        // Cancelling the old animator first keeps one pulse per tile; each call restarts the 1 s
        // delay.
        pulseAnimator?.cancel()
        pulseAnimator = ValueAnimator.ofFloat(1f, 1.2f).apply {
            duration = 800        // 动画总时长（修改这里改时间）
            startDelay = 1000       // 延迟多久后开始（修改这里改延迟）
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            interpolator = AccelerateDecelerateInterpolator() // 可改 LinearInterpolator / BounceInterpolator等
            addUpdateListener { animator ->
                val scale = animator.animatedValue as Float
                binding.image.scaleX = scale
                binding.image.scaleY = scale
            }
            start()
        }
    }

    fun updateSelection(selectIdx: Int) {
        // The frame image is swapped only when the selected state flips, but the pulse is
        // restarted or reset on every call.
        if (selected != (selectIdx == zpIdx)) {
            selected = (selectIdx == zpIdx)
            updateImageResource()
        }
        if (selectIdx == zpIdx) {
            startPulse()
        } else {
            resetScale()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the infinite pulse once the tile leaves the window.
        resetScale()
    }

    fun set(data: RechargeAwardInfo) {
        awardInfo = data
        binding.text.also {
            it.text = data.awardDesc
            // INVISIBLE rather than GONE keeps the text's space in the layout when the description
            // is null or empty.
            it.visibility = if (data.awardDesc?.isNotEmpty() ?: false) View.VISIBLE else View.INVISIBLE
        }
        with(ViewExtensions) {
            binding.image.loadImage(data.awardImg, width = Util.dpToPx(imageSize))
        }
        binding.image.visibility = if (data.awardImg?.isNotEmpty() ?: false) View.VISIBLE else View.INVISIBLE

        // Reapplies the frame for the current selection, so a tile filled after updateSelection
        // still shows it.
        updateImageResource()
    }

    private fun updateImageResource() {
        binding.state.setImageResource(if(selected) R.mipmap.zp_recharge_item_selected else R.mipmap.zp_recharge_item_normal)
    }
}
