/*
 * Runs a two-reel digit spin: each reel gets a random target digit and scrolls while attached, and
 * a main-thread Handler polls each reel's adapter until it sits on that digit, then snaps it
 * there. start stores the turn index, pending value and callback before polling begins. After the
 * second reel lands, a delayed message reports both digits and then calls the callback. Detaching
 * drops queued messages, and a later attach restarts polling.
 */
package zyx.unico.sdk.main.game.number

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.api.fromView
import app.ui.binding.GuessNumberViewBinding
import zyx.unico.sdk.main.game.ScrollSpeedLinearLayoutManger
import kotlin.random.Random

class NumberView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : ConstraintLayout(context, attributeSet) {

    private val binding = GuessNumberViewBinding.inflate(LayoutInflater.from(context), this)
    private var index: Int = 0
    /**
     * Passed through to the result report; null falls back to 0 there.
     */
    private var pendingResult: Int? = 0
    private val oneNumberAdapter by lazy(NumberViewOneNumberFactory)
    private val twoNumberAdapter by lazy(NumberViewTwoNumberFactory)

    /**
     * Target digits, each from 0 to 9, joined as a string on report: 3 and 7 give "37", and 0 and
     * 5 give "05".
     */
    private var oneNumberValue = Random.nextInt(10)
    private var twoNumberValue = Random.nextInt(10)

    private val oneNumberMsg = 0x459
    private val twoNumberMsg = 0x45a
    private val resultMsg = 0x45b
    /**
     * Set on detach if polling was unfinished, so the next attach restarts it.
     */
    private var pollingPaused = false

    var callback: () -> Unit = EmptyCallback

    // Keeps polling each reel until it shows its target digit, then reports the two-digit result
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                oneNumberMsg -> {
                    // Clearing first keeps at most one poll queued for this reel while it re-posts
                    // itself with no delay.
                    msg.target.removeMessages(oneNumberMsg)
                    if(oneNumberAdapter.currentPosition == oneNumberValue) {
                        binding.recyclerView1.scrollToPosition(oneNumberValue)
                    } else {
                        msg.target.sendEmptyMessage(oneNumberMsg)
                    }
                }
                twoNumberMsg -> {
                    msg.target.removeMessages(twoNumberMsg)
                    if(twoNumberAdapter.currentPosition == twoNumberValue) {
                        binding.recyclerView2.scrollToPosition(twoNumberValue)
                        // Only the second reel schedules the result, one second after it lands.
                        msg.target.sendEmptyMessageDelayed(resultMsg, 1000)
                    } else {
                        msg.target.sendEmptyMessage(twoNumberMsg)
                    }
                }
                resultMsg -> {
                    msg.target.removeMessages(resultMsg)
                    fromView(this@NumberView).reportLittleGameResult(
                        index, 4, "$oneNumberValue$twoNumberValue",
                        pendingResult?:0, NumberResultCallback()
                    )
                    //调用回调
                    callback()
                }
            }
        }
    }

    init {
        binding.recyclerView1.layoutManager = ScrollSpeedLinearLayoutManger(context)
        binding.recyclerView1.adapter = oneNumberAdapter
        binding.recyclerView2.layoutManager = ScrollSpeedLinearLayoutManger(context)
        binding.recyclerView2.adapter = twoNumberAdapter
    }

    fun startCountdown() {
        // Reel one is first checked after 1000 ms and reel two after 1800 ms, so with the result
        // 1000 ms after reel two lands, the earliest report is 2800 ms after this call.
        handler.sendEmptyMessageDelayed(oneNumberMsg, 1000)
        handler.sendEmptyMessageDelayed(twoNumberMsg, 1800)
    }

    /**
     * Fields are set before startCountdown so the queued result message reports this turn's
     * values.
     */
    fun start(turnIndex: Int, pendingValue: Int, callback: () -> Unit) {
        index = turnIndex
        pendingResult = pendingValue
        this.callback = callback
        startCountdown()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Starts both reels scrolling toward Int.MAX_VALUE, and the handler later jumps each one
        // to its target.
        binding.recyclerView1.smoothScrollToPosition(Int.MAX_VALUE)
        binding.recyclerView2.smoothScrollToPosition(Int.MAX_VALUE)
        if (pollingPaused) {
            pollingPaused = false
            startCountdown()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.recyclerView1.stopScroll()
        binding.recyclerView2.stopScroll()
        // Any queued message means the spin was unfinished, and the OR keeps an earlier pause if
        // detach repeats; restarting sends both reel polls again with their full delays.
        pollingPaused = pollingPaused || handler.hasMessages(oneNumberMsg) ||
            handler.hasMessages(twoNumberMsg) || handler.hasMessages(resultMsg)
        handler.removeCallbacksAndMessages(null)
    }
}
