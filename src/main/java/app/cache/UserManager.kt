/*
 * Keeps the signed-in user's profile, recharge data, bind status and verification info as shared
 * LiveData, and wraps the requests that refresh them. The profile is read from memory first and
 * then from a JSON preference. Fetched profiles go through saveUserInfo, which publishes on the
 * main thread and persists in the background. Verification info is cached under a preference key
 * built from the cached profile's id, so it is stored per user only while a profile is available.
 * Most fetches leave state unchanged on failure.
 */
package app.cache

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import app.api.RequestHolder
import app.api.empty
import app.api.fromActivity
import androidx.lifecycle.MutableLiveData
import app.media.DialogHelper
import app.ui.loading.LoadingDialog
import kotlin.math.max
import zyx.unico.sdk.basic.BaseResponseBean
import zyx.unico.sdk.basic.api.ServerException
import zyx.unico.sdk.bean.AuthBindStatusInfo
import zyx.unico.sdk.bean.ChargeDataBean
import zyx.unico.sdk.bean.SelfUserInfo
import zyx.unico.sdk.bean.UserStreamVerifyInfo
import zyx.unico.sdk.tools.Util

object UserManager {

    /**
     * Returns the object itself, so callers can use the instance form.
     */
    val instance get() = this
    /**
     * 用户信息
     */
    val userInfo = MutableLiveData<SelfUserInfo?>()
    /**
     * 充值数据
     */
    val chargeData = MutableLiveData<ChargeDataBean>()
    /**
     * 绑定状态
     */
    val authBindStatus = MutableLiveData<AuthBindStatusInfo?>()
    /**
     * 校验尝试次数
     */
    val verifyAttempts = MutableLiveData<Int?>()
    /**
     * 认证信息
     */
    val verifyInfo = MutableLiveData<UserStreamVerifyInfo?>()
    /**
     * 认证信息（供外部观察）
     */
    val verifyInfoLive: LiveData<UserStreamVerifyInfo?> = verifyInfo
    /**
     * 刷新通知，先发出一个新对象再重置为null
     */
    val refreshTrigger = MutableLiveData<Any?>()
    /**
     * 充值页待刷新标记：null表示无，1表示刷新后滚到底部
     */
    private val rechargeRefreshFlag = MutableLiveData<Int?>()

    /**
     * Exposes the flag read-only; only clearRefreshFlag writes it here.
     */
    fun refreshFlag(): LiveData<Int?> = rechargeRefreshFlag

    fun clearRefreshFlag() {
        rechargeRefreshFlag.value = null
    }

    /**
     * Returns the in-memory profile if present, otherwise decodes the stored JSON. A missing or
     * empty string yields null. The decoded profile is posted, so it reaches userInfo.value only
     * after the main thread runs, and calls made before then decode the preference again.
     */
    fun getCachedUserInfo(): SelfUserInfo? {
        return userInfo.value ?: Util.readStringPref("data", "userInfo")?.let {
            if (it.length > 0) {
                Util.fromJson2(it, SelfUserInfo::class.java)?.apply {
                    userInfo.postValue(this)
                }
            } else null
        }
    }

    /**
     * For a profile with id 42 this gives "data_42". With no profile, the id part is null.
     */
    private fun userInfoCacheKey(): String {
        return "data_" + getCachedUserInfo()?.id
    }

    /**
     * 保存用户信息
     */
    fun saveUserInfo(info: SelfUserInfo?) {
        // The LiveData value must be set on the main thread, and the preference write is moved off
        // it. A null profile is stored as an empty string, which getCachedUserInfo reads back as
        // absent.
        Util.runOnMainThread {
            userInfo.value = info
            Util.runAsync {
                Util.writePref("data", if (info == null) "" else Util.toJson(info), "userInfo")
            }
        }
    }

    /**
     * 绑定邀请码，成功后更新本地信息并重新获取用户信息
     */
    fun updateProfile(id: String, activity: FragmentActivity) {
        // The dialog is dismissed on both success and failure.
        val dialog = LoadingDialog.Builder(activity).build()
        dialog.show()
        fromActivity(activity).bindGirlInviteCode(id, object : RequestHolder<Any?>() {
            override fun onFailure(e: Throwable) {
                super.onFailure(e)
                dialog.dismiss()
            }

            override fun onSuccess(bean: Any?) {
                // Updates the invite code locally right away, then refetches the whole profile
                // from the server. If no profile is loaded, copy is skipped and the value stays
                // null.
                userInfo.value = userInfo.value?.copy(memberInviteCode = id)
                verifyInfo.value = verifyInfo.value?.copy(showMemberInvite = 0)
                dialog.dismiss()
                fetchSelfUserInfo()
            }
        })
    }

    /**
     * 重新获取用户信息
     */
    fun fetchSelfUserInfo() {
        // Only success is handled. The result is both published and persisted through
        // saveUserInfo.
        empty().getUserInfo(callback = object : RequestHolder<SelfUserInfo>() {
            override fun onSuccess(t: SelfUserInfo) {
                saveUserInfo(t)
            }
        })
    }

    /**
     * 绑定手机号
     */
    fun bindPhone(phone: String, smsCode: String, activity: FragmentActivity, callback: () -> Unit) {
        val dialog = LoadingDialog.Builder(activity).build()
        dialog.show()
        fromActivity(activity).bindThirdPhone(phone, smsCode, object : RequestHolder<Any?>() {
            // Shows the response message as a toast.
            override fun invoke(it: BaseResponseBean<Any?>) {
                Util.showToast(it.message)
            }

            override fun onFailure(e: Throwable) {
                super.onFailure(e)
                dialog.dismiss()
            }

            override fun onSuccess(bean: Any?) {
                dialog.dismiss()
                // Only the phone field is updated locally, and no refetch follows.
                userInfo.value = userInfo.value?.copy(phone = phone)
                callback()
            }
        })
    }

    /**
     * 获取用户信息（带Activity上下文）
     */
    fun fetchUserInfo(activity: FragmentActivity, callback: (SelfUserInfo?) -> Unit) {
        fromActivity(activity).getUserInfo(callback = object : RequestHolder<SelfUserInfo>() {
            override fun onSuccess(t: SelfUserInfo) {
                saveUserInfo(t)
                callback(t)
            }
        })
    }

    /**
     * 用于刷新充值信息
     */
    fun fetchChargeData() {
        empty().getChargeData(object : RequestHolder<ChargeDataBean>() {
            override fun onSuccess(t: ChargeDataBean) {
                // Fires the event when the balance rises by more than 18000. For example, 1000 to
                // 20000 is a rise of 19000, so it fires, while a rise of exactly 18000 does not.
                // On the first fetch there is no old value, so nothing is compared.
                chargeData.value?.balance?.also { oldBalance ->
                    if (t.balance.toInt() - oldBalance.toInt() > 18000) {
                        Util.trackEvent("recharge18000gift", "a")
                    }
                }
                // Assigned only after the comparison, which has to read the previous balance.
                chargeData.value = t
            }

            override fun onFailure(e: Throwable) {
            }
        })
    }

    /**
     * 获取绑定状态
     */
    fun fetchAuthBindStatus() {
        empty().checkIdentityVerify(object : RequestHolder<AuthBindStatusInfo>() {
            override fun onSuccess(t: AuthBindStatusInfo) {
                authBindStatus.value = t
            }

            override fun onFailure(e: Throwable) {
            }
        })
    }

    /**
     * 实名认证
     *
     * [realName] 姓名
     * [IDCard] 身份证号
     */
    fun submitIdentity(realName: String, IDCard: String, birthday: String?) {
        // An empty birthday is sent as null.
        empty().verifyIdentity(realName, IDCard, birthday?.takeIf { it.isNotEmpty() }, object : RequestHolder<Any?>() {
            override fun onSuccess(bean: Any?) {
                DialogHelper.showDialog("pageAuthSuccess", "")
                Util.showToast("提交成功")
                loadVerifyInfo()
                // Emits a fresh object and then resets to null, so current observers get a
                // one-shot signal and later observers do not see a stale trigger.
                refreshTrigger.value = Any()
                refreshTrigger.value = null
            }

            override fun onFailure(e: Throwable) {
                super.onFailure(e)
                if (e is ServerException) {
                    when (e.code) {
                        4020 -> { // 实名认证错误
                            // Lowers the remaining attempt count by one and never below 0. An
                            // unknown count is treated as 5, giving 4. If no verify info is
                            // loaded, it stays null.
                            verifyInfo.value = verifyInfo.value?.run {
                                copy(verifyNumber = max(0, (verifyNumber ?: 5) - 1))
                            }
                        }
                        18002 -> {
                            Util.showToast("认证性别发生了变化，请重新登录")
                            DialogHelper.showDialog("pageAuth18002", "")
                            // The server reports a change in the verified gender, so the session
                            // is ended.
                            UserSession.instance.forceLogout()
                        }
                    }
                }
            }
        })
    }

    /**
     * 设置尝试认证次数
     */
    fun setVerifyAttempts(attempts: Int = 0) {
        // Defaults to 0 when called without an argument.
        verifyAttempts.apply {
            value = attempts
        }
    }

    /**
     * 重置尝试认证次数为null
     */
    fun resetVerifyAttempts() {
        verifyAttempts.apply {
            value = null
        }
    }

    /**
     * 获取认证状态
     */
    fun loadVerifyInfo() {
        // The cache lookup runs on a background thread and only when nothing is in memory. The
        // network request is started after it either way, so fresh data follows the cached data.
        Util.runAsync {
            // 先从缓存读取
            if (verifyInfo.value == null) {
                val cached = Util.fromJson2(Util.readStringPref(userInfoCacheKey(), "userVerify"), UserStreamVerifyInfo::class.java)
                Util.runOnMainThread {
                    if (cached != null) {
                        verifyInfo.value = cached
                    }
                }
            }
            // 再从网络请求
            empty().getVerifyInfo(object : RequestHolder<UserStreamVerifyInfo>() {
                override fun onSuccess(t: UserStreamVerifyInfo) {
                    verifyInfo.value = t
                    Util.runAsync {
                        // The key is rebuilt when writing, so it follows whichever profile is
                        // cached at that moment.
                        Util.writePref(userInfoCacheKey(), Util.toJson(t), "userVerify")
                    }
                }

                override fun onFailure(e: Throwable) {
                }
            })
        }
    }

    /**
     * 清除认证记录
     */
    fun clearVerifyInfo() {
        // postValue allows this to be called off the main thread. The preference is cleared right
        // away with an empty string.
        verifyInfo.postValue(null)
        Util.writePref(userInfoCacheKey(), "", "userVerify")
    }

}
