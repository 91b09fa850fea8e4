/*
 * One cell of a gift grid. It shows a gift's image, price and name plus a horizontal row of type
 * icons, and while the gift is checked its image pulses in scale. bind stores the gift in
 * itemView.tag, and the debounced click listener reads it back to hand the gift to the callback.
 * The pulse animator is made through GiftAnimators, so GiftAnimators.cancelAll stops it along with
 * the others.
 */
package app.gift

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.media.ImageHelper
import app.media.NumberFormatter
import app.ui.bar.resString
import app.ui.binding.ItemChatBackpackBinding
import com.bumptech.glide.Glide
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.bean.GiftListBean
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener

class GiftItemViewHolder(
    parent: ViewGroup,
    callback: (GiftListBean)->Unit,
    val binding: ItemChatBackpackBinding = ItemChatBackpackBinding.inflate(
        LayoutInflater.from(parent.context), parent, false)
): RecyclerView.ViewHolder(binding.root) {
    private val iconAdapter = GiftIconAdapter()
    private var animator: ValueAnimator? = null

    init {
        // Reads the gift from the tag instead of capturing it, because a recycled holder is
        // rebound to other gifts; with no tag yet, or a tag of another type, the click does
        // nothing.
        itemView.setDebouncedClickListener {
            (itemView.tag as? GiftListBean)?.also { callback(it) }
        }
        binding.giftTypeIconRecyclerView.layoutManager = LinearLayoutManager(Util.appContext, RecyclerView.HORIZONTAL, false)
        binding.giftTypeIconRecyclerView.adapter = iconAdapter
    }

    fun startPulse() {
        // Cancels any running pulse first, so rebinding a still-checked gift does not leave two
        // animators scaling the same view.
        animator?.cancel()
        animator = GiftAnimators.createAnimator(1f, 1.2f).apply {
            duration = 800 // 一次小循环的时间
            // REVERSE with INFINITE repeats scales from 1 to 1.2 over 800 ms and back over the
            // next 800 ms, until cancel is called.
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            interpolator = AccelerateDecelerateInterpolator()

            addUpdateListener {
                val scale = it.animatedValue as Float
                // 绑定 view 的缩放
                binding.gift.scaleX = scale
                binding.gift.scaleY = scale
            }
            start()
        }
    }

    fun stopPulse() {
        // Cancelling stops the updates but leaves the view at whatever scale it last had; bind
        // resets the scale afterwards.
        animator?.cancel()
    }

    @SuppressLint("SetTextI18n")
    fun bind(item: GiftListBean) {
        itemView.tag = item
        if (item.isChecked) {
            binding.selectedCover.visibility = View.VISIBLE
            binding.selectedCover.background = Util.findDrawable(R.drawable.shape_primary_10)
            startPulse()
        } else {
            binding.selectedCover.visibility = View.GONE
            binding.selectedCover.background = null
            stopPulse()
        }
        val iconUrl = ImageHelper.buildImageUrl(item.giftImgUrl, ImageHelper.imageSize(47))
        Glide.with(Util.appContext).load(iconUrl).into(binding.gift)
        // Resets the scale so an unchecked, recycled cell does not keep the size it had when its
        // pulse was cancelled; for a checked cell the running animator overwrites this on its next
        // frame.
        binding.gift.scaleX = 1f
        binding.gift.scaleY = 1f
        // The formatted price and the coin string are joined with no separator.
        binding.giftCoins.text = "${NumberFormatter.formatPrice(item.giftPrice)}${R.string.coin_td.resString()}"
        binding.giftName.text = item.giftName
        iconAdapter.setIcons(item.giftIconList)
    }
}
