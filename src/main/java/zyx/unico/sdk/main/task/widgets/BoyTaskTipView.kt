/*
 * Slides a reward tip banner in from the right, holds it, slides it out, then shows the next tip
 * from a queue shared through the companion. showNextTip takes the oldest reward, fills the banner
 * and animates it in. The start of that animation schedules a delayed hide message on a
 * main-looper handler, and the end of the hide animation marks the view idle and calls showNextTip
 * again. The idle flag keeps a second tip from starting while one is showing.
 */
package zyx.unico.sdk.main.task.widgets

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import zyx.unico.sdk.tools.Util
import app.media.SoundPlayer
import app.ui.binding.BoyTaskTipsBinding
import zyx.unico.sdk.bean.BoyTaskRewardInfo
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage

class BoyTaskTipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    private val binding = BoyTaskTipsBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Counted from the start of the slide-in, so with the 800 ms slide the banner rests fully in
     * place for about 3200 ms.
     */
    private val displayDuration = 4000L
    private val hideMessageWhat = 1080
    private var idle = true
    private val handler = Handler(
        Looper.getMainLooper()
    ) { msg: Message ->
        if (msg.what == hideMessageWhat) {
            binding.container.animate().cancel()
            // The resting position is 1 rather than 0; the slide-out moves from there to the
            // view's width, off the right edge.
            binding.container.translationX = 1f
            binding.container.animate()
                .translationX(width.toFloat())
                .setDuration(800L)
                .withEndAction {
                    idle = true
                    binding.container.visibility = GONE
                    showNextTip()
                }
                .start()
        }
        true
    }

    companion object TipQueue {
        private val pendingRewards = MutableLiveData<ArrayList<BoyTaskRewardInfo>>(ArrayList())

        fun getQueue(): MutableLiveData<ArrayList<BoyTaskRewardInfo>> {
            return pendingRewards
        }
    }

    fun showNextTip() {
        val rewards = getQueue().value ?: return
        if (rewards.isEmpty() || !idle) return

        val reward = rewards.removeAt(0)
        binding.rewardTypeName.text = reward.missionName
        binding.rewardContent.text = reward.getRewardContent()
        binding.rewardIcon.loadImage(reward.rewardIcon, Util.dpToPx(22))

        binding.container.animate().cancel()
        binding.container.translationX = width.toFloat()

        binding.container.animate()
            .translationX(1f)
            .setDuration(800L)
            .withStartAction {
                idle = false
                SoundPlayer.instance.play(SoundPlayer.SoundEffect.DO_DA)
                binding.container.visibility = VISIBLE
                handler.sendEmptyMessageDelayed(hideMessageWhat, displayDuration)
            }
            .start()
    }
}
