/*
 * Holds process-wide observable state that screens share: an unread-message count filled by a
 * server request, a live counter, a refresh signal, a nullable image payload and a set of integer
 * listeners. fetchUnreadCount sends the request, and its callback writes either the returned count
 * or 0 into unreadCount.
 */
package app.dialog6

import app.api.RequestHolder
import app.api.empty
import androidx.lifecycle.MutableLiveData
import zyx.unico.sdk.bean.ImageInfoV2
import zyx.unico.sdk.bean.UnreadMessage

object AppState {

    val instance get() = this
    val navigation = NavigationController()

    /** 未读消息数量 */
    val unreadCount: MutableLiveData<Int> = MutableLiveData()

    var tag: String = ""

    val liveCount = MutableLiveData(0)

    val listeners = HashSet<(Int) -> Unit>()

    val refreshTrigger = MutableLiveData<Any?>()

    val imageInfo = MutableLiveData<ImageInfoV2?>()

    fun postImageInfo(info : ImageInfoV2) {
        imageInfo.postValue(info)
    }


    fun resetRefreshTrigger() {
        // Setting a new object and then null gives active observers a non-null pulse followed by a
        // reset, so an observer attached later sees null and not a stale trigger; setValue means
        // this must run on the main thread, unlike postImageInfo.
        refreshTrigger.setValue(Any())
        refreshTrigger.setValue(null)
    }

    fun addListener(listener: (Int) -> Unit) { listeners.add(listener) }

    fun removeListener(listener: (Int) -> Unit) { listeners.remove(listener) }

    fun fetchUnreadCount() {
        empty().getUnreadMessage(UnreadCallback())
    }

    fun resetUnreadCount() {
        unreadCount.setValue(0)
    }

    fun clearImageInfo() {
        imageInfo.setValue(null)
    }

    // ========== 内部回调类 ==========

    private class UnreadCallback : RequestHolder<UnreadMessage>() {
        override fun onSuccess(t: UnreadMessage) {
            unreadCount.setValue(t.count)
        }
        override fun onFailure(e: Throwable) {
            unreadCount.setValue(0)
        }
    }
}
