/*
 * Binds one friend-list row. bind fills the avatar, the nickname followed by a CP-level badge, an
 * age label whose background depends on gender, and mic indicators. It also stores the bean in
 * itemView.tag, where the click listener set in init reads it to open a conversation.
 */
package app.home

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.badge.BadgeRenderer
import app.span.SpannableBuilder
import app.ui.binding.FriendListItemBinding
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.bean.audio.user.TpUserBean
import zyx.unico.sdk.main.letter.ConversationActivity
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage
import zyx.unico.sdk.tools.ViewExtensions

class UserViewHolder(
    parent: ViewGroup,
    private val viewBinding: FriendListItemBinding = FriendListItemBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    )
) :
    RecyclerView.ViewHolder(viewBinding.root) {

    init {
        // Set once per holder and reads the tag at click time, so it always uses the most recently
        // bound item. bind must have run before the row can be clicked.
        viewBinding.root.setDebouncedClickListener { view ->
            val data = itemView.tag as TpUserBean
            ConversationActivity.startConversation(view.context, data.memberId, data.nickName)
        }
    }


    fun bind(data: TpUserBean) {
        itemView.tag = data
        viewBinding.avatar.loadImage(data.profilePicture, options = ViewExtensions.avatarOptions())

        // Middle truncation keeps both the start of the name and the trailing badge visible.
        viewBinding.title.ellipsize = TextUtils.TruncateAt.MIDDLE
        val cpLevel = with(BadgeRenderer) { SpannableBuilder().append(data.nickName).append(" ").appendCpLevel(viewBinding.root.context, data.cpLevel) }
        viewBinding.title.text = cpLevel
        // A gender of 1 selects one background, and any other value selects the other.
        viewBinding.userAge.setBackgroundResource(if (data.gender == 1) R.mipmap.img_new_man_bg else R.mipmap.img_new_woman_bg )
        viewBinding.userAge.text = data.age.toString()
        // Both views are set on every bind, so a recycled row never keeps the previous item's mic
        // state.
        viewBinding.micStatusBg.visibility = if (data.micStatus == 1) View.VISIBLE else View.GONE
        viewBinding.voiceRunIcon.visibility = if (data.micStatus == 1) View.VISIBLE else View.GONE
        viewBinding.voiceRunIcon.loadImage(R.mipmap.tp_cp_voice_icon)
    }

}
