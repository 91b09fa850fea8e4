/*
 * Keeps the shared list of timed gift packs in a LiveData and fetches it once after a delay on a
 * single-thread scheduler. scheduleRefresh queues RefreshTask; when it runs with no call active it
 * fetches the packs and shuts the scheduler down, otherwise it queues itself again. The stopped
 * flag is set by stopScheduler and cleared by scheduleRefresh, and it blocks a fetch after
 * clearGiftPacks.
 */
package app.gift.dialog

import app.api.RequestHolder
import app.api.empty
import app.call.T1v1CallManager
import app.dialog3.LaunchChecker
import app.list.CollectionOps
import app.media.AppConfig
import androidx.lifecycle.MutableLiveData
import zyx.unico.sdk.bean.hd.TimeGiftPackBean
import java.util.TimerTask
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

internal object GiftPackManager {
    private var scheduler: ScheduledExecutorService? = Executors.newScheduledThreadPool(1)
    private var stopped = false
    private val giftPacksLive = MutableLiveData<List<TimeGiftPackBean>>()

    private class GiftPackCallback : RequestHolder<List<TimeGiftPackBean>?>() {
        // A null result is stored as an empty list; a failure leaves the previous value in place.
        override fun onSuccess(result: List<TimeGiftPackBean>?) =
            getGiftPacks().setValue(result.orEmpty())

        override fun onFailure(throwable: Throwable) = Unit
    }

    // Fetches the gift packs once no call is active, otherwise tries again later
    private object RefreshTask : TimerTask() {
        override fun run() {
            if (!T1v1CallManager.hasCallStatus()) {
                refreshGiftPacks()
                stopScheduler()
            } else {
                scheduleRefresh()
            }
        }
    }

    /**
     * Clears stopped first and rebuilds the scheduler if stopScheduler dropped it; the delay is
     * timeGiftPackReqInterval in milliseconds.
     */
    fun scheduleRefresh() {
        stopped = false
        // In pure mode nothing is queued and the scheduler is shut down.
        if (LaunchChecker.isPureMode()) return stopScheduler()

        (scheduler ?: Executors.newScheduledThreadPool(1).also { scheduler = it })
            .schedule(RefreshTask, AppConfig.instance.timeGiftPackReqInterval, TimeUnit.MILLISECONDS)
    }

    private fun refreshGiftPacks() {
        if (stopped) return
        empty().getTimeGiftPacks(GiftPackCallback())
    }

    private fun stopScheduler() {
        scheduler?.shutdownNow()
        stopped = true
        scheduler = null
    }

    fun clearGiftPacks() {
        giftPacksLive.setValue(emptyList())
        stopScheduler()
    }

    fun getGiftPacks(): MutableLiveData<List<TimeGiftPackBean>> = giftPacksLive

    fun updateGiftPack(giftPackId: Long) {
        // If the list is null, null is stored; otherwise CollectionOps.mapList gets a copy of the
        // pack with giftPackId that has isNewGiftPack set to 0, and null for every other pack.
        val updatedList = giftPacksLive.value?.let { list ->
            with(CollectionOps) { list.mapList() { pack ->
                if (pack.giftPackId == giftPackId) {
                    pack.copy(isNewGiftPack = 0)
                } else null
            } }
        }
        giftPacksLive.setValue(updatedList)
    }
}
