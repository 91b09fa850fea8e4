/*
 * Renders one gift slot: an image, a name label, and a floating tip with name and price that a tap
 * fades in and a timer fades out. The slot's index comes from a required XML attribute.
 * setSelectedIndex compares that index with the chosen one, then switches the label colours and
 * backgrounds and pulses the image. set stores the gift that updateStyle reads, so styling takes
 * effect only after set has been called. Detaching stops the pulse, the pending fade-out and the
 * tip animation.
 */
package zyx.unico.sdk.main.game.zp.widgets

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.ViewGameZpBinding
import app.ui.bar.resString
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.bean.GiftListBean
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions

@SuppressLint("SetTextI18n")
class GameZPView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    /**
     * Screen width minus 80 dp, split into four columns, at 60 percent. With a 1080 px screen and
     * 80 dp equal to 240 px, this gives (840 / 4) × 0.6 = 126.
     */
    private val imageSize: Int by lazy {
        (Util.screenWidth.let { width -> width - Util.dpToPx(80) } / 4 * .6f).toInt()
    }

    private val binding: ViewGameZpBinding = ViewGameZpBinding.inflate(LayoutInflater.from(context), this)

    private val zpIndex : Int

    init {
        // Lets children draw past this layout's edges, so the image scaled up to 1.2 by the pulse
        // is not clipped here.
        clipChildren = false
        clipToPadding = false
        val typedArray = context.obtainStyledAttributes(attrs, zyx.unico.sdk.R.styleable.GameZPView)
        // Reads the first attribute of the GameZPView styleable. -1 means the attribute was not
        // set, and construction then stops with an exception.
        zpIndex = typedArray.getInteger(0, -1)
        typedArray.recycle()
        if (zpIndex == -1) {
            throw IllegalStateException("please GameZPView set zpIdx values in xml")
        }
        with(ViewExtensions) {
            binding.state.setDebouncedClickListener {
                showTip()
            }
        }
        resizeImage()
    }

    private val hideMessage = 105

    /**
     * Removes pending copies of the message before handling it. The hide message fades the
     * floating tip out over 300 ms.
     */
    private val handler = Handler(Looper.getMainLooper()) { msg ->
        msg.target.removeMessages(msg.what)
        when (msg.what) {
            hideMessage -> {
                binding.floatTip.animate().alpha(0f).setDuration(300).start()
            }
        }
        true
    }

    private fun showTip() {
        // A hidden tip fades in and schedules its hide 1.7 s later. A fully shown tip only
        // restarts that countdown. A tip that is mid-fade has an alpha between 0 and 1, so the tap
        // is ignored.
        if (binding.floatTip.alpha == 0f) {
            binding.floatTip.animate().alpha(1f).setDuration(300).start()
            handler.removeMessages(hideMessage)
            handler.sendEmptyMessageDelayed(hideMessage, 1700)
        } else if (binding.floatTip.alpha == 1f) {
            handler.removeMessages(hideMessage)
            handler.sendEmptyMessageDelayed(hideMessage, 1700)
        }
    }

    private var pulseAnimator: ValueAnimator? = null

    private fun startPulse() {
        // Cancels any earlier animator first. While the slot is selected, setSelectedIndex calls
        // this on every update, which would otherwise leave several animators writing the scale.
        pulseAnimator?.cancel()
        // Scales from 1 to 1.2 and back, 800 ms each way, without end, after a one-second delay.
        pulseAnimator = ValueAnimator.ofFloat(1f, 1.2f).apply {
            duration = 800
            startDelay = 1000
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener { animator ->
                val value = animator.animatedValue as Float
                binding.image.scaleX = value
                binding.image.scaleY = value
            }
        }
        pulseAnimator?.start()
    }

    private fun stopPulse() {
        // The scale is reset directly because cancelling leaves the image at its last animated
        // size.
        binding.image.scaleX = 1f
        binding.image.scaleY = 1f
        pulseAnimator?.cancel()
    }

    private var selected = false

    fun setSelectedIndex(index: Int) {
        val wasSelected = selected
        // The style changes only when the selection flips. The pulse, however, restarts on every
        // call while selected, which also resets its one-second delay.
        val isSelected = zpIndex == index
        if (wasSelected != isSelected) {
            selected = isSelected
            updateStyle()
        }
        if (isSelected) {
            startPulse()
        } else {
            stopPulse()
        }
    }

    private fun resizeImage() {
        val size = (Util.screenWidth.let { width -> width - Util.dpToPx(80) } / 4 * .6f).toInt()
        val layoutParams = binding.image.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.width = size
        layoutParams.height = size
        binding.image.layoutParams = layoutParams
    }

    private var gift: GiftListBean? = null

    private fun updateStyle() {
        // With no gift there is nothing to style; set calls this again once data arrives.
        val data = gift ?: return
        binding.state.setImageResource(
            if (selected)
                R.drawable.shape_zp_image_selected
            else
                R.drawable.shape_zp_image_unselected
        )
        // Selected slots use light text and the neutral background. Otherwise q values 3, 2 and 1
        // choose the ssr, sr and r backgrounds with matching colours, and any other q falls back
        // to the neutral ones.
        binding.text.setTextColor(
            Util.parseColor(
                if (selected) "#F5F5F5" else {
                    when (data.q) {
                        3 -> "#9E5924"
                        2 -> "#D34FE2"
                        1 -> "#30CFE2"
                        else -> "#F5F5F5"
                    }
                }
            )
        )
        binding.text.setBackgroundResource(
            if (selected) R.drawable.shape_zp_text_bg_n else {
                when (data.q) {
                    3 -> R.drawable.shape_zp_text_bg_ssr
                    2 -> R.drawable.shape_zp_text_bg_sr
                    1 -> R.drawable.shape_zp_text_bg_r
                    else -> R.drawable.shape_zp_text_bg_n
                }
            }
        )
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopPulse()
        handler.removeMessages(hideMessage)
        binding.floatTip.animate().cancel()
    }

    fun set(data: GiftListBean) {
        gift = data
        binding.text.text = data.giftName
        // INVISIBLE keeps the label's layout space when the name is null or empty; the image
        // visibility below works the same way.
        binding.text.visibility = if (data.giftName?.isNotEmpty() == true) VISIBLE else INVISIBLE
        with(ViewExtensions) {
            binding.image.loadImage(data.giftImgUrl, Util.dpToPx(imageSize))
        }
        binding.image.visibility = if (data.giftImgUrl?.isNotEmpty() == true) VISIBLE else INVISIBLE
        binding.floatText.text = data.giftName
        // The price is followed by the coin_td string with no separator.
        binding.floatPrice.text = "${data.giftPrice}${R.string.coin_td.resString()}"
        updateStyle()
    }

}
