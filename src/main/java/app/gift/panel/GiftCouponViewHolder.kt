/*
 * Shows one gift coupon cell: bind writes the item's image, name, count text, expiry and icon row
 * into the inflated layout, and stores the item in the view's tag so the debounced click listener
 * can pass the current item to the callback. A checked item shows a highlighted cover and a
 * looping scale pulse on the gift image. An unchecked one hides the cover and cancels the pulse.
 * Each holder keeps only one animator, so startPulse replaces the pulse rather than stacking
 * another.
 */
package app.gift.panel

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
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
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener

class GiftCouponViewHolder(
    parent: ViewGroup,
    callback: (GiftListBean) -> Unit,
    private val binding: BagpackItemBinding = BagpackItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Feeds the horizontal icon row, and its contents are replaced on every bind.
     */
    private val giftIconAdapter = GiftIconAdapter()

    init {
        itemView.setDebouncedClickListener {
            (itemView.tag as? GiftListBean)?.let {
                callback(it)
            }
        }
    }

    /**
     * Null until the first startPulse, and kept so the next start or a stop can cancel the running
     * pulse.
     */
    private var scaleAnimator: ValueAnimator? = null

        init {
            binding.giftTypeIconRecyclerView.layoutManager =
                androidx.recyclerview.widget.LinearLayoutManager(
                    Util.appContext,
                    RecyclerView.HORIZONTAL,
                    false
                )
            binding.giftTypeIconRecyclerView.adapter = giftIconAdapter
        }

            private fun applyScale(
                target: GiftCouponViewHolder,
                animator: ValueAnimator
            ) {
                // The cast assumes the animator from GiftAnimators yields Float values.
                val value = animator.animatedValue as Float

                target.binding.gift.scaleX = value
                target.binding.gift.scaleY = value
            }

    fun startPulse() {
        // Cancelling first keeps a rebind of a checked item from leaving several endless animators
        // writing to the same view.
        scaleAnimator?.cancel()
        // Scale goes from 1 to 1.2 in 800 ms, then back, repeating until cancelled.
        val animator = GiftAnimators.createAnimator(1f, 1.2f).apply {
            duration = 800
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener {
                applyScale(
                    target = this@GiftCouponViewHolder,
                    animator = it
                )
            }
        }
        scaleAnimator = animator
        animator.start()
    }
    fun stopPulse() {
        scaleAnimator?.cancel()
    }

    @SuppressLint("SetTextI18n")
    fun bind(data: GiftListBean) {
        itemView.tag = data
        if (data.isChecked) {
            binding.selectedCover.visibility = View.VISIBLE
            binding.selectedCover.background = Util.findDrawable(R.drawable.shape_primary_10)
            startPulse()
        } else {
            binding.selectedCover.visibility = View.GONE
            binding.selectedCover.background = null
            stopPulse()
        }
        
        val imageUrl = ImageHelper.buildImageUrl(
            data.giftImgUrl,
            width = ImageHelper.dpToPx(47)
        )
        Glide.with(Util.appContext)
            .load(imageUrl)
            .into(binding.gift)
        
        // Cancelling leaves the last animated scale on the view, so this resets it. For a checked
        // item, the running pulse overwrites it on its next frame.
        binding.gift.scaleX = 1f
        binding.gift.scaleY = 1f
        binding.gitCountTv.text = data.subDesc
        binding.giftName.text = data.giftName
        binding.couponOverTime.visibility = View.VISIBLE
        // Expiry time is formatted as month/day hour:minute, followed by a fixed suffix.
        binding.couponOverTime.text = "${TimeUtils.formatDateTime(data.expireTime, "MM/dd HH:mm")}到期"
        giftIconAdapter.setIcons(data.giftIconList)
    }
}
