/*
 * Shows a centered, full-width prompt that the back key and outside touches cannot dismiss,
 * offering a shortcut to the anti-harassment settings screen. A main-looper handler fades and
 * scales the content in 400 ms after creation. Each button records the refusal through
 * RefuseRemindHelper, shows a keyed dialog, starts a fade-out and finishes the activity. onDestroy
 * cancels the running animation and any pending show message.
 */
package zyx.unico.sdk.main.t1v1.invite

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.ui.binding.T1v1WuraoTipDialogBinding
import app.core.ActivityStack
import app.invite.tip.RefuseRemindHelper
import app.media.ActivityOrientationHelper
import app.media.DialogHelper
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.main.personal.settings.main.AntiHarassmentActivity
import zyx.unico.sdk.tools.ViewExtensions

class T1v1WuRaoTipDialogActivity: PureBaseActivity() {
    companion object {
        fun launch(ctx: Context?) {
            ctx?.run { startActivity(Intent(this, T1v1WuRaoTipDialogActivity::class.java)) }
        }
    }

    private val binding by lazy { T1v1WuraoTipDialogBinding.inflate(LayoutInflater.from(this)) }


    private val MSG_SHOW_ANIMATION = 100
    /**
     * Clears other queued show messages first, so several sends still run the animation once; the
     * content grows from 0.4 scale and 0 alpha to full in 300 ms. Returning true marks the message
     * as handled.
     */
    private val _handler = Handler(Looper.getMainLooper()) { msg: Message ->
        msg.target.removeMessages(MSG_SHOW_ANIMATION)
        when (msg.what) {
            MSG_SHOW_ANIMATION -> {
                binding.realContentLayout.run {
                    scaleX = 0.4F
                    scaleY = 0.4F
                    alpha = 0.0F
                    animate().scaleY(1F).scaleX(1F).alpha(1F).setDuration(300).start()
                }
            }
        }
        true
    }

    private fun showDelayAnimation() {
        // Hides the content right away so it stays invisible during the 400 ms wait instead of
        // showing at full opacity first.
        binding.realContentLayout.alpha = 0.0F
        _handler.sendEmptyMessageDelayed(MSG_SHOW_ANIMATION, 400)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityOrientationHelper.fixOrientation(this)
        super.onCreate(savedInstanceState)

        window!!.setGravity(Gravity.CENTER)
        // MATCH_PARENT width with WRAP_CONTENT height plus center gravity gives a full-width strip
        // in the middle of the screen.
        window!!.attributes = window.attributes!!.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        // Turning off window animations leaves the view animation in the handler as the only
        // entrance effect.
        window!!.setWindowAnimations(0)
        // Together with the empty onBackPressed, this leaves the two buttons as the only way to
        // close the prompt.
        this.setFinishOnTouchOutside(false)

        setContentView(binding.root)

        binding.run {
            titleText.text = "不想收到视频弹窗？"
            titleText.isVisible = true
            messageText.text = "可以在【设置】中，拒绝视频通知。"

            cancelButton.text = "取消"
            confirmButton.text = "去设置"

            with(ViewExtensions) {
                // Both buttons call markRefuseRemind before anything else; only the dialog key and
                // the settings launch differ between them.
                cancelButton.setDebouncedClickListener {
                    // 取消
                    RefuseRemindHelper.markRefuseRemind()
                    DialogHelper.showDialog("callRefuseRemindWuRaoNo", "")

                    binding.realContentLayout.animate().alpha(0.0F).setDuration(300).start()

                    finish()
                }

                confirmButton.setDebouncedClickListener {
                    // 去设置
                    RefuseRemindHelper.markRefuseRemind()
                    DialogHelper.showDialog("callRefuseRemindWuRaoYes", "")
                    binding.realContentLayout.animate().alpha(0.0F).setDuration(300).start()
                    // The settings screen is started from whichever activity ActivityStack reports
                    // on top, and this activity then finishes.
                    AntiHarassmentActivity.start(ActivityStack.getInstance().getTopActivity())
                    finish()
                }
            }
        }

        showDelayAnimation()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Stops the view animation and drops a show message that may still be pending, so the
        // handler does not run its animation on a destroyed activity.
        binding.realContentLayout.animate().cancel()
        _handler.removeMessages(MSG_SHOW_ANIMATION)
    }

    /**
     * Empty on purpose, so the back key does nothing.
     */
    override fun onBackPressed() { /* 禁止 */ }
}
