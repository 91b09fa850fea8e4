/*
 * Animates one reward row in two phases. First it slides up 100dp into its slot while fading in
 * over 500 ms. It then holds for 1 s, rises 70dp while fading out, and finally runs the caller's
 * end action. The single animator field always holds whichever phase is current.
 */
package zyx.unico.sdk.main.game.zp.widgets

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.ZpResultRewardBinding
import zyx.unico.sdk.bean.GiftListBean
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage
import zyx.unico.sdk.tools.Util

class GameZpResultRewardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val binding: ZpResultRewardBinding = ZpResultRewardBinding.inflate(
        LayoutInflater.from(context), this
    )

    private var animator: ValueAnimator? = null

    init {
        clipChildren = false
        clipToPadding = false
    }

    /**
     * Fills in the name, icon and count, and colours the name by q (values 1, 2 and 3 each have a
     * colour; anything else is white). It then starts the enter phase.
     */
    fun playReward(data: GiftListBean, index: Int, endAction: Runnable) {
        binding.giftName.text = data.giftName ?: ""
        binding.giftIcon.loadImage(data.giftImgUrl)
        binding.giftCount.text = "${ data.giveAmount } "
        val color = when(data.q) {
            1 -> "#6FEDFC"
            2 -> "#D34FE2"
            3 -> "#FFE801"
            else -> "#FFFFFF"
        }
        binding.giftName.setTextColor(Util.parseColor(color))
        // Slots sit 34dp apart below a 100dp offset; for example, index 1 gives to = 134dp, from =
        // 234dp and hideTo = 64dp.
        val to = Util.dpToPx(100) + index.toFloat() * Util.dpToPx(34)
        val from = Util.dpToPx(100) + to
        val hideTo = to - Util.dpToPx(70)
        // Keeps a reused row hidden until the first frame sets its new position.
        binding.root.alpha = 0f
        // Stops any earlier run on this view before the field is replaced.
        animator?.cancel()
        animator = ValueAnimator.ofFloat(from, to).apply {
            interpolator = DecelerateInterpolator()
            duration = 500L
            addUpdateListener { anim ->
                val value = anim.animatedValue as Float
                binding.root.translationY = value
                binding.root.alpha = anim.animatedFraction
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Starts the exit phase from the exact spot where the enter phase stopped.
                    animator?.cancel()
                    animator = ValueAnimator.ofFloat(to, hideTo).apply {
                        interpolator = DecelerateInterpolator()
                        startDelay = 1000L
                        duration = 500L
                        addUpdateListener { anim ->
                            val value = anim.animatedValue as Float
                            binding.root.translationY = value
                            binding.root.alpha = 1 - anim.animatedFraction
                        }
                        // The end action runs after the exit phase; the layout uses it to return
                        // this row to its pool.
                        addListener(EndActionListener(endAction))
                    }
                    animator?.start()
                }
            })
        }
        animator?.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the current phase when the row leaves the window.
        animator?.cancel()
    }

}
