package app.badge

import android.content.Context
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.alert.MessageDialog2
import app.api.RequestHolder
import app.api.empty
import app.cache.UserManager
import zyx.unico.sdk.bean.T1v1FreeTimeInfo
import zyx.unico.sdk.bean.UserInfo
import zyx.unico.sdk.tools.Util

/**
 * The profile screen's shared state, one per activity: the viewed user's info, the free-call
 * minutes, the photo pager's position and pause state, and the actions of the profile menu.
 */
class ResponseAdapter : ViewModel() {

    val userInfoLiveData = MutableLiveData<UserInfo>()
    val freeTimeLiveData = MutableLiveData<T1v1FreeTimeInfo>()
    val currentPosition = MutableLiveData<Int>()
    val pausedState = MutableLiveData<Boolean>()

    fun loadUserInfo(memberId: Int) {
        empty().fetchUserInfo(memberId, object : RequestHolder<UserInfo>() {
            override fun onSuccess(t: UserInfo) {
                userInfoLiveData.value = t
            }
        })
    }

    fun loadFreeTime() {
        empty().fetchFreeTime(object : RequestHolder<T1v1FreeTimeInfo>() {
            override fun onSuccess(t: T1v1FreeTimeInfo) {
                freeTimeLiveData.value = t
            }
        })
    }

    /** The VIP-only menu items read the viewer's own VIP level, so it is fetched again. */
    fun refreshVipState() {
        UserManager.fetchSelfUserInfo()
    }

    /** Sends a chat-up to memberId, then reloads the profile so its chat-up state shows. */
    fun startChat(memberId: Int) {
        empty().jallaLix(memberId, object : RequestHolder<Any?>() {
            override fun onSuccess(t: Any?) {
                loadUserInfo(memberId)
            }

            override fun onFailure(e: Throwable) {
                Util.showToast(e.message ?: "")
            }
        })
    }

    fun follow(context: Context?, memberId: Int) {
        empty().requestFollow(memberId, null, object : RequestHolder<Any?>() {
            override fun onSuccess(t: Any?) {
                Util.showToast("关注成功")
                userInfoLiveData.value = userInfoLiveData.value?.copy(isFollowMember = 1)
                broadcast(Intent("actionUserFollow").putExtra("memberId", memberId).putExtra("action", "followed"))
            }
        })
    }

    fun unfollow(context: Context?, memberId: Int) {
        empty().unfollow(memberId, object : RequestHolder<Any?>() {
            override fun onSuccess(t: Any?) {
                userInfoLiveData.value = userInfoLiveData.value?.copy(isFollowMember = 0)
                broadcast(Intent("actionUserFollow").putExtra("memberId", memberId).putExtra("action", "unfollow"))
            }
        })
    }

    fun setInvisible(memberId: Int) = changeInvisible(memberId, 1)

    fun cancelInvisible(memberId: Int) = changeInvisible(memberId, 0)

    private fun changeInvisible(memberId: Int, enable: Int) {
        empty().call("setOnlineInvisible", object : RequestHolder<Any?>() {
            override fun onSuccess(t: Any?) {
                userInfoLiveData.value = userInfoLiveData.value?.copy(onlineInvisibleEnable = enable)
                broadcast(Intent("actionUserOnlineInvisibleEnable").putExtra("memberId", memberId))
            }
        }, "memberId" to memberId, "enable" to enable)
    }

    /** Asks first, naming the user, then blocks. */
    fun block(context: Context?, nickName: String, memberId: String) {
        context ?: return
        MessageDialog2.MessageDialogBuilder(context)
            .setTitle("确定拉黑${nickName}吗？")
            .setNegativeButton("取消") { _, _ -> }
            .setPositiveButton("确定") { _, _ ->
                empty().call("blockUser", object : RequestHolder<Any?>() {
                    override fun onSuccess(t: Any?) {
                        Util.showToast("已拉黑")
                        userInfoLiveData.value = userInfoLiveData.value?.copy(blackT2u = 1)
                    }
                }, "memberId" to memberId)
            }
            .createDialog().show()
    }

    fun unblock(memberId: String) {
        empty().call("unblockUser", object : RequestHolder<Any?>() {
            override fun onSuccess(t: Any?) {
                userInfoLiveData.value = userInfoLiveData.value?.copy(blackT2u = 0)
            }
        }, "memberId" to memberId)
    }

    private fun broadcast(intent: Intent) {
        LocalBroadcastManager.getInstance(Util.appContext).sendBroadcast(intent)
    }
}
