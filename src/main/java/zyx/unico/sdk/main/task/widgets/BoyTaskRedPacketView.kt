/*
 * Shows task reward red packets one dialog at a time from a queue held in the companion, so every
 * instance and caller shares it. enqueue adds a reward and showNextPacket pops the oldest and
 * opens it on the top activity; each dialog's dismiss callback then pops the next until the queue
 * is empty.
 */
package zyx.unico.sdk.main.task.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import app.core.ActivityStack
import zyx.unico.sdk.bean.BoyTaskRewardInfo
import zyx.unico.sdk.main.task.boy.BoyTaskRedPacketDialogFragment

//任务红包弹窗，逐个弹出
class BoyTaskRedPacketView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private var currentDialog: BoyTaskRedPacketDialogFragment? = null

    companion object RedPacketQueue {
        private val pendingRewards = MutableLiveData<ArrayList<BoyTaskRewardInfo>>(ArrayList())

        fun getQueue(): MutableLiveData<ArrayList<BoyTaskRewardInfo>> {
            return pendingRewards
        }

        fun enqueue(reward: BoyTaskRewardInfo) {
            pendingRewards.value?.add(reward)
            // The add changes the list in place, which alone notifies no observers; assigning the
            // value again does.
            pendingRewards.value = pendingRewards.value ?: arrayListOf()
        }

        fun clear() {
            pendingRewards.value = arrayListOf()
        }
    }

    fun showNextPacket() {
        val rewards = getQueue().value ?: return
        // A non-null currentDialog means a packet is still on screen, so the call waits for that
        // dialog's dismissal.
        if (rewards.isEmpty() || currentDialog != null) return

        val data = rewards.removeAt(0)
        val dialog = BoyTaskRedPacketDialogFragment.newInstance(data)
        currentDialog = dialog
        dialog?.setDismissCallback {
            currentDialog = null
            showNextPacket()
        }?.show(ActivityStack.getInstance().getTopActivity()?.supportFragmentManager)
    }
}
