/*
 * Adjusts RongIM conversation list rows after the base adapter has bound them. bindView first lets
 * the superclass fill the row, then sets the background, content height, unread badge and avatar
 * frames from the conversation and the current user's profile. Frame images come from a JSON
 * string in the extra field of the cached user info.
 */
package app.message

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import app.chat3.RongIMManager
import com.quaratia.xiaohuanle.R
import io.rong.imkit.model.UIConversation
import io.rong.imkit.userInfoCache.RongUserInfoManager
import io.rong.imkit.widget.adapter.ConversationListAdapter
import io.rong.imlib.model.Conversation
import org.json.JSONException
import org.json.JSONObject
import zyx.unico.sdk.main.letter.template.MessageUtil
import zyx.unico.sdk.main.letter.template.SuperFateMessage
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.widgets.AvatarView
import kotlin.math.min

/**
 * 会话列表适配器
 * 处理会话列表项的展示和样式
 */
class ConversationAdapter(private val context: Context) : ConversationListAdapter(context) {

    /**
     * 创建列表项视图
     */
    override fun newView(context: Context?, position: Int, group: ViewGroup): View {
        return super.newView(context, position, group)
    }

    /**
     * 绑定视图数据
     */
    override fun bindView(v: View, position: Int, conversation: UIConversation?) {
        super.bindView(v, position, conversation)

        if (conversation != null) {
            val viewHolder = v.tag as? ViewHolder
            
            // The alternate background applies only to conversations that are not pinned, whose
            // last sender is someone else and not empty, and only when the current user's gender
            // value is 2.
            if (!conversation.isTop &&
                conversation.conversationSenderId != Util.getSelfUserInfo().id.toString() &&
                conversation.conversationSenderId.isNotEmpty() &&
                Util.getSelfUserInfo().gender == 2) {
                viewHolder?.layout?.setBackgroundDrawable(Util.findDrawable(R.drawable.rong_item_list_dratenix_selector))
            }
        }

        // System conversations get zero-height content, so their row body collapses; all other
        // rows use 83 dp.
        val contentHeight = if (RongIMManager.isSystemTargetId(conversation?.conversationTargetId)) 
            Util.dpToPx(0) else Util.dpToPx(83)
        v.findViewById<View>(R.id.realContent).layoutParams = RelativeLayout.LayoutParams(-1, contentHeight)

        val holder = v.tag as ViewHolder
        // The library's own unread icon and count are hidden; the count is shown instead in the
        // layout's cUnread view.
        holder.unReadMsgCountIcon.visibility = View.GONE
        holder.unReadMsgCount.visibility = View.GONE

        val unreadCount = holder.layout.findViewById<TextView>(R.id.cUnread)
        // The shown number is capped at 99: 150 unread shows "99". A count of 0 or a null
        // conversation hides the badge.
        val displayCount = min(conversation?.unReadMessageCount ?: 0, 99)
        unreadCount.visibility = if (displayCount > 0) View.VISIBLE else View.GONE
        unreadCount.text = displayCount.toString()

        if (conversation != null && conversation.conversationType == Conversation.ConversationType.PRIVATE) {
            // This runs after the earlier background choice, so an unread SuperFateMessage in a
            // private chat overrides it.
            if (conversation.unReadMessageCount > 0 && conversation.messageContent is SuperFateMessage) {
                holder.layout?.setBackgroundDrawable(Util.findDrawable(R.drawable.rong_item_super_tag_selector))
            }

            // Reads from the user info cache; when there is no entry, or its extra is null, the
            // frames are left as the superclass bound them.
            val userInfo = RongUserInfoManager.getInstance().getUserInfo(conversation.conversationTargetId)
            if (userInfo != null) {
                val extraInfo = userInfo.extra
                if (extraInfo != null) {
                    val leftPendView = v.findViewById<AvatarView>(R.id.pendImageViewLeft)
                    val rightPendView = v.findViewById<AvatarView>(R.id.pendImageViewRight)
                    try {
                        val json = JSONObject(extraInfo)
                        // Missing keys fall back to an empty URL and an empty list rather than
                        // failing.
                        val frameUrl = if (json.has("headframeUrl")) json.optString("headframeUrl") else ""
                        val frameUrlList = if (json.has("headframeUrlList")) {
                            MessageUtil.parseJSONArrayToList(json.optJSONArray("headframeUrlList"))
                        } else {
                            emptyList()
                        }

                        // Both pendant views get the same frame data at 58 dp. Setting alpha back
                        // to 1 undoes a 0 set by an earlier bind of a recycled row.
                        leftPendView?.bindImages(null, frameUrl, Util.dpToPx(58), frameUrlList)
                        rightPendView?.bindImages(null, frameUrl, Util.dpToPx(58), frameUrlList)
                        leftPendView?.alpha = 1f
                        rightPendView?.alpha = 1f
                    } catch (e: JSONException) {
                        leftPendView?.alpha = 0f
                        rightPendView?.alpha = 0f
                    }
                }
            }
        }
    }

    /**
     * 获取项ID
     */
    override fun getItemId(position: Int): Long = position.toLong()
}
