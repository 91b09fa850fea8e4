/*
 * Shows a heart whose wave image slides vertically to show a fill level from 0 to 100.
 * setWaveLevel turns the level into a translationY, and init starts the wave at 0, the fully
 * lowered position. Each attach to a window stops any earlier RalmeBexTarget, creates a new one
 * and loads the wave image with Glide. Detach stops it again and drops the drawable.
 */
package audio.lpt.conversation.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import app.ralmebex.RalmeBexTarget
import app.ui.binding.WidgetHeartMomentView3Binding
import com.bumptech.glide.Glide
import zyx.unico.sdk.tools.Util

class HeartMomentView3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val binding = WidgetHeartMomentView3Binding.inflate(LayoutInflater.from(context), this)

    private val waveRange = Util.dpToPx(24 + 13)  // wave顶部到心脏底部的距离
    private var waveAnimator: RalmeBexTarget? = null

    /**
     * Clamps the level to 0..100 and offsets the wave by the unfilled share of waveRange. For
     * example, level 40 gives 60 units of waveRange/100, so 60% of the range; level 100 gives 0. A
     * duration of 0 jumps to the position at once; otherwise it animates linearly.
     */
    fun setWaveLevel(level: Int, duration: Long = 0L) {
        val unitRange = waveRange / 100F
        val validLevel = if(level > 100) 100 else if(level < 0) 0 else level
        val unfilledLevel = 100 - validLevel
        val translateY = unitRange * unfilledLevel
        binding.heartWave.clearAnimation()
        if(duration == 0L) {
            binding.heartWave.translationY = translateY
        } else {
            binding.heartWave.animate().setDuration(duration).translationY(translateY)
                .setInterpolator(LinearInterpolator()).start()
        }
    }

    init {
        setWaveLevel(0)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Stops any target left from an earlier attach before replacing it.
        waveAnimator?.stopAndClear()
        waveAnimator = RalmeBexTarget(binding.heartWave, Int.MAX_VALUE)
        Glide.with(binding.heartWave)
            .load("https://static.media.example/8595b8ccbd21836619f64aa24aa6db6c")
            .into(binding.heartWave)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        waveAnimator?.stopAndClear()
        // Clears the image so the drawable is not kept while the view is detached.
        binding.heartWave.setImageDrawable(null)
    }

}
