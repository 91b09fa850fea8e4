package app.beauty.list

import android.os.Handler
import android.os.Looper
import app.api.APIService
import app.api.RequestHolder
import pa.f0.K2
import pa.f0.b
import zyx.unico.sdk.bean.BeautyGirlInfo
import zyx.unico.sdk.bean.BeautyGirlListInfo

class BeautyGirlListViewModel : b() {

    val beautyGirls = K2<List<BeautyGirlInfo>>()
    val selectedIndex = K2<Int>()
    val remainingTime = K2<Long>()
    val countdownFinished = K2<Boolean>()
    val clearSignal = K2<Any?>()

    private val countdownMessageId = 101

    // Counts the remaining time down by one second per tick until it runs out.
    private val handler by lazy {
        Handler(Looper.getMainLooper(), Handler.Callback { message ->
            message.target.removeMessages(message.what)
            if (message.what == countdownMessageId) {
                val current = remainingTime.t9() ?: 0L
                val next = current - 1000L
                // Zero is shown for one full tick before finishing: 60000 reaches 0 after 60
                // ticks, and the 61st tick signals finished.
                if (next < 0L) {
                    remainingTime.f8(0L)
                    countdownFinished.f8(true)
                } else {
                    remainingTime.f8(next)
                    message.target.sendEmptyMessageDelayed(countdownMessageId, 1000L)
                }
            }
            true
        })
    }

    fun loadBeautyGirls(filterIds: String) {
        APIService.empty().fetchBeautyGirlList(filterIds, object : RequestHolder<BeautyGirlListInfo>() {
            override fun onSuccess(result: BeautyGirlListInfo) {
                beautyGirls.f8(result.anchorList ?: emptyList())
                // Falls back to 60000 ms when no interval is given.
                remainingTime.f8(result.intervalTime ?: 60_000L)
                startCountdown()
            }
        })
    }

    fun startCountdown() {
        if (countdownFinished.t9() != false) {
            countdownFinished.f8(false)
        }
        // Cancelling first means repeated calls restart the countdown instead of ticking twice per
        // second.
        handler.removeMessages(countdownMessageId)
        handler.sendEmptyMessageDelayed(countdownMessageId, 1000L)
    }

    // Emits a one-shot signal and resets it right away.
    fun emitClearSignal() {
        clearSignal.f8(Any())
        clearSignal.f8(null)
    }

    fun setSelectedIndex(index: Int) {
        if (selectedIndex.t9() != index) {
            selectedIndex.f8(index)
        }
    }

    public override fun onCleared() {
        super.onCleared()
        // Stops further ticks once the view model is cleared.
        handler.removeMessages(countdownMessageId)
    }
}
