/*
 * Renders one followed-user row from a RankingForInvitationBean and reports taps through the
 * callback. bind stores the bean in itemView.tag, and the click listeners set up in init read that
 * tag when tapped, so a row must be bound before its taps carry data. Each listener sends a fixed
 * event string: the row click passes only memberId, while the switch and follow-button clicks pass
 * the whole bean.
 */
package app.selnelix

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.badge.TextEllipsizer
import app.media.VipStyler
import app.ui.binding.ItemContactFollowBinding
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.bean.RankingForInvitationBean
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions

class FollowItemViewHolder(
    parent: ViewGroup,
    private val callback: (String, Any?) -> Unit,
    private val binding: ItemContactFollowBinding = ItemContactFollowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
) : RecyclerView.ViewHolder(binding.root)
{
    /**
     * Holds the drawable last chosen by bindGender and is replaced on every bind.
     */
    private var genderDrawable: Drawable? = null

    init {
        // debounceClick is an extension declared in helper's companion
        with(ViewExtensions) {
            binding.clRoot.setDebouncedClickListener {
                // The nullable cast means a tap before bind sends a null id instead of throwing.
                callback("item_follow_item_click", (itemView.tag as RankingForInvitationBean?)?.memberId)
            }

            binding.btnLaunch.setDebouncedClickListener {
                callback("item_follow_switch_click", itemView.tag)
            }

            binding.followButton.setDebouncedClickListener {
                callback("item_follow_button_click", itemView.tag)
            }
        }
    }

    /**
     * 绑定性别显示
     * @param bean 关注用户数据
     */
    fun bindGender(bean: RankingForInvitationBean) {
        // An age of 0 hides the badge, but the badge is still filled in below.
        binding.txtFollowGender.visibility = if (bean.age != 0) View.VISIBLE else View.GONE

        // Gender 1 picks the boy icon and any other value picks the girl icon. Bounds are set
        // because setCompoundDrawables draws nothing without them.
        genderDrawable = if (bean.gender == 1) {
            Util.findDrawable(R.mipmap.icon_boy)?.apply {
                setBounds(0, 0, minimumWidth, minimumHeight)
            }
        } else {
            Util.findDrawable(R.mipmap.icon_girl)?.apply {
                setBounds(0, 0, minimumWidth, minimumHeight)
            }
        }

        binding.txtFollowGender.setCompoundDrawables(genderDrawable, null, null, null)
        binding.txtFollowGender.setBackgroundResource(
            if (bean.gender == 1) R.drawable.shape_boy_plate else R.drawable.shape_girl_plate
        )
        binding.txtFollowGender.text = bean.age.toString()
    }

    /**
     * 绑定关注用户数据
     * @param item 关注用户数据
     */
    @SuppressLint("SetTextI18n")
    fun bind(item: RankingForInvitationBean) {
        itemView.tag = item
        with(ViewExtensions) {
            binding.avatar.loadImage(item.profilePicture, Util.dpToPx(55), transformation = circleCrop())
        }

        val vip = item.vipFlag != 0
        // Nickname width is the screen width minus 214dp, minus 30dp more when a VIP icon shows.
        // For example, a 1080px-wide screen at 3x density leaves 1080 - 642 = 438px for a non-VIP
        // name.
        val maxWidth = Util.screenWidth - Util.dpToPx(214 + if (vip) 30 else 0)
        // A null nickname becomes empty text instead of failing.
        val ellipsizedText = TextEllipsizer.ellipsize(maxWidth, item.nickName ?: "", binding.nickname.paint)
        binding.nickname.text = ellipsizedText

        VipStyler.setVipIcon(item.vipFlag, binding.vipFlag)
        VipStyler.setVipTextColor(item.vipFlag, binding.nickname)
        bindGender(item)

        // The global flag is read on each bind, so a change shows only in rows bound afterwards.
        binding.btnLaunch.visibility = if (FollowFlags.showSwitch) View.VISIBLE else View.GONE

        // Only isFollowMember == 1 counts as followed, and every other value shows the follow
        // prompt.
        if (item.isFollowMember == 1) {
            binding.followButton.background = Util.findDrawable(R.drawable.follow_bg)
            binding.followButton.text = "取消关注"
            binding.followButton.setTextColor(0xFF939393.toInt())
        } else {
            binding.followButton.background = Util.findDrawable(R.drawable.follow_un_bg)
            binding.followButton.text = "关注"
            binding.followButton.setTextColor(0xFFFF5475.toInt())
        }

        if (TextUtils.isEmpty(item.memberDescribe)) {
            binding.sign.visibility = View.GONE
        } else {
            binding.sign.visibility = View.VISIBLE
            binding.sign.text = item.memberDescribe
        }

        // A livingRemind of 1 shows the open-switch image, and any other value shows the closed
        // one.
        binding.btnLaunch.background = if (item.livingRemind == 1) {
            Util.findDrawable(R.mipmap.img_switchopen)
        } else {
            Util.findDrawable(R.mipmap.img_switchclose)
        }
    }
}
