/*
 * Extends the Rong message list adapter with extra per-row decoration for the chat screen. newView
 * looks up additional child views once and stores them under a separate view tag, and bindView
 * reads them back after the base bind. It then adjusts the time label, the sender status, top
 * spacing, headframe avatars and nickname styling by message type and conversation type. When the
 * last row is bound, its bottom position is reported to an activity-scoped AnimatedProgress view
 * model and to CounterAnimator.
 */
package app.chat2

import android.content.Context
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.animation.CounterAnimator
import app.core.ApiHostRouter
import app.progress.AnimatedProgress
import app.span.SpannableBuilder
import com.quaratia.xiaohuanle.R
import io.rong.imkit.RongContext
import io.rong.imkit.model.UIMessage
import io.rong.imkit.userInfoCache.RongUserInfoManager
import io.rong.imkit.widget.adapter.MessageListAdapter
import io.rong.imlib.model.Conversation
import androidx.lifecycle.ViewModelProvider
import zyx.unico.sdk.main.letter.template.MessageUtil
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.widgets.AvatarView
import zyx.unico.sdk.widgets.CoupleNicknameView

class CustomMessageListAdapter(context: Context) : MessageListAdapter(context) {

    /**
     * These are views that the base ViewHolder does not hold; they are looked up once per row view
     * and reused on every bind.
     */
    class MessageExtraViews {
        lateinit var layCenter: ViewGroup
        lateinit var rcTime: TextView
        lateinit var rcSenderStatus: View
        lateinit var roleLeft: TextView
        lateinit var roleRight: TextView
        lateinit var pendImageViewLeft: AvatarView
        lateinit var pendImageViewRight: AvatarView
        lateinit var nickSpan: CoupleNicknameView
    }

    /**
     * Resolves the view model lazily and scopes it to the activity, so other components of the
     * same activity share one instance; it is null when the context is not a FragmentActivity.
     */
    private val viewModelLazy = lazy {
        (context as? FragmentActivity)?.let {
            ViewModelProvider(it).get(AnimatedProgress::class.java)
        }
    }

    val viewModel
        get() = viewModelLazy.value

    /**
     * Sends the row's bottom edge, in parent coordinates, to both consumers.
     */
    private fun reportBottom(view: View) {
        viewModel?.setInset(view.bottom)
        CounterAnimator.updateTarget(view.bottom)
    }

    override fun newView(context: Context?, position: Int, group: ViewGroup?): View {
        val view = super.newView(context, position, group)
        // The base newView stores its ViewHolder as the plain tag; bindView relies on this same
        // cast.
        val holder = view.tag as ViewHolder
        val layout = holder.layout

        // The !! lookups throw if the inflated row lacks these ids, so the row layout must contain
        // them.
        val extra = MessageExtraViews().apply {
            layCenter      = (view as? ViewGroup)?.findViewById<ViewGroup>(R.id.lay_center_layout)!!
            rcTime         = (view as? ViewGroup)?.findViewById<TextView>(R.id.rc_time)!!
            rcSenderStatus = layout?.findViewById<View>(R.id.rc_sender_status)!!
            roleLeft       = view.findViewById(R.id.role_left)
            roleRight      = view.findViewById(R.id.role_right)
            pendImageViewLeft  = view.findViewById(R.id.pendImageViewLeft)
            pendImageViewRight = view.findViewById(R.id.pendImageViewRight)
            nickSpan       = view.findViewById(R.id.nick_span)
        }
        // Uses a keyed tag so the extra views do not replace the base ViewHolder in the plain tag.
        view.setTag(R.id.rong_extra_tag, extra)

        if (ApiHostRouter.getIsSandbox()) {
            extra.rcTime.apply {
                setTextColor(0xFFA8A5B3.toInt())
                setBackgroundResource(R.drawable.bg_transparent)
            }
        }
        return view
    }

    /**
     * These are the object names that get headframe and nickname decoration in bindView; all other
     * types skip that block.
     */
    fun isSpecialMessage(data: UIMessage?) = when (data?.message?.objectName) {
        "app:img",
        "app:video",
        "RC:TxtMsg",
        "app:commonText",
        "RC:HQVCMsg",
        "app:vvcall",
        "app:gift",
        "family:redEnvelope" -> true
        else -> false
    }

    override fun bindView(view: View?, position: Int, message: UIMessage?) {
        super.bindView(view, position, message)

        val isSelf = message?.senderUserId == Util.getSelfUserInfo().id.toString()
        // The row counts as last when it is the final adapter position.
        val isLast = position >= count - 1
        // The bottom is read in a posted runnable because the row's bottom is only valid after
        // layout.
        if (isLast && view != null) view.post { reportBottom(view) }

        val isUserInfoCard = message?.message?.objectName == "app:userInfoCard"
        val isTips = message?.message?.objectName == "app:tips"

        val holder = view?.tag as ViewHolder?
        val extra = view?.getTag(R.id.rong_extra_tag) as MessageExtraViews?

        holder?.time?.let {
            // The time label stays visible only when the base bind left it visible and the message
            // is neither a user info card nor a tip.
            if (isUserInfoCard || isTips || holder == null || holder.time?.visibility != View.VISIBLE) {
                it.visibility = View.GONE
            } else {
                it.visibility = View.VISIBLE
            }
        }

        // The sender status is shown only on the user's own messages and is always hidden for user
        // info cards.
        extra?.rcSenderStatus?.visibility = if (isSelf) View.VISIBLE else View.GONE
        if (isUserInfoCard) extra?.rcSenderStatus?.visibility = View.GONE

        // Only the last row gets 10 dp of bottom padding, and every other recycled row is reset to
        // 0.
        view?.setPadding(0, 0, 0, Util.dpToPx(if (isLast) 10 else 0))
        holder?.layout?.setPadding(0, 0, 0, 0)

        // From here on message must be non-null; the !! throws otherwise.
        val cls = message!!.content.javaClass
        val providerTag = RongContext.getInstance().getMessageProviderTag(cls)

        // This is the top margin in dp for the center block. Sandbox overrides every case with 19.
        // Otherwise a group message from someone else whose provider shows the name gets 38, cards
        // get 10, tips get 20 and the rest get 30; for example, a private text from another user
        // gets 30.
        val spacing = when {
            ApiHostRouter.getIsSandbox() -> 19
            message.conversationType == Conversation.ConversationType.GROUP &&
                providerTag?.showSummaryWithName == true &&
                message.senderUserId != Util.getSelfUserInfo().id.toString() -> 38
            isUserInfoCard -> 10
            isTips -> 20
            else -> 30
        }
        extra?.let {
            val lp = it.layCenter.layoutParams as RelativeLayout.LayoutParams
            lp.topMargin = Util.dpToPx(spacing)
            it.layCenter.layoutParams = lp
        }

        // Rows are recycled, so every optional decoration is hidden first and re-shown only when
        // this message qualifies.
        extra?.roleLeft?.visibility = View.GONE
        extra?.roleRight?.visibility = View.GONE
        extra?.pendImageViewLeft?.visibility = View.GONE
        extra?.pendImageViewRight?.visibility = View.GONE
        extra?.nickSpan?.visibility = View.GONE

        if (isSpecialMessage(message)) {
            if (message.conversationType == Conversation.ConversationType.PRIVATE) {
                // Private rows accept either a single headframe URL or a list, and they bind on
                // the right for the user's own messages and on the left otherwise.
                val headframeUrl = MessageUtil.extractHeadframeUrl(message.message.content)
                val headframeUrlList = MessageUtil.extractHeadframeUrlList(message.message.content)
                if (headframeUrl.isNotEmpty() || headframeUrlList.isNotEmpty()) {
                    if (isSelf) {
                        extra?.pendImageViewRight?.visibility = View.VISIBLE
                        extra?.pendImageViewRight?.bindImages(null, headframeUrl, Util.dpToPx(38), headframeUrlList)
                    } else {
                        extra?.pendImageViewLeft?.visibility = View.VISIBLE
                        extra?.pendImageViewLeft?.bindImages(null, headframeUrl, Util.dpToPx(38), headframeUrlList)
                    }
                }
                if (!isSelf) {
                    MessageUtil.handlePrivateNickSpan(extra?.nickSpan, message.message.content)
                } else {
                    extra?.nickSpan?.visibility = View.GONE
                }
            } else if (message.conversationType == Conversation.ConversationType.GROUP) {
                // Group decoration runs only when cached group user info exists for this sender in
                // this group; only the single headframe URL is used there.
                val quickGroup = RongUserInfoManager.getInstance().getGroupUserInfo(message.targetId, message.senderUserId)
                quickGroup?.let {
                    val headframeUrl = MessageUtil.extractHeadframeUrl(message.message.content)
                    if (headframeUrl.isNotEmpty()) {
                        if (isSelf) {
                            extra?.pendImageViewRight?.visibility = View.VISIBLE
                            extra?.pendImageViewRight?.bindAvatar(null, headframeUrl, Util.dpToPx(38))
                        } else {
                            extra?.pendImageViewLeft?.visibility = View.VISIBLE
                            extra?.pendImageViewLeft?.bindAvatar(null, headframeUrl, Util.dpToPx(38))
                        }
                    }
                    // The name view shows the group nickname, or an empty string, colored with the
                    // hex value carried in the message content.
                    val info    = MessageUtil.extractGroupUser(quickGroup).second
                    val nick    = info?.nickName ?: ""
                    val colorHex= MessageUtil.extractGroupNickNameColor(message.message.content)
                    holder?.nameView?.text = SpannableBuilder()
                        .append(nick, ForegroundColorSpan(Util.parseColor(colorHex)))
                }
            }
        }
    }
}
