/*
 * Holds one private chat's state as LiveData that the screen observes. setMemberId starts three
 * independent loads whose answers can arrive in any order. Each title-menu action sends one
 * request and, only on success, patches the matching LiveData with a copied value; follow and
 * invisibility changes are also broadcast in-process. The memberId set by setMemberId is what
 * refreshDetail, onGiftSent and clearRecords act on, and before it is set they do nothing. Loaded
 * user infos go into a map shared by every instance and read through getUserInfo.
 */
package app.viewmodel

import android.content.Context
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.api.AppApi
import app.api.RequestHolder
import app.api.empty
import zyx.unico.sdk.bean.PrivateDetailBean
import zyx.unico.sdk.bean.T1v1FreeTimeInfo
import zyx.unico.sdk.bean.UserInfo
import zyx.unico.sdk.tools.Util

/**
 * The private-chat screen's shared state, one per activity: the other user's info, the chat
 * detail (intimacy, tip, background, quick replies) and the free-call minutes, plus the actions
 * of the chat's title menu. User infos loaded here are kept by id for getUserInfo.
 */
class GiftCallback : ViewModel() {

    /**
     * Each field stays null until its first load or update succeeds; the patch methods below copy
     * from the current value, so a patch that comes before the load is dropped.
     */
    val userInfo = MutableLiveData<UserInfo>()
    val privateDetail = MutableLiveData<PrivateDetailBean>()
    val freeTimeInfo = MutableLiveData<T1v1FreeTimeInfo>()

    private var memberId: Int? = null

    /** Binds the chat to memberId and loads its user info, detail and free minutes. */
    fun setMemberId(memberId: Int) {
        this.memberId = memberId
        empty().fetchUserInfo(memberId, object : RequestHolder<UserInfo>() {
            override fun onSuccess(t: UserInfo) {
                // Cached before publishing, so getUserInfo already returns this user when
                // observers see it; an entry for the same id is replaced.
                users[memberId] = t
                userInfo.value = t
            }
        })
        refreshDetail(memberId)
        empty().fetchFreeTime(object : RequestHolder<T1v1FreeTimeInfo>() {
            override fun onSuccess(t: T1v1FreeTimeInfo) {
                freeTimeInfo.value = t
            }
        })
    }

    fun refreshDetail(memberId: Int?) {
        // Null before setMemberId, so a refresh asked for then sends no request.
        memberId ?: return
        empty().getPrivateDetail(memberId, object : RequestHolder<PrivateDetailBean>() {
            override fun onSuccess(t: PrivateDetailBean) {
                privateDetail.value = t
            }
        })
    }

    fun updateDetail(bean: PrivateDetailBean) {
        privateDetail.value = bean
    }

    fun updateIntimacyPercent(percent: Float) {
        privateDetail.value?.let { privateDetail.value = it.copy(intimacyPercent = percent) }
    }

    fun updateBackground(url: String) {
        privateDetail.value?.let { privateDetail.value = it.copy(privateChatBackground = url) }
    }

    /** A gift sent from the level dialog changes intimacy, so the detail is reloaded. */
    fun onGiftSent(level: Int?) {
        refreshDetail(memberId)
    }

    fun follow(targetId: Int) {
        empty().requestFollow(targetId, null, object : RequestHolder<Any?>() {
            override fun onSuccess(t: Any?) {
                // If the user info has not loaded, the value stays null, but the broadcast is
                // still sent.
                userInfo.value = userInfo.value?.copy(isFollowMember = 1)
                broadcast("actionUserFollow", targetId)
            }
        })
    }

    fun unfollow(targetId: Int) {
        empty().unfollow(targetId, object : RequestHolder<Any?>() {
            override fun onSuccess(t: Any?) {
                userInfo.value = userInfo.value?.copy(isFollowMember = 0)
                broadcast("actionUserFollow", targetId)
            }
        })
    }

    fun blockUser(context: Context, targetId: Int) {
        empty().call("blockUser", object : RequestHolder<Any?>() {
            override fun onSuccess(t: Any?) {
                Util.showToast("已拉黑")
                // blackT2u becomes 1 here and 0 in unblockUser.
                userInfo.value = userInfo.value?.copy(blackT2u = 1)
            }
        }, "memberId" to targetId)
    }

    fun unblockUser(targetId: Int) {
        empty().call("unblockUser", object : RequestHolder<Any?>() {
            override fun onSuccess(t: Any?) {
                userInfo.value = userInfo.value?.copy(blackT2u = 0)
            }
        }, "memberId" to targetId)
    }

    fun setInvisible(targetId: Int) = changeInvisible(targetId, 1)

    fun cancelInvisible(targetId: Int) = changeInvisible(targetId, 0)

    /**
     * enable is 1 from setInvisible and 0 from cancelInvisible; the same value goes to the server
     * and into onlineInvisibleEnable.
     */
    private fun changeInvisible(targetId: Int, enable: Int) {
        empty().call("setOnlineInvisible", object : RequestHolder<Any?>() {
            override fun onSuccess(t: Any?) {
                userInfo.value = userInfo.value?.copy(onlineInvisibleEnable = enable)
                broadcast("actionUserOnlineInvisibleEnable", targetId)
            }
        }, "memberId" to targetId, "enable" to enable)
    }

    /** The IM history is already cleared by the caller; the last-message tip goes with it. */
    fun clearRecords(targetId: Int) {
        // Clears only when targetId is the chat bound by setMemberId; any other id is ignored.
        if (targetId != memberId) return
        privateDetail.value?.let { privateDetail.value = it.copy(conversationTip = null) }
    }

    /** Closes the chat's top reminder for targetId, then runs onClosed. */
    fun dismissWithRemind(api: AppApi, targetId: Int, onClosed: () -> Unit) {
        // Uses the api passed in rather than empty(); on failure onClosed is not run.
        api.call("closeConversationRemind", object : RequestHolder<Any?>() {
            override fun onSuccess(t: Any?) {
                onClosed()
            }
        }, "memberId" to targetId)
    }

    /**
     * Sent through LocalBroadcastManager, so only receivers in this process that are registered
     * for the action see it, with the id under the extra key memberId.
     */
    private fun broadcast(action: String, targetId: Int) {
        LocalBroadcastManager.getInstance(Util.appContext).sendBroadcast(Intent(action).putExtra("memberId", targetId))
    }

    companion object {
        /**
         * Companion state, so it outlives each ViewModel and is shared by all chats; getUserInfo
         * returns null for a member never loaded through setMemberId.
         */
        private val users = HashMap<Int, UserInfo>()

        fun getUserInfo(memberId: Int): UserInfo? = users[memberId]
    }
}
