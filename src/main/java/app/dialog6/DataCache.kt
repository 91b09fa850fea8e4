/*
 * Keeps app-wide data in LiveData holders for the home tabs, the prinoLia bean, the free-time info
 * and a refresh signal. Each load method sends a request through empty() and writes the result
 * into its holder. Screens observe the public Live getters. Every write uses setValue, so each
 * update has to happen on the main thread.
 */
package app.dialog6

import app.api.RequestHolder
import app.api.empty
import androidx.lifecycle.MutableLiveData
import zyx.unico.sdk.bean.PrinoLiaBean
import zyx.unico.sdk.bean.HomeTabInfo
import zyx.unico.sdk.bean.T1v1FreeTimeInfo

object DataCache {

    // ---- 家 Tabs ----
    private val homeTabs = MutableLiveData<List<HomeTabInfo>>()
    val homeTabsLive: MutableLiveData<List<HomeTabInfo>> get() = homeTabs

    // ---- 礼物墙 ----
    private val prinoLia = MutableLiveData<PrinoLiaBean?>()
    val prinoLiaLive: MutableLiveData<PrinoLiaBean?> get() = prinoLia

    /**
     * The request is made with argument 0. A failure sets the value to null, so observers see the
     * failure instead of keeping an old bean.
     */
    fun loadPrinoLia() {
        empty().requestPrinoLia(0,object :
            RequestHolder<PrinoLiaBean>(){
            override fun onSuccess(t: PrinoLiaBean) {
                prinoLiaLive.setValue(t)
            }
            override fun onFailure(e: Throwable) {
                prinoLiaLive.setValue(null)
            }
        })
    }

    // ---- 免费时长 ----
    private val freeTime = MutableLiveData<T1v1FreeTimeInfo?>()
    val freeTimeLive: MutableLiveData<T1v1FreeTimeInfo?> get() = freeTime

    /**
     * Only success is handled, so after a failure the previous value, or null before the first
     * success, stays in place.
     */
    fun loadFreeTime() {
        empty().requestFreeTime(object :RequestHolder<T1v1FreeTimeInfo>(){
            override fun onSuccess(t: T1v1FreeTimeInfo) {
                freeTimeLive.setValue(t)
            }
        })
    }

    /**
     * Writes directly to the same holder that loadFreeTime fills, so both reach the same
     * observers.
     */
    fun postFreeTime(freeTimeInfo: T1v1FreeTimeInfo){
        freeTime.setValue(freeTimeInfo)
    }

    /**
     * Like loadFreeTime, a failed request leaves the current list unchanged.
     */
    fun loadHomeTabs() {
        empty().requestHomeTabs(object : RequestHolder<List<HomeTabInfo>>() {
            override fun onSuccess(t: List<HomeTabInfo>) {
                homeTabsLive.setValue(t)
            }
        })
    }

    // ---- 全局刷新信号 ----
    private val refreshEvent = MutableLiveData<Any?>()
    val refreshEventLive: MutableLiveData<Any?> get() = refreshEvent

    /**
     * Emits a new non-null object and then resets to null. Observers should act only on the
     * non-null value, and anyone who subscribes later sees null rather than a stale signal.
     */
    fun triggerRefresh() {
        refreshEvent.setValue(Any())
        refreshEvent.setValue(null)
    }

}
