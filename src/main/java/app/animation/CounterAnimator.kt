/*
 * Animates one shared counter. updateTarget stores currentValue and calls animateWithOffset, which
 * adds offset to the chosen extra and passes the sum to animateTo. animateTo restarts a single
 * ValueAnimator from the last frame value, and each frame updates currentAnimatedValue and,
 * through updateDisplay, displayValue. logEvent only forwards text to PrivateChatSender.
 */
package app.animation

import android.animation.ValueAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import app.chat3.PrivateChatSender
import androidx.lifecycle.MutableLiveData

object CounterAnimator {

    var currentValue = 0
    var targetValue = 0

    val currentAnimatedValue = MutableLiveData<Float>()
    val displayValue = MutableLiveData<Float>()

    private var animator: ValueAnimator? = null

    // 附加偏移的开关及数值
    var primaryActive = false
    var secondaryActive = false
    var extraPrimary = 0
    var extraSecondary = 0
    var offset = 0

    // 动画到动态目标值（附加值加 offset）
    private fun animateWithOffset(duration: Long) {
        // When both flags are on, the larger extra wins: extraPrimary 5, extraSecondary 8 and
        // offset 2 give a target of 10.
        val extra = when {
            primaryActive && secondaryActive -> maxOf(extraPrimary, extraSecondary)
            primaryActive -> extraPrimary
            secondaryActive -> extraSecondary
            else -> 0
        }
        val finalTarget = extra + offset


        animateTo(finalTarget, duration)
    }

    // 静态目标值动画
    private fun animateTo(target: Int, duration: Long) {

        val safeTarget = maxOf(0, target)
        val targetF = safeTarget.toFloat()

        animator?.cancel()

        // A null current value never equals the target, so the full duration applies and the
        // animation starts from 0f.
        val actualDuration = if (targetF == currentAnimatedValue.value) 0L else duration

        animator = ValueAnimator.ofFloat(currentAnimatedValue.value ?: 0f, targetF).apply {
            interpolator = AccelerateDecelerateInterpolator()
            this.duration = actualDuration
            addUpdateListener { anim ->
                val value = anim.animatedValue as Float
                currentAnimatedValue.value = value
                updateDisplay(value)
            }
            start()
        }

    }


    // 更新当前值并重新计算动画
    fun updateTarget(value: Int) {

        this.currentValue = value
        // A duration of 0 makes the counter jump straight to the new target.
        animateWithOffset(0)

    }



    private fun updateDisplay(current: Float) {

        // 以目标值-当前值（不小于0）作为偏移，结果不小于0
        val offset = maxOf(0, targetValue - currentValue)
        val result = maxOf(0f, current - offset)

        displayValue.value = result
    }

    fun logEvent(toId: Int,text : String,type : Int) {
        when (type) {
            1 -> {
                PrivateChatSender.sendText(toId, text, quickFlag = 1)
            }
            else->{
                PrivateChatSender.sendTextMessage(1,toId,text)
            }
        }

    }


}
