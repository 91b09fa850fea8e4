package app.gift

import android.animation.Animator
import android.animation.ValueAnimator

object GiftAnimators {

    // Every created animator is kept so cancelAll can stop them together.
    private val animators = mutableListOf<Animator>()

    fun createAnimator(start: Float, end: Float): ValueAnimator {
        val animator = ValueAnimator.ofFloat(start, end)
        // Entries stay until cancelAll, and each startPulse call adds another one.
        animators.add(animator)
        return animator
    }

    fun cancelAll() {
        for (animator in animators) {
            animator.cancel()
        }
        animators.clear()
    }
}
