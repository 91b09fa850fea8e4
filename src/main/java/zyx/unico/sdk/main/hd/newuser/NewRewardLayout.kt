/*
 * A constraint layout serving as the message page's new-user reward entry, showing a countdown and
 * opening NewRewardActivity when tapped. On each attach it hides itself, binds the hour, minute
 * and second text views to the CountdownState streams, and feeds two flags: hidden from the
 * finished stream and showChat from the cached reward info. Both flags pass through
 * updateVisibility, and only then is the repository asked for fresh info.
 */
package zyx.unico.sdk.main.hd.newuser

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.media.AppLogAnalytics
import app.ui.binding.RewardBinding
import sign.reward.CountdownState
import sign.reward.SignRewardRepository
import zyx.unico.sdk.bean.SignNewRewardInfo
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.observeWithViewLifecycle
import zyx.unico.sdk.tools.ViewExtensions

/**
 * 消息页新人奖励入口布局。
 */
class NewRewardLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    private val binding = RewardBinding.inflate(LayoutInflater.from(context), this)
    private var showChat = false
    /**
     * Starts true, so the entry stays gone until the finished stream reports false.
     */
    private var hidden = true

    init {
        with(ViewExtensions) {
            binding.ivReward.setDebouncedClickListener {
                AppLogAnalytics.trackEvent(
                    "msgNewReward",
                    mapOf("id" to Util.getSelfUserInfo().id.toString()),
                )
                NewRewardActivity.start(it.context)
            }
        }
    }

    /**
     * 在挂到窗口后订阅倒计时和奖励显示状态。
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Reset on every attach, so the entry stays gone until the observers below deliver values.
        visibility = View.GONE
        binding.apply {
            CountdownState.hours.observeWithViewLifecycle(this@NewRewardLayout) { updateUI(timeHour, it) }
            CountdownState.minutes.observeWithViewLifecycle(this@NewRewardLayout) { updateUI(timeMinute, it) }
            CountdownState.seconds.observeWithViewLifecycle(this@NewRewardLayout) { updateUI(timeSecond, it) }
            CountdownState.finished.observeWithViewLifecycle(this@NewRewardLayout) { hidden = it; updateVisibility() }
            // Only a chatShowFlag of exactly 1 allows showing; any other value hides the entry.
            SignRewardRepository.cachedInfo.observeWithViewLifecycle(this@NewRewardLayout) { info: SignNewRewardInfo ->
                showChat = info.chatShowFlag == 1
                updateVisibility()
            }
        }
        // Called after all observers are registered, so the result is seen through cachedInfo.
        SignRewardRepository.requestInfo()
    }

    /**
     * 将倒计时文本设置到指定视图。
     * @param view 要更新的倒计时文本视图。
     * @param info 要显示的文本。
     */
    private fun updateUI(view: TextView, info: String?) {
        view.text = info
    }

    /**
     * 根据倒计时结束标志和聊天显示标志重新计算显示状态。
     */
    private fun updateVisibility() {
        // For example, hidden false and showChat true give VISIBLE; every other combination gives
        // GONE.
        visibility = when {
            hidden -> { View.GONE }
            else -> { if (showChat) View.VISIBLE else View.GONE }
        }
    }
}
