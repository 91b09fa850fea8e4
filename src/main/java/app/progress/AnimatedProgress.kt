/*
 * Holds an animated progress value for observers. Base and target pick a goal, padding is added,
 * and animateTo eases progressState from its current value to that goal. Each frame also derives
 * displayProgress, the part of the value that goes beyond total minus inset, margin and offset.
 * Geometry setters call refresh with zero duration, so they jump; base and target changes animate
 * for 200 ms.
 */
package app.progress

import android.animation.ValueAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import zyx.unico.sdk.tools.Util

class AnimatedProgress : ViewModel() {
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

    val progressState = MutableLiveData<Float>()
    val displayProgress = MutableLiveData<Float>()
    val enabledState = MutableLiveData<Boolean?>()

    /**
     * 处理动画更新
     */
    private fun handleAnimationUpdate(animation: ValueAnimator) {
        // 数值驱动
        progressState.setValue(animation.animatedValue as Float)

        updateProgress(animation.animatedValue as Float)
    }

    fun setBase(value: Int) {
        // Zero or a negative value clears the flag but keeps the old base, so refresh ignores it.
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
        val limited = Math.max(0, value).toFloat()
        // Cancelling first stops two animators from writing progressState at once; the new run
        // starts wherever the cancelled one stopped.
        animator?.cancel()

        // If the target already equals progressState.value, the run takes zero duration and jumps.
        val newDuration = if (limited == progressState.value) 0L else duration

        animator = ValueAnimator.ofFloat(
            progressState.value ?: 0f,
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
        // Does not call refresh, so the new offset only shows on the next animation frame.
        offset = value
    }

    /**
     * 边距，初始距离变化后自动变化进度和动画
     */
    fun refresh(duration: Long = 200L) {
        var result = 0

        if (hasTarget && hasBase) {
            // When both are set, the larger wins: target 40 and base 60 give 60, and padding 10
            // then animates to 70.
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
        require(Util.isMainThread)
        enabledState.setValue(enabled)
        // Resetting to null right away makes the value a one-shot event; observers see enabled,
        // then null.
        enabledState.setValue(null)
    }

    /**
     * 最终的边距
     */
    fun updateProgress(effect: Float) {
        // For example, total 300, inset 10, margin 20 and offset 0 give a load of 270; an effect
        // of 290 shows 20, and any effect at or below 270 shows 0.
        val load = Math.max(0, total - inset - margin - offset)
        displayProgress.setValue(Math.max(0f, effect - load))
    }
}
