/*
 * Renders a gift-reminder card from a message: a scaled background plus up to three gift tiles
 * parsed from the message's JSON list, each sending its gift to the message's member when tapped.
 * Tiles flagged with animate equal to 1 pulse in scale. Each pulse animator is tracked twice, in
 * this instance's pulseAnimators and in a companion list shared by every instance. set() cancels
 * this card's own pulses before rebinding, while the lifecycle ON_DESTROY handler cancels the
 * shared list. The press effect is bound when the view attaches to a window and unbound when it
 * detaches.
 */
package zyx.unico.sdk.main.letter.widgets

import android.annotation.SuppressLint
import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.ui.binding.RemindGiftCardBinding
import app.gift.GiftManager
import app.ui.bar.resString
import app.media.PressEffect
import com.google.gson.reflect.TypeToken
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.bean.GiftListBean
import zyx.unico.sdk.bean.RemindGiftInfo
import zyx.unico.sdk.main.letter.template.RemindGiftMessage
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage
import zyx.unico.sdk.tools.ViewExtensions.Companion.findLifecycleOwner

@SuppressLint("SetTextI18n")
class RemindGiftCardLayout @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : ConstraintLayout(context, attributeSet) {
    val binding = RemindGiftCardBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Pulse animators started by this instance; each one is also in the shared companion list, so
     * stopPulses removes them from both.
     */
    private val pulseAnimators = mutableListOf<Animator>()
    
    init {
        // 在Activity销毁时自动清理动画资源
        this.findLifecycleOwner()?.lifecycle?.addObserver(object: LifecycleEventObserver {
            override fun onStateChanged(
                source: LifecycleOwner,
                event: Lifecycle.Event
            ) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    this@RemindGiftCardLayout.findLifecycleOwner()?.lifecycle?.removeObserver(this)
                    // This cancels the shared list, so the destruction of one owner stops the
                    // pulses of every card instance, not just this one.
                    cancelAnimators()
                }
            }
        })
    }

    @SuppressLint("SetTextI18n")
    fun set(data: RemindGiftMessage) {
        // Cancel old pulses and reset scale first, otherwise a rebound card keeps pulsing tiles
        // whose new gift is not flagged.
        stopPulses()
        val memberId = data.memberId
        // The background keeps a 266:170 aspect ratio: on a 1080 px screen at density 3, 94 dp is
        // 282 px, so width is 798 and height is 798 / 266 * 170 = 510.
        val maxWidth = Util.screenWidth - Util.dpToPx(94)
        binding.bg.loadImage(
            data.backgroundUrl,
            maxWidth,
            (maxWidth / 266f * 170).toInt()
        )
        // A null parse result becomes an empty list, which hides all three tiles.
        val giftInfoList = Util.fromJsonType<List<RemindGiftInfo>>(data.giftJson, object: TypeToken<List<RemindGiftInfo>>() {}.type) ?: emptyList()
        val giftList = giftInfoList.map {
            GiftListBean.from(it)
        }
        // Tiles are filled by index, so gifts past the third are ignored; giftInfoList and
        // giftList share indices because map keeps order.
        if (giftList.isNotEmpty()) {
            binding.gift1.visibility = View.VISIBLE
            binding.gift1bg.loadImage(data.itemBackgroundUrl, Util.dpToPx(62), Util.dpToPx(71))
            binding.gift1Image.loadImage(giftList[0].giftImgUrl, Util.dpToPx(41))
            binding.gift1.setDebouncedClickListener {
                // The listener captures memberId and this gift from the current call, so each
                // set() replaces it with fresh data.
                GiftManager.sendGiftWithRefer(1, memberId, giftList[0], 1, anaRefer = "remindGiftCard", currentTipId = data.cardType)
            }
            binding.gift1PriceText.text = "${giftList[0].giftPrice}${R.string.coin_td.resString()}"
            // A null animate, or any value other than 1, leaves the tile static.
            if (giftInfoList[0].animate?.toInt() == 1) {
                pulse(binding.gift1)
            }
        } else {
            binding.gift1.visibility = View.GONE
        }
        if (giftList.size > 1) {
            binding.gift2.visibility = View.VISIBLE
            binding.gift2bg.loadImage(data.itemBackgroundUrl, Util.dpToPx(62), Util.dpToPx(71))
            binding.gift2Image.loadImage(giftList[1].giftImgUrl, Util.dpToPx(41))
            binding.gift2PriceText.text = "${giftList[1].giftPrice}${R.string.coin_td.resString()}"
            binding.gift2.setDebouncedClickListener {
                GiftManager.sendGiftWithRefer(1, memberId, giftList[1], 1, anaRefer = "remindGiftCard", currentTipId = data.cardType)
            }
            if (giftInfoList[1].animate?.toInt() == 1) {
                pulse(binding.gift2)
            }
        } else {
            binding.gift2.visibility = View.GONE
        }
        if (giftList.size > 2) {
            binding.gift3.visibility = View.VISIBLE
            binding.gift3bg.loadImage(data.itemBackgroundUrl, Util.dpToPx(62), Util.dpToPx(71))
            binding.gift3Image.loadImage(giftList[2].giftImgUrl, Util.dpToPx(41))
            binding.gift3PriceText.text = "${giftList[2].giftPrice}${R.string.coin_td.resString()}"
            binding.gift3.setDebouncedClickListener {
                GiftManager.sendGiftWithRefer(1, memberId, giftList[2], 1, anaRefer = "remindGiftCard", currentTipId = data.cardType)
            }
            if (giftInfoList[2].animate?.toInt() == 1) {
                pulse(binding.gift3)
            }
        } else {
            binding.gift3.visibility = View.GONE
        }
    }

    private fun stopPulses() {
        pulseAnimators.forEach { it.cancel() }
        // Drops this card's animators from the shared list so cancelAll no longer holds them.
        animators.removeAll(pulseAnimators)
        pulseAnimators.clear()
        // Cancelling leaves each view at its last animated scale, somewhere between 1 and 1.05, so
        // scale is reset to 1.
        listOf(binding.gift1, binding.gift2, binding.gift3).forEach {
            it.scaleX = 1f
            it.scaleY = 1f
        }
    }

    /**
     * Grows the view from 1 to 1.05 over 800 ms and shrinks it back over 800 ms, repeating until
     * cancelled; the animator is registered in both lists.
     */
    fun pulse(view: View) {
        create(1f, 1.05f).apply {
            pulseAnimators.add(this)
            duration = 800
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener {
                val value = it.animatedValue as Float
                view.scaleX = value
                view.scaleY = value
            }
            start()
        }
    }
    
    companion object {
        // 所有实例共用的动画列表
        private val animators = mutableListOf<Animator>()
        
        /**
         * Every animator made here joins the shared list, so cancelAll from any instance can reach
         * it.
         */
        fun create(start: Float, end: Float): ValueAnimator {
            return ValueAnimator.ofFloat(start, end).also {
                animators.add(it)
            }
        }
        
        /**
         * Cancels the animators of every instance and empties the shared list; each instance's
         * pulseAnimators list is left as it was.
         */
        fun cancelAll() {
            animators.forEach { it.cancel() }
            animators.clear()
        }
    }
    
    fun cancelAnimators() {
        cancelAll()
    }
    
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // 添加到窗口时登记三个礼物视图
        PressEffect.bind(
            binding.gift1,
            binding.gift2,
            binding.gift3
        )
    }
    
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // 从窗口移除时注销三个礼物视图
        PressEffect.unbind(
            binding.gift1,
            binding.gift2,
            binding.gift3
        )
    }
}
