/*
 * Shows a room invite message as a chat bubble and opens the invited room on tap. newView inflates
 * the layout, looks up each child view once and keeps them in a ViewHolder on the view's tag.
 * bindView fills the title, name and cover from the message and wires the click handlers. The
 * item, the enter button and the framework's item click all call TpRoomActivity.enterRoom with the
 * same two ids. Conversation lists show a fixed label prefixed by the sender name.
 */
package zyx.unico.sdk.main.letter.template

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import audio.lpt.room.TpRoomActivity

import com.quaratia.xiaohuanle.R

import io.rong.imkit.model.ProviderTag
import io.rong.imkit.model.UIMessage
import io.rong.imkit.widget.provider.IContainerItemProvider
import io.rong.imlib.model.Message

import app.image.CornerRadius

import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage
import zyx.unico.sdk.tools.ViewExtensions.Companion.getFragmentActivity
import zyx.unico.sdk.tools.ViewExtensions

@ProviderTag(messageContent = TpRoomInviteMessage::class, showSummaryWithName = true)
class TpRoomInviteMsgItemProvider : IContainerItemProvider.MessageProvider<TpRoomInviteMessage>() {

    override fun bindView(view: View, i: Int, msg: TpRoomInviteMessage, uiMessage: UIMessage) {
        val holder = view.tag as ViewHolder
        holder.tvTitle.text = msg.inviteContent
        holder.tvContent.text = msg.lantaRenName
        holder.tvImage.loadImage(
            msg.lantaRenImage,
            Util.dpToPx(57),
            transformation = CornerRadius(Util.dpToPx(8), 0)
        )

        // The ids arrive as strings; toIntOrNull turns a null or non-numeric value into null, e.g.
        // "123" gives 123 and "12a" gives null, and that null is passed on to enterRoom.
        holder.itemView.setDebouncedClickListener {
            TpRoomActivity.enterRoom(
                it.getFragmentActivity(),
                msg.lantaRenNo?.toIntOrNull(),
                msg.lantaRenId?.toIntOrNull()
            )
        }

        // Registered again on every bind, so the handler captures the msg of the message currently
        // shown in this row.
        holder.enterText.setDebouncedClickListener {
            TpRoomActivity.enterRoom(
                it.getFragmentActivity(),
                msg.lantaRenNo?.toIntOrNull(),
                msg.lantaRenId?.toIntOrNull()
            )
        }

        // Sent messages get the right-side white bubble and received ones the left-side bubble.
        if (uiMessage.messageDirection == Message.MessageDirection.SEND) {
            holder.containerView.setBackgroundResource(R.drawable.shape_message_border_right_white)
        } else {
            holder.containerView.setBackgroundResource(R.drawable.shape_message_border_left)
        }
    }

    /**
     *
     * @param group 　会话列表　　view group
     * @return　会话列表　　view
     */
    override fun newView(context: Context, group: ViewGroup): View {
        // With a null parent, the root's layout_ attributes from the XML are not applied.
        val view = LayoutInflater.from(context).inflate(R.layout.item_tp_room_invite_msg, null)
        val holder = ViewHolder().apply {
            tvTitle = view.findViewById(R.id.title)
            tvContent = view.findViewById(R.id.content)
            tvImage = view.findViewById(R.id.image)
            itemView = view.findViewById(R.id.item)
            containerView = view.findViewById(R.id.containerView)
            enterText = view.findViewById(R.id.enterText)
        }
        // bindView casts this tag back to ViewHolder, so it must be set before any bind.
        view.tag = holder
        return view
    }

    /**
     * 设置显示在会话列表中的摘要内容
     * @param data 　消息实体
     * @return　显示内容
     */
    override fun getContentSummary(data: TpRoomInviteMessage): Spannable {
        return SpannableString("[进房邀请]")
    }
    override fun onItemClick(view: View?, i: Int, msg: TpRoomInviteMessage?, uiMessage: UIMessage?) {
        // If either the message or the view is null, the click ends without navigating.
        if (msg == null) return
        if (view == null) return
        TpRoomActivity.enterRoom(
            view.getFragmentActivity(),
            msg.lantaRenNo?.toIntOrNull(),
            msg.lantaRenId?.toIntOrNull()
        )
    }

    /**
     * 条目视图持有者
     */
    class ViewHolder {
        /**
         * The fields are lateinit and assigned only in newView; reading one before that throws.
         */
        lateinit var tvTitle: TextView
        lateinit var tvContent: TextView
        lateinit var tvImage: ImageView
        lateinit var containerView: View
        lateinit var itemView: View
        lateinit var enterText: TextView
    }
}
