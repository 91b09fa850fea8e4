/*
 * Renders a chat list item for a PrivateGiftMessage inside the RongCloud message list. The layout
 * it picks depends on the conversation type and on whether the current user sent or received the
 * gift. newView inflates the item layout once and caches its child views in a ViewHolder stored as
 * the view's tag. bindView reads that tag and sends group conversations to displayByGroup and
 * every other type to displayByPrivate. Both display paths set the visibility of the sender,
 * receiver and second receiver layouts, the avatar visibility and the text end margins, so a view
 * bound earlier by the other path carries no leftover state.
 */
package zyx.unico.sdk.main.letter.template

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams

import com.quaratia.xiaohuanle.R

import io.rong.imkit.model.ProviderTag
import io.rong.imkit.model.UIMessage
import io.rong.imkit.widget.provider.IContainerItemProvider
import io.rong.imlib.model.Conversation

import app.core.ApiHostRouter
import app.media.NumberFormatter
import app.ui.bar.resString
import app.span.SpannableBuilder

import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage
import zyx.unico.sdk.tools.ViewExtensions.Companion.getFragmentActivity
import zyx.unico.sdk.tools.ViewExtensions
import zyx.unico.sdk.widgets.giftbag.GiftDialogFragment

/**
 * Registers this provider for PrivateGiftMessage content, and showSummaryWithName asks the kit to
 * show the sender's name with the summary from getContentSummary.
 */
@ProviderTag(messageContent = PrivateGiftMessage::class, showSummaryWithName = true)
class PrivateGiftMsgItemProvider : IContainerItemProvider.MessageProvider<PrivateGiftMessage>() {

    /**
     * Caches the views of the item layout in three groups: the sender bubble, the receiver bubble,
     * and a second receiver bubble with a send button. Every field is lateinit and assigned only
     * in newView, so reading one on a holder that newView did not build throws
     * UninitializedPropertyAccessException.
     */
    class ViewHolder {
        lateinit var tv_sender: TextView
        lateinit var tv_sender_consume: TextView
        lateinit var imgv_gift_sender: ImageView
        lateinit var layout_sender: ConstraintLayout

        lateinit var tv_receiver: TextView
        lateinit var tv_receiver_consume: TextView
        lateinit var imgv_gift_receiver: ImageView
        lateinit var layout_receiver: ConstraintLayout

        lateinit var target_avatar_sender: ImageView
        lateinit var target_avatar_receiver: ImageView

        lateinit var tv_receiver2: TextView
        lateinit var tv_receiver_title2: TextView
        lateinit var tv_receiver_consume2: TextView
        lateinit var imgv_gift_receiver2: ImageView
        lateinit var layout_receiver2: ConstraintLayout
        lateinit var tv_receiver_sendButton: TextView
    }

    /**
     * Group path: both avatar slots are shown, and the text names the receiver, cut by
     * Util.truncateText with a limit of 8. A message from someone else goes in the receiver
     * bubble, and one sent by the current user goes in the sender bubble.
     */
    private fun displayByGroup(view: View, position: Int, content: PrivateGiftMessage) {
        val viewHolder = view.tag as ViewHolder
        viewHolder.target_avatar_sender.visibility = View.VISIBLE
        viewHolder.target_avatar_receiver.visibility = View.VISIBLE

        // The sandbox host gets dark text and any other host gets white, and this applies only to
        // the receiver name and gift line in the sender bubble.
        val senderFontColor = if(ApiHostRouter.getIsSandbox()) "#323333" else "#FFFFFF"
        // Compares the message's senderId with the logged-in user's id to decide which side of the
        // conversation the bubble belongs to.
        if(content.senderId != Util.getSelfUserInfo().id) {
            viewHolder.tv_receiver.text = SpannableBuilder().appendWithSpan("送给 ", ForegroundColorSpan(Util.parseColor("#FF86A4")))
                .appendWithSpan(Util.truncateText(content.receiverName, 8), ForegroundColorSpan(Util.parseColor("#323333")))
            viewHolder.imgv_gift_receiver.loadImage(content.giftImgUrl)
            // For giftName "Rose" and totalGiftAmount 3, the line reads "[Rose]x3" in the pink
            // span.
            viewHolder.tv_receiver_consume.text = SpannableBuilder().appendWithSpan("[${content.giftName}]x${content.totalGiftAmount}", ForegroundColorSpan(Util.parseColor("#FF86A4")))
            viewHolder.target_avatar_receiver.loadImage(content.receiveProfilePicture, width = Util.dpToPx(36), transformation = ViewExtensions.circleCrop())
            viewHolder.layout_receiver.visibility = View.VISIBLE
            viewHolder.layout_sender.visibility = View.GONE
        }else {
            viewHolder.tv_sender.text = SpannableBuilder().appendWithSpan("送给 ", ForegroundColorSpan(Util.parseColor("#FFFFFF")))
                .appendWithSpan(Util.truncateText(content.receiverName, 8), ForegroundColorSpan(Util.parseColor(senderFontColor)))
            viewHolder.imgv_gift_sender.loadImage(content.giftImgUrl)

            viewHolder.tv_sender_consume.text = SpannableBuilder().appendWithSpan("[${content.giftName}]x${content.totalGiftAmount}", ForegroundColorSpan(Util.parseColor(senderFontColor)))
            // Both branches load receiveProfilePicture into their avatar slot, at a 36dp width
            // with a circle crop.
            viewHolder.target_avatar_sender.loadImage(content.receiveProfilePicture, width = Util.dpToPx(36), transformation = ViewExtensions.circleCrop())
            viewHolder.layout_sender.visibility = View.VISIBLE
            viewHolder.layout_receiver.visibility = View.GONE
        }

        // The text end margins are set to 44dp here and reset to 0 in displayByPrivate, so
        // whichever path binds the view last decides the margins.
        viewHolder.tv_sender.updateLayoutParams<ConstraintLayout.LayoutParams> {
            marginEnd = Util.dpToPx(44)
        }
        viewHolder.tv_sender_consume.updateLayoutParams<ConstraintLayout.LayoutParams> {
            marginEnd = Util.dpToPx(44)
        }
        viewHolder.tv_receiver.updateLayoutParams<ConstraintLayout.LayoutParams> {
            marginEnd = Util.dpToPx(44)
        }
        viewHolder.tv_receiver_consume.updateLayoutParams<ConstraintLayout.LayoutParams> {
            marginEnd = Util.dpToPx(44)
        }
    }

    /**
     * Private path: if the current user is the receiver, the bubble shows the gift and the charm
     * gained. Otherwise it shows the sender bubble with the diamonds spent. Both avatars are
     * hidden afterwards.
     */
    private fun displayByPrivate(view: View, position: Int, content: PrivateGiftMessage) {
        val viewHolder = view.tag as ViewHolder

        if(content.receiverId == Util.getSelfUserInfo().id) {
            val builder = SpannableBuilder()

            builder.appendWithSpan("送出 ", ForegroundColorSpan(Util.parseColor("#FF86A4")))
            builder.appendWithSpan("${content.giftName} x${content.totalGiftAmount}", ForegroundColorSpan(Util.parseColor("#373D49")))
            // Source type 10 uses the second receiver layout with a button that opens the gift dialog for the sender
            if(content.sourceType == 10) {
                viewHolder.layout_receiver.visibility = View.GONE
                viewHolder.layout_receiver2.visibility = View.VISIBLE
                viewHolder.tv_receiver_title2.text = content.girlSentText ?: "你努力奔赴的每一个时刻，都有我共同见证"
                viewHolder.tv_receiver2.text = builder
                viewHolder.imgv_gift_receiver2.loadImage(content.giftImgUrl)
                // A positive totalCharmsNum wins, and otherwise incCharmsNum is used. For example,
                // total 0 with inc 50 shows "+50" followed by the coin_ml string, grouped by
                // NumberFormatter.
                val charmNum = if(content.totalCharmsNum > 0) content.totalCharmsNum else content.incCharmsNum
                viewHolder.tv_receiver_consume2.text = "+${NumberFormatter.instance.formatGrouped(charmNum)}${R.string.coin_ml.resString()}"

                viewHolder.layout_receiver.visibility = View.GONE
                viewHolder.layout_receiver2.visibility = View.VISIBLE
                // The listener is set again on every bind, so it always captures this message's
                // senderId. It passes 1 and that id to GiftDialogFragment.newInstance and shows
                // the dialog on the host activity's fragment manager.
                viewHolder.tv_receiver_sendButton.setDebouncedClickListener(block = {
                    GiftDialogFragment.newInstance(1, content.senderId).show(it.getFragmentActivity()?.supportFragmentManager)
                })
            }else {
                // Any sourceType other than 10 uses the first receiver bubble and hides the second
                // one.
                viewHolder.layout_receiver.visibility = View.VISIBLE
                viewHolder.layout_receiver2.visibility = View.GONE
                viewHolder.tv_receiver.text = builder
                viewHolder.imgv_gift_receiver.loadImage(content.giftImgUrl)
                val charmNum = if(content.totalCharmsNum > 0) content.totalCharmsNum else content.incCharmsNum
                viewHolder.tv_receiver_consume.text = "+${NumberFormatter.instance.formatGrouped(charmNum)}${R.string.coin_ml.resString()}"

                viewHolder.layout_receiver.visibility = View.VISIBLE
                viewHolder.layout_receiver2.visibility = View.GONE
            }

            viewHolder.layout_sender.visibility = View.GONE
        }else {
            // The text is appended without spans, because its color comes from the setTextColor
            // call further down.
            val builder = SpannableBuilder()
            builder.append("送出 ")
            builder.append("${content.giftName} x${content.totalGiftAmount}")
            viewHolder.tv_sender.text = builder
            viewHolder.imgv_gift_sender.loadImage(content.giftImgUrl)

            // Picks the diamond count the same way as the charm count: total 0 and
            // deductDiamondNum 20 give 20.
            val consumeNum = if(content.totalDeductDiamondNum > 0) content.totalDeductDiamondNum else content.deductDiamondNum
            // A giftSource of 2 prefixes the amount with "价值" instead of a minus sign. Every other
            // value shows it as a deduction, for example "-20" followed by the coin_td string.
            if (content.giftSource == 2) {
                viewHolder.tv_sender_consume.text = "价值${NumberFormatter.instance.formatGrouped(consumeNum)}${R.string.coin_td.resString()}"
            } else {
                viewHolder.tv_sender_consume.text = "-${NumberFormatter.instance.formatGrouped(consumeNum)}${R.string.coin_td.resString()}"
            }

            viewHolder.layout_sender.visibility = View.VISIBLE
            viewHolder.layout_receiver.visibility = View.GONE
            viewHolder.layout_receiver2.visibility = View.GONE
        }

        // ARGB int form of the same sandbox and non-sandbox colors used in displayByGroup, applied
        // to the whole sender text.
        val senderFontColor = if(ApiHostRouter.getIsSandbox()) 0xFF323333.toInt() else Color.WHITE

        viewHolder.tv_sender.setTextColor(senderFontColor)
        viewHolder.tv_sender_consume.setTextColor(senderFontColor)

        // Avatars are hidden in private chats, undoing the VISIBLE state a group bind may have
        // left on this view.
        viewHolder.target_avatar_sender.visibility = View.GONE
        viewHolder.target_avatar_receiver.visibility = View.GONE

        // Margins go back to 0 so the 44dp set by displayByGroup does not carry over.
        viewHolder.tv_sender.updateLayoutParams<ConstraintLayout.LayoutParams> {
            marginEnd = Util.dpToPx(0)
        }
        viewHolder.tv_sender_consume.updateLayoutParams<ConstraintLayout.LayoutParams> {
            marginEnd = Util.dpToPx(0)
        }

        viewHolder.tv_receiver.updateLayoutParams<ConstraintLayout.LayoutParams> {
            marginEnd = Util.dpToPx(0)
        }
        viewHolder.tv_receiver2.updateLayoutParams<ConstraintLayout.LayoutParams> {
            marginEnd = Util.dpToPx(0)
        }
        viewHolder.tv_receiver2.updateLayoutParams<ConstraintLayout.LayoutParams> {
            marginEnd = Util.dpToPx(0)
        }
        viewHolder.tv_receiver_consume.updateLayoutParams<ConstraintLayout.LayoutParams> {
            marginEnd = Util.dpToPx(0)
        }
    }

    /**
     * The layout is inflated with a null parent, so the root element's layout_ attributes in the
     * XML are not applied at this point.
     */
    override fun newView(context: Context, group: ViewGroup): View {
        val view = LayoutInflater.from(context).inflate(R.layout.item_private_gift_msg, null)
        val viewHolder = ViewHolder()
        viewHolder.tv_sender = view.findViewById(R.id.tv_sender)
        viewHolder.tv_sender_consume = view.findViewById(R.id.tv_sender_consume)
        viewHolder.imgv_gift_sender = view.findViewById(R.id.imgv_gift_sender)
        viewHolder.layout_sender = view.findViewById(R.id.layout_sender)

        viewHolder.tv_receiver = view.findViewById(R.id.tv_receiver)
        viewHolder.tv_receiver_consume = view.findViewById(R.id.tv_receiver_consume)
        viewHolder.imgv_gift_receiver = view.findViewById(R.id.imgv_gift_receiver)
        viewHolder.layout_receiver = view.findViewById(R.id.layout_receiver)

        viewHolder.target_avatar_sender = view.findViewById(R.id.target_avatar_sender)
        viewHolder.target_avatar_receiver = view.findViewById(R.id.target_avatar_receiver)


        // The second receiver views are looked up as well, since displayByPrivate writes to them
        // on every bind where the current user is the receiver.
        viewHolder.tv_receiver2 = view.findViewById(R.id.tv_receiver2)
        viewHolder.tv_receiver_title2 = view.findViewById(R.id.tv_receiver_title2)
        viewHolder.tv_receiver_consume2 = view.findViewById(R.id.tv_receiver_consume2)
        viewHolder.imgv_gift_receiver2 = view.findViewById(R.id.imgv_gift_receiver2)
        viewHolder.layout_receiver2 = view.findViewById(R.id.layout_receiver2)
        viewHolder.tv_receiver_sendButton = view.findViewById(R.id.tv_receiver_sendButton)
        // Both display methods cast view.tag to ViewHolder, so any view passed to bindView must
        // come from newView.
        view.tag = viewHolder
        return view
    }



    override fun bindView(
        view: View,
        position: Int,
        privateGiftMessage: PrivateGiftMessage,
        uiMessage: UIMessage
    ) {
        // Only the GROUP type takes the group path. Private, system and any other conversation
        // types are all drawn by displayByPrivate.
        if(uiMessage.conversationType == Conversation.ConversationType.GROUP) {
            displayByGroup(view, position, privateGiftMessage)
        }else {
            displayByPrivate(view, position, privateGiftMessage)
        }
    }

    /**
     * The summary is the fixed text "[礼物]" whatever the gift or amount, so conversation lists
     * never show gift details.
     */
    override fun getContentSummary(data: PrivateGiftMessage): Spannable {
        return SpannableString("[礼物]");
    }

    /**
     * A tap on the message body has no effect. In this provider, only the send button in the
     * second receiver bubble reacts to clicks.
     */
    override fun onItemClick(view: View?, position: Int, content: PrivateGiftMessage?, message: UIMessage?) {

    }
}
