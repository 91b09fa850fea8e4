/*
 * Fills one floating gift row from a GiftDisplayInfo. It shows the sender's avatar and nickname, a
 * line made of a fixed prefix, the receiver's nickname cut to four characters and the gift name,
 * and the gift count, which plays a short pop animation. The gift picture is loaded through Glide
 * when its type is FILE_TYPE_WEBP and through loadImage otherwise. A reward tip is shown when the
 * lucky award is positive.
 */
package app.livegift

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.view.animation.DecelerateInterpolator
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.LiveFloatGiftBinding
import com.bumptech.glide.Glide
import zyx.unico.sdk.bean.GiftListBean
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage
import zyx.unico.sdk.tools.ViewExtensions

class GiftViewHolder(
    parent: ViewGroup,
    val binding: LiveFloatGiftBinding = LiveFloatGiftBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
    )
) : RecyclerView.ViewHolder(binding.root) {

    private var boundUrl: String? = null
    private var animator: ViewPropertyAnimator? = null

    @SuppressLint("SetTextI18n")
    fun bind(item: GiftDisplayInfo) {
        // The row is hidden only when the amount is below -1 or equal to it; an amount of 0 is
        // still shown.
        binding.root.visibility =
            if (item.gift.totalGiftAmount > -1) View.VISIBLE else View.GONE
        binding.avatar.loadImage(source = item.sender.avatar,
            width = Util.dpToPx(33),
            options = ViewExtensions.defaultImageOptions())
        binding.nickname.text = item.sender.nickName
        // The parts are joined without separators.
        binding.sent.text = buildString {
            append("送给")
            append(Util.truncateText(item.receiver?.nickName, 4))
            append(item.gift.giftName)
        }
        binding.count.text = "x${item.gift.totalGiftAmount} "
        playEnterAnimation()
        val giftUrl: GiftListBean = item.gift
        bindGiftImage(giftUrl)
        if (item.gift.luckGitAwardDiamond > 0) {
            binding.tipsHolder.showReward(item.gift.luckGitAwardDiamond.toString())
        }
    }

    fun onRecycled() {
    }

    fun bindGiftImage(gift: GiftListBean) {
        if (gift.dynamicEffect == GiftListBean.FILE_TYPE_WEBP) {
            // Rebinding the same animated URL returns early, so Glide does not restart the image.
            if (gift.srcUrl == boundUrl) return
            boundUrl = gift.srcUrl
            Glide.with(binding.gift).load(gift.srcUrl).into(binding.gift)
        } else {
            // Clearing boundUrl makes a later WEBP gift load again, even when it has the earlier
            // URL.
            boundUrl = null
            binding.gift.loadImage(source = gift.giftImgUrl,
                width = Util.dpToPx(32))
        }
    }

    fun playEnterAnimation() {
        // Cancelling first keeps two animators from driving count at once when rows are rebound
        // quickly.
        cancelAnimation()
        // The count starts slightly enlarged and faded, at scale 1.1 and alpha 0.9. Over 200 ms it
        // eases to scale 1 and alpha 1.
        binding.count.alpha = 0.9f
        binding.count.scaleY = 1.1f
        binding.count.scaleX = 1.1f
        animator = binding.count.animate().apply {
            duration = 200
            interpolator = DecelerateInterpolator()
            scaleX(1f)
            scaleY(1f)
            alpha(1f)
            start()
        }
    }

    fun cancelAnimation() {
        animator?.cancel()
        animator = null
    }
}
