/*
 * Shows a centered, dimmed dialog announcing a sign-in with the gift image, name and streak
 * length. A background view fades in and rotates endlessly behind them. showWithInfo shows the
 * dialog first and then binds the data, and binding starts the animation. dismiss cancels the
 * rotation before closing so the infinite animator stops with the dialog.
 */
package app.sign

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import androidx.appcompat.app.AppCompatDialog
import app.core.dpToPx
import app.ui.binding.SignSuccessDialogBinding
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.bean.SignSuccesInfo
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage

class SignSuccessAnimDialog(context: Context) : AppCompatDialog(context, 0) {
    private val binding = SignSuccessDialogBinding.inflate(LayoutInflater.from(context))
    /**
     * This field stays null until the first bind. It lets a later bind or dismiss cancel the
     * running rotation.
     */
    private var rotateAnimator: ValueAnimator? = null

    init {
        setupWindow()
        setContentView(binding.root)
        setCancelable(true)
        binding.closeButton.setDebouncedClickListener {
            dismiss()
        }
    }

    private fun setupWindow() {
        window?.apply {
            // A transparent background and zero decor padding let the layout fill the full-width
            // window with its own visuals.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            decorView.setPadding(0, 0, 0, 0)
            attributes = attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
            setGravity(Gravity.CENTER)
            setWindowAnimations(R.style.UniversalDialogAnimationStyle)
            setDimAmount(0.5f)
        }
    }

    private fun bindSignInfo(info: SignSuccesInfo) {
        binding.icon.loadImage(info.giftImg, 67.dpToPx())
        binding.tiandouDesc.text = info.giftName
        binding.daysText.text = "- 已连续签到${info.continuationSignDays}天 -"
        binding.closeButton.text = "我知道了"
        startIconAnimation()
    }

    private fun startIconAnimation() {
        binding.animBgView.alpha = 0f
        // The fade waits 500 ms and then lasts 400 ms, while the rotation below starts at once.
        binding.animBgView.animate().alpha(1f).setStartDelay(500).setDuration(400).start()
        // Cancelling first keeps repeated binds from stacking several animators on the same view.
        rotateAnimator?.cancel()
        // One full turn takes 7000 ms at constant speed and restarts at 0 forever, which is about
        // 51 degrees per second.
        rotateAnimator = ValueAnimator.ofFloat(0f, 360f).apply {
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            interpolator = LinearInterpolator()
            duration = 7000L
            addUpdateListener { animation ->
                val angle = animation.animatedValue as Float
                binding.animBgView.rotation = angle
            }
            start()
        }
    }

    override fun dismiss() {
        rotateAnimator?.cancel()
        super.dismiss()
    }

    fun showWithInfo(signSuccessInfo: SignSuccesInfo) {
        super.show()
        bindSignInfo(signSuccessInfo)
    }
}
