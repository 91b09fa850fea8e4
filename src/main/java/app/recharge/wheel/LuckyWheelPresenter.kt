/*
 * Drives a twelve-sector prize wheel: it loads awards and buttons, sends draw requests, and
 * animates a sector counter whose value modulo twelve is reported to the listener as the
 * highlighted position. A draw runs requestLottery, then startSpinAnimation (an accelerating
 * phase, then endless linear loops), then scheduleResult, whose handler message makes
 * animateToResult decelerate onto the won sector about 1800 ms after the spin began.
 * pendingRequestId and busyState keep draws from overlapping, and their setValue calls must run on
 * the main thread. reset cancels the animator, clears pending handler work and drops the listener.
 */
package app.recharge.wheel

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import app.alert.MessageDialog2
import app.api.RequestHolder
import app.api.empty
import app.core.ActivityStack
import java.util.Random
import androidx.lifecycle.MutableLiveData
import zyx.unico.sdk.basic.api.ServerException
import zyx.unico.sdk.bean.RechargeAwardInfo
import zyx.unico.sdk.bean.RechargeButtonInfo
import zyx.unico.sdk.bean.RechargeGameInfo
import zyx.unico.sdk.bean.RechargeZPResultInfo
import zyx.unico.sdk.main.wallet.recharge.RechargeActivity
import zyx.unico.sdk.tools.Util

class LuckyWheelPresenter {

    /**
     * Counts sectors passed, not angles; callers only see it modulo sectorCount.
     */
    private var currentDegree = 0
    /**
     * Non-null while a draw request awaits its response, which blocks further requestLottery
     * calls.
     */
    val pendingRequestId = MutableLiveData<Int>()
    /**
     * True from spin start until one second after the wheel stops.
     */
    val busyState = MutableLiveData<Boolean>()
    private var rechargeGameInfo: RechargeGameInfo? = null
    private var awardList = listOf<RechargeAwardInfo>()
    private var listener: Listener? = null
    private val random = Random()
    private var spinAnimator: ValueAnimator? = null
    private var lastSpinStartTime = 0L

    /**
     * Animations run half a sector further so the truncated integer value really reaches the last
     * whole sector.
     */
    private val tailOffset = 0.5f
    private val spinDurationMs = 1000L    //旋转时间
    private val resultDelayMs = 1800L     //切换到结果时间
    private val sectorCount = 12


    interface Listener {
        fun onGameInfoLoaded(info: RechargeGameInfo)
        fun onAwardListChanged(awards: List<RechargeAwardInfo>)
        fun onGiftListUpdated(gifts: List<RechargeAwardInfo>?)
        fun onButtonsChanged(buttons: List<RechargeButtonInfo>)
        fun onPositionChanged(position: Int)
    }

    //开始旋转期间过渡消息ID
    private val resultMessageId = 101

    //处理动画结束状态切换消息
    private val handler = Handler(Looper.getMainLooper(), object: Handler.Callback {
        override fun handleMessage(msg: Message): Boolean {
            // Drops other queued messages with the same id, so only this result is applied.
            msg.target.removeMessages(msg.what)
            when(msg.what) {
                //计算结果
                resultMessageId -> animateToResult(msg.obj as RechargeZPResultInfo)
            }
            return true
        }
    })

    fun fetchGameInfo() {
        // Throws IllegalArgumentException when called off the main thread, before any work is
        // done.
        require(Util.isMainThread)

        //首次请求时先显示默认奖品列表
        val first = awardList.isEmpty()
        if (first) {
            // Twelve placeholder awards numbered 1 to 12 let the wheel draw before the server list
            // arrives.
            awardList = buildList {
                repeat(sectorCount) { index ->
                    add(RechargeAwardInfo("", index + 1, ""))
                }
            }
            listener?.onAwardListChanged(awardList)
        }

        empty().fetchRechargeGame(object: RequestHolder<RechargeGameInfo>() {
            override fun onSuccess(t: RechargeGameInfo) {
                this@LuckyWheelPresenter.rechargeGameInfo = t
                // A null list leaves no awards, so animateToResult then lands on sector 0.
                this@LuckyWheelPresenter.awardList = t.awardDetailDtos ?: listOf()
                listener?.onGameInfoLoaded(t)
                listener?.onAwardListChanged(t.awardDetailDtos ?: listOf())
                listener?.onButtonsChanged(t.buttonList ?: listOf())
                // Only the first load zeroes the counter and clears the highlight with -1; later
                // refreshes keep the last stop position.
                if (first) {
                    currentDegree = 0
                    listener?.onPositionChanged(-1)
                }
            }
        })
    }

    fun reset() {
        currentDegree = 0
        listener = null
        spinAnimator?.cancel()
        spinAnimator = null
        busyState.setValue(false)
        // Also discards a scheduled result and any pending type2 step, since both are posted on
        // this handler.
        handler.removeCallbacksAndMessages(null)
    }

    fun setListener(l: Listener?) {
        this.listener = l
    }

    private fun scheduleResult(info: RechargeZPResultInfo) {
        // Called right after the spin starts, elapsed is about 0 and the delay about 1800 ms;
        // after 2000 ms elapsed it clamps to 0 and posts at once.
        val elapsedTime = System.currentTimeMillis() - lastSpinStartTime
        val remainingTime = resultDelayMs - elapsedTime
        val delay = maxOf(0L, remainingTime)
        val message = Message.obtain(handler, resultMessageId, info)
        handler.sendMessageDelayed(message, delay)
    }

    fun requestLottery(id: Int): Boolean {
        // Returns false, sending nothing, while a spin is shown or another draw is still awaiting
        // its response.
        if (busyState.value == true) return false
        if (pendingRequestId.value != null) return false
        pendingRequestId.setValue(id)

        empty().drawRechargeGame(id, object: RequestHolder<List<RechargeAwardInfo>>() {
            override fun onSuccess(t: List<RechargeAwardInfo>) {
                // The spin starts only after a successful draw; the first returned award is the
                // won gift.
                startSpinAnimation()
                scheduleResult(RechargeZPResultInfo(t.firstOrNull(), t))
                //清除重入标识
                pendingRequestId.setValue(null)
            }

            override fun onFailure(e: Throwable) {
                // No spin was started, so busyState stays unchanged; only the pending id and the
                // highlight are cleared.
                super.onFailure(e)
                //清除重入标识
                pendingRequestId.setValue(null)
                listener?.onPositionChanged(-1)
                // For server code 40002, the server tip is shown in a dialog whose positive button
                // opens the recharge screen from the top activity.
                if (e is ServerException && e.code == 40002) {
                    ActivityStack.getInstance().getTopActivity()?.let { topActivity ->
                        MessageDialog2.MessageDialogBuilder(topActivity)
                            .setMessage(e.respTip?: "")
                            .setPositiveButton("") { dialog, which ->
                                RechargeActivity.start(topActivity, "")
                            }
                            .createDialog()
                            .show()
                    }
                }
            }
        })

        return true
    }

    private fun startSpinAnimation() {
        busyState.setValue(true)
        spinAnimator?.cancel()

        // The opening phase accelerates over six sectors in spinDurationMs.
        val spinSection = sectorCount / 2f
        var start = currentDegree.toFloat()
        var end = start + spinSection

        fun startInfiniteRotation() {
            // Each loop sweeps 0 to 12.5 in 500 ms, and currentRound adds 12 per loop so the
            // counter keeps rising. Example: base 6, second loop, raw 3.4 gives 3 + 6 + 12 = 21,
            // position 9.
            val startRound = currentDegree
            var currentRound = 0

            spinAnimator?.cancel()

            spinAnimator = ValueAnimator.ofFloat(0f, sectorCount + tailOffset).apply {
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.RESTART
                interpolator = LinearInterpolator()
                duration = spinDurationMs / 2

                addUpdateListener { animator ->
                    val rawValue = animator.animatedValue as Float
                    val adjustedValue = rawValue.toInt() + startRound + sectorCount * currentRound
                    if (adjustedValue > currentDegree) {
                        currentDegree = adjustedValue
                        listener?.onPositionChanged(currentDegree % sectorCount)
                    }
                    // Only the half-sector tail past 12 advances the round before the loop
                    // restarts at 0.
                    if (rawValue >= sectorCount) {
                        currentRound++
                    }
                }

                start()
            }
        }

        spinAnimator = ValueAnimator.ofFloat(start, end).apply {
            interpolator = AccelerateInterpolator()
            duration = spinDurationMs
            addUpdateListener { animator ->
                val value = (animator.animatedValue as Float).toInt()
                if (value > currentDegree) {
                    currentDegree = value
                    listener?.onPositionChanged(currentDegree % sectorCount)
                }
                // Past 90% it hands over to the endless loop, which cancels this animator so it
                // sends no more updates.
                if (animator.animatedFraction > 0.9f) {
                    startInfiniteRotation()
                }
            }
        }

        lastSpinStartTime = System.currentTimeMillis()
        spinAnimator?.start()
    }

    private fun animateToResult(model: RechargeZPResultInfo) {
        var targetPosition = 0
        // Awards match by postion; if several sectors share it, one is picked at random, and with
        // no match the target stays 0.
        val filteredAwards = awardList.filter { it.postion == model.giftInfo?.postion }
        if (filteredAwards.isNotEmpty()) {
            val awardInfo = filteredAwards[random.nextInt(filteredAwards.size)]
            for((index, value) in awardList.withIndex()) {
                if (value === awardInfo) {
                    targetPosition = index
                }
            }
            if (targetPosition < 0) {
                targetPosition = 0
            }
        }

        // Steps to land on targetPosition plus extra turns. Example: counter 27 (position 3),
        // target 5: 12 - 3 + 5 = 14, plus 12 gives 26, ending at 53, and 53 % 12 = 5.
        var advance = sectorCount - currentDegree % sectorCount + targetPosition
        if (advance <= sectorCount / 2) {
            advance += sectorCount
        }
        // The advance now lies between 19 and 35 and still ends on the target modulo 12.
        advance += sectorCount

        when (ANIMATION_TYPE) {
            "normal" -> {
                //减速寻址
                //目标角度
                val end = currentDegree + advance.toFloat()
                //耗时(系数大点才能看出减速效果)
                val duration = spinDurationMs.toFloat() / sectorCount * advance * 1.2f

                spinAnimator?.cancel()

                spinAnimator = ValueAnimator.ofFloat(currentDegree.toFloat(), end + tailOffset).apply {
                    interpolator = DecelerateInterpolator()
                    this.duration = duration.toLong()
                    addUpdateListener { animator ->
                        val value = (animator.animatedValue as Float).toInt()
                        if (value > currentDegree) {
                            currentDegree = value
                            listener?.onPositionChanged(currentDegree % sectorCount)
                        }
                    }
                    addListener(object: AnimatorListenerAdapter() {
                        // Busy clears a second after landing; the award list is refetched to
                        // refresh the wheel.
                        override fun onAnimationEnd(animation: Animator) {
                            Util.getMainHandler().postDelayed({
                                busyState.setValue(false)
                            }, 1000)
                            listener?.onGiftListUpdated(model.giftListInfo)
                            fetchGameInfo()
                        }
                    })
                    start()
                }
            }
            "type2" -> {
                //固定帧率寻址
                //帧步进回调
                var adjustFrame: ((start: Int, stop: Int, frame: Int) -> Unit)? = null
                //帧步进回调
                adjustFrame = { start, stop, frame ->
                    currentDegree = frame
                    listener?.onPositionChanged(currentDegree % sectorCount)
                    if (frame >= stop) {
                        Util.getMainHandler().postDelayed({
                            busyState.setValue(false)
                        }, 1000)
                        listener?.onGiftListUpdated(model.giftListInfo)
                        fetchGameInfo()
                    } else {
                        // Delays lengthen near the stop: factor is 1 on the first step (401–450
                        // ms) and shrinks afterwards. stop - start equals extraFrames, at least 1,
                        // so the divisor is never zero.
                        val factor = (stop - frame) * 1f / (stop - start)
                        val delay = (850L - (random.nextInt(50) + 400L) * factor).toLong()
                        handler.postDelayed({
                            adjustFrame?.invoke(start, stop, frame + 1)
                        }, delay)
                    }
                }
                //目标角度
                val end = currentDegree + advance.toFloat()
                // One to four sectors are kept for the stepped finish.
                val extraFrames = (random.nextInt(4) + 1).toFloat()
                //停止帧(如：多转3帧后减速寻址)
                val stopFrame = end - extraFrames
                //耗时(系数大点才能看出减速效果)
                val duration = spinDurationMs.toFloat() / sectorCount * (advance - extraFrames) * 1.2f

                spinAnimator?.cancel()

                spinAnimator = ValueAnimator.ofFloat(currentDegree.toFloat(), stopFrame + tailOffset).apply {
                    interpolator = DecelerateInterpolator()
                    this.duration = duration.toLong()
                    addUpdateListener { animator ->
                        val value = (animator.animatedValue as Float).toInt()
                        if (value > currentDegree) {
                            currentDegree = value
                            listener?.onPositionChanged(currentDegree % sectorCount)
                        }
                        // At stopFrame the animator is cancelled and stepping goes on from
                        // stopFrame to end, one sector per posted callback.
                        if (value >= stopFrame) {
                            val i = end
                            spinAnimator?.cancel()
                            adjustFrame.invoke(stopFrame.toInt(), i.toInt(), stopFrame.toInt())
                        }
                    }
                    start()
                }
            }
        }

    }

    companion object {
        /**
         * Chooses the landing style: "normal" decelerates straight onto the target, "type2" slows
         * down and then steps through the last sectors.
         */
        private const val ANIMATION_TYPE = "type2"
    }

}
