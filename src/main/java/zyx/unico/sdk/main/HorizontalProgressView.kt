/*
 * A ProgressBar that shows simulated loading progress. show() chains slower and slower
 * decelerating stages that stop at 95, and hide() runs from the current value to 100, then removes
 * the view. One ValueAnimator is kept at a time, and each new stage cancels the one before it; a
 * cancelled stage never runs its follow-up.
 */
package zyx.unico.sdk.main

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ProgressBar

class HorizontalProgressView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0
): ProgressBar(context, attr, defStyleAttr) {

    private var animator: ValueAnimator? = null
    /**
     * Stops show() from restarting the chain while it runs; hide() clears it, so the next show()
     * starts again from 0.
     */
    private var animating = false

    fun show() {
        if (animating) return
        animating = true
        visibility = View.VISIBLE
        // Progress advances in ever slower stages and never reaches the end until hide() is called
        animateProgress(0, 30, 200) {
            animateProgress(30, 70, 1000) {
                animateProgress(70, 90, 5000) {
                    animateProgress(90, 95, Long.MAX_VALUE) {}
                }
            }
        }
    }

    fun hide() {
        animating = false
        animator?.cancel()
        // Starts from wherever the chain stopped, for example 82 during the 70 to 90 stage, and
        // reaches 100 in 100 ms.
        animateProgress(progress, 100, 100) {
            visibility = GONE
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator?.cancel()
    }

    private fun animateProgress(from: Int, to: Int, duration: Long, onEnd: () -> Unit) {
        animator?.cancel()
        animator = ValueAnimator.ofInt(from, to).apply {
            this.duration = duration
            addUpdateListener {
                this@HorizontalProgressView.progress = it.animatedValue as Int
            }
            addListener(object : AnimatorListenerAdapter() {
                // Set on cancel because onAnimationEnd also fires after a cancel, and without this
                // flag the cancelled stage would start its next stage.
                var cancelled = false
                override fun onAnimationCancel(animation: Animator) {
                    cancelled = true
                }
                override fun onAnimationEnd(animation: Animator) {
                    if (cancelled) return
                    this@HorizontalProgressView.progress = to
                    onEnd()
                }
            })
            interpolator = DecelerateInterpolator()
        }
        animator!!.start()
    }
}
