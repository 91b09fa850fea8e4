/*
 * Fills one floating-gift row from a GiftRecord: the sender's avatar and nickname, the gift name,
 * the count, the reward tips and the gift picture. The adapter calls bind for full binds and for
 * merge payload binds, so a row is rebound each time its count changes. bindGift keeps the last
 * animated source per holder, so these repeat binds do not restart the animation.
 */
package gift.feed

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import app.ui.binding.ItemT1v1FloatGiftBinding
import zyx.unico.sdk.bean.GiftListBean
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import zyx.unico.sdk.tools.ViewExtensions
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage
import zyx.unico.sdk.tools.Util

class GiftItemHolder(
    parent: ViewGroup,
    val binding: ItemT1v1FloatGiftBinding = ItemT1v1FloatGiftBinding.inflate(LayoutInflater.from(parent.context), parent, false)
): RecyclerView.ViewHolder(binding.root) {

    fun onAttach() {}

    fun onDetach() {}

    // Source of the animated gift currently shown, so the same one is not reloaded
    var lastGiftUrl: String? = null

    @SuppressLint("SetTextI18n")
    fun bind(item: GiftRecord) {
        val amount = item.amount
        // Only a negative amount hides the row: 0 stays visible and -1 hides it.
        itemView.visibility = if (amount > -1) View.VISIBLE else View.GONE
        binding.avatar.loadImage(item.sender.profilePicture, Util.dpToPx(33), transformation = RoundedCorners(100), placeholder = ViewExtensions.avatarPlaceholder())
        binding.nickname.text = item.sender.nickName
        binding.sent.text = "送了${item.gift.giftName}"
        binding.count.text = "x$amount "
        binding.rewardTipsView.setData(item.gift.luckGitAwardDiamond)
        bindGift(item.gift)
    }

    fun bindGift(bean: GiftListBean) {
        if (bean.dynamicEffect == "webp") {
            // If the same webp source is already shown, it returns without reloading, so a merge
            // rebind keeps the running animation.
            if (bean.srcUrl == lastGiftUrl) return
            lastGiftUrl = bean.srcUrl
            Glide.with(binding.gift).load(bean.srcUrl).into(binding.gift)
        } else {
            // Clearing the remembered source means a later webp gift on this reused holder is
            // loaded again rather than skipped.
            lastGiftUrl = null
            binding.gift.loadImage(bean.giftImgUrl, Util.dpToPx(32))
        }
    }
}
