/*
 * Shows an inline newcomer task card driven by NewBoyTaskManager.taskData. Attaching the view
 * calls fetchTask and sends each emission to updateTask, which stores the info and shows either a
 * seconds countdown or the get1 claim button. The get1 click listener set in init uses that stored
 * info and requests the gift only when no time is left. On success it shows the icon dialog or a
 * toast and refetches, so the next emission redraws the card.
 */
package zyx.unico.sdk.main.boynewtask1

import android.content.Context
import app.api.fromView
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.alert.ImageDialog
import app.api.RequestHolder
import app.ui.binding.BoyNewComerBinding
import app.task.newbie.NewBoyTaskManager
import zyx.unico.sdk.bean.ImageInfoV2
import zyx.unico.sdk.bean.NewBoyTaskInfo
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions

class BoyNewcomerTaskLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    val binding = BoyNewComerBinding.inflate(LayoutInflater.from(context), this)
    /**
     * The last info passed to updateTask, read by the get1 click listener.
     */
    private var taskInfo: NewBoyTaskInfo? = null
    /**
     * 根据新手任务信息刷新布局。
     *
     * 作用：无可展示任务时隐藏布局，否则显示任务标题、内容，以及倒计时或领取按钮。
     */
    private fun updateTask(info: NewBoyTaskInfo?) {
        taskInfo = info

        // The card is shown only when display is 1 and missionId is positive; a null missionId
        // counts as 0.
        if (info == null || info.display != 1 || (info.missionId ?: 0) <= 0) {
            binding.root.isVisible = false
            return
        }

        binding.root.isVisible = true
        binding.text1.text = info.missionTitle
        binding.text2.text = info.missionContent

        val differenceTime = info.currLeftTime ?: 0L
        if (differenceTime > 0) {
            binding.countdownTitle.isVisible = true
            binding.countdownText.isVisible = true
            // Shows whole seconds only, truncated, so 65,900 ms reads "65s". The text changes only
            // when taskData emits again.
            binding.countdownText.text = "${(differenceTime / 1000).toInt()}s"
            binding.get1.isVisible = false
        } else {
            binding.countdownTitle.isVisible = false
            binding.countdownText.isVisible = false
            // get1 is visible only when no time remains, the same condition the click listener
            // checks.
            binding.get1.isVisible = true
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isInEditMode) return
        // Fetches first, then registers updateTask as the observer of taskData, the same order the
        // floating badge uses.
        NewBoyTaskManager.fetchTask()
        with(ViewExtensions) {
            NewBoyTaskManager.taskData.observeWithViewLifecycle(this@BoyNewcomerTaskLayout) { updateTask(it) }
        }
    }

    init {
        with(ViewExtensions) {
            binding.get1.setDebouncedClickListener {
                val info = taskInfo ?: return@setDebouncedClickListener
                val differenceTime = info.currLeftTime ?: 0L
                // Taps while time still remains do nothing.
                if (differenceTime > 0) return@setDebouncedClickListener
                fromView(this@BoyNewcomerTaskLayout).receiveMissionGift(info.missionId ?: 0, object : RequestHolder<Any?>() {
                    override fun onSuccess(data: Any?) {
                        if (info.missionIconUrl?.isNotEmpty() == true) {
                            ImageDialog.Builder(binding.root.context)
                                .setImageInfo(ImageInfoV2(info.missionIconUrl, 310, 430))
                                .create().show()
                        } else {
                            Util.showToast("已获得奖励")
                        }
                        // Refetching makes taskData emit the updated task, and updateTask then
                        // redraws the card.
                        NewBoyTaskManager.fetchTask()
                    }
                })
            }
        }
        // The card starts hidden until updateTask receives a task it can display.
        binding.root.visibility = GONE
    }

}
