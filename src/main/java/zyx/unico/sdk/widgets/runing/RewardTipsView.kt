/*
 * Shows coin-reward tips one at a time, in the order their amounts arrive through setData. Each
 * amount waits in pendingCoins until showNextTip finds no tip animating or on display. It then
 * shrinks and fades the tip in. When the entrance ends, a delayed message is posted, and the
 * handler later hides the tip and pulls the next amount.
 */
package zyx.unico.sdk.widgets.runing

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.bar.resString
import app.ui.binding.RewardTipsBinding
import com.quaratia.xiaohuanle.R

class RewardTipsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
): ConstraintLayout(context, attrs) {

    val binding = RewardTipsBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Code of the delayed hide message. While such a message is queued, a tip is still counted as
     * on display.
     */
    private val messageWhat = 207
    // Hides the current tip after its delay and shows the next queued one
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (messageWhat == msg.what) {
                // Drops any other queued hide messages so that hasMessages is false when
                // showNextTip runs on the next line.
                msg.target.removeMessages(messageWhat)
                binding.rewardContainer.visibility = GONE
                showNextTip()
            }
        }
    }

    private val pendingCoins = mutableListOf<Int>()
    private var idle = true

    fun showNextTip() {
        // Tips are shown oldest first. Nothing starts while an entrance animation is running or a
        // tip is still on display.
        if (!idle || handler.hasMessages(messageWhat)) return
        if(pendingCoins.size<=0)return
        val coins = pendingCoins.removeAt(0)
        // The text is the amount followed by the coin_td string resource.
        binding.rewardTipsDTv.text = "${coins}${R.string.coin_td.resString()}"
        binding.rewardContainer.animate().cancel()
        // The entrance runs from triple size and fully transparent to normal size and opaque.
        binding.rewardContainer.scaleY = 3f
        binding.rewardContainer.scaleX = 3f
        binding.rewardContainer.alpha = 0f
        binding.rewardContainer.visibility = VISIBLE
        binding.rewardContainer.animate()
            .scaleY(1f).scaleX(1f).alpha(1f)
            .setDuration(500)
            .withStartAction {
                idle = false
            }
            .withEndAction {
                idle = true
                // The tip stays for 2000 ms after its 500 ms entrance, so each tip takes about 2.5
                // s before the next one starts.
                handler.sendEmptyMessageDelayed(messageWhat, 2000)
            }
            .start()
    }

    fun setData(coins: Int) {
        // Zero and negative amounts are dropped without being queued.
        if (coins > 0) {
            pendingCoins.add(coins)
            showNextTip()
        }
    }

}
