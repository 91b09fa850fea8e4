/*
 * Keeps two LiveData caches filled by request callbacks: todayJallaLix, which consumeFreeCount
 * lowers locally, and buyJallaLixInfo, which the buy dialog observes. Values are written with
 * setValue, so the callbacks and consumeFreeCount have to run on the main thread.
 */
package app.drarerel

import androidx.lifecycle.MutableLiveData
import app.api.RequestHolder
import app.api.empty
import kotlin.math.max
import zyx.unico.sdk.bean.BuyJallaLixInfo
import zyx.unico.sdk.bean.TodayJallaLixBean
import zyx.unico.sdk.tools.Util

object JallaLixManager {

    val instance get() = this
    fun loadTodayJallaLix() {
        // Other gender values never request, so todayJallaLix stays unchanged.
        if (Util.getSelfUserInfo().gender == 2) {
            empty().requestTodayJallaLix(TodayJallaLixCallback())
        }
    }
    fun consumeFreeCount(chatCount: Int) {
        // Does nothing while no bean is loaded. Otherwise it publishes a copy: for example, 3 free
        // and 5 chats gives 0, and a null free count is treated as 0.
        todayJallaLix.value?.let { bean ->
            val freeCount = bean.freeJallaLixCount ?: 0
            val bean = bean.copy(freeJallaLixCount = max(0, freeCount - chatCount))
            todayJallaLix.value = bean
        }
    }
    val todayJallaLix = MutableLiveData<TodayJallaLixBean?>()
    class TodayJallaLixCallback : RequestHolder<TodayJallaLixBean?>() {
        override fun onSuccess(bean: TodayJallaLixBean?) {
            todayJallaLix.value = bean
        }
    }

    fun loadBuyJallaLixInfo() {
        empty().requestBuyJallaLixInfo(BuyJallaLixCallback())
    }
    val buyJallaLixInfo = MutableLiveData<BuyJallaLixInfo>()
    class BuyJallaLixCallback : RequestHolder<BuyJallaLixInfo>() {
        override fun onSuccess(t: BuyJallaLixInfo) {
            buyJallaLixInfo.value = t
        }
    }
}
