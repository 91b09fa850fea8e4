/*
 * Shows one friend entry as a card. bind stores the item in itemView.tag and fills the image,
 * name, info line and picture count. The click listeners are set once in init and read that tag
 * back at click time, so a recycled holder acts on whatever item it last bound. A card tap
 * forwards "ExposureCardClick" with the tagged item through callback. The video button logs an
 * analytics event, then starts an outgoing 1v1 invite to the tagged item's memberId.
 */
package app.ui.friends

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.adapter2.BaseCellViewHolder
import app.adapter2.ViewHolderFactory
import app.media.AppLogAnalytics
import app.media.VipStyler
import app.ui.binding.ExposureCardItemBinding
import zyx.unico.sdk.bean.HomeFriendsBean
import zyx.unico.sdk.main.t1v1.T1v1Activity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage
import zyx.unico.sdk.tools.ViewExtensions.Companion.getFragmentActivity
import zyx.unico.sdk.tools.ViewExtensions

class FriendCardHolder(
    parent: ViewGroup,
    val binding: ExposureCardItemBinding = ExposureCardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
) : BaseCellViewHolder(binding.root) {

    init {
        binding.item.setDebouncedClickListener { callback("ExposureCardClick", itemView.tag) }
        binding.videoButton.setDebouncedClickListener {
            AppLogAnalytics.shared.trackEvent("homeBeautyFaceVideo", hashMapOf("id" to Util.getSelfUserInfo().id.toString()))
            // The analytics event above is already sent even when no HomeFriendsBean has been
            // bound yet; only the invite is skipped.
            val item = itemView.tag as? HomeFriendsBean ?: return@setDebouncedClickListener
            T1v1Activity.startOutgoingInvite(it.getFragmentActivity(), item.memberId, 2, 0)
        }
    }

    override fun bind(data: Any?) {
        val item = data as HomeFriendsBean
        itemView.tag = item
        // Half the screen width after 40dp is taken off. For example, 1080px at 3x density gives
        // (1080 - 120) / 2 = 480px, which is the width the picture is loaded at.
        val w = (Util.screenWidth - Util.dpToPx(40)) / 2
        binding.imgFriendsGirlHead.loadImage(item.profilePicture, width = w)
        binding.txtFriendsGirlName.text = item.nickName
        VipStyler.instance.setVipTextColor(item.vipFlag, binding.txtFriendsGirlName)
        binding.baseText.text = "${item.age}·${item.job}·${item.moodState}"
        // A null or zero picCount hides the badge; the text on the next line is set either way.
        binding.facePicCount.visibility = if (Util.isNullOrZero(item.picCount)) View.GONE else View.VISIBLE
        binding.facePicCount.text = item.picCount.toString()
    }

    class FriendCardHolderFactory : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup): FriendCardHolder = FriendCardHolder(parent)
    }
}
