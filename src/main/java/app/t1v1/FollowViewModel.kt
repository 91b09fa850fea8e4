/*
 * Holds the profile being viewed and the caller's free-time info for one-to-one calls as LiveData,
 * and provides follow, free-time loading and profile loading with retry. All entry points require
 * the main thread, and the success callbacks assign LiveData values directly, which LiveData only
 * permits on the main thread. Following updates the cached profile in place and announces the
 * change through a local broadcast.
 */
package app.t1v1

import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.api.RequestHolder
import app.api.empty
import app.dialog6.DataCache
import zyx.unico.sdk.basic.api.ServerException
import zyx.unico.sdk.bean.T1v1FreeTimeInfo
import zyx.unico.sdk.bean.UserInfo
import zyx.unico.sdk.tools.Util

class FollowViewModel : ViewModel() {

    val userInfoLiveData = MutableLiveData<UserInfo>()
    val freeTimeLiveData = MutableLiveData<T1v1FreeTimeInfo>()

    fun follow(userId: Int?) {
        // A null id makes this a no-op.
        userId ?: return
        // require throws IllegalArgumentException when called off the main thread.
        require(Util.isMainThread)

        empty().requestFollow(userId, null, object : RequestHolder<Any?>() {
            override fun onSuccess(result: Any?) {
                Util.showToast("关注成功")
                // Only the follow flag is changed, on a copy. If no profile has loaded yet, the
                // value stays null.
                userInfoLiveData.value = userInfoLiveData.value?.copy(isFollowMember = 1)
                // Other screens can learn of the follow through a local broadcast with action
                // "actionUserFollow", the member id, and action "followed".
                LocalBroadcastManager.getInstance(Util.appContext).sendBroadcast(Intent("actionUserFollow").putExtra("memberId", userId).putExtra("action", "followed"))
            }

            override fun onFailure(cause: Throwable) {
                super.onFailure(cause)
                cause.printStackTrace()
            }

        })
    }

    fun loadFreeTimeInfo() {
        require(Util.isMainThread)

        empty().fetchFreeTime(success = object : RequestHolder<T1v1FreeTimeInfo>() {
            override fun onSuccess(result: T1v1FreeTimeInfo) {
                freeTimeLiveData.value = result
                // The result is also handed to the shared DataCache, so holders outside this
                // ViewModel see the same value.
                DataCache.postFreeTime(result)
            }

            override fun onFailure(cause: Throwable) {
                super.onFailure(cause)
                cause.printStackTrace()
            }
        })
    }

    fun loadUserInfo(userId: Int?, retryCount: Int = 0) {
        // Ids that are null, zero or negative are ignored without a request.
        if (userId == null || userId <= 0) return

        require(Util.isMainThread)

        empty().fetchUserInfo(userId, success = object : RequestHolder<UserInfo>() {
            override fun onSuccess(result: UserInfo) {
                userInfoLiveData.value = result
            }

            override fun onFailure(cause: Throwable) {
                super.onFailure(cause)
                // Retries run 3 seconds apart on the main looper, which keeps the main-thread
                // requirement met. The first call uses 0, and a failure at 12 stops, so there are
                // at most 13 requests. A ServerException with code 4000 ends retrying at once.
                if (retryCount > 11) return
                if (cause is ServerException && cause.code == 4000) return
                Handler(Looper.getMainLooper()).postDelayed({
                    loadUserInfo(userId, retryCount = retryCount + 1)
                }, 3000)
            }
        })
    }

}
