/*
 * Shows one ordinary chat row with an avatar, two text lines and a host badge. bind stores the
 * message in itemView.tag, and every click handler reads that tag when clicked, so taps act on the
 * row's current message. A click on the row goes to the adapter callback, and a click on the
 * avatar or the first text opens a room dialog for the sender.
 */
package app.livechat

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.core.ActivityStack
import app.room.LantaRenManager
import app.ui.binding.ChatMessageItemBinding
import audio.lpt.room.dialogs.TpRoomGiftToSingleDialog
import audio.lpt.room.dialogs.TpRoomUserCardDialog
import zyx.unico.sdk.main.live.message.LiveMessage
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage
import zyx.unico.sdk.tools.ViewExtensions

/**
 * 文本消息 [RecyclerView.ViewHolder]。
 *
 * 渲染聊天列表中的普通消息，将消息的发送者头像和内容填充到
 * 对应的布局控件中。对房主消息显示标识，并支持点击交互。
 *
 * @param parent   [RecyclerView] 父容器。
 * @param callback 点击事件回调。
 * @param binding  [ChatMessageItemBinding] 实例，可从外部注入。
 */
class TextMessageHolder(val parent: ViewGroup, private val callback: (String, Any?) -> Unit, val binding: ChatMessageItemBinding = ChatMessageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root) {

    init {
        // Both text lines share one maximum width: the screen width minus 148dp.
        val messageTextMaxWidth = Util.screenWidth - Util.dpToPx(148)

        binding.textA.maxWidth = messageTextMaxWidth
        binding.textB.maxWidth = messageTextMaxWidth

        // 设置点击事件
        itemView.setDebouncedClickListener {
            callback("adapter_item_clicked", itemView.tag)
        }

        // Needs a sender memberId and a roomId that parses as an Int. For example, roomId 1024
        // proceeds, while a null sender or roomId abc does nothing. Senders on the mic list get
        // the single gift dialog and others get the user card, both shown on the top activity's
        // fragment manager.
        val profileAction = {
            val parent = itemView.tag as LiveMessage?
            val info = parent?.sender
            val userId = info?.memberId
            val message = itemView.tag as LiveMessage?
            val roomId = message?.roomId
            val parsedRoomId = roomId?.toIntOrNull()
            if (userId != null && parsedRoomId != null) {
                val memberId = userId
                val currentRoomId = parsedRoomId

                // 判断发送者是否在麦上
                if (LantaRenManager.isOnRoomStatusMicList(memberId)) {
                    // 在麦上：打开单人送礼对话框
                    TpRoomGiftToSingleDialog.newInstance(currentRoomId, memberId).show(
                        ActivityStack.getInstance().getTopActivity()?.supportFragmentManager
                    )
                } else {
                    // 不在麦上：打开用户卡片
                    TpRoomUserCardDialog.newInstance(currentRoomId, memberId).show(
                        ActivityStack.getInstance().getTopActivity()?.supportFragmentManager
                    )
                }
            }
        }

        // 点击头像或文本打开用户资料
        listOf(binding.avatar, binding.textA).forEach { view ->
            view.setDebouncedClickListener {
                profileAction()
            }
        }
    }

    /**
     * 绑定文本消息数据到视图。
     *
     * 将 [LiveMessage] 的预览文本和描述文本设置到对应 TextView（为空时保留原内容），
     * 加载发送者头像，并根据是否为房主显示角色标识。
     *
     * @param data 聊天消息数据。
     */
    fun bind(data: LiveMessage) {
        // Stored first because the row and profile click handlers read the message from the tag at
        // click time; the badge shows only for roomRole 1, so a null sender hides it.
        itemView.tag = data

        // 设置文本
        data.createPreviewText(binding.textA.context, binding.textA)?.let { binding.textA.text = it }
        data.createDescription(binding.textB.context, binding.textB)?.let { binding.textB.text = it }

        // 使用 ViewExtensions 加载头像
        binding.avatar.loadImage(
            source = data.sender?.avatar,
            width = Util.dpToPx(22),
            lifecycleOwner = ViewExtensions.sharedLifecycleOwner
        )

        // 显示主播标识（根据用户角色）
        binding.isHost.isVisible = data.sender?.roomRole == 1
    }
}
