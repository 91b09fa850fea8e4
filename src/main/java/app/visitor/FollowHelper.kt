/*
 * Holds one process-wide follow flag as LiveData and sends follow requests. follow never changes
 * the flag; only notifyFollowed sets it true, on the main thread, and resetFollowState clears it.
 */
package app.visitor

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.RequestHolder
import app.api.empty
import zyx.unico.sdk.tools.Util

object FollowHelper {
    val followingLiveData: LiveData<Boolean>
        get() = followState

    private val followState = MutableLiveData<Boolean>(false)

    fun follow(memberId: Int?) {
        if (memberId == null) return
        val self = Util.getSelfUserInfo()
        // Following oneself is not requested.
        if (memberId == self.id) return
        empty().requestFollow(memberId, RequestHolder<String?>())
    }

    fun notifyFollowed() {
        Util.runOnMainThread {
            // Writing only on change keeps observers from being notified again with the same
            // value.
            if (followState.getValue() != true) {
                followState.setValue(true)
            }
        }
    }

    fun resetFollowState() {
        // Unlike notifyFollowed, this calls setValue without switching threads, so LiveData
        // requires the caller to be on the main thread.
        if (followState.getValue() != false) {
            followState.setValue(false)
        }
    }
}
