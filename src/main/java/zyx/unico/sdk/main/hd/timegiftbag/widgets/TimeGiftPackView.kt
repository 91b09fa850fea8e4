/*
 * Shows one gift pack as a preview image with a 时/分 countdown and a buy button that opens
 * TimeGiftPaySelectActivity. bind stores the pack, draws the countdown once and starts a
 * one-second main-thread tick that recomputes the remaining time from the system clock on every
 * pass. Unlike the small item view, this tick does not stop at expiry; it runs until the view is
 * detached.
 */
package zyx.unico.sdk.main.hd.timegiftbag.widgets

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.TimeGiftpackItemViewBinding
import kotlin.jvm.JvmOverloads
import zyx.unico.sdk.bean.hd.TimeGiftPackBean
import zyx.unico.sdk.main.hd.timegiftbag.TimeGiftPaySelectActivity
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage

class TimeGiftPackView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    private val binding: TimeGiftpackItemViewBinding =
        TimeGiftpackItemViewBinding.inflate(LayoutInflater.from(context), this)

    private var pack: TimeGiftPackBean? = null

    init {
        // 购买按钮点击: 打开支付选择页
        binding.buyButton.setDebouncedClickListener { view ->
            val mPack = pack ?: return@setDebouncedClickListener
            val context = view.context
            TimeGiftPaySelectActivity.start(
                context,
                mPack.giftPackId.toString(),
                mPack.giftPackPrice.toString(),
                mPack.wxPayType
            )
        }
    }

    /**
     * 初始化数字(10以内) 补全 0  2 -> 02
     */
    private fun Long.pad(): String {
        return if (this <= 9) {
            "0$this"
        } else {
            this.toString()
        }
    }

    private var days: Long = 0          //  时间 差
    private var hours: Long = 0         //  时间 差
    private var minutes: Long = 0       //  时间 差
    private var seconds: Long = 0       //  时间 差
    private var remainingMillis: Long = 0

    // 创建循环体
    private val tickWhat = 10002
    private val tickHandler = Handler(Looper.getMainLooper()) { msg ->
        if (msg.what == tickWhat) {
            // 先移除已有的消息
            msg.target.removeMessages(tickWhat)
            // 刷新
            binding.timeExpiration.text = formatRemaining()
            // 开始下一次 delayed
            msg.target.sendEmptyMessageDelayed(tickWhat, 1000)
        }
        true
    }

    fun bind(data: TimeGiftPackBean) {
        pack = data
        // 初始化背景图
        binding.giftPackImage.loadImage(data.previewUrl)
        // 初始化过期倒计时(到中文)
        binding.timeExpiration.text = formatRemaining()
        // 启动循环
        tickHandler.sendEmptyMessageDelayed(tickWhat, 1000)
    }

    /**
     * xx时xx分xx后过期
     */
    private fun formatRemaining(): String {
        // 当前系统时间
        val curTime = System.currentTimeMillis()
        // 倒计时的终点 时间
        val expireTime = pack?.expireTime ?: 0L
        // Without a bound pack the end time falls back to 0, so the difference comes out negative.
        val differenceTime = expireTime - curTime
        remainingMillis = differenceTime
        // Example: 90,061,000 ms gives days 1, hours 25 - 24 = 1, minutes 1501 - 1440 - 60 = 1 and
        // seconds 90061 - 86400 - 3600 - 60 = 1, shown as "01 时 01 分 01 后过期".
        days = differenceTime / 1000 / 60 / 60 / 24 //  一天的毫秒数 1000 * 60 * 60 * 24
        hours = differenceTime / 1000 / 60 / 60 - 24 * days //  一小时的毫秒数 1000 * 60 * 60
        minutes = differenceTime / 1000 / 60 - 24 * 60 * days - 60 * hours //  1000 * 60
        seconds = differenceTime / 1000 - 24 * 60 * 60 * days - 60 * 60 * hours - 60 * minutes //  1000
        return "${hours.pad()} 时 ${minutes.pad()} 分 ${seconds.pad()} 后过期"
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // After this, only another bind restarts the tick.
        tickHandler.removeMessages(tickWhat)
    }
}
