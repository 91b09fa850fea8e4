/*
 * A single tip that slides its text in from the right edge over 800 ms, plays a sound as the slide
 * starts, and hides the text 2 seconds after scheduling. When the text hides, it invokes the
 * caller's finish callback. setDouCount does its work inside post so the view's width is already
 * measured, and a main-looper handler delivers the delayed hide message.
 */
package zyx.unico.sdk.widgets.runing

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.media.SoundPlayer
import app.ui.binding.RewardBagTipsBinding
import kotlin.jvm.JvmOverloads

class RewardBagTipsView @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {
    val binding: RewardBagTipsBinding = RewardBagTipsBinding.inflate(LayoutInflater.from(context), this)
    // Each setDouCount call replaces this, so only the most recent callback runs when the hide
    // message arrives.
    var callback: () -> Unit = {}

    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                0 -> {
                    binding.rewardBagTv.visibility = GONE
                    callback()
                    // Clears any other pending hide messages. If setDouCount ran twice in close
                    // succession, the first message hides the text and calls back once, and the
                    // second is dropped.
                    removeMessages(0)
                }
                else -> removeMessages(0)
            }
        }
    }

    fun setDouCount(tianDouStr: CharSequence, callback: () -> Unit) {
        this.binding.rewardBagTv.text = tianDouStr
        this.post {
            // Starts the text one full view width to the right, then animates it to 0 so it slides
            // in.
            this.binding.rewardBagTv.translationX = width.toFloat()
            this.binding.rewardBagTv.animate().translationX(0F).setDuration(800L).withStartAction {
                this.binding.rewardBagTv.visibility = VISIBLE
                SoundPlayer.instance.play(SoundPlayer.SoundEffect.DO_DA)
            }.start()
            this.callback = callback
            // The 2000 ms is counted from the post, not from the end of the 800 ms slide, so the
            // text rests in place for about 1.2 s before hiding.
            this.handler.sendEmptyMessageDelayed(0, 2000)
        }
    }
}
