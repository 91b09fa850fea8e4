/*
 * Binds one gift to a grid cell: its image, price, name and a row of type icons, plus a highlight
 * and a looping scale pulse while the gift is checked. The item is kept in the view's tag, so the
 * debounced click handler reports whatever item the holder was last bound to.
 */
package app.gift.coupon

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.gift.GiftAnimators
import app.gift.GiftIconAdapter
import app.media.ImageHelper
import app.media.NumberFormatter
import app.ui.binding.ItemChatBackpackBinding
import com.bumptech.glide.Glide
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.bean.GiftListBean
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener

class GiftViewHolder(
    parent: ViewGroup,
    callback: (GiftListBean) -> Unit,
    val binding: ItemChatBackpackBinding = ItemChatBackpackBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
    )
) : RecyclerView.ViewHolder(binding.root) {

    private val iconAdapter = GiftIconAdapter()
    /**
     * Kept so that a new pulse or an unchecked bind can cancel the one that is running.
     */
    private var pulseAnimator: android.animation.ValueAnimator? = null

    init {
        itemView.setDebouncedClickListener {
            (itemView.tag as? GiftListBean)?.let { bean -> callback.invoke(bean) }
        }
        binding.giftTypeIconRecyclerView.layoutManager =
            LinearLayoutManager(Util.appContext, RecyclerView.HORIZONTAL, false)
        binding.giftTypeIconRecyclerView.adapter = iconAdapter
    }

    fun startPulse() {
        pulseAnimator?.cancel()
        // Cancelling first keeps at most one animator driving the icon; the pulse runs 800 ms each
        // way between scale 1 and 1.2 and repeats until cancelled.
        pulseAnimator = GiftAnimators.createAnimator(1f, 1.2f).apply {
            duration = 800
            repeatMode = android.animation.ValueAnimator.REVERSE
            repeatCount = android.animation.ValueAnimator.INFINITE
            interpolator = android.view.animation.AccelerateDecelerateInterpolator()
            addUpdateListener { updateScale(it) }
            start()
        }
    }

    fun stopPulse() {
        pulseAnimator?.cancel()
    }

    private fun updateScale(animator: android.animation.ValueAnimator) {
        val scale = animator.animatedValue as Float
        binding.gift.scaleX = scale
        binding.gift.scaleY = scale
    }

    @SuppressLint("SetTextI18n")
    fun bind(item: GiftListBean) {
        itemView.tag = item

        if (item.isChecked) {
            binding.selectedCover.visibility = View.VISIBLE
            binding.selectedCover.background = Util.findDrawable(R.drawable.shape_ff5475_10)
            startPulse()
        } else {
            binding.selectedCover.visibility = View.GONE
            binding.selectedCover.background = null
            stopPulse()
        }

        val giftUrl = ImageHelper.buildImageUrl(
            item.giftImgUrl,
            ImageHelper.dpToPx(47)
        )
        Glide.with(Util.appContext).load(giftUrl).into(binding.gift)
        // Cancelling leaves the icon at its last scale, so it is reset here; for a checked item,
        // the running pulse sets the scale again on its next frame.
        binding.gift.scaleX = 1f
        binding.gift.scaleY = 1f
        binding.giftCoins.text =
            NumberFormatter.formatPrice(item.giftPrice) + Util.getStringRes(
                R.string.coin_td
            )
        binding.giftName.text = item.giftName
        iconAdapter.setIcons(item.giftIconList)
    }
}
