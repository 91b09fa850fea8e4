/*
 * Shows a group-invite button that locks for 300 seconds after a successful send and shows the
 * time left. All instances share one countdown through companion state. A successful send stores
 * the current time in memory and in the preference "girlSendGroupInviteTimestamp". A main-thread
 * handler then recomputes the remaining milliseconds once per second into a shared LiveData that
 * each view observes. A view stays hidden until, for a user whose gender is 2, the
 * invite-condition request returns quickInviteFlag 1, which also starts the countdown.
 */
package zyx.unico.sdk.main.home.widgets

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.api.RequestHolder
import app.api.fromView
import app.ui.binding.CountdownInviteBinding
import app.media.TimeUtils
import com.quaratia.xiaohuanle.R
import androidx.lifecycle.MutableLiveData
import zyx.unico.sdk.bean.T1v1GroupInviteConditionInfo
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions

class GirlSendInviteByCDView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    private val binding = CountdownInviteBinding.inflate(LayoutInflater.from(context), this)

    init {
        with(ViewExtensions) {
            setDebouncedClickListener {
                sendInvite()
            }
            // Every tick of the shared countdown redraws this view, and observation follows this
            // view's lifecycle.
            countdownData.observeWithViewLifecycle(this@GirlSendInviteByCDView) {
                updateUIByCountdown(it)
            }
        }
    }

    companion object {
        /**
         * Filled from preferences on the first read, so later ticks reuse the cached value instead
         * of reading preferences again.
         */
        private var lastInviteTime = null as Long?

        // 300 秒CD时间
        private val cooldownMillis = 300_000L
        // 剩余毫秒数
        private val countdownData = MutableLiveData(0L)

        /**
         * Only onSuccess is overridden, so the cooldown starts only after a successful send.
         */
        private class InviteSentCallback: RequestHolder<Any?>() {
            override fun onSuccess(d: Any?) {
                onInviteSent()
            }
        }

        // 加载邀请时间戳
        private fun loadInviteTimestamp(): Long = lastInviteTime ?: Util.readLongPref("girlSendGroupInviteTimestamp").also { lastInviteTime = it }

        private fun onInviteSent() {
            val timestamp = System.currentTimeMillis()
            // 记录邀请时间戳
            lastInviteTime = timestamp
            Util.writePref("girlSendGroupInviteTimestamp", timestamp)
            // 开始倒计时
            handler.sendEmptyMessage(198)
        }

        private val handler by lazy {
            // Removing pending messages with the same what before ticking keeps a single
            // once-per-second chain when startCountdown is reached from a send, an attach and a
            // scheduled tick.
            Handler(Looper.getMainLooper()) { msg ->
                msg.target.removeMessages(msg.what)
                // 执行倒计时
                startCountdown()
                true
            }
        }

        private fun startCountdown() {
            // For example, a send 120000 ms ago gives 300000 - 120000 = 180000 ms left, which
            // shows as 180 seconds.
            val leftTime = cooldownMillis + loadInviteTimestamp() - System.currentTimeMillis()
            // Once the cooldown has passed, the value settles at 0 and no further tick is posted,
            // so the loop stops by itself.
            if (leftTime < 0) {
                // 无倒计时
                countdownData.setValue(0L)
            } else {
                // 倒计时
                countdownData.setValue(leftTime)
                handler.sendEmptyMessageDelayed(198, 1000)
            }
        }
    }

    private fun updateUIByCountdown(leftTime: Long) {
        Util.logDebug("updateUIByCountdown $leftTime")
        // Zero or below re-enables the view with the enabled art, and any positive value disables
        // it and shows the seconds left.
        if (leftTime <= 0) {
            isEnabled = true
            binding.stateImage.setImageResource(R.mipmap.girl_group_send_enable)
            binding.stateTextEnable.visibility = View.VISIBLE
            binding.stateTextDisable.visibility = View.GONE
            binding.countdownText.visibility = View.GONE
        } else {
            isEnabled = false
            binding.stateImage.setImageResource(R.mipmap.girl_group_send_disable)
            binding.stateTextEnable.visibility = View.GONE
            binding.stateTextDisable.visibility = View.VISIBLE
            binding.countdownText.visibility = View.VISIBLE
            // Milliseconds are truncated to whole seconds before formatting, so 1999 ms shows as 1
            // second.
            binding.countdownText.text = "(${TimeUtils.formatDuration(leftTime / 1000)})"
        }
    }

    private fun loadInviteCondition() {
        // Hidden first, so the button stays invisible while the request is pending and for users
        // who fail either check.
        visibility = GONE
        if (Util.getSelfUserInfo().gender != 2) return
        fromView(this).getGroupInviteCondition(object : RequestHolder<T1v1GroupInviteConditionInfo>() {
            override fun onSuccess(t: T1v1GroupInviteConditionInfo) {
                if (t.quickInviteFlag == 1) startCountdown()
                visibility = if (t.quickInviteFlag == 1) VISIBLE else GONE
            }
        })
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Each attach queries the condition again, refreshing visibility and the countdown.
        loadInviteCondition()
    }

    private fun sendInvite() {
        fromView(this).sendGroupInvite(InviteSentCallback())
    }
}
