/*
 * Renders a group red-envelope chat message in the Rong IM conversation list, showing a sender or
 * a receiver bubble styled by a status flag kept as JSON in the message's local extra. The
 * companion's markUsed and markGot write that flag through RongIM, copy it onto the UIMessage and
 * send a local "redEnvelopeMessageRefresh" broadcast so any registered receiver can redraw.
 * statusFlag reads the flag back while binding. newView stores a ViewHolder in the view tag, which
 * displayByGroup casts back, so newView must have built a view before bindView uses it. A click
 * hands the message to a repository keyed by the envelope id.
 */
package zyx.unico.sdk.main.letter.template

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.quaratia.xiaohuanle.R

import io.rong.imkit.RongIM
import io.rong.imkit.model.ProviderTag
import io.rong.imkit.model.UIMessage
import io.rong.imkit.widget.provider.IContainerItemProvider
import io.rong.imlib.RongIMClient

import org.json.JSONObject

import app.envelope.RedEnvelopeRepository

import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.getFragmentActivity
import zyx.unico.sdk.tools.ViewExtensions

@ProviderTag(
    messageContent = GroupRedEnvelopeMessage::class,
    showSummaryWithName = true
)
class GroupRedEnvelopeProvider : IContainerItemProvider.MessageProvider<GroupRedEnvelopeMessage>() {

    companion object {

        private const val KEY_FLAG = "flag"

        /**
         * FLAG_NONE is the state when no flag is stored; FLAG_USED and FLAG_GOT both draw the
         * opened style, and only FLAG_GOT also shows the clicked marker.
         */
        private const val FLAG_NONE = 0
        private const val FLAG_USED = 1
        private const val FLAG_GOT = 2

        /**
         * Replaces the whole extra with a JSON object holding just the flag, so any other keys in
         * it are overwritten.
         */
        fun markUsed(messageId: Int, uiMessage: UIMessage) {
            val extra = JSONObject().put(KEY_FLAG, FLAG_USED).toString()
            // The UIMessage and the broadcast change only after the write succeeds; on error
            // nothing is updated and the row keeps its previous look.
            RongIM.getInstance().setMessageExtra(messageId, extra, object : RongIMClient.ResultCallback<Boolean>() {
                override fun onSuccess(t: Boolean?) {
                    uiMessage.extra = extra
                    val app = Util.appContext
                    // The broadcast carries the message id and the new extra string, so a receiver
                    // can find the matching row without reading the database again.
                    val intent = Intent("redEnvelopeMessageRefresh").putExtra("messageId", messageId).putExtra("extra", extra)
                    LocalBroadcastManager.getInstance(app).sendBroadcast(intent)
                }
                override fun onError(error: RongIMClient.ErrorCode?) { }
            })
        }

        /**
         * Same sequence as markUsed, but it stores FLAG_GOT, which also turns on the clicked
         * marker.
         */
        fun markGot(messageId: Int, uiMessage: UIMessage) {
            val extra = JSONObject().put(KEY_FLAG, FLAG_GOT).toString()
            RongIM.getInstance().setMessageExtra(messageId, extra, object : RongIMClient.ResultCallback<Boolean>() {
                override fun onSuccess(t: Boolean?) {
                    uiMessage.extra = extra
                    val app = Util.appContext
                    val intent = Intent("redEnvelopeMessageRefresh").putExtra("messageId", messageId).putExtra("extra", extra)
                    LocalBroadcastManager.getInstance(app).sendBroadcast(intent)
                }
                override fun onError(error: RongIMClient.ErrorCode?) { }
            })
        }

        // The status flag is kept as JSON in the message's local extra; unreadable extras count as FLAG_NONE.
        fun statusFlag(m: UIMessage): Int =
            runCatching {
                // A null extra becomes "{}", which yields FLAG_NONE, and text that is not JSON
                // throws inside runCatching, which also yields FLAG_NONE.
                JSONObject(m.message.extra ?: "{}").optInt(KEY_FLAG, FLAG_NONE)
            }.getOrDefault(FLAG_NONE)
    }

    /**
     * Holds the views for both bubble sides; both are inflated, and displayByGroup makes one
     * visible and hides the other.
     */
    class ViewHolder {
        lateinit var layoutSender: View
        lateinit var senderState: ImageView
        lateinit var senderInfo: TextView
        lateinit var senderFootnote: TextView
        lateinit var senderLine: View
        lateinit var senderClicked: View

        lateinit var layoutReceiver: View
        lateinit var receiverState: ImageView
        lateinit var receiverInfo: TextView
        lateinit var receiverFootnote: TextView
        lateinit var receiverLine: View
        lateinit var receiverClicked: View
    }

    public override fun newView(context: Context, group: ViewGroup): View {
        // Inflating with a null root means the layout params on the XML root are not applied
        // against the parent group.
        val view: View = LayoutInflater.from(context).inflate(R.layout.item_group_red_envelope, null)
        val holder = ViewHolder().apply {
            layoutSender = view.findViewById(R.id.layoutSender)
            senderState = view.findViewById(R.id.senderState)
            senderInfo = view.findViewById(R.id.senderInfo)
            senderFootnote = view.findViewById(R.id.senderFootnote)
            senderLine = view.findViewById(R.id.senderLine)
            senderClicked = view.findViewById(R.id.senderClicked)

            layoutReceiver = view.findViewById(R.id.layoutReceiver)
            receiverState = view.findViewById(R.id.receiverState)
            receiverInfo = view.findViewById(R.id.receiverInfo)
            receiverFootnote = view.findViewById(R.id.receiverFootnote)
            receiverLine = view.findViewById(R.id.receiverLine)
            receiverClicked = view.findViewById(R.id.receiverClicked)
        }
        // The holder goes in the tag so bindView can reuse the looked-up views instead of calling
        // findViewById again on each bind.
        view.tag = holder
        return view
    }

    @SuppressLint("SetTextI18n")
    public override fun bindView(
        view: View,
        position: Int,
        message: GroupRedEnvelopeMessage,
        uiMessage: UIMessage
    ) {
        displayByGroup(view, position, message, uiMessage)
    }

    public override fun getContentSummary(data: GroupRedEnvelopeMessage): Spannable {
        // The summary is the footnote in square brackets, so a footnote "abc" becomes "[abc]".
        return SpannableString("[${data.footnote}]")
    }

    private fun displayByGroup(
        view: View,
        position: Int,
        message: GroupRedEnvelopeMessage,
        uiMessage: UIMessage
    ) {
        val holder = view.tag as ViewHolder
        val flag = statusFlag(uiMessage)
        // A message whose sender id differs from the current user's id is drawn as received;
        // otherwise the sender bubble is shown.
        if (message.senderId != Util.getSelfUserInfo().id) {
            // Both layouts' visibility is set on every bind because list rows are recycled and may
            // still carry the other side's state.
            holder.layoutSender.visibility = View.GONE
            holder.layoutReceiver.visibility = View.VISIBLE
            holder.receiverInfo.text = message.title
            holder.receiverFootnote.text = message.footnote
            // Each branch sets the background, icon, marker visibility and line colour, so nothing
            // from a previously bound message carries over.
            if (flag == FLAG_USED || flag == FLAG_GOT) {
                holder.layoutReceiver.setBackgroundResource(R.drawable.shape_red_envelope_receiver_used)
                holder.receiverState.setImageResource(R.mipmap.red_envelope_msg_opened)
                holder.receiverClicked.visibility = if (flag == FLAG_GOT) View.VISIBLE else View.GONE
                holder.receiverLine.setBackgroundColor(Util.parseColor("#FFCF9D"))
            } else {
                holder.layoutReceiver.setBackgroundResource(R.drawable.selector_red_envelope_receiver)
                holder.receiverState.setImageResource(R.mipmap.red_envelope_msg_unused)
                holder.receiverClicked.visibility = View.GONE
                holder.receiverLine.setBackgroundColor(Util.parseColor("#FBAE5F"))
            }
        } else {
            holder.layoutSender.visibility = View.VISIBLE
            holder.layoutReceiver.visibility = View.GONE
            holder.senderInfo.text = message.title
            holder.senderFootnote.text = message.footnote
            if (flag == FLAG_USED || flag == FLAG_GOT) {
                holder.layoutSender.setBackgroundResource(R.drawable.shape_red_envelope_sender_used)
                holder.senderState.setImageResource(R.mipmap.red_envelope_msg_opened)
                holder.senderClicked.visibility = if (flag == FLAG_GOT) View.VISIBLE else View.GONE
                holder.senderLine.setBackgroundColor(Util.parseColor("#FFCF9D"))
            } else {
                holder.layoutSender.setBackgroundResource(R.drawable.selector_red_envelope_sender)
                holder.senderState.setImageResource(R.mipmap.red_envelope_msg_unused)
                holder.senderClicked.visibility = View.GONE
                holder.senderLine.setBackgroundColor(Util.parseColor("#FBAE5F"))
            }
        }
    }

    override fun onItemClick(view: View, position: Int, message: GroupRedEnvelopeMessage, uiMessage: UIMessage) {
        // The repository is looked up by the envelope id from the message content, while the chat
        // message id and the UIMessage are passed along separately.
        val current = RedEnvelopeRepository.getRepository(message.id)
        current.openRedEnvelope(
            view.getFragmentActivity(),
            uiMessage.messageId,
            uiMessage,
            uiMessage.targetId.toIntOrNull(),
            message.senderTitleInfo.orEmpty(),
            message.senderAvatar.orEmpty(),
            message.title.orEmpty()
        )
    }
}
