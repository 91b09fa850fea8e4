/*
 * Runs the current user's profile requests and publishes results through three LiveData. Every
 * success path ends in reloadUserInfo. That method fetches the user's own UserInfo, refreshes
 * UserManager, posts the result to userInfoResult and pushes it to the IM user cache.
 * refreshSignal and nicknameError are pulsed: set to a value and then straight back to null. Only
 * observers active at that moment see the non-null value; later observers get null.
 */
package profile.edit

import androidx.fragment.app.FragmentActivity
import app.api.empty
import androidx.lifecycle.MutableLiveData
import app.api.RequestHolder
import app.cache.UserManager
import app.chat3.RongIMManager
import app.ui.loading.LoadingDialog
import zyx.unico.sdk.basic.api.ServerException
import zyx.unico.sdk.bean.QuickMemberDetailBean
import zyx.unico.sdk.bean.UserInfo
import zyx.unico.sdk.tools.Util

object ProfileEditor {

    val refreshSignal = MutableLiveData<Any?>()
    val userInfoResult = MutableLiveData<UserInfo>()
    val nicknameError = MutableLiveData<String?>()

    /**
     * Shows a loading dialog and dismisses it on both outcomes. The response payload is ignored,
     * and on success the full user info is reloaded.
     */
    fun loadUserInfo(activity: FragmentActivity) {
        val loading = LoadingDialog.Builder(activity).build().also { it.show() }
        empty().requestSelfInfo(object : RequestHolder<Any?>() {
            override fun onSuccess(t: Any?) {
                super.onSuccess(t)
                loading.dismiss()
                reloadUserInfo()
            }

            override fun onFailure(e: Throwable) {
                super.onFailure(e)
                loading.dismiss()
            }
        })
    }

    /**
     * Every field defaults to null, so callers pass only what they edit by name. The fields go to
     * the request in this exact order.
     */
    fun submitProfile(
        profilePicture: String? = null,
        nickName: String? = null,
        birthdayTimestamp: Long? = null,
        height: String? = null,
        weight: String? = null,
        job: String? = null,
        province: String? = null,
        city: String? = null,
        memberDescribe: String? = null,
        homeTown: String? = null,
        livingSituation: String? = null,
        attractivePart: String? = null,
        moodState: String? = null,
        marriageBefore: String? = null,
        acceptAppointment: String? = null,
        monthSalary: String? = null,
        hasHouse: String? = null,
        hasCar: String? = null
    ) {
        empty().requestSubmitProfile(
            profilePicture, nickName, birthdayTimestamp, height, weight, job,
            province, city, memberDescribe, homeTown, livingSituation, attractivePart,
            moodState, marriageBefore, acceptAppointment, monthSalary, hasHouse, hasCar,
            object : RequestHolder<Any?>() {
                override fun onSuccess(t: Any?) {
                    // Only a non-empty nickname or picture triggers the review toast; other edits
                    // show none.
                    if (!nickName.isNullOrEmpty()) {
                        Util.showToast("提交成功，审核通过后所有人可见")
                    } else if (!profilePicture.isNullOrEmpty()) {
                        Util.showToast("提交成功，审核通过后所有人可见")
                    }
                    reloadUserInfo()
                    // Pulse: observers see a non-null value, then null, so a later observer does
                    // not replay the refresh.
                    refreshSignal.value = Any()
                    refreshSignal.value = null
                }

                override fun onFailure(e: Throwable) {
                    // Server code 4023 is handled here. The server tip is posted, or an empty
                    // string when it is absent, and then cleared. A fixed toast is shown, and the
                    // method returns without calling super, so the default failure handling is
                    // skipped. Every other error goes to super.
                    if (e is ServerException && e.code == 4023) {
                        val tip = e.respTip
                        nicknameError.value = tip ?: ""
                        nicknameError.value = null
                        Util.showToast("昵称已被其他用户使用.请换一个昵称")
                        return
                    }
                    super.onFailure(e)
                }
            }
        )
    }

    /**
     * Same shape as loadUserInfo: loading dialog, delete request, reload on success.
     */
    fun deleteVoice(activity: FragmentActivity) {
        val loading = LoadingDialog.Builder(activity).build().also { it.show() }
        empty().deleteVoiceSignature(object : RequestHolder<Any?>() {
            override fun onSuccess(t: Any?) {
                super.onSuccess(t)
                loading.dismiss()
                reloadUserInfo()
            }

            override fun onFailure(e: Throwable) {
                super.onFailure(e)
                loading.dismiss()
            }
        })
    }

    fun reloadUserInfo() {
        // Setting LiveData.value must happen on the main thread; require throws
        // IllegalArgumentException otherwise.
        require(Util.isMainThread)
        // Uses the id from the locally cached self info. Failures fall through to RequestHolder's
        // default handling, and no LiveData changes.
        empty().requestUserInfo(Util.getSelfUserInfo().id, object : RequestHolder<UserInfo>() {
            override fun onSuccess(t: UserInfo) {
                UserManager.fetchSelfUserInfo()
                userInfoResult.value = t
                RongIMManager.refreshUserInfo(QuickMemberDetailBean.fromQuickMemberDetailBean(t))
            }
        })
    }
}
