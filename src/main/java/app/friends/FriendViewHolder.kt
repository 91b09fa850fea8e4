/*
 * Binds one CloseFriendInfo to a grid item showing avatar, online badge, nickname and intimacy
 * level, with the avatar sized to a third of the screen width minus 44 dp. bind stores the friend
 * as the item's tag, and both click listeners read that tag back. Before the first bind they
 * therefore see a null tag. A tap on the whole item reports to the adapter callback, while a tap
 * on the content area opens a conversation.
 */
package app.friends

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.adapter2.BaseCellViewHolder
import app.adapter2.ViewHolderFactory
import app.ui.binding.CloseFriendItemBinding
import app.image.CornerRadius
import zyx.unico.sdk.bean.CloseFriendInfo
import zyx.unico.sdk.main.letter.ConversationActivity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage

/**
 * 好友 ViewHolder
 *
 * 显示一个好友的头像、昵称、在线状态和亲密分。
 * 点击内容区域进入聊天界面。
 *
 */
class FriendViewHolder(
    parent: ViewGroup,
    private val binding: CloseFriendItemBinding =
        CloseFriendItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
) : BaseCellViewHolder(binding.root) {

    // region Lazy 尺寸常量
    private val avatarSize: Int by lazy {
        (Util.screenWidth - Util.dpToPx(44)) / 3
    }
    /**
     * Rounds only the top corners, by 8 dp, and is built once per holder on first use.
     */
    private val imageOptions: CornerRadius by lazy {
        CornerRadius(Util.dpToPx(8), 0, CornerRadius.Position.TOP)
    }
    // endregion

    // region 点击监听器

    init {
        // 整个 item 点击
        itemView.setDebouncedClickListener {
            // Sends the bound friend to the adapter callback under the "adapter_item_clicked" key.
            callback.invoke("adapter_item_clicked", itemView.getTag())
        }

        // 内容区域点击（进入聊天）
        binding.content.setDebouncedClickListener { view ->
            val context = view.getContext()
            // A missing tag or a tag of another type passes a null memberId to startConversation.
            val friend = itemView.getTag() as? CloseFriendInfo
            ConversationActivity.startConversation(context, friend?.memberId, null)
        }
    }
    // endregion

    // region Bind

    override fun bind(data: Any?) {
        // Only CloseFriendInfo is accepted; a null or other value makes this cast throw.
        val friend = data as CloseFriendInfo
        itemView.setTag(friend)

        // 加载头像
        binding.avatar.loadImage(
            friend.profilePicture,
            avatarSize, transformation = imageOptions
        )

        // 在线状态（2=在线）
        val status = friend.onlineStatus
        // Only onlineStatus 2 shows the badge; null or any other value hides it.
        binding.onlineState.visibility = if (status != null && status == 2) View.VISIBLE else View.GONE

        // 昵称
        binding.nickname.text = friend.nickName

        // 亲密分
        binding.scoreText.text = "Lv.${friend.intimacyScore?.toInt() ?: 0}"
    }
    // endregion

    // region ViewHolder 工厂

    /**
     * 工厂类，用于创建 [FriendViewHolder] 实例
     */
        class  FriendViewHolderFactory : ViewHolderFactory {
            /**
             * Each call inflates a fresh CloseFriendItemBinding through the constructor's default
             * argument.
             */
            override fun createViewHolder(parent: ViewGroup): FriendViewHolder {
                return FriendViewHolder(parent)
            }

        }

    // endregion
}
