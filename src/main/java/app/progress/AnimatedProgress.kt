package app.progress

import android.animation.ValueAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import pa.f0.K2
import pa.f0.b
import zyx.unico.sdk.tools.Util

class AnimatedProgress : b() {
    @JvmField var total: Int = 0
    @JvmField var target: Int = 0
    @JvmField var animator: ValueAnimator? = null
    @JvmField var inset: Int = 0
    @JvmField var margin: Int = 0
    @JvmField var base: Int = 0
    @JvmField var offset: Int = 0

    @JvmField var padding: Int = 0
    @JvmField var hasBase: Boolean = false
    @JvmField var hasTarget: Boolean = false

    val progressState = K2<Float>()
    val displayProgress = K2<Float>()
    val enabledState = K2<Boolean?>()

    /**
     * 处理动画更新
     */
    private fun handleAnimationUpdate(animation: ValueAnimator) {
        // 数值驱动
        progressState.f8(animation.animatedValue as Float)

        updateProgress(animation.animatedValue as Float)
    }

    fun setBase(value: Int) {
        // A value of zero or less only clears the flag. The old base stays but refresh ignores it.
        hasBase = value > 0
        if (hasBase) base = value
        refresh()
    }

    /**
     * 目标进度
     */
    fun setTarget(value: Int) {
        hasTarget = value > 0
        if (hasTarget) target = value
        refresh()
    }

    /**
     * 驱动动画
     */
    fun animateTo(value: Int, duration: Long) {
        // Negative targets clamp to zero, e.g. -5 animates to 0f.
        val limited = Math.max(0, value).toFloat()
        // The previous animator is cancelled so that two animators never drive the state at once.
        animator?.cancel()

        // If the target already equals progressState.t9(), the run takes zero duration and jumps.
        val newDuration = if (limited == progressState.t9()) 0L else duration

        animator = ValueAnimator.ofFloat(
            progressState.t9() ?: 0f,
            limited
        ).apply {
            interpolator = AccelerateDecelerateInterpolator()
            this.duration = newDuration
            addUpdateListener { handleAnimationUpdate(it) }
            start()
        }
    }

    fun setMargin(value: Int) {
        margin = value
        refresh(0L)
    }

    /**
     * 进度总长度
     */
    fun setTotal(value: Int) {
        total = value
        refresh(0L)
    }

    fun setPadding(value: Int) {
        padding = value
        refresh(0L)
    }

    fun setInset(value: Int) {
        inset = value
        refresh(0L)
    }

    fun setOffset(value: Int) {
        // This does not call refresh, so it only shows on the next update.
        offset = value
    }

    /**
     * 边距，初始距离变化后自动变化进度和动画
     */
    fun refresh(duration: Long = 200L) {
        var result = 0

        if (hasTarget && hasBase) {
            // With both set, the larger one wins, e.g. target 30 and base 50 give 50, then padding
            // is added.
            result = Math.max(target, base)
        } else if (hasTarget) {
            result = target
        } else if (hasBase) {
            result = base
        }

        animateTo(result + padding, duration)
    }

    /**
     * 禁用、启用
     */
    fun notifyEnabled(enabled: Boolean) {
        // Throws IllegalArgumentException off the main thread.
        require(Util.isMainThread())
        enabledState.f8(enabled)
        enabledState.f8(null)
    }

    /**
     * 最终的边距
     */
    fun updateProgress(effect: Float) {
        // Example: total 100, inset 10, margin 5, offset 5 give load 80. Effect 90 shows 10, and
        // 50 shows 0.
        val load = Math.max(0, total - inset - margin - offset)
        displayProgress.f8(Math.max(0f, effect - load))
    }
}
