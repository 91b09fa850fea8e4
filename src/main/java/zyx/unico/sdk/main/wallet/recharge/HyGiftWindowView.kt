/*
 * Shows a countdown banner for a gift bean whose hyGiftTime is used as an epoch-millisecond
 * deadline. set() stores the bean, shows the view, draws the time once and queues a main-thread
 * Handler message. Each tick recomputes the remaining time from the current clock, redraws hours,
 * minutes and seconds, and requeues itself a second later. When time runs out it calls
 * UserManager.fetchSelfUserInfo and hides the view. Closing or detaching removes the queued
 * message, and tapping the background opens a HyGiftDialog for the stored bean.
 */
package zyx.unico.sdk.main.wallet.recharge

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.jvm.JvmOverloads
import app.cache.UserManager
import app.gift2.HyGiftDialog
import app.ui.binding.GiftWindowViewBinding
import zyx.unico.sdk.bean.HyGiftBean
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener

/**
 * Hy 礼包倒计时弹窗控件。
 */
@SuppressLint("SetTextI18n")
class HyGiftWindowView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    private var giftBean: HyGiftBean? = null
    private val binding = GiftWindowViewBinding.inflate(LayoutInflater.from(context), this)

    /** 时间处理消息。 */
    private val msgTime: Int = 10012
    private var days: Long = 0
    private var hours: Long = 0
    private var minutes: Long = 0
    private var seconds: Long = 0
    private var remainingMillis: Long = 0

    private val viewHolder = Handler(Looper.getMainLooper()) { msg ->
        msg.target.removeMessages(msg.what)
        if (msg.what == msgTime) {
            // 时间倒数处理
            remainingMillis = giftBean?.hyGiftTime!! - System.currentTimeMillis()
            if (remainingMillis > 0) {
                updateCountdown()
                msg.target.sendEmptyMessageDelayed(msgTime, 1000)
            } else {
                UserManager.fetchSelfUserInfo()
                visibility = GONE
            }
        }
        true
    }

    init {
        // 默认隐藏
        visibility = GONE
        binding.closeView.setDebouncedClickListener { it: View ->
            visibility = GONE
            viewHolder.removeMessages(msgTime)
        }

        // 点击礼包背景弹出礼包详情弹窗
        binding.hyGiftWindowBg.setDebouncedClickListener {
            if (giftBean != null) HyGiftDialog(it.context, giftBean!!).show()
        }
    }

    /** 设置礼包信息并更新视图。 */
    @SuppressLint("SetTextI18n")
    fun set(giftBean: HyGiftBean?) {
        visibility = if (giftBean == null) GONE else VISIBLE
        if (giftBean != null) {
            this.giftBean = giftBean
            // The first tick comes a second later, so updateCountdown draws the current value
            // right away.
            viewHolder.sendEmptyMessageDelayed(msgTime, 1000)
            updateCountdown()
        }
    }

    /** 更新倒计时显示。 */
    @SuppressLint("SetTextI18n")
    private fun updateCountdown() {
        remainingMillis = giftBean?.hyGiftTime!! - System.currentTimeMillis()

        // Days are split off but never displayed; for example, 90,061,000 ms gives days 1, hours
        // 25-24=1, minutes 1501-1440-60=1, seconds 1, so the view shows 01:01:01.
        days = remainingMillis / (24 * 60 * 60 * 1000)
        hours = remainingMillis / (60 * 60 * 1000) - days * 24
        minutes = remainingMillis / (60 * 1000) - days * 24 * 60 - hours * 60
        seconds = remainingMillis / 1000 - days * 24 * 60 * 60 - hours * 60 * 60 - minutes * 60

        binding.timeH.text = Util.padTwoDigits(hours)
        binding.timeM.text = Util.padTwoDigits(minutes)
        binding.timeS.text = Util.padTwoDigits(seconds)
    }

    /** 停止倒计时消息。 */
    override fun onDetachedFromWindow() {
        // Stops the loop so the handler no longer updates a detached view.
        viewHolder.removeMessages(msgTime)
        super.onDetachedFromWindow()
    }

    /** 获取内部维护的 Handler。 */
    fun getViewHolder() = viewHolder

}
