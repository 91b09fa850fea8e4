/*
 * Drives one prize wheel. bind hands the pool and the current highlight index to the listener,
 * requestResult asks the server for a draw, and spinTo animates the highlight to the drawn award
 * before reporting it. pendingRequest and spinning live in the companion, so the guard in
 * requestResult holds across every wheel instance, and reset stops a running spin when the
 * listener goes away.
 */
package app.zenbeza

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.animation.DecelerateInterpolator
import androidx.lifecycle.MutableLiveData
import app.api.RequestHolder
import app.api.empty
import zyx.unico.sdk.bean.ZenbeZaZpInfo
import zyx.unico.sdk.bean.ZenbeZaZpItemInfo
import zyx.unico.sdk.tools.Util

/**
 * The best-friend prize wheel: shows the award pool, asks the server for a draw, then runs the
 * highlight round the slots (three full turns, slowing down) until it stops on the award drawn.
 * pendingRequest is set while a draw is asked for, spinning while the highlight runs.
 */
class LotteryWheel {

    interface WheelListener {
        fun onResult(data: ZenbeZaZpItemInfo)
        fun onPoolLoaded(data: List<ZenbeZaZpItemInfo>)
        fun onOffsetChanged(idx: Int)
    }

    private var info: ZenbeZaZpInfo? = null
    private var listener: WheelListener? = null
    private var animator: ValueAnimator? = null
    /**
     * Index of the highlighted slot; it is kept across spins, so the next spin starts where the
     * last one stopped.
     */
    private var offset = 0

    fun bind(info: ZenbeZaZpInfo, listener: WheelListener) {
        this.info = info
        this.listener = listener
        listener.onPoolLoaded(info.awardPoolList)
        listener.onOffsetChanged(offset)
    }

    fun requestResult() {
        // Ignores taps while a draw request is out or the highlight is moving.
        if (pendingRequest.value != null || spinning.value == true) return
        pendingRequest.value = System.currentTimeMillis()
        empty().call("drawZenbeZaZp", object : RequestHolder<ZenbeZaZpItemInfo>() {
            override fun onSuccess(t: ZenbeZaZpItemInfo) {
                pendingRequest.value = null
                spinTo(t)
            }

            override fun onFailure(e: Throwable) {
                pendingRequest.value = null
                Util.showToast(e.message ?: "")
            }
        })
    }

    private fun spinTo(result: ZenbeZaZpItemInfo) {
        val pool = info?.awardPoolList ?: return
        if (pool.isEmpty()) return
        // An award id missing from the pool gives -1, which becomes 0, so the wheel then stops on
        // the first slot.
        val target = pool.indexOfFirst { it.awardId == result.awardId }.coerceAtLeast(0)
        val start = offset
        // Three full turns plus the forward distance to the target; adding pool.size keeps the
        // remainder non-negative. Example: with 8 slots, offset 6 and target 2, the spin takes 24
        // + (2-6+8)%8 = 28 steps and ends at (6+28)%8 = 2.
        val steps = pool.size * 3 + (target - start + pool.size) % pool.size
        spinning.value = true
        animator = ValueAnimator.ofInt(0, steps).apply {
            duration = 3000
            interpolator = DecelerateInterpolator()
            addUpdateListener {
                offset = (start + it.animatedValue as Int) % pool.size
                listener?.onOffsetChanged(offset)
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    spinning.value = false
                    listener?.onResult(result)
                }
            })
            start()
        }
    }

    fun reset() {
        // The listener is cleared first, so the onAnimationEnd that cancel fires delivers no
        // result.
        listener = null
        animator?.cancel()
        animator = null
        spinning.value = false
    }

    companion object {
        val pendingRequest = MutableLiveData<Long?>()
        val spinning = MutableLiveData<Boolean>()
    }
}
