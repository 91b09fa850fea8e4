/*
 * Displays a user info card message centred in the conversation. bindView parses the message
 * content as JSON into a PrivateDetailBean, hands it to the UserInfoCardLayout root and sets a
 * callback that opens the profile screen. The card spans the full screen width, and its
 * conversation summary is empty.
 */
package zyx.unico.sdk.main.letter.template

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.quaratia.xiaohuanle.R

import io.rong.imkit.model.ProviderTag
import io.rong.imkit.model.UIMessage
import io.rong.imkit.widget.provider.IContainerItemProvider

import zyx.unico.sdk.bean.PrivateDetailBean
import zyx.unico.sdk.main.letter.ConversationActivity
import zyx.unico.sdk.main.letter.widgets.UserInfoCardLayout
import zyx.unico.sdk.main.personal.profile.userinfo.UserInfoActivity
import zyx.unico.sdk.tools.Util

@ProviderTag(messageContent = UserInfoCardMessage::class, centerInHorizontal = true, showPortrait = false, showProgress = false, showSummaryWithName = false)
class UserInfoCardItemProvider : IContainerItemProvider.MessageProvider<UserInfoCardMessage>() {
    override fun newView(context: Context, group: ViewGroup): View {
        return LayoutInflater.from(context).inflate(R.layout.item_user_info_card, group, false)
    }

    override fun bindView(view: View, i: Int, userInfoCardMessage: UserInfoCardMessage, uiMessage: UIMessage) {
        val bean = Util.fromJson2(userInfoCardMessage.content, PrivateDetailBean::class.java)
        // The inflated layout's root must be a UserInfoCardLayout, otherwise this cast throws.
        val uilayout = view as UserInfoCardLayout
        uilayout.set(bean)
        uilayout.callback = { v, data ->
            if (v.context is ConversationActivity) {
                UserInfoActivity.start(v.context, data.memberId)
            }
        }

        // Uses the same full-width rule as the fate card, so the parent must be a FrameLayout for
        // this cast.
        val lp = view.getLayoutParams() as FrameLayout.LayoutParams//item最外层是　此ConstraintLayout->FrameLayout
        lp.width = Util.screenWidth
        view.setLayoutParams(lp)
    }

    override fun getContentSummary(data: UserInfoCardMessage): Spannable? {
        return SpannableString("")
    }

    override fun onItemClick(view: View, i: Int, userInfoCardMessage: UserInfoCardMessage, uiMessage: UIMessage) {

    }
}
