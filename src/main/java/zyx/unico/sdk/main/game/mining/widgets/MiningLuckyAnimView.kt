/*
 * Plays a reveal: the image pops in by scale and fade while its background fades in, then the
 * image pulses and the background swings in rotation without end. After six seconds both fade out.
 * pulseAttachSignal triggers every attached instance at once by setting a non-null value and then
 * null, so each observer starts once and new observers do not replay. Detaching removes the
 * pending hide message and cancels both repeating animators.
 */
package zyx.unico.sdk.main.game.mining.widgets

import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.MiningLuckyAnimBinding
import androidx.lifecycle.MutableLiveData
import zyx.unico.sdk.tools.ViewExtensions.Companion.observeWithViewLifecycle
import zyx.unico.sdk.tools.ViewExtensions

class MiningLuckyAnimView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    companion object {
        val attachSignal: MutableLiveData<Any?> = MutableLiveData()

        fun pulseAttachSignal() {
            attachSignal.setValue(Any())
            attachSignal.setValue(null)
        }
    }

    private val binding: MiningLuckyAnimBinding

    private var rotateAnimator: ValueAnimator? = null
    private var bounceAnimator: ValueAnimator? = null

    private val hideMessageWhat = 201
    /**
     * Lazy, so the handler is created on the first startAnimations call.
     */
    private val viewHandler: Handler by lazy { Handler(Looper.getMainLooper()) { onHideTimeout(it) } }

    init {
        binding = MiningLuckyAnimBinding.inflate(LayoutInflater.from(context), this)

        // Both images stay hidden and transparent until the first start.
        binding.image.visibility = View.INVISIBLE
        binding.imageBg.visibility = View.INVISIBLE
        binding.image.alpha = 0f
        binding.imageBg.alpha = 0f
    }

    fun startAnimations() {
        binding.image.visibility = View.VISIBLE
        binding.imageBg.visibility = View.VISIBLE
        // Values are reset on each start, so a repeated call replays the pop-in from the
        // beginning.
        binding.image.alpha = 0f
        binding.image.scaleX = 0f
        binding.image.scaleY = 0f
        binding.imageBg.alpha = 0f

        binding.image.animate().cancel()
        binding.image.animate()
            .scaleX(1f)
            .scaleY(1f)
            .alpha(1f)
            .setDuration(500L)
            .start()

        binding.imageBg.animate().cancel()
        binding.imageBg.animate()
            .alpha(1f)
            .setDuration(300L)
            .start()

        // The old animator is cancelled first so two animators never write the same scale values.
        bounceAnimator?.cancel()
        // Starting after 400 ms, it takes over the scale for the last 100 ms of the 500 ms pop-in,
        // then swings between 1 and 1.05 every 1.2 s in each direction.
        bounceAnimator = ValueAnimator.ofFloat(1f, 1.05f).apply {
            interpolator = DecelerateInterpolator()
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            startDelay = 400L
            duration = 1200L
            addUpdateListener { binding.image.scaleX = it.animatedValue as Float; binding.image.scaleY = it.animatedValue as Float }
        }
        bounceAnimator?.start()

        rotateAnimator?.cancel()
        // With REVERSE, the background turns 0 to 360 degrees over 14 s and then back, rather than
        // spinning in one direction.
        rotateAnimator = ValueAnimator.ofFloat(0f, 360f).apply {
            interpolator = DecelerateInterpolator()
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            startDelay = 400L
            duration = 14000L
            addUpdateListener { binding.imageBg.rotation = it.animatedValue as Float }
        }
        rotateAnimator?.start()

        // Fade everything out again after six seconds
        viewHandler.sendEmptyMessageDelayed(hideMessageWhat, 6000L)
    }

    private fun onHideTimeout(msg: Message): Boolean {
        // If start ran several times, the earliest hide message fires first and this line drops
        // the later ones.
        msg.target.removeMessages(msg.what)
        when (msg.what) {
            hideMessageWhat -> {
                // Only alpha is animated here; the views stay VISIBLE and the repeating animators
                // keep running.
                binding.image.animate().alpha(0f).start()
                binding.imageBg.animate().alpha(0f).start()
            }
        }
        return true
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Only non-null values start the animation, so the null reset from pulseAttachSignal is
        // ignored.
        attachSignal.observeWithViewLifecycle(this, ::startOnAttach)
    }

    private fun startOnAttach(el: Any?) {
        if (el != null) {
            startAnimations()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewHandler.removeMessages(hideMessageWhat)
        bounceAnimator?.cancel()
        rotateAnimator?.cancel()
    }
}
