/*
 * A blinking input-cursor block. startAnimation runs an endless one-second animator whose value
 * switches the inputChunk child between visible and gone. Detaching from the window cancels the
 * animator and clears it.
 */
package zyx.unico.sdk.main.letter.widgets

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.InputChunkBinding

class InputChunkView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    val binding = InputChunkBinding.inflate(LayoutInflater.from(context), this)
    var chunkAnimator: ValueAnimator? = null
        private set

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        chunkAnimator?.cancel()
        chunkAnimator = null
    }

    fun startAnimation(){
        // Cancels the old animator first, so repeated calls do not stack running animators.
        chunkAnimator?.cancel()
        // The int value goes from 0 to 2 in each 1000 ms cycle and stays 0 for about the first
        // half, so the chunk shows and then hides once per cycle.
        chunkAnimator = ValueAnimator.ofInt(0, 2).apply {
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            interpolator = LinearInterpolator()
            duration = 1000
            addUpdateListener {
                binding.inputChunk.visibility = if(it.animatedValue == 0) VISIBLE else GONE
            }
        }
        chunkAnimator?.start()
    }
}
