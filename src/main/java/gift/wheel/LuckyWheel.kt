/*
 * Runs a twelve-slice lucky-wheel draw on the main thread, reporting state to one WheelListener
 * and to two LiveData flags. initWheel shows placeholder slices and then the server's gift list.
 * requestLottery draws a prize, starts an accelerating spin that hands off to an endless linear
 * spin, and queues the result. The queued result is delivered through the handler no earlier than
 * minResultDelay after the spin started. showResult then computes a stop slice and winds the wheel
 * down to it. The shared rotation counter only ever grows, and the highlighted slice is always
 * rotation modulo sliceCount.
 */
package gift.wheel

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import app.api.RequestHolder
import app.api.empty
import androidx.lifecycle.MutableLiveData
import zyx.unico.sdk.bean.GameButtonInfo
import zyx.unico.sdk.bean.GameInfo
import zyx.unico.sdk.bean.GameZPResultInfo
import zyx.unico.sdk.bean.GiftListBean
import zyx.unico.sdk.bean.PaoDaoInfo
import zyx.unico.sdk.bean.ZpResultInfo
import zyx.unico.sdk.tools.Util
import java.util.Random
import kotlin.math.max

private const val RESULT_WHAT = 101

class LuckyWheel() {
    /**
     * Each message first clears any other queued message with the same what, so a burst of results
     * shows only one.
     */
    private val handler = Handler(Looper.getMainLooper()) { msg ->
        msg.target.removeMessages(msg.what)
        if (msg.what == RESULT_WHAT) {
            showResult(msg.obj as GameZPResultInfo)
        }
        true
    }

    interface WheelListener {
        fun onGiftsLoaded(gifts: List<GiftListBean>)
        fun onResultGifts(gifts: List<GiftListBean>?)
        fun onButtonsLoaded(buttons: List<GameButtonInfo>)
        fun onTipsLoaded(tips: List<PaoDaoInfo>)
        fun onSliceSelected(index: Int)
    }

    private var listener: WheelListener? = null

    fun setListener(listener: WheelListener?) {
        this.listener = listener
    }

    private var gameInfo: GameInfo? = null

    /**
     * Total slice steps taken since the last reset or reload; it is never wound back, so the
     * highlighted slice is rotation % sliceCount.
     */
    private var rotation = 0

    private var spinAnimator: ValueAnimator? = null
    private var spinStartMillis = 0L
    /**
     * Holds the blessing ID while a draw request is in flight, and is null otherwise. It blocks a
     * second request.
     */
    val pendingResult = MutableLiveData<Int>()
    private val random = Random()

    /**
     * Added to animator end values so that the truncated Int value actually reaches the target
     * before the animation finishes.
     */
    private val endOffset = 0.5f
    private val spinDuration = 1000L
    private val minResultDelay = 1800L

    private val sliceCount = 12

    val spinning = MutableLiveData<Boolean>()

    private var gifts = emptyList<GiftListBean>()


    /**
     * Must run on the main thread. Twelve empty placeholders are reported first so the wheel can
     * draw before the network call returns. A successful load replaces them, zeroes rotation and
     * clears the highlight with -1.
     */
    fun initWheel(){
        require(Util.isMainThread)
        val list = mutableListOf<GiftListBean>().apply {
            repeat(sliceCount){
                add(GiftListBean())
            }
        }
        gifts = list
        listener?.onGiftsLoaded(list)
        empty().getGameInfo(object : RequestHolder<GameInfo>(){
            override fun onSuccess(t: GameInfo) {
                gameInfo = t
                gifts = t.giftList
                listener?.onGiftsLoaded(t.giftList)
                rotation = 0
                listener?.onSliceSelected(-1)
                listener?.onButtonsLoaded(t.buttonList)
            }
        })
    }

    /**
     * Rotation rises by sliceCount / 2 under acceleration; from 0 that is 0 to 6 over 1000 ms.
     * Past 90% of that run, it switches to an endless linear spin.
     */
    private fun startSpin() {
        spinning.setValue(true)
        spinAnimator?.cancel()
        val baseRotation = rotation.toFloat()
        spinAnimator = ValueAnimator.ofFloat(baseRotation, baseRotation + sliceCount / 2f).apply {
            interpolator = AccelerateInterpolator()
            duration = spinDuration
            addUpdateListener { animator -> onSpinTick(animator) {
                val startRotation = rotation
                var segmentCount = 0

                spinAnimator?.cancel()
                // Each linear cycle sweeps 0 to 12.5 in 500 ms. segmentCount adds a full turn per
                // completed cycle, so nextRotation keeps climbing across repeats.
                spinAnimator = ValueAnimator.ofFloat(0f, sliceCount + endOffset).apply {
                    repeatCount = ValueAnimator.INFINITE
                    repeatMode = ValueAnimator.RESTART
                    interpolator = LinearInterpolator()
                    duration = spinDuration / 2
                    addUpdateListener { animator ->
                        val value = (animator.animatedValue as Float).toInt()
                        val nextRotation = startRotation + value + sliceCount * segmentCount
                        // Frames that would not advance past the current rotation are ignored, so
                        // the highlight never steps backwards.
                        if (nextRotation > rotation) {
                            rotation = nextRotation
                            listener?.onSliceSelected(rotation % sliceCount)
                        }
                        if (value >= sliceCount) {
                            segmentCount++
                        }
                    }
                }
                spinAnimator?.start()
            } }
        }
        // Marks the spin start for scheduleResult's minimum-delay calculation.
        spinStartMillis = System.currentTimeMillis()
        spinAnimator?.start()
    }

    /**
     * Also drops the listener, queued results and pending onStep callbacks, because
     * removeCallbacksAndMessages(null) clears runnables too.
     */
    fun reset() {
        rotation = 0
        listener = null
        spinAnimator?.cancel()
        spinAnimator = null
        spinning.setValue(false)
        handler.removeCallbacksAndMessages(null)
    }

    private fun onSpinTick(animator: ValueAnimator, linearInfinite: () -> Unit) {
        val value = (animator.animatedValue as Float).toInt()
        if (value > rotation) {
            rotation = value
            listener?.onSliceSelected(rotation % sliceCount)
        }
        if (animator.animatedFraction > 0.9f) {
            linearInfinite()
        }
    }

    /**
     * Example: if the draw response arrives 500 ms after the spin started, the delay is 1800 +
     * start - now = 1300 ms. It is clamped at 0 when the response is later than 1800 ms.
     */
    private fun scheduleResult(result: GameZPResultInfo) {
        val delay = max(0L, minResultDelay + spinStartMillis - System.currentTimeMillis())
        handler.sendMessageDelayed(Message.obtain(handler, RESULT_WHAT, result), delay)
    }

    fun requestLottery(blessingID: Int,
                       num:Int,
                       type:Int){
        // Ignored while the wheel is still spinning or another draw request is pending.
        if (spinning.value == true) return
        if (pendingResult.value != null) return
        pendingResult.setValue(blessingID)
        empty().drawZp(blessingID, num, type, object : RequestHolder<ZpResultInfo>(){
            override fun onFailure(e: Throwable) {
                super.onFailure(e)
                pendingResult.setValue(null)
                listener?.onSliceSelected(-1)
            }

            override fun onSuccess(t: ZpResultInfo) {
                val list = t.giftList ?: emptyList<GiftListBean>()
                // The prize is the drawn gift with the highest giftPrice, with a null price
                // counted as 0. If nothing was drawn, the first slice is used.
                val prize = list.maxByOrNull {
                    it.giftPrice ?: 0
                } ?: gifts.firstOrNull()
                startSpin()
                scheduleResult(GameZPResultInfo(prize, list.toMutableList(), t.tips))
                refreshGameInfo()
                // Cleared only after startSpin has set spinning, so the spinning guard keeps
                // blocking new requests.
                pendingResult.setValue(null)
            }
        })
    }

    private fun showResult(result: GameZPResultInfo) {
        val jiangpin = result.giftInfo
        // Collects every slice whose id matches the prize. One of them is picked at random, and
        // its position is found by identity.
        val tuGifts = mutableListOf<GiftListBean>().also { l ->
            gifts.forEach {
                if (jiangpin != null && it.id == jiangpin.id) {
                    l.add(it)
                }
            }
        }
        val targetIndex = if (tuGifts.isNotEmpty()) {
            val target = tuGifts[random.nextInt(tuGifts.size)]
            gifts.indexOfLast {
                target === it
            }.coerceAtLeast(0)
        } else {
            0
        }
        val base = rotation.toFloat()
        // Forward distance to targetIndex plus a full turn. Example: rotation 17, target 3 gives
        // 12 - 5 + 3 = 10. Because 10 > 6, that stays, and totalOffset is 22. The wheel stops at
        // 39, and 39 % 12 = 3. If the distance is half a turn or less, one more turn is added.
        var baseOffset = sliceCount - base % sliceCount + targetIndex
        if (baseOffset <= sliceCount / 2) baseOffset += sliceCount
        val totalOffset = baseOffset + sliceCount
        if ("type2" == "normal") {
            val targetRotation = base + totalOffset
            val seconds = spinDuration.toFloat() / sliceCount * totalOffset * 1.2f
            spinAnimator?.cancel()
            spinAnimator = ValueAnimator.ofFloat(base, targetRotation + endOffset).apply {
                interpolator = DecelerateInterpolator()
                duration = seconds.toLong()
                addUpdateListener { animator ->
                    val value = (animator.animatedValue as Float).toInt()
                    if (value > rotation) {
                        rotation = value
                        listener?.onSliceSelected(rotation % sliceCount)
                    }
                }
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        ///回调
                        spinning.setValue(false)
                        listener?.onResultGifts(result.giftListInfo)
                        listener?.onTipsLoaded(result.tips ?: emptyList()) //跑道字幕
                    }
                })
            }
            spinAnimator?.start()
        } else if ("type2" == "type2") {
            // Steps one slice at a time, slowing down towards the end
            fun onStep(startRotation: Int, endRotation: Int, value: Int) {
                rotation = value
                listener?.onSliceSelected(rotation % sliceCount)
                if (value >= endRotation) {
                    spinning.setValue(false)
                    ///回调
                    listener?.onResultGifts(result.giftListInfo)
                    listener?.onTipsLoaded(result.tips ?: emptyList()) //跑道字幕
                    return
                }
                // Delay grows as the wheel nears its end. Example: with a start of 35 and an end
                // of 39, the first step waits 850 - ~420 × 4/4 ≈ 430 ms. The step at 38 waits 850
                // - ~420 × 1/4 ≈ 745 ms.
                val stepDelay = (850L - (random.nextInt(50) + 400L) * ((endRotation - value) * 1f / (endRotation - startRotation))).toLong()
                handler.postDelayed({ onStep(startRotation, endRotation, value + 1) }, stepDelay)
            }
            val targetRotation = base + totalOffset
            // The smooth decelerating part stops 1 to 4 slices short, and onStep covers the rest
            // one slice at a time.
            val back = (random.nextInt(4) + 1).toFloat()
            val smoothEndRotation = targetRotation - back
            // Example: with totalOffset 22 and back 4, the duration is 1000 / 12 × 18 × 1.2 = 1800
            // ms.
            val seconds = spinDuration.toFloat() / sliceCount * (totalOffset - back) * 1.2f
            animateToRotation(base, smoothEndRotation, (seconds.toLong())) {
                onStep(smoothEndRotation.toInt(), targetRotation.toInt(), smoothEndRotation.toInt())
            }
        }
    }

    /**
     * Decelerates from base to targetRotation. The callback fires from the first frame whose
     * truncated value reaches the target, and the animator is cancelled there so the callback can
     * hand off to step mode.
     */
    private fun animateToRotation(base: Float, targetRotation: Float, duration: Long, callback: () -> Unit) {
        spinAnimator?.cancel()
        spinAnimator = ValueAnimator.ofFloat(base, targetRotation + endOffset).apply {
            interpolator = DecelerateInterpolator()
            this.duration = duration
            addUpdateListener { animator ->
                val value = (animator.animatedValue as Float).toInt()
                if (value > rotation) {
                    rotation = value
                    listener?.onSliceSelected(rotation % sliceCount)
                }
                if (value >= targetRotation) {
                    spinAnimator?.cancel()
                    callback()
                }
            }
        }
        spinAnimator?.start()
    }

    /**
     * Reloads only the buttons after a draw. The gift list and rotation are left as they are.
     */
    private fun refreshGameInfo() {
        empty().getGameInfo(object : RequestHolder<GameInfo>(){
            override fun onSuccess(t: GameInfo) {
                gameInfo = t
                ///////回调
                listener?.onButtonsLoaded(t.buttonList)
            }
        })
    }

    /**
     * Null until a getGameInfo call has succeeded.
     */
    val ruleUrl get() = gameInfo?.activityRuleUrl

    companion object {
    }
}
