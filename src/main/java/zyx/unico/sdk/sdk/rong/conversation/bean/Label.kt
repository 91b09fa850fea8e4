/*
 * Represents a label grouping in the chat list. Its preview shows the latest conversation's
 * partner name in a styled span, followed by the message summary. When there is no latest message,
 * the label's comment is shown instead. update returns a new Label with chosen fields replaced and
 * the id kept.
 */
package zyx.unico.sdk.sdk.rong.conversation.bean

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ForegroundColorSpan

import io.rong.imkit.RongContext

import app.conversation.ConversationSummary
import app.conversation.UserInfoCache

class Label(
    id: String,
    unreadCount: Int,
    latestTimestamp: Long,
    //名称
    val name: String,
    //icon
    val icon: String,
    //简介, 描述
    val comment: String,
    //其中最近的会话
    val latestConversation: Conversation?,
): ConversationSummary(id, unreadCount, latestTimestamp) {

    fun update(
        unreadCount: Int = this.unreadCount,
        latestTimestamp: Long = this.latestTimestamp,
        name: String = this.name,
        icon: String = this.icon,
        comment: String = this.comment,
        latestConversation: Conversation? = this.latestConversation,
    ): Label {
        // Named arguments keep the copied fields in the constructor's order.
        return Label(
            id = id,
            unreadCount = unreadCount, latestTimestamp = latestTimestamp,
            name = name, icon = icon, comment = comment,
            latestConversation = latestConversation
        )
    }


    override fun getContentSummary(context: Context): CharSequence {
        return latestConversation?.latestMessage?.let {
            // The user info is looked up by the latest conversation's id. If the cache has no
            // entry, userInfo is null and the name interpolates as "null".
            val userInfo = UserInfoCache.getInstance(context).getUserInfo(latestConversation.id)
            /**
             * 对话者
             */
            val name = "${if (latestConversation.direction == 2) "我->" else ""}${userInfo?.name}"
            SpannableStringBuilder()
                /**
                 * 拼接人名和消息内容
                 */
                .append("$name: ", object : ForegroundColorSpan(-7105645) {
                    override fun updateDrawState(textPaint: TextPaint) {
                        super.updateDrawState(textPaint)
                        textPaint.isFakeBoldText = true
                    }
                }, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
                .append(RongContext.getInstance().getMessageTemplate(it.javaClass)?.getContentSummary(context, it) ?: "")
                .let { SpannableString.valueOf(it) }
        } ?: comment
    }
}
