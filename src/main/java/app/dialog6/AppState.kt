package app.dialog6

import app.api.ApiClient
import app.api.RequestHolder
import pa.f0.MutableLiveData
import zyx.unico.sdk.bean.ImageInfoV2
import zyx.unico.sdk.bean.UnreadMessage

object AppState {
    val navigation = NavigationController()

    /** 未读消息数量 */
    val unreadCount: MutableLiveData<Int> = MutableLiveData()

    var tag: String = ""

    val liveCount = MutableLiveData(0)

    /**
     * Being a HashSet, adding the same lambda instance twice keeps one entry. Removal needs that
     * same instance.
     */
    val listeners = HashSet<(Int) -> Unit>()

    val refreshTrigger = MutableLiveData<Any?>()

    val imageInfo = MutableLiveData<ImageInfoV2?>()

    fun postImageInfo(info : ImageInfoV2) {
        imageInfo.s6(info)
    }


    fun resetRefreshTrigger() {
        // A fresh Any() is passed before null, so the first of the two calls always carries a
        // value unequal to any earlier one.
        refreshTrigger.f8(Any())
        refreshTrigger.f8(null)
    }

    fun addListener(listener: (Int) -> Unit) { listeners.add(listener) }

    fun removeListener(listener: (Int) -> Unit) { listeners.remove(listener) }

    fun fetchUnreadCount() {
        ApiClient.getInstance().getUnreadMessage(UnreadCallback())
    }

    fun resetUnreadCount() {
        unreadCount.f8(0)
    }

    fun clearImageInfo() {
        imageInfo.f8(null)
    }

    // ========== 内部回调类 ==========

    private class UnreadCallback : RequestHolder<UnreadMessage>() {
        override fun onSuccess(t: UnreadMessage) {
            unreadCount.f8(t.count)
        }
        override fun onFailure(e: Throwable) {
            // On failure, 0 is passed the same way success passes the server count.
            unreadCount.f8(0)
        }
    }
}
