/*
 * Drives a send button that sends once on a tap and repeatedly while held, then shows a ten-second
 * countdown panel. Touches reach onTouch through PressEffect once the view is attached, and a
 * main-looper Handler carries three message kinds: a 100 ms repeating long-press send, a
 * once-per-second countdown tick, and a delayed charge-data refresh after a held send ends.
 * restart shows the panel, starts the tick chain and a linear progress animation from 1 to 0. The
 * panel hides when the tick reaches zero or cleanup runs.
 */
package zyx.unico.sdk.widgets.giftbag.widgets

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import app.cache.UserManager
import app.gift.GiftManager
import app.media.PressEffect
import app.ui.binding.ViewGiftSendBinding
import com.selrolix.requester.Requester

class GiftSendView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    interface GiftSendCallback {
        fun onClick(view: View)
        fun onVisibilityChanged(visibility: Int)
    }

    /**
     * Messages are handled on the main looper, the thread that also delivers touches, so countdown
     * and holdSent are read and written on that one thread.
     */
    private val handler = Handler(Looper.getMainLooper()) { handleMessage(it) }
    private val binding = ViewGiftSendBinding.inflate(LayoutInflater.from(context), this)
    private val countdownSeconds = 10
    /**
     * True once a long-press send has fired during the current touch; release then cancels pending
     * requests instead of counting as a tap, and every up or cancel resets it.
     */
    private var holdSent = false

    var countdown = 0
    var progressAnimator: ValueAnimator? = null
    var callback: GiftSendCallback? = null

    private val longPressMsg = 230
    private val tickMsg = 229
    private val cancelMsg = 231

    init {
        // callback is still null during construction, so hiding the panel here notifies no one.
        hideProgress()
        setPanelVisibility(View.GONE)
    }

    @SuppressLint("ClickableViewAccessibility")
    val touchListener = OnTouchListener { v, event -> onTouch(v, event) }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // In edit mode nothing is bound, so touches are not handled there.
        if (isInEditMode) return
        PressEffect.bind(this)
        PressEffect.setTouchListener(this, touchListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        PressEffect.unbind(this)
        PressEffect.removeTouchListener(this)
        progressAnimator?.cancel()
        cleanup()
    }

    /**
     * Each call starts again from ten; removing the pending tick before posting keeps a single
     * one-second chain, so repeated taps don't speed up the countdown.
     */
    fun restart() {
        setPanelVisibility(View.VISIBLE)
        countdown = countdownSeconds
        binding.countdown.text = countdown.toString()
        startCountdown()
        handler.removeMessages(tickMsg)
        handler.sendEmptyMessageDelayed(tickMsg, 1000)
    }

    private fun startCountdown() {
        binding.progress.progress = 1f
        progressAnimator?.cancel()
        progressAnimator = ValueAnimator.ofFloat(1f, 0f).apply {
            interpolator = LinearInterpolator()
            // Ten seconds, matching the ten one-second ticks, so the bar empties as the count
            // reaches zero.
            duration = countdownSeconds * 1000L
            addUpdateListener { updateProgress(it) }
        }
        progressAnimator?.start()
    }

    private fun updateProgress(animator: ValueAnimator) {
        binding.progress.progress = animator.animatedValue as Float
    }

    private fun setPanelVisibility(newState: Int) {
        val oldState = visibility
        visibility = newState
        if (oldState != newState) callback?.onVisibilityChanged(newState)
    }

    private fun showProgress() {
        // Returns early if already shown, so the long-press message firing every 100 ms doesn't
        // restart the wave animation.
        if (binding.waveView.visibility == View.VISIBLE) return
        binding.waveView.visibility = View.VISIBLE
        binding.waveView.startAnimation()
    }

    private fun hideProgress() {
        if (binding.waveView.visibility == View.GONE) return
        binding.waveView.visibility = View.GONE
        binding.waveView.stopAnimation()
    }

    /**
     * Returns to the hidden idle state; onDetachedFromWindow also runs it, so no tick or progress
     * animation outlives the view.
     */
    fun cleanup() {
        countdown = 0
        handler.removeMessages(tickMsg)
        progressAnimator?.cancel()
        setPanelVisibility(View.GONE)
        hideProgress()
    }

    private fun onTouch(v: View, event: MotionEvent?): Boolean {
        when {
            // A press held 100 ms turns into continuous sending; a release before then removes the
            // message and counts as a tap.
            event?.actionMasked == MotionEvent.ACTION_DOWN -> handler.sendEmptyMessageDelayed(longPressMsg, 100)
            event?.actionMasked == MotionEvent.ACTION_UP || event?.actionMasked == MotionEvent.ACTION_CANCEL -> {
                handler.removeMessages(longPressMsg)
                hideProgress()
                when {
                    !holdSent -> {
                        // A cancel without a prior hold sends nothing.
                        if (event?.actionMasked == MotionEvent.ACTION_UP) callback?.onClick(this@GiftSendView)
                    }
                    else -> {
                        // Stops gift requests still in flight, then refreshes charge data 100 ms
                        // later through cancelMsg.
                        Requester.cancelAll(GiftManager)
                        handler.sendEmptyMessageDelayed(cancelMsg, 100)
                    }
                }
                // A cancelled touch that never sent leaves the panel as it was.
                if (holdSent || event?.actionMasked == MotionEvent.ACTION_UP) restart()
                holdSent = false
            }
        }
        // Consumes every event so this view keeps receiving the gesture through to up.
        return true
    }

    private fun handleMessage(message: Message): Boolean {
        when (message.what) {
            // 蓄力结束倒计时
            tickMsg -> {
                // Removing before re-posting keeps exactly one pending tick. Example: restart sets
                // 10; ticks at 1 s to 9 s show 9 down to 1, and the tenth tick reaches 0, stops
                // the bar and hides the panel.
                message.target.removeMessages(tickMsg)
                countdown--
                when (countdown > 0) {
                    true -> {
                        binding.countdown.text = countdown.toString()
                        message.target.sendEmptyMessageDelayed(tickMsg, 1000)
                    }
                    false -> {
                        progressAnimator?.cancel()
                        setPanelVisibility(View.GONE)
                    }
                }
            }
            // 长按连续发送
            longPressMsg -> {
                message.target.removeMessages(longPressMsg)
                showProgress()
                holdSent = true
                // Resetting to ten every 100 ms keeps the one-second tick from reaching zero while
                // the button is held; the bar is held full until restart on release animates it
                // again.
                countdown = countdownSeconds
                binding.countdown.text = countdown.toString()
                binding.progress.progress = 1f
                progressAnimator?.cancel()
                callback?.onClick(this@GiftSendView)
                message.target.sendEmptyMessageDelayed(longPressMsg, 100)
            }
            // 连发结束后刷新数据
            cancelMsg -> {
                message.target.removeMessages(cancelMsg)
                UserManager.fetchChargeData()
            }
        }
        return true
    }
}
