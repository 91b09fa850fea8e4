/*
 * Binds a sign-in reward entry into a task-list row. It uses the same logic as the dialog row but
 * its own layout and sign_task backgrounds. Each property is assigned in every branch, so recycled
 * rows are fully reset on each bind.
 */
package app.sign

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.dpToPx
import app.badge.TextEllipsizer
import app.ui.binding.SignContentViewItemBinding
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.bean.SignRewardInfo
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage

class SignTaskRewardHolder(val viewGroup: ViewGroup, val viewBinding: SignContentViewItemBinding = SignContentViewItemBinding.inflate(LayoutInflater.from(viewGroup.context))) : RecyclerView.ViewHolder(viewBinding.root) {
    fun bind(data: SignRewardInfo, currentDay: Int) {
        viewBinding.contentIcon.loadImage(data.giftImg, 24.dpToPx())
        viewBinding.contentDesc.text = TextEllipsizer.ellipsize(data.giftMoney ?: "", 63)
        viewBinding.contentDay.text = "第${data.signDay}天"
        // The icon choice reads the current user's info twice. vipFlag 2 together with freeVip 0
        // selects the alternate image.
        if (Util.getSelfUserInfo().vipFlag == 2 && Util.getSelfUserInfo().freeVip == 0)
            viewBinding.contentSignIcon.setImageResource(R.mipmap.sign_svip_v2_select_icon)
        else
            viewBinding.contentSignIcon.setImageResource(R.mipmap.sign_v2_select_icon)
        // The check mark shows only for stateReward 1. Any other value hides it with GONE.
        viewBinding.contentSignIcon.visibility = if (data.stateReward == 1) View.VISIBLE else View.GONE
        // Claimed rows (stateReward 1) are dimmed to half alpha on the icon, text and day label.
        // All other rows stay at full alpha.
        if (data.stateReward != 1) {
            viewBinding.contentIcon.alpha = 1f
            viewBinding.contentDesc.alpha = 1f
            viewBinding.contentDay.alpha = 1f
        } else {
            viewBinding.contentIcon.alpha = .5f
            viewBinding.contentDesc.alpha = .5f
            viewBinding.contentDay.alpha = .5f
        }
        // Matching currentDay overrides both claimed and unclaimed backgrounds. For example, day 5
        // with currentDay 5 always gets the day background.
        if (currentDay == data.signDay) {
            viewBinding.border.background = Util.findDrawable(R.drawable.sign_task_day_reward_bg)
        } else {
            if (data.stateReward != 1)
                viewBinding.border.background = Util.findDrawable(R.drawable.sign_task_un_reward_bg)
            else
                viewBinding.border.background = Util.findDrawable(R.drawable.sign_task_reward_bg)
        }
    }
}
