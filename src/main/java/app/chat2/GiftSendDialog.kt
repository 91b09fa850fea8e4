/*
 * Offers a one-tap gift to a member. The main button sends the given gift through GiftManager, and
 * the callback it passes sends regards to the same member over private chat. The dialog closes
 * right after the send call. While the dialog is shown, the button pulses in scale through a
 * ValueAnimator that show creates and dismiss cancels. Show also writes the gift's price per send
 * into the label.
 */
package app.chat2

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import app.ui.binding.LetterCallBoyBinding
import app.chat3.PrivateChatSender
import app.gift.GiftManager
import app.ui.bar.resString
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.bean.GiftListBean
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener

class GiftSendDialog(context: Context, memberId: Int, private val gift: GiftListBean) : AppCompatDialog(context, 0) {

    private val binding = LetterCallBoyBinding.inflate(LayoutInflater.from(context))
    /**
     * Kept so show can cancel an earlier loop before starting a new one and dismiss can stop it;
     * it stays null until the first show.
     */
    private var scaleAnimator: android.animation.ValueAnimator? = null

    init {
        setupWindow()
        setContentView(binding.root)
        setCancelable(true)

        binding.letterCallButton.setDebouncedClickListener {
            // Dismiss runs right after this call, not inside the callback, so the dialog closes
            // whether or not the regards callback ever runs.
            GiftManager.sendGift(1, memberId, gift, 1) {
                PrivateChatSender.sendRegards(memberId)
            }
            dismiss()
        }

        binding.closeButton.setDebouncedClickListener {
            dismiss()
        }
    }

    private fun setupWindow() {
        window?.let { w ->
            w.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
            w.decorView.setPadding(0, 0, 0, 0)
            val params = w.attributes
            params.width = WindowManager.LayoutParams.WRAP_CONTENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            w.attributes = params
            w.setGravity(Gravity.CENTER)
            w.setWindowAnimations(R.style.UniversalDialogAnimationStyle)
            w.setDimAmount(0.5f)
        }
    }

    override fun show() {
        super.show()
        // start button scale loop
        scaleAnimator?.cancel()
        // Scale goes from 1.0 to 1.2 in 800 ms and back again, repeating forever after a 1 s
        // delay, so one grow-and-shrink cycle takes 1.6 s.
        scaleAnimator = android.animation.ValueAnimator.ofFloat(1f, 1.2f).apply {
            duration = 800L
            startDelay = 1000L
            repeatMode = android.animation.ValueAnimator.REVERSE
            repeatCount = android.animation.ValueAnimator.INFINITE
            interpolator = android.view.animation.AccelerateDecelerateInterpolator()
            addUpdateListener { anim ->
                val value = anim.animatedValue as Float
                binding.letterCallButton.scaleX = value
                binding.letterCallButton.scaleY = value
            }
            start()
        }
        binding.letterDouCount.text = "${gift.giftPrice}${R.string.coin_td.resString()}/次"
    }

    override fun dismiss() {
        scaleAnimator?.cancel()
        super.dismiss()
    }
}
