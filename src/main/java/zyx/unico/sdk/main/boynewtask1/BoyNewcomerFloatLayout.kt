/*
 * Shows a floating newcomer-task badge that follows NewBoyTaskManager.taskData. Attaching the view
 * calls fetchTask and observes the data, and each emission goes through refreshUI. refreshUI
 * stores the info in taskInfo and picks one of four states: hidden, next-day tip, claimable with a
 * rocking animation, or countdown. The click listener set in init reads that stored taskInfo, so a
 * tap does nothing before the first emission. A successful claim shows the icon dialog or a toast
 * and refetches the task, and the next emission redraws the badge.
 */
package zyx.unico.sdk.main.boynewtask1

import android.animation.ValueAnimator
import app.api.fromView
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.alert.ImageDialog
import app.api.RequestHolder
import app.ui.binding.BoyNewComerFloatLayoutBinding
import app.media.FamilyManager
import app.task.newbie.NewBoyTaskManager
import zyx.unico.sdk.bean.ImageInfoV2
import zyx.unico.sdk.bean.NewBoyTaskInfo
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions

class BoyNewcomerFloatLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Inflated with this view as the parent, so the layout's views are placed inside this
     * ConstraintLayout.
     */
    private val binding: BoyNewComerFloatLayoutBinding =
        BoyNewComerFloatLayoutBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Holds at most one rocking animator; startRotation cancels the old one before replacing it,
     * and resetRotation cancels it and clears the field.
     */
    private var animator: ValueAnimator? = null
    /**
     * The last info passed to refreshUI, kept so the click listener acts on the same state that is
     * on screen.
     */
    private var taskInfo: NewBoyTaskInfo? = null

    /**
     * 绑定新手任务信息，执行对应样式与动画。
     *
     * 作用：根据任务信息的展示字段，切换按钮状态与文字，并决定是否开启摇晃动画。
     */
    private fun refreshUI(info: NewBoyTaskInfo?) {
        FamilyManager.logRecord("appLogTest", "refreshUI $info")
        taskInfo = info

        // display must be exactly 1. Null info or any other value hides the badge and stops the
        // rocking.
        if (info == null || info.display != 1) {
            binding.wrapLayout.isVisible = false
            resetRotation()
            return
        }

        binding.wrapLayout.isVisible = true
        // A null missionId counts as 0, which shows only the next-day tip and returns before the
        // time check.
        val missionId = info.missionId ?: 0
        if (missionId <= 0) {
            binding.tipGetNextDay.isVisible = true
            binding.countdownText.isVisible = false
            binding.stateWaitGet.isVisible = false
            binding.stateWaitCountdown.isVisible = false
            return
        }
        binding.tipGetNextDay.isVisible = false

        // currLeftTime is in milliseconds; null or any value of 0 or less means the reward can be
        // claimed now.
        val differenceTime = info.currLeftTime ?: 0L

        if (differenceTime <= 0) {
            // 立即领取
            startRotation()
            binding.countdownText.isVisible = true
            // A null or empty buttonName falls back to the default claim label.
            binding.countdownText.text = if (info.buttonName?.isNotEmpty() == true) info.buttonName else "立即领取"
            binding.stateWaitGet.isVisible = true
            binding.stateWaitCountdown.isVisible = false
        } else {
            // 待倒计时
            resetRotation()
            binding.countdownText.isVisible = true
            // The text is set once for each emission and changes only when taskData emits again.
            binding.countdownText.text = formatCountdown(differenceTime)
            binding.stateWaitGet.isVisible = false
            binding.stateWaitCountdown.isVisible = true
        }



    }

    /**
     * 启动摇晃动画。
     *
     * 作用：在可领取时让内容轻微左右摇晃。
     */
    private fun startRotation() {
        animator?.cancel()
        // Rotation goes 0 → 18 → 0 → -18 → 0 degrees over 1200 ms at a linear rate, so each
        // quarter swing takes 300 ms. The 1 s start delay applies only before the first cycle, not
        // between repeats.
        animator = ValueAnimator.ofFloat(0f, 18f, 0f, -18f, 0f).apply {
            duration = 1200L
            startDelay = 1_000L
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            addUpdateListener {
                val value = it.animatedValue as Float
                // Only realContentLayout rotates, so wrapLayout, which takes the clicks, keeps its
                // position.
                binding.realContentLayout.rotation = value
            }
            start()
        }
    }

    /**
     * 重置摇晃动画与角度。
     *
     * 作用：切换到倒计时状态或视图分离时，确保布局回到默认姿态。
     */
    private fun resetRotation() {
        // The angle is set to 0 as well as cancelling the animator, so a swing stopped halfway
        // does not leave the content tilted.
        binding.realContentLayout.rotation = 0f
        animator?.cancel()
        animator = null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isInEditMode) return
        // Each attach fetches the task first, then registers refreshUI as the observer of
        // taskData.
        NewBoyTaskManager.fetchTask()
        with(ViewExtensions) {
            NewBoyTaskManager.taskData.observeWithViewLifecycle(this@BoyNewcomerFloatLayout) {
                refreshUI(it)
            }
        }
    }

    /**
     * 当视图从窗口移除时清理动画。
     *
     * 作用：停止摇晃动画并恢复角度。
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        resetRotation()
    }

    init {

        with(ViewExtensions) {
            binding.wrapLayout.setDebouncedClickListener {
                val info = taskInfo ?: return@setDebouncedClickListener
                val differenceTime = info.currLeftTime ?: 0L

                // Taps during a countdown are ignored, matching the countdown state in refreshUI.
                if (differenceTime > 0) {
                    return@setDebouncedClickListener
                }

                // 领取新手任务奖励
                resetRotation()
                val missionId = info.missionId ?: 0
                // A missionId of 0 or less sends no request.
                if (missionId > 0) {
                    fromView(this@BoyNewcomerFloatLayout)
                        .receiveMissionGift(missionId,
                            object : RequestHolder<Any?>() {
                                override fun onSuccess(data: Any?) {
                                    // If the mission has an icon URL, the icon is shown in an
                                    // image dialog; otherwise a toast confirms the reward.
                                    if (info.missionIconUrl?.isNotEmpty() == true){
                                        ImageDialog.Builder(binding.wrapLayout.context)
                                            .setImageInfo(ImageInfoV2(info.missionIconUrl, 310, 430))
                                            .create().show()
                                    } else {
                                        Util.showToast("已获得奖励")
                                    }
                                    // Refetching makes taskData emit the updated task, and
                                    // refreshUI then redraws the badge.
                                    NewBoyTaskManager.fetchTask()
                                }
                            })
                }
            }
        }

        // The badge stays hidden until refreshUI receives a task it can display.
        binding.wrapLayout.visibility = View.GONE

    }

    /**
     * 格式化剩余毫秒为 HH:mm:ss。
     */
    private fun formatCountdown(differenceTime: Long): String {
        var differenceTime = differenceTime
        // Days are taken out so the hours wrap within one day. For example, 90,061,000 ms is 1
        // day, 1 h, 1 min and 1 s, shown as "01:01:01" with the day left out.
        val days = differenceTime / (1000 * 60 * 60 * 24)
        differenceTime -= days * (1000 * 60 * 60 * 24)
        val hours = differenceTime / (1000 * 60 * 60)
        differenceTime -= hours * (1000 * 60 * 60)
        val minutes = differenceTime / (1000 * 60)
        differenceTime -= minutes * (1000 * 60)
        // Leftover milliseconds are dropped, so 1,999 ms shows as "00:00:01".
        val seconds = differenceTime / 1000
        return "${hours.padTwoDigits()}:${minutes.padTwoDigits()}:${seconds.padTwoDigits()}"
    }

    /**
     * 保证数字显示两位位数。
     */
    private fun Long.padTwoDigits(): String = if (this <= 9) "0$this" else this.toString()
}
