/*
 * Shows one online member row and forwards clicks as a user-card request. bind stores the member
 * on itemView.tag and fills the avatar, the name with an optional VIP badge, gender/age and level
 * badges, a host marker and the mic index text. The click listener set in init reads the tag when
 * the click happens, so it always sends whichever member was bound last.
 */
package app.chat.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.adapter2.BaseCellViewHolder
import app.adapter2.ViewHolderFactory
import app.badge.BadgeRenderer
import app.span.BitmapSpan
import app.span.SpannableBuilder
import app.ui.binding.OnlineMembersBinding
import zyx.unico.sdk.bean.audio.TpRoomOnlineMemberInfo
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions

class OnlineMemberViewHolder(
    parent: ViewGroup,
    val binding: OnlineMembersBinding = OnlineMembersBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    )
) : BaseCellViewHolder(binding.root) {

    init {
        // 点击条目时请求展示用户卡片
        with(ViewExtensions) {
            // Reading itemView.tag inside the lambda, not at init, picks up later rebinds; before
            // any bind the tag is null.
            itemView.setDebouncedClickListener { callback("displayUserCard", itemView.tag) }
        }
    }

    override fun bind(data: Any?) {
        // The cast throws if data is null or any other type.
        val item = data as TpRoomOnlineMemberInfo
        itemView.tag = item

        with(ViewExtensions) {
            binding.avatar.loadImage(
                source = item.profilePicture,
                width = Util.dpToPx(43),
                lifecycleOwner = sharedLifecycleOwner
            )
        }

        // Only vipFlag 1 gets the red name followed by a space and the VIP badge bitmap; every
        // other value shows the plain dark name.
        if (item.vipFlag == 1) {
            binding.text1.setTextColor(Util.parseColor("#FE1531"))
            binding.text1.text = SpannableBuilder().apply {
                append(item.nickName)
                append(" ")
                appendSpan(
                    "[vip]",
                    BitmapSpan(binding.text1.context, BadgeRenderer.getUserVipBitmap())
                )
            }
        } else {
            binding.text1.setTextColor(Util.parseColor("#323333"))
            binding.text1.text = item.nickName
        }

        // The gender/age badge is built first, then a space, then the finance level badge is
        // appended to the same builder for text2.
        val genderAge = with(BadgeRenderer) { SpannableBuilder().appendGenderAge(binding.text2.context, item.gender, item.age) }.append(" ")
        binding.text2.text = with(BadgeRenderer) { genderAge.appendFinanceLevel(binding.text2.context, item.gender, item.memberLevel, item.financeLevel) }

        // Only isHost 1 shows the host marker; GONE removes it from the layout.
        binding.isHost.visibility = if (item.isHost == 1) View.VISIBLE else View.GONE
        binding.info.text = item.micIndex
    }

    /**
     * Builds holders from a parent only, so the binding always uses its default inflation.
     */
    class OnlineMemberViewHolderFactory : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup): OnlineMemberViewHolder {
            return OnlineMemberViewHolder(parent)
        }
    }
}
