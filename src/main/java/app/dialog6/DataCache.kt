package app.dialog6

import app.api.ApiService
import app.api.RequestHolder
import pa.f0.K2
import zyx.unico.sdk.bean.PrinoLiaBean
import zyx.unico.sdk.bean.HomeTabInfo
import zyx.unico.sdk.bean.T1v1FreeTimeInfo

object DataCache {

    // ---- 家 Tabs ----
    private val homeTabs = K2<List<HomeTabInfo>>()
    val homeTabsLive: K2<List<HomeTabInfo>> get() = homeTabs

    // ---- 礼物墙 ----
    private val prinoLia = K2<PrinoLiaBean?>()
    val prinoLiaLive: K2<PrinoLiaBean?> get() = prinoLia

    fun loadPrinoLia() {
        ApiService.empty().requestPrinoLia(0,object :
            RequestHolder<PrinoLiaBean>(){
            override fun onSuccess(t: PrinoLiaBean) {
                // Null replaces any earlier gift wall, so observers see a failed load as no data.
                prinoLiaLive.f8(t)
            }
            override fun onFailure(e: Throwable) {
                prinoLiaLive.f8(null)
            }
        })
    }

    // ---- 免费时长 ----
    private val freeTime = K2<T1v1FreeTimeInfo?>()
    val freeTimeLive: K2<T1v1FreeTimeInfo?> get() = freeTime

    fun loadFreeTime() {
        // Failures post nothing, so observers keep the previous value.
        ApiService.empty().requestFreeTime(object :RequestHolder<T1v1FreeTimeInfo>(){
            override fun onSuccess(t: T1v1FreeTimeInfo) {
                freeTimeLive.f8(t)
            }
        })
    }

    /**
     * Pushes free-time info without a request, into the same holder that loadFreeTime fills.
     */
    fun postFreeTime(freeTimeInfo: T1v1FreeTimeInfo){
        freeTime.f8(freeTimeInfo)
    }

    fun loadHomeTabs() {
        ApiService.empty().requestHomeTabs(object : RequestHolder<List<HomeTabInfo>>() {
            override fun onSuccess(t: List<HomeTabInfo>) {
                homeTabsLive.f8(t)
            }
        })
    }

    // ---- 全局刷新信号 ----
    private val refreshEvent = K2<Any?>()
    val refreshEventLive: K2<Any?> get() = refreshEvent

    fun triggerRefresh() {
        // A value is posted and then reset to null, making this a one-shot signal. Observers
        // should treat null as no refresh.
        refreshEvent.f8(Any())
        refreshEvent.f8(null)
    }

}
