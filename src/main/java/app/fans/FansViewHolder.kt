/*
 * Binds one fan entry to a row of the fans list and reports taps to a callback supplied by the
 * caller. bind stores the bean in itemView.tag, and the two click listeners set up at construction
 * read it back from there, so a tap before the first bind finds no bean. The row shows an avatar,
 * a gender and age tag, a nickname shortened to fit the space left beside the VIP icon, a follow
 * button whose look depends on isFollowMember, and an optional signature.
 */
package app.fans

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.badge.TextEllipsizer
import app.media.VipStyler
import app.ui.binding.ContactFansItemBinding
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.bean.RankingForInvitationBean
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage
import zyx.unico.sdk.tools.ViewExtensions.Companion.sharedLifecycleOwner

/**
 * The binding defaults to inflating the item layout against parent without attaching it, because
 * RecyclerView attaches the holder's root itself.
 */
class FansViewHolder(
    parent: ViewGroup, private val callback: (key: String, bean: Any?) -> Unit,
    private val binding: ContactFansItemBinding = ContactFansItemBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    )
) : RecyclerView.ViewHolder(binding.root) {
    private var genderIcon:Drawable?=null
    init {
        // The follow button sends the whole bean under the key item_fans_follow_click, and does
        // nothing while the tag holds no bean.
        binding.fanButton.setDebouncedClickListener {
            val bean=itemView.tag as? RankingForInvitationBean
            bean?.run {
                callback("item_fans_follow_click",bean)
            }
        }
        // A tap on the row sends only memberId, or null if nothing has been bound yet.
        binding.clRoot2.setDebouncedClickListener {
            val bean=itemView.tag as RankingForInvitationBean?
            callback("item_fans_item_click",bean?.memberId)
        }
    }
    private fun bindGender(bean: RankingForInvitationBean) {
        // When age is 0 the tag is hidden, but its icon, background and text are still set below.
        binding.txtFollowGender.visibility = if (bean.age !=0) View.VISIBLE else View.GONE
        // A gender of 1 selects the boy icon and plate, and every other value, including 0,
        // selects the girl ones. Bounds are set by hand because setCompoundDrawables draws with
        // the drawable's existing bounds.
        genderIcon=
        if (bean.gender == 1) {
            Util.findDrawable(R.mipmap.icon_boy)?.apply {
                setBounds(0, 0, minimumWidth, minimumHeight)
            }
        } else {
            Util.findDrawable(R.mipmap.icon_girl)?.apply {
                setBounds(0, 0, minimumWidth, minimumHeight)
            }
        }
        binding.txtFollowGender.setCompoundDrawables(genderIcon, null, null, null)
        binding.txtFollowGender.setBackgroundResource(
            if (bean.gender == 1) R.drawable.shape_boy_plate else R.drawable.shape_girl_plate
        )
        binding.txtFollowGender.text = bean.age.toString()
    }
    @SuppressLint("SetTextI18n")
    fun bind(item:RankingForInvitationBean){
        itemView.tag=item
        binding.avatar.loadImage(
            item.profilePicture, width = Util.dpToPx(55),
            lifecycleOwner = sharedLifecycleOwner,
        )
        bindGender(item)
        val screenWidth = Util.screenWidth
        // This is the width budget for the nickname. 214 dp of other row content is taken off the
        // screen width, plus 30 dp more when a VIP icon shows. For example, with vipFlag 2 the
        // reserve is 244 dp, converted through Util.dpToPx.
        val size=if(item.vipFlag!=0) 30 else 0
        val availableWidth=screenWidth-Util.dpToPx(214+size)
        val nickname=item.nickName ?: ""
        binding.nickname.text=TextEllipsizer.ellipsize(availableWidth, nickname, binding.nickname.paint)
        VipStyler.setVipIcon(item.vipFlag, binding.vipFlag)
        VipStyler.setVipTextColor(item.vipFlag, binding.nickname)
        // Only isFollowMember 1 counts as followed; any other value shows the follow prompt. Both
        // branches set background, text and colour, so a reused holder keeps nothing from its
        // previous item.
        if(item.isFollowMember==1){
            binding.fanButton.background=Util.findDrawable(R.drawable.follow_bg)
            binding.fanButton.text="已关注"
            binding.fanButton.setTextColor(-7105645)
        }else{
            binding.fanButton.background=Util.findDrawable(R.drawable.follow_un_bg)
            binding.fanButton.text="关注"
            binding.fanButton.setTextColor(-43915)
        }
        // An empty or null signature hides the line. The else branch has to make it visible again
        // because holders are reused.
        if(TextUtils.isEmpty(item.memberDescribe)){
            binding.sign.visibility = View.GONE
        }else{
            binding.sign.visibility = View.VISIBLE
            binding.sign.text = item.memberDescribe
        }
    }
}
