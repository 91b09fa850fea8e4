/*
 * Represents one chat-list entry and builds its preview text. The preview is an optional sending
 * or failed marker followed by the message template's summary of the latest message. Tags let
 * callers attach data by int key. update returns a changed copy instead of mutating the entry.
 */
package zyx.unico.sdk.sdk.rong.conversation.bean

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder

import io.rong.imkit.RongContext
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent

import app.conversation.ConversationSummary
import pa.span.SendFailedSpan
import pa.span.SendingSpan

/**
 * The id, unreadCount and latestTimestamp parameters are passed straight to ConversationSummary.
 */
class Conversation(
    id: String,
    unreadCount: Int,
    latestTimestamp: Long,
    //标签
    val labels: Array<String>?,
    //置顶时间
    val topTime: Long,
    val latestMessage: MessageContent?,
    val direction: Int,
    val sentStatus: Int,
): ConversationSummary(id, unreadCount, latestTimestamp) {

    override fun getContentSummary(context: Context): CharSequence {
        if (latestMessage != null) {
            val builder = SpannableStringBuilder()
            // Only SENDING and FAILED add a prefix; the text of that prefix is the status number
            // carrying the span. Every other status adds nothing.
            when (sentStatus) {
                Message.SentStatus.SENDING.value -> builder.append(sentStatus.toString(), SendingSpan(context), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE)
                Message.SentStatus.FAILED.value -> builder.append(sentStatus.toString(), SendFailedSpan(context), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            // The template is looked up by the message's runtime class. If no template is
            // registered, only the prefix, if any, remains.
            return SpannableString.valueOf(builder
                .append(RongContext.getInstance()
                    .getMessageTemplate(latestMessage.javaClass)?.getContentSummary(context, latestMessage) ?: "")
            )
        }
        return ""
    }

    /**
     * Each instance has its own map, and update does not copy it into the new instance.
     */
    private val tag = hashMapOf<Int, Any?>()

    fun setTag(id: Int, obj: Any?) {
        // Storing null removes the key, so getTag returns null whether the value was cleared or
        // never set.
        when (obj) {
            null -> tag.remove(id)
            else -> tag[id] = obj
        }
    }

    fun getTag(id: Int): Any? {
        return tag[id]
    }

    /**
     * A topTime of zero or below means the conversation is not pinned.
     */
    val isTop: Boolean
        get() = topTime > 0L

    fun update(
        unreadCount: Int = this.unreadCount,
        latestTimestamp: Long = this.latestTimestamp,
        labels: Array<String>? = this.labels,
        topTime: Long = this.topTime,
        latestMessage: MessageContent? = this.latestMessage,
        direction: Int = this.direction,
        sentStatus: Int = this.sentStatus,
    ): Conversation {
        // The copy keeps the same id and starts with an empty tag map.
        return Conversation(id, unreadCount, latestTimestamp, labels, topTime, latestMessage, direction, sentStatus)
    }

}
