/*
 * Holds a countdown for a newbie task in LiveData that observers read through taskData. fetchTask
 * loads the task, records the start time and calls tickCountdown, which writes the remaining time
 * and reposts message 101 to the main-looper handler every second until the time reaches zero.
 * clearTask drops any pending tick and clears the task.
 */
package app.task.newbie

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import app.api.RequestHolder
import app.api.empty
import zyx.unico.sdk.bean.NewBoyTaskInfo
import zyx.unico.sdk.tools.Util

object NewBoyTaskManager {
    private val taskLiveData: MutableLiveData<NewBoyTaskInfo?> = MutableLiveData()
    val taskData: MutableLiveData<NewBoyTaskInfo?> get() = taskLiveData

    private var taskStartTime: Long = 0

    /**
     * Every message this handler receives runs tickCountdown on the main thread, which
     * LiveData.setValue requires.
     */
    private val handler: Handler by lazy {
        Handler(Looper.getMainLooper()) {
            tickCountdown()
            true
        }
    }

    fun clearTask() {
        handler.removeMessages(101)
        taskLiveData.value = null
    }

    fun tickCountdown() {
        val info = taskLiveData.value ?: return

        val now = System.currentTimeMillis()
        val elapsed = now - taskStartTime
        // missionStep is treated as milliseconds; for example, missionStep 5000 and elapsed 1200
        // give 3800 left, and a null missionStep gives at once zero or less.
        val remaining = (info.missionStep ?: 0) - elapsed

        if (remaining <= 0) {
            taskLiveData.value = info.copy(currLeftTime = 0)
        } else {
            taskLiveData.value = info.copy(currLeftTime = remaining)
            // Removing before reposting keeps at most one pending tick.
            handler.removeMessages(101)
            handler.sendEmptyMessageDelayed(101, 1000)
        }
    }

    fun fetchTask() {
        // Only users whose gender is 1 request the task.
        if (Util.getSelfUserInfo().gender != 1) return
        empty().getNewBoyTaskInfo(object : RequestHolder<NewBoyTaskInfo?>() {
            override fun onSuccess(t: NewBoyTaskInfo?) {
                handler.removeMessages(101)

                // The task is cleared when the response is null or has neither missionId nor
                // display.
                if (t?.missionId == null && t?.display == null) {
                    taskData.value = null
                } else {
                    taskData.value = t!!.copy(currLeftTime = t.missionStep ?: 0)
                    taskStartTime = System.currentTimeMillis()
                    tickCountdown()
                }
            }
        })
    }
}
