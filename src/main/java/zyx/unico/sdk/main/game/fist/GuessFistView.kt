/*
 * Plays a guessing-hand animation and reports the chosen hand. startRound stores the round's
 * index, extra and callback, then calls playGesture, which shakes through three images by chaining
 * one animator per image through its end listener. Once count passes 2, showResult shows the final
 * image and posts a delayed message. The main-looper handler then runs the callback and calls
 * reportLittleGameResult.
 */
package zyx.unico.sdk.main.game.fist

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import app.api.RequestHolder
import app.api.fromView
import app.ui.binding.GuessFistViewBinding
import com.quaratia.xiaohuanle.R
import kotlin.random.Random

class GuessFistView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null): ConstraintLayout(context, attrs) {

    init {
        clipChildren = false
        clipToPadding = false
    }

    private val binding: GuessFistViewBinding = GuessFistViewBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Picked once per view instance from 0 until 3, so every round on this view uses the same
     * value; it is reported as a string, e.g. 2 becomes "2".
     */
    private val gesture = Random.nextInt(3)
    private var index = 0
    /**
     * Only ever incremented. Values 0 to 2 select a shake image, and 3 or more ends the shake.
     */
    private var count = 0
    private val resultMessageWhat = 1115
    private var extra: Int? = 0
    var callback: () -> Unit = {}
    private var animator: ValueAnimator? = null

    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (resultMessageWhat == msg.what) {
                // Drops any other queued result messages, so if showResult has posted twice, the
                // first one delivered reports once.
                msg.target.removeMessages(resultMessageWhat)
                callback.invoke()
                // A null extra is sent as 0.
                fromView(this@GuessFistView).reportLittleGameResult(index, 3, "$gesture", extra ?: 0, ResultCallback())
            }
        }
    }

    fun startRound(index: Int, extra: Int, callback: () -> Unit) {
        this.index = index
        this.extra = extra
        this.callback = callback
        playGesture(gesture)
    }

    // Shakes through the three hand images once each, then shows the final gesture
    private fun playGesture(gesture: Int) {
        when (count) {
            0 -> binding.fistView.setImageResource(R.mipmap.bu_icon)
            1 -> binding.fistView.setImageResource(R.mipmap.jiandao_icon)
            2 -> binding.fistView.setImageResource(R.mipmap.shitou_icon)
            else -> {
                animator?.cancel()
                showResult(gesture)
                return
            }
        }
        animator?.cancel()
        // Moves from 0 to 50 and back twice, four 100 ms passes, so each image takes about 400 ms
        // and ends at translation 0; the three images take about 1.2 s.
        animator = ValueAnimator.ofFloat(0f, 50f).apply {
            repeatCount = 3
            repeatMode = ValueAnimator.REVERSE
            interpolator = LinearInterpolator()
            duration = 100
            addUpdateListener {
                binding.fistView.translationY = it.animatedValue as Float
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationCancel(a: Animator) {}
                override fun onAnimationRepeat(a: Animator) {}
                override fun onAnimationEnd(a: Animator) = playGesture(gesture)
                override fun onAnimationStart(a: Animator) {
                    // Incremented at start, so the playGesture call made on end already sees the
                    // next stage.
                    count++
                    binding.fistView.visibility = VISIBLE
                }
            })
        }
        animator?.start()
    }

    private fun showResult(gesture: Int) {
        when (gesture) {
            0 -> binding.fistView.setImageResource(R.mipmap.shitou_icon)
            1 -> binding.fistView.setImageResource(R.mipmap.jiandao_icon)
            2 -> binding.fistView.setImageResource(R.mipmap.bu_icon)
        }
        // The report and callback follow one second after the final image appears.
        handler.sendEmptyMessageDelayed(resultMessageWhat, 1000L)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator?.cancel()
    }

    private class ResultCallback: RequestHolder<Any>()
}
