/*
 * Shows a full-screen, non-cancelable gift dialog with a live countdown to gift.hyGiftTime and a
 * button that leads to recharging. show() fills in the title and the first countdown, then starts
 * a one-second tick on a main-looper handler. Each tick recomputes the remaining time, redraws it
 * and schedules the next tick. When the time runs out, it resets the verify attempts in
 * UserManager and dismisses. dismiss() removes any pending tick before closing, so no tick fires
 * after the dialog is gone.
 */
package app.gift2

import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import app.cache.UserManager
import app.core.ActivityStack
import app.badge.TextEllipsizer
import app.ui.binding.HyGiftDialogBinding
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.bean.HyGiftBean
import zyx.unico.sdk.main.wallet.QuickRechargeActivity
import zyx.unico.sdk.main.wallet.recharge.RechargeActivity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions

class HyGiftDialog(context: Context, private val gift: HyGiftBean) : AppCompatDialog(context, 0) {
    var remainingMillis: Long = 0L
    private val binding = HyGiftDialogBinding.inflate(LayoutInflater.from(context))
    /**
     * Message code used for every countdown tick posted to the handler.
     */
    private val tickMessage = 10002
    private val handler = Handler(Looper.getMainLooper()) { msg ->
        msg.target.removeMessages(msg.what)
        if (msg.what == tickMessage) {
            remainingMillis = gift.hyGiftTime - System.currentTimeMillis()
            if (remainingMillis > 0) {
                updateCountdown()
                msg.target.sendEmptyMessageDelayed(tickMessage, 1000L)
            } else {
                // Expiry is the only path that resets the verify attempts.
                UserManager.resetVerifyAttempts()
                dismiss()
            }
        }
        true
    }

    var days = 0L
    var hours = 0L
    var minutes = 0L
    var seconds = 0L

    init {
        setupWindow()
        setContentView(binding.root)
        setCancelable(false)

        val helper = ViewExtensions
        binding.closeView.setDebouncedClickListener { dismiss() }
        binding.goButton.setDebouncedClickListener {
            val context = it.context
            // If the top activity is already RechargeActivity, nothing is opened. Only the verify
            // attempts are set to 1 before the dialog closes.
            if (ActivityStack.getInstance().getTopActivity() is RechargeActivity) {
                UserManager.setVerifyAttempts(1)
            } else if (ActivityStack.getInstance().getTopActivity() is QuickRechargeActivity) {
                (ActivityStack.getInstance().getTopActivity() as QuickRechargeActivity).openRechargePage("HyGiftDialog", true)
            } else {
                RechargeActivity.start(context, "HyGiftDialog", true)
            }
            dismiss()
        }
    }

    private fun setupWindow() {
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            decorView.setPadding(0, 0, 0, 0)
            attributes = attributes.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }
            setGravity(Gravity.CENTER)
            setWindowAnimations(R.style.UniversalDialogAnimationStyle)
            setDimAmount(0.6f)
        }
    }

    override fun dismiss() {
        handler.removeMessages(tickMessage)
        // The isShowing check skips super.dismiss() when the dialog was never shown or is already
        // closed.
        Util.runSafely { if (isShowing) super.dismiss() }
    }

    override fun show() {
        super.show()
        bindTitle()
        // The first tick comes one second later, because bindTitle has already drawn the current
        // time.
        handler.sendEmptyMessageDelayed(tickMessage, 1000L)
    }

    private fun bindTitle() {
        updateCountdown()
        // The title is passed through TextEllipsizer with a limit of 63.
        binding.hyTitle.text = TextEllipsizer.ellipsize(gift.hyGiftTitle, 63)
    }

    private fun updateCountdown() {
        remainingMillis = gift.hyGiftTime - System.currentTimeMillis()
        // For a remainingMillis of 90,061,000, days is 1, hours is 25 − 24 = 1, minutes is 1501 −
        // 1440 − 60 = 1, and seconds is 90061 − 86400 − 3600 − 60 = 1. Only the hours, minutes and
        // seconds fields are written to the views, so the display shows 01:01:01.
        days = remainingMillis / (1000 * 60 * 60 * 24)
        hours = (remainingMillis / (1000 * 60 * 60) - days * 24)
        minutes = (remainingMillis / (1000 * 60) - days * 24 * 60 - hours * 60)
        seconds = (remainingMillis / 1000 - days * 24 * 60 * 60 - hours * 60 * 60 - minutes * 60)

        binding.timeH.text = Util.padTwoDigits(hours)
        binding.timeM.text = Util.padTwoDigits(minutes)
        binding.timeS.text = Util.padTwoDigits(seconds)
    }
}
