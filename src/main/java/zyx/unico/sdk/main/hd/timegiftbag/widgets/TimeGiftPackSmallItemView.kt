/*
 * Shows one gift pack as an icon and an hours:minutes:seconds countdown to its expiry, and opens
 * TimeGiftDialog when tapped. bind stores the pack, draws the first countdown and queues a
 * one-second tick on a main-thread Handler. Each tick recomputes the remaining time from the
 * system clock, then either redraws and requeues itself or, once time has run out, clears the gift
 * packs and asks GiftPackManager to schedule a refresh. Ticking stops when the view is detached or
 * when the observed gift-pack list turns null or empty.
 */
package zyx.unico.sdk.main.hd.timegiftbag.widgets

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.GiftpackSmallItemBinding
import app.gift.dialog.GiftPackManager
import app.gift.dialog.TimeGiftDialog
import kotlin.jvm.JvmOverloads
import zyx.unico.sdk.bean.hd.TimeGiftPackBean
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage
import zyx.unico.sdk.tools.ViewExtensions.Companion.findLifecycleOwner
import zyx.unico.sdk.tools.ViewExtensions

class TimeGiftPackSmallItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    /**
     * The latest bound pack; every tick and the click listener read it, so both follow the most
     * recent bind.
     */
    private var pack: TimeGiftPackBean? = null
    private val binding: GiftpackSmallItemBinding =
        GiftpackSmallItemBinding.inflate(LayoutInflater.from(context), this)

    /**
     * 初始化数字(10以内) 补全 0  2 -> 02
     */
    private fun Long.pad(): String {
        // Values of 9 and below gain a leading zero, so 5 becomes "05" while 12 stays "12".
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
    private val tickWhat = 10003
    private val tickHandler = Handler(Looper.getMainLooper()) { msg ->
        msg.target.removeMessages(msg.what)
        if (msg.what == tickWhat) {
            // 当前系统时间
            val curTime = System.currentTimeMillis()
            // 倒计时的终点 时间
            val expireTime = pack?.expireTime ?: 0L
            val differenceTime = expireTime - curTime
            remainingMillis = differenceTime
            // On expiry no further tick is queued, so the countdown ends here.
            if (remainingMillis <= 0) { //如果小于0 说明到期 清空  限时礼包
                GiftPackManager.clearGiftPacks()
                GiftPackManager.scheduleRefresh()
            } else {
                binding.smallTimeText.text = formatCountdown(differenceTime)
                msg.target.sendEmptyMessageDelayed(tickWhat, 1000)
            }
        }
        true
    }

    /**
     * xx:xx:xx后过期
     */
    private fun formatCountdown(differenceTime: Long): String {
        // Example: 3,725,000 ms gives days 0, hours 1, minutes 62 - 60 = 2 and seconds 3725 - 3600
        // - 120 = 5, shown as "01:02:05 后过期".
        days = differenceTime / 1000 / 60 / 60 / 24                        //  一天的毫秒数 1000 * 60 * 60 * 24
        hours = differenceTime / 1000 / 60 / 60 - 24 * days                 //  一小时的毫秒数 1000 * 60 * 60
        minutes = differenceTime / 1000 / 60 - 24 * 60 * days - 60 * hours  //  1000 * 60
        // 如果超过一天 我们也会运算, 所以这里要手动取模
        seconds = differenceTime / 1000 - 24 * 60 * 60 * days - 60 * 60 * hours - 60 * minutes //  1000
        return "${hours.pad()}:${minutes.pad()}:${seconds.pad()} 后过期"
    }

    /**
     * 绑定数据并启动倒计时
     */
    fun bind(data: TimeGiftPackBean) {
        pack = data
        // 左侧图标
        binding.smallIcon.loadImage(data.previewIcon)
        // 时间
        // 当前系统时间
        val curTime = System.currentTimeMillis()
        // 倒计时的终点 时间
        val expireTime = pack?.expireTime ?: 0L
        val differenceTime = expireTime - curTime
        remainingMillis = differenceTime
        binding.smallTimeText.text = formatCountdown(differenceTime)
        tickHandler.sendEmptyMessageDelayed(tickWhat, 1000)

        binding.root.setDebouncedClickListener { v ->
            val context = v.context
            // The pack is read at tap time, so taps before any bind do nothing.
            val pack = this.pack ?: return@setDebouncedClickListener
            val dialog = TimeGiftDialog(context, pack)
            dialog.show() //弹出弹窗
        }
    }

    init {
        // The owner is looked up once at construction; if none is found then, the list is never
        // observed and only detaching stops the tick.
        val parentLifecycleOwner = this.findLifecycleOwner()
        parentLifecycleOwner?.let {
            // 当 GiftPackManager.giftPacks 为空 则停止倒计时
            GiftPackManager.getGiftPacks().observe(it) { list ->
                when (list.isNullOrEmpty()) {
                    true -> {
                        // 可能是清空列表了, 此时停止id为10003的循环
                        tickHandler.removeMessages(tickWhat)
                    }
                    false -> {
                        // 不需要处理, 什么也不做
                    }
                }
            }
        }
    }

    /**
     * After this, only another bind restarts the tick; reattaching does not.
     */
    override fun onDetachedFromWindow() {
        // 关闭循环
        tickHandler.removeMessages(tickWhat)
        super.onDetachedFromWindow()
    }


}
