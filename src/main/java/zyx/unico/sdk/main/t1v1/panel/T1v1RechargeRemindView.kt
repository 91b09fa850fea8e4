/*
 * Custom layout that shows a countdown number and a progress bar filled by the share of
 * durationSeconds still left.
 */
package zyx.unico.sdk.main.t1v1.panel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.math.max
import kotlin.math.min
import app.ui.binding.RechargeRemindBinding

class T1v1RechargeRemindView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr)
{
    val binding = RechargeRemindBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Full countdown length that the progress fraction is measured against.
     */
    var durationSeconds: Long = 60

    fun set(seconds: Long?)
    {
        // A null value leaves both the text and the progress as they were.
        if (seconds == null) return
        binding.countdown.text = "$seconds"
        // Fraction of the full duration that is left, clamped to [0, 1]
        val progress = min(max(0L, seconds), durationSeconds).toFloat() / durationSeconds
        // With durationSeconds 60, a value of 45 gives 0.75, while 90 is clamped to 60 and gives
        // 1.
        binding.progress.setProgress(progress)
    }
}
