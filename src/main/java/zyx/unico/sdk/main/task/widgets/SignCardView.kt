/*
 * One day's card in the sign-in reward list. bindData fills in the gift icon, name and count, day
 * label and details, then picks one of four looks for the status button. It picks the look from
 * the day's claimed state and how the day compares with today. Each look sets the background, text
 * and left icon, so a card bound again does not keep the previous look.
 */
package zyx.unico.sdk.main.task.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.SignContentDetailsCardItemBinding
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.bean.SignRewardInfo
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage

/**
 * 签到卡片的项目
 */
class SignCardView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    ConstraintLayout(context, attributeSet) {
        private val binding: SignContentDetailsCardItemBinding = SignContentDetailsCardItemBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Lets child views draw beyond this card's bounds and padding.
        clipToPadding = false
        clipChildren = false
    }

    /**
     * today is compared with data.signDay to pick the button look.
     */
    fun bindData(data: SignRewardInfo, today: Int) {

        binding.signIcon.loadImage(data.giftImg, Util.dpToPx(30))
        // For example, gift name "Coin" with count 5 shows "Coin+5".
        binding.signDesc.text = data.giftName + "+" + data.giftCount
        /**
         * 签到天数
         */
        binding.signDay.text = "第${data.signDay}天"
        binding.signDetails.text = data.giftDetailsDesc.toString()

        // The claimed check comes first, so a claimed day shows claimed even when it is today.
        // With today = 3, unclaimed day 3 shows the unclaimed button, day 4 shows tomorrow, and
        // day 5 shows blank.
        when {
            // 已领取
            data.stateReward == 1 -> {
                binding.signStatusButton.apply {
                    setCompoundDrawables(
                        Util.findDrawable(
                            R.mipmap.sign_card_ok_icon
                        ), null, null, null
                    )
                    setTextColor(0xff858585.toInt())
                    text = "已领取"
                    background = Util.findDrawable(R.drawable.bg_transparent)
                }
            }
            // 当前日期
            data.signDay == today -> {
                binding.signStatusButton.apply {
                    background = Util.findDrawable(R.drawable.sign_un_bg)
                    text = "未领取"
                    setTextColor(0xfffffafa.toInt())
                    // Clears the check icon a previous claimed bind may have set.
                    setCompoundDrawables(null, null, null, null)
                }
            }

            // 当前日期的下一天
            data.signDay == today + 1 -> {
                binding.signStatusButton.apply {
                    background = Util.findDrawable(R.drawable.bg_transparent)
                    text = "明天领"
                    setTextColor(0xffb05700.toInt())
                     setCompoundDrawables(null, null, null, null)
                }
            }
            // 其他日期
            else -> {
                binding.signStatusButton.apply {
                    background = Util.findDrawable(R.drawable.bg_transparent)
                    // Other days show no label; the text color from the previous bind is left as
                    // it was.
                    text = ""
                    setCompoundDrawables(null, null, null, null)
                }
            }
        }
    }
}
