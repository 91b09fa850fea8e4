/*
 * Renders one member row: avatar, nickname with a VIP badge and name colour, an intimacy line and
 * an expiry line. bind stores the member in itemView.tag, and the one click listener set up in
 * init reads it back to open that member's profile, so the listener follows whichever item the
 * recycled holder currently shows. Factory lets the adapter create holders from a parent
 * ViewGroup.
 */
package app.memberlist

import android.view.LayoutInflater
import android.view.ViewGroup
import app.adapter2.BaseCellViewHolder
import app.adapter2.ViewHolderFactory
import app.badge.BadgeRenderer
import app.media.TimeUtils
import app.span.SpannableBuilder
import app.ui.binding.SheMyListTopBinding
import zyx.unico.sdk.bean.SHListItemInfo
import zyx.unico.sdk.main.personal.profile.userinfo.UserInfoActivity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage
import zyx.unico.sdk.tools.ViewExtensions

class FriendViewHolder(
    parent: ViewGroup,
    private val binding: SheMyListTopBinding =
        SheMyListTopBinding.inflate(LayoutInflater.from(parent.context), parent, false)
) : BaseCellViewHolder(binding.root) {

    init {
        itemView.setDebouncedClickListener {
            // If bind has not run yet the tag is null and the click does nothing.
            val member = itemView.tag as SHListItemInfo? ?: return@setDebouncedClickListener
            UserInfoActivity.start(it.context, member.memberId, "shList")
        }
    }

    override fun bind(item: Any?) {
        // The cast is unconditional, so a null or non-SHListItemInfo item throws here.
        val member = item as SHListItemInfo
        itemView.tag = member
        binding.avatar.loadImage(
            member.profilePicture,
            width = Util.dpToPx(80),
            options = ViewExtensions.defaultImageOptions()
        )
        // The BadgeRenderer scope brings appendVipFlagBadge into reach; the trailing space
        // separates the name from the badge.
        binding.nickname.text = with(BadgeRenderer) { SpannableBuilder()
                .append("${member.nickName} ").appendVipFlagBadge(itemView.context, member.vipFlag) }
        // Falls back to white when there is no name colour for this vipFlag.
        binding.nickname.setTextColor(
            Util.parseColor(BadgeRenderer.getNameColor(null, member.vipFlag) ?: "#FFFFFF")
        )
        binding.text1.text = "甜蜜度: ${member.intimacy}"

        // A null expireTime counts as 0 and shows as expired. Only a time strictly after now shows
        // the formatted date, so an expireTime equal to the current millis is already expired.
        binding.text2.text =
            if ((member.expireTime ?: 0L) > System.currentTimeMillis()) {
                "有效期至${
                    member.expireTime?.let {
                        TimeUtils.formatMillisWithPattern(
                            it,
                            "yyyy年MM月dd日"
                        )
                    }
                }"
            } else "已过期"
    }

    class Factory : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup): FriendViewHolder = FriendViewHolder(parent)
    }
}
