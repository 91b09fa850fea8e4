/*
 * Renders the daily fate card in a Rong IM conversation: newView stores a ViewHolder on the root's
 * tag, and bindView reads it back to fill both avatars, the fate value and the greeting. bindView
 * also widens the row to screen width and collapses the list's timestamp view for that row.
 */
package zyx.unico.sdk.main.letter.template

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout

import com.quaratia.xiaohuanle.R

import io.rong.imkit.model.ProviderTag
import io.rong.imkit.model.UIMessage
import io.rong.imkit.widget.provider.IContainerItemProvider

import app.ui.binding.FateTagItemBinding

import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage
import zyx.unico.sdk.tools.ViewExtensions

@ProviderTag(
    messageContent = SuperFateMessage::class,
    centerInHorizontal = true,
    showPortrait = false,
    showProgress = false,
    showSummaryWithName = false
)
class SuperFateMessageProvider : IContainerItemProvider.MessageProvider<SuperFateMessage>() {

    override fun newView(context: Context, group: ViewGroup): View {
        val binding = FateTagItemBinding.inflate(LayoutInflater.from(context), group, false)
        binding.root.tag = ViewHolder(binding)
        return binding.root
    }

    override fun bindView(view: View?, position: Int, super_fate: SuperFateMessage?, uiMessage: UIMessage?) {
        val vh = view?.tag as ViewHolder
        super_fate?.memberId
        //头像
        vh.binding.selfAvatar.loadImage(Util.getSelfUserInfo().profilePicture, options = ViewExtensions.avatarOptions())
        vh.binding.otherAvatar.loadImage(super_fate?.profilePicture, options = ViewExtensions.avatarOptions())
        //缘分值
        vh.binding.fateVal.text = "今日缘分：${super_fate?.todayFate}"
        //问候语
        vh.binding.fateContent.text = super_fate?.fateDesc ?: "今天的你们特别有缘哦~快来聊聊吧"
        //列表整体宽度
        val lp = view!!.layoutParams as FrameLayout.LayoutParams//item最外层是　此ConstraintLayout->FrameLayout
        lp.width = Util.screenWidth
        view.layoutParams = lp

        // Climbs four levels up to the container that holds the rc_time view; the safe cast yields
        // null if any level is missing, which skips the whole block.
        val parentLinearLayout = view.parent?.parent?.parent?.parent as? ViewGroup//最外层RelativeLayout->LinearLayout
        if ((parentLinearLayout?.childCount ?: 0) > 0 && parentLinearLayout != null) {
            val rcTime = parentLinearLayout.findViewById<View>(R.id.rc_time)
            // The timestamp is hidden with zero alpha and also collapsed to zero height and zero
            // margins, so it takes no space above the card.
            rcTime?.let { rctime ->
                rctime.alpha = 0f
                val lp = rctime.layoutParams as RelativeLayout.LayoutParams
                lp.height = 0
                lp.setMargins(Util.dpToPx(0), Util.dpToPx(0), Util.dpToPx(0), Util.dpToPx(0))
                rctime.layoutParams = lp
            }
        }
    }

    override fun onItemClick(view: View?, i: Int, message: SuperFateMessage?, uiMessage: UIMessage?) {}

    override fun getContentSummary(message: SuperFateMessage?): Spannable {
        return SpannableString("[今日缘分]")
    }

    inner class ViewHolder(val binding: FateTagItemBinding)
}
