package zyx.unico.sdk.main.letter.template

import android.content.Context
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.quaratia.xiaohuanle.R

import io.rong.imkit.model.ConversationProviderTag
import io.rong.imkit.model.UIConversation
import io.rong.imkit.userInfoCache.RongUserInfoManager
import io.rong.imkit.widget.provider.PrivateConversationProvider

import org.json.JSONObject

import app.jallalix.JallaLixManager
import app.jallalix.JallalixDialog
import app.badge.BadgeRenderer
import app.span.SpannableBuilder

import zyx.unico.sdk.tools.Util

@ConversationProviderTag
@Deprecated(message = "ConversationViewHolder")
open class HomeConversationItemProvider : PrivateConversationProvider() {

    override fun getPortraitUri(userId: String): Uri? {
        return super.getPortraitUri(userId)
    }

    override fun getSummary(data: UIConversation): Spannable {
        return SpannableString(data.conversationContent)
    }

    override fun getTitle(userId: String): String {
        val userInfo = RongUserInfoManager.getInstance().getUserInfo(userId)
        val name = if (userInfo == null) "" else userInfo.name
        // The name may carry a JSON object with the real nickname
        if (name != null && name.startsWith("{") && name.endsWith("}")) {
           try {
               val json = JSONObject(name)
               if (json.has("nickName")) {
                   return json.optString("nickName")
               }
           } catch (ex: Throwable) {
               ex.printStackTrace()
           }
        }
        return name
    }

    override fun newView(context: Context, viewGroup: ViewGroup): View {
        val root = LayoutInflater.from(context).inflate(R.layout.rong_item_home_conversation_provider, null)
        val mViewHolder = ViewHolder()
        mViewHolder.title = root.findViewById(R.id.rc_conversation_title)
        mViewHolder.time = root.findViewById(R.id.rc_conversation_time)
        mViewHolder.content = root.findViewById(R.id.rc_conversation_content)
        mViewHolder.notificationBlockImage = root.findViewById(R.id.rc_conversation_msg_block)
        mViewHolder.readStatus = root.findViewById(R.id.rc_conversation_status)
        mViewHolder.unreadView = root.findViewById(R.id.rc_conversation_unread)
        mViewHolder.scoreView = root.findViewById(R.id.scoreView)
        mViewHolder.scoreText = root.findViewById(R.id.scoreText)
        mViewHolder.fateBallJallaLix = root.findViewById(R.id.fateBallJallaLix)
        // bindView casts the tag straight to ViewHolder, so every row must come from this method.
        root.tag = mViewHolder
        return root
    }

    override fun bindView(view: View, i: Int, data: UIConversation) {
        super.bindView(view, i, data)
        // Rows are recycled, so each view set below must be set again on every bind.
        val holder = view.tag as ViewHolder
        ///设置数字气泡的内容,大于99时进行转换
        val messageUnread = data.unReadMessageCount

        holder.unreadView!!.text = if (messageUnread > 99) "99+" else messageUnread.toString()

        //设置数字气泡的隐藏和显示
        if (data.unReadMessageCount == 0) {  //未读消息数量为0
            holder.unreadView!!.visibility = View.GONE
        } else {
            holder.unreadView!!.visibility = View.VISIBLE
        }
        Util.logDebug("HomeConversationItemProvider bindView ")
        // Any failure reading the user extra JSON is logged and skipped, so the time and fate-ball
        // steps below still run.
        try {
            val targetId = data.conversationTargetId
            if (targetId != null) {
                val userInfo = RongUserInfoManager.getInstance().getUserInfo(targetId)
                if (userInfo != null) {
                    val extra = userInfo.extra
                    Util.logDebug("HomeConversationItemProvider bindView ${data.uiConversationTitle}")
                    if (extra != null) {
                        val json = JSONObject(userInfo.extra)
                        val gender = json.optString("gender")
                        val selfGender = Util.getSelfUserInfo().gender.toString()
                        val vipFlag = json.optString("vipFlag")
                        val realPersonStatus = json.optString("realPersonStatus")
                        // A missing key gives 0 from optInt and "" from optString, and toIntOrNull
                        // turns "" into null before it reaches the badge calls.
                        val superFateTag = json.optInt("superFateTag")
                        val nobleLevel = json.optInt("nobleLevel")
                        val guardMedal = json.optString("guardMedal")
                        val chatFlagText = json.optString("chatFlagText")
                        val uiConversationTitle = data.uiConversationTitle
                        holder.title.ellipsize = TextUtils.TruncateAt.MIDDLE
                        holder.title.text = with(BadgeRenderer) {
                            SpannableBuilder()
                                .append(uiConversationTitle)
                                .append(" ")
                                .appendGhValue(view.context, chatFlagText)
                                .appendSuperFateTag(view.context, superFateTag)
                                .appendVipBadge(view.context, nobleLevel)
                                .appendVipFlagBadge(view.context, vipFlag.toIntOrNull())
                                .appendRealPerson(view.context, realPersonStatus.toIntOrNull())
                                .appendShLevel(view.context, guardMedal.toIntOrNull())
                        }
                        val nameColor = BadgeRenderer.getNameColor(nobleLevel, vipFlag.toIntOrNull())
                        // If getNameColor returns null, the default colour "#323333" is used.
                        holder.title.setTextColor(Util.parseColor(nameColor ?: "#323333"))
                        val intimacyScoreStr = json.optString("intimacyScore")
                        var intimacyLevel = 0
                        try {
                            // A score of "3.7" gives level 3. An empty or non-numeric score
                            // throws, leaving the level at 0, which hides the badge.
                            intimacyLevel = intimacyScoreStr.toFloat().toInt()
                        } catch (ex: Throwable) {
                        }
                        val isSameGender = selfGender == gender
                        val scoreTextStr = "Lv.$intimacyLevel"
                        holder.scoreText!!.text = scoreTextStr
                        // The intimacy badge shows only between users of different gender with a
                        // level above 0.
                        holder.scoreView!!.visibility = if (isSameGender || intimacyLevel <= 0) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                    }
                }
            }
        } catch (ex: Throwable) {
            ex.printStackTrace()
        }
        // Hidden first so a recycled row never keeps the button. The FateBellMessage branch then
        // hides the score view set just above.
        holder.fateBallJallaLix!!.visibility = View.GONE
        if (data.messageContent is UserInfoCardMessage) {
            holder.time.visibility = View.GONE
        } else if (data.messageContent is FateBellMessage && Util.getSelfUserInfo().gender == 2) {
            holder.scoreView!!.visibility = View.GONE
            holder.fateBallJallaLix!!.visibility = View.VISIBLE
        } else {
            holder.time.visibility = View.VISIBLE
        }
        // The listener is replaced on each bind and reads the message bound here. Taps on any
        // other message type do nothing.
        holder.fateBallJallaLix?.setOnClickListener {
            val msg = data.messageContent
            if (msg !is FateBellMessage) return@setOnClickListener
            JallaLixManager.instance.apply {
                // Both the quick chat-up and the dialog paths pass the same 6 and the sender's
                // memberId.
                if (isQuickJallaLixEnabled(Util.getSelfUserInfo())) {
                    sendAnchorJallaLix(Util.getSelfUserInfo().quickJallaLixInfo, 6, msg.memberId) {
                    }
                } else {
                    JallalixDialog(it.context, 6).showWithMemberId(msg.memberId) {
                    }
                }
            }
        }
    }

    /**
     * Extra views for this layout, filled once in newView and reused by bindView through the view
     * tag.
     */
    inner class ViewHolder : PrivateConversationProvider.ViewHolder() {
        var scoreView: View? = null
        var scoreText: TextView? = null
        var unreadView: TextView? = null

        var fateBallJallaLix: ImageView? = null
    }
}
