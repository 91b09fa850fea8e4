/*
 * Fills one member row with the avatar, the name with a VIP badge and colour, a validity line, the
 * intimacy value and the ranking. The nested factory creates each holder, and bind stores the item
 * in the row's tag. The single click listener set in init reads that tag to open the member's
 * profile, so a click can only navigate once bind has run.
 */
package app.memberlist

import android.view.LayoutInflater
import android.view.ViewGroup
import app.adapter2.BaseCellViewHolder
import app.adapter2.ViewHolderFactory
import app.badge.BadgeRenderer
import app.badge.BadgeRenderer.appendVipFlagBadge
import app.media.TimeUtils
import app.span.SpannableBuilder
import app.ui.binding.ItemShMyListBinding
import zyx.unico.sdk.bean.SHListItemInfo
import zyx.unico.sdk.main.personal.profile.userinfo.UserInfoActivity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage
import zyx.unico.sdk.tools.ViewExtensions

class MemberListViewHolder(parent: ViewGroup, val binding: ItemShMyListBinding = ItemShMyListBinding.inflate(LayoutInflater.from(parent.context), parent, false)) : BaseCellViewHolder(binding.root) {

    /**
     * Lets the shared adapter build these holders from a parent alone, without knowing the binding
     * type.
     */
    class Factory() : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup) = MemberListViewHolder(parent)
    }

    init {
        // The bound item is kept in the view's tag for the click handler
        itemView.setDebouncedClickListener {
            // Before the first bind the tag is null, so the click does nothing.
            val item = itemView.tag as SHListItemInfo? ?: return@setDebouncedClickListener
            UserInfoActivity.start(it.context, item.memberId, "shList")
        }
    }

    override fun bind(data: Any?) {
        // The cast throws for null or for any object that is not a SHListItemInfo.
        val item = data as SHListItemInfo

        // 绑定数据源
        itemView.setTag(item)

        binding.avatar.loadImage(item.profilePicture, Util.dpToPx(80), transformation = ViewExtensions.circleCrop())
        binding.text1.text = SpannableBuilder()
            .append("${item.nickName} ")
            .appendVipFlagBadge(itemView.context, item.vipFlag)

        // When no colour is returned for this vipFlag, the fixed fallback below is used instead.
        val colorStr = BadgeRenderer.getNameColor(null, item.vipFlag)
        binding.text1.setTextColor(Util.parseColor(colorStr?:"#323333"))

        // A missing expireTime becomes 0, which is never later than now, so the row shows the
        // expired text.
        val durationMillis = item.expireTime ?: 0L
        binding.text2.text = if (durationMillis > System.currentTimeMillis()) {
            "有效期至${item.expireTime?.let { TimeUtils.formatMillisWithPattern(it, "yyyy年MM月dd日") }}"
        } else {
            "已过期"
        }

        // A null intimacy leaves the field empty.
        binding.tmValue.text = item.intimacy?.toString()

        binding.ranking.text = item.ranking.toString()
    }
}
