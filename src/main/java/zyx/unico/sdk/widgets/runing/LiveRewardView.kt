/*
 * Shows one reward amount as a formatted price followed by the coin string, then animates it in
 * two stages. First it grows from 20% opacity and 2x scale to full size. After a fixed delay, a
 * main-looper Handler message fades it out and then runs the stored end action. The owner passes
 * that end action to show() to learn when the view can be reused.
 */
package zyx.unico.sdk.widgets.runing

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import app.media.NumberFormatter
import app.ui.bar.resString
import app.ui.binding.LiveRewardBinding
import com.quaratia.xiaohuanle.R

@SuppressLint("SetTextI18n")
class LiveRewardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null): ConstraintLayout(context, attrs) {

    private val binding = LiveRewardBinding.inflate(LayoutInflater.from(context), this)
    var endAction: Runnable? = null
    /**
     * This is the what code of the delayed fade-out message, which show() posts and the handler
     * callback clears.
     */
    private val messageWhat = 299
    private val handler = Handler(Looper.getMainLooper()){
        // Drops any other pending fade message with the same code, so one fade-out does not
        // trigger another.
        it.target.removeMessages(it.what)
        // Reads endAction when the message fires, so the action from the most recent show() call
        // is the one that runs.
        animate().alpha(0f).setDuration(350).setInterpolator(AccelerateInterpolator()).withEndAction(endAction).start()
        true
    }

    init {
        clipChildren = false
        clipToPadding = false
    }

    fun show(rewardValue: String, endAction: Runnable){
        binding.rewardValue.text = NumberFormatter.instance.formatPrice(rewardValue.toDoubleOrNull())+R.string.coin_td.resString()

        alpha = .2f
        scaleX = 2f
        scaleY = 2f
        animate().alpha(1f).scaleX(1f).scaleY(1f).setInterpolator(DecelerateInterpolator()).setDuration(250).setStartDelay(100).start()

        this.endAction = endAction
        // The delay is counted from the show() call. With the 100ms start delay and the 250ms
        // entrance, the view stays fully shown for about 850ms before its 350ms fade-out.
        handler.sendEmptyMessageDelayed(messageWhat, 1200)
    }

}
