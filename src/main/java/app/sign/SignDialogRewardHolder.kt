/*
 * Fills one sign-in reward row in a RecyclerView list from a SignRewardInfo entry and the caller's
 * currentDay. It loads the gift image, amount text and day label, then sets the check icon, the
 * dimming and the border from stateReward. Every branch sets each property it touches, so a reused
 * row never keeps state from an earlier entry.
 */
package app.sign

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.dpToPx
import app.badge.TextEllipsizer
import app.ui.binding.SignDialogContentItemBinding
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.bean.SignRewardInfo
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage

class SignDialogRewardHolder(val viewGroup: ViewGroup, val viewBinding: SignDialogContentItemBinding = SignDialogContentItemBinding.inflate(LayoutInflater.from(viewGroup.context))) : RecyclerView.ViewHolder(viewBinding.root) {
    fun bind(data: SignRewardInfo, currentDay: Int) {
        viewBinding.contentIcon.loadImage(data.giftImg, 24.dpToPx())
        viewBinding.contentDesc.text = TextEllipsizer.ellipsize(data.giftMoney ?: "", 63)
        viewBinding.contentDay.text = "第${data.signDay}天"
        // The check icon image depends only on the current user's vipFlag being 2 and freeVip
        // being 0. It is set even when the icon ends up hidden on the next line.
        if (Util.getSelfUserInfo().vipFlag == 2 && Util.getSelfUserInfo().freeVip == 0)
            viewBinding.contentSignIcon.setImageResource(R.mipmap.sign_svip_v2_select_icon)
        else
            viewBinding.contentSignIcon.setImageResource(R.mipmap.sign_v2_select_icon)
        viewBinding.contentSignIcon.visibility = if (data.stateReward == 1) View.VISIBLE else View.GONE
        // Only stateReward 1 counts as claimed and is drawn at half alpha. Any other value,
        // including 0, stays fully opaque.
        if (data.stateReward != 1) {
            viewBinding.contentIcon.alpha = 1f
            viewBinding.contentDesc.alpha = 1f
            viewBinding.contentDay.alpha = 1f
        } else {
            viewBinding.contentIcon.alpha = .5f
            viewBinding.contentDesc.alpha = .5f
            viewBinding.contentDay.alpha = .5f
        }
        // The current-day border takes priority over claim state. For example, with currentDay 3
        // the day-3 row gets the day background even when it is already claimed.
        if (currentDay == data.signDay) {
            viewBinding.border.background = Util.findDrawable(R.drawable.sign_dialog_day_reward_bg)
        } else {
            if (data.stateReward != 1)
                viewBinding.border.background = Util.findDrawable(R.drawable.sign_dialog_un_reward_bg)
            else
                viewBinding.border.background = Util.findDrawable(R.drawable.sign_dialog_reward_bg)
        }
    }
}
