/*
 * Shows one coupon gift cell in a grid page and hands its item back through the callback when
 * tapped. bind stores the item in itemView.tag, and both the click listener and the attach
 * listener read it from there, so neither acts before the first bind. A checked item gets a
 * highlight cover and a looping scale pulse on the gift image. The single animator field is
 * replaced on each start and cancelled on unchecked binds and on detach.
 */
package app.gift.coupon

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.gift.GiftAnimators
import app.gift.GiftIconAdapter
import app.media.ImageHelper
import app.media.TimeUtils
import app.ui.binding.BagpackItemBinding
import com.bumptech.glide.Glide
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.bean.GiftListBean
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions

class CouponViewHolder(
    parent: ViewGroup,
    callback: (GiftListBean) -> Unit,
    val binding: BagpackItemBinding = BagpackItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
) : RecyclerView.ViewHolder(binding.root) {

    private var animator: ValueAnimator? = null
    private val giftIconAdapter = GiftIconAdapter()

    init {
        with(ViewExtensions) {
            // Clicks before the first bind, or with a tag of another type, do nothing because the
            // safe cast yields null.
            itemView.setDebouncedClickListener {
                (itemView.tag as? GiftListBean)?.let { data ->
                    callback(data)
                }
            }
        }

        // 设置 RecyclerView
        binding.giftTypeIconRecyclerView.apply {
            layoutManager = LinearLayoutManager(Util.appContext, LinearLayoutManager.HORIZONTAL, false)
            adapter = giftIconAdapter
        }

        // The pulse runs only while the cell is attached, and resumes for a checked item on reattach.
        itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                if ((itemView.tag as? GiftListBean)?.isChecked == true) startPulse()
            }

            override fun onViewDetachedFromWindow(v: View) = stopPulse()
        })
    }

    private fun applyScale(animation: ValueAnimator) {
        val scale = animation.animatedValue as Float
        binding.gift.scaleX = scale
        binding.gift.scaleY = scale
    }

    fun startPulse() {
        // Cancelling the previous animator first keeps repeated binds of a checked item from
        // stacking pulses that fight over the same scale.
        animator?.cancel()

        // Scale goes from 1.0 to 1.2 over 800 ms and back over another 800 ms, so one full pulse
        // takes 1600 ms and repeats until cancelled.
        animator = GiftAnimators.createAnimator(1.0f, 1.2f).apply {
            duration = 800
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener { applyScale(it) }
            start()
        }
    }

    fun stopPulse() {
        // Cancelling leaves the image at whatever scale it had reached, which is why bind sets the
        // scale back to 1 afterwards.
        animator?.cancel()
    }

    @SuppressLint("SetTextI18n")
    fun bind(item: GiftListBean) {
        itemView.tag = item
        if(item.isChecked) {
            binding.selectedCover.visibility = View.VISIBLE
            binding.selectedCover.background = Util.findDrawable(R.drawable.shape_ff5475_10)
            startPulse()
        } else {
            binding.selectedCover.visibility = View.GONE
            binding.selectedCover.background = null
            stopPulse()
        }

        // The image URL is built for the pixel size of 47 dp.
        Glide.with(Util.appContext).load(ImageHelper.buildImageUrl(item.giftImgUrl, ImageHelper.dpToPx(47))).into(binding.gift)

        // 重置缩放值
        binding.gift.scaleX = 1f
        binding.gift.scaleY = 1f

        item.let {
            binding.gitCountTv.text = it.subDesc
            binding.giftName.text = it.giftName
            binding.couponOverTime.visibility = View.VISIBLE
            // The expiry is shown as month/day hour:minute followed by the 到期 suffix, and the
            // label is made visible on every bind.
            binding.couponOverTime.text = TimeUtils.formatDateTime(it.expireTime, "MM/dd HH:mm") + "到期"
            giftIconAdapter.setIcons(it.giftIconList)
        }
    }
}
