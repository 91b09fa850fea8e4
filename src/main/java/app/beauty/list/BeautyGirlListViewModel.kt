/*
 * Keeps a fetched list of girls, a selected index and a countdown ticking on the main thread. A
 * successful load sets the list and the starting time, then starts the countdown. Each tick
 * subtracts 1000 ms and reschedules itself; when the result would go negative it sets zero and
 * flags the countdown finished.
 */
package app.beauty.list

import android.os.Handler
import app.api.empty
import android.os.Looper
import app.api.RequestHolder
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import zyx.unico.sdk.bean.BeautyGirlInfo
import zyx.unico.sdk.bean.BeautyGirlListInfo

class BeautyGirlListViewModel : ViewModel() {

    val beautyGirls = MutableLiveData<List<BeautyGirlInfo>>()
    val selectedIndex = MutableLiveData<Int>()
    val remainingTime = MutableLiveData<Long>()
    val countdownFinished = MutableLiveData<Boolean>()
    val clearSignal = MutableLiveData<Any?>()

    private val countdownMessageId = 101

    // Counts the remaining time down by one second per tick until it runs out.
    private val handler by lazy {
        Handler(Looper.getMainLooper(), Handler.Callback { message ->
            message.target.removeMessages(message.what)
            if (message.what == countdownMessageId) {
                val current = remainingTime.value ?: 0L
                val next = current - 1000L
                // Example: 1500 goes to 500, then to -500, which sets 0 and marks the countdown
                // finished.
                if (next < 0L) {
                    remainingTime.setValue(0L)
                    countdownFinished.setValue(true)
                } else {
                    remainingTime.setValue(next)
                    message.target.sendEmptyMessageDelayed(countdownMessageId, 1000L)
                }
            }
            true
        })
    }

    fun loadBeautyGirls(filterIds: String) {
        empty().fetchBeautyGirlList(filterIds, object : RequestHolder<BeautyGirlListInfo>() {
            override fun onSuccess(result: BeautyGirlListInfo) {
                beautyGirls.setValue(result.anchorList ?: emptyList())
                // A missing interval falls back to 60000 ms, which is sixty ticks.
                remainingTime.setValue(result.intervalTime ?: 60_000L)
                startCountdown()
            }
        })
    }

    fun startCountdown() {
        // A null value also counts as not false, so it is set too.
        if (countdownFinished.value != false) {
            countdownFinished.setValue(false)
        }
        // Clearing first means a restart never doubles the tick rate.
        handler.removeMessages(countdownMessageId)
        handler.sendEmptyMessageDelayed(countdownMessageId, 1000L)
    }

    // Emits a one-shot signal and resets it right away.
    fun emitClearSignal() {
        clearSignal.setValue(Any())
        clearSignal.setValue(null)
    }

    fun setSelectedIndex(index: Int) {
        // Observers are only notified when the index actually changes.
        if (selectedIndex.value != index) {
            selectedIndex.setValue(index)
        }
    }

    public override fun onCleared() {
        super.onCleared()
        // Stops pending ticks so the countdown no longer updates after the model is cleared.
        handler.removeMessages(countdownMessageId)
    }
}
