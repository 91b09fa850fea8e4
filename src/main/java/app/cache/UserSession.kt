/*
 * Keeps the login session: a token cached in memory and in the userInfo prefs, a login flow that
 * completes only once the server reports a gender of 1 or 2, and logout. onLoginSuccess saves the
 * token first, then fetches member detail through requestUserInfo, whose callback either opens
 * gender input or stores the profile and enters the home screen. verifySession and forceLogout
 * both end in LogoutAction on the main thread, which stops calls, timers and caches, clears the
 * token and returns to LoginTypesActivity.
 */
package app.cache

import android.content.Intent
import app.api.AppApi
import app.api.empty
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.api.RequestHolder
import app.call.T1v1CallManager
import app.call2.InviteScheduler
import app.chat.JallaLixHelper
import app.chat.SuperInviteHelper
import app.chat3.RongIMManager
import app.core.ActivityStack
import app.dialog3.LaunchChecker
import app.dialog6.DurationTimer
import app.dialog6.InactivityMonitor
import app.friends2.GroupInviteCondition
import app.gift.dialog.GiftPackManager
import app.login.LoginNavigator
import app.login.ThirdPartyTempStore
import app.match.MatchManager
import app.media.AppLogAnalytics
import app.promo.RedPacketRainManager
import app.task.newbie.NewBoyTaskManager
import app.task.ui.RedPacketManager
import app.visitor.FollowHelper
import zyx.unico.sdk.basic.App
import zyx.unico.sdk.basic.api.ServerException
import zyx.unico.sdk.bean.LoginDataBean
import zyx.unico.sdk.bean.SelfUserInfo
import zyx.unico.sdk.bean.T1v1StatusInfo
import zyx.unico.sdk.main.home.IndexActivity
import zyx.unico.sdk.main.personal.account.login.phone.LoginTypesActivity
import zyx.unico.sdk.tools.Util

object UserSession {

    /**
     * Returns the object itself, so callers can reach it through an instance property.
     */
    val instance get() = this

    /**
     * Null means prefs have not been read yet; after clearLoginState it holds an empty string
     * rather than null, so getToken returns that without reading prefs again.
     */
    private var token: String? = null

    fun getToken(): String {
        if (token == null) {
            token = Util.readStringPref("token", "userInfo")
        }
        // When the pref is missing, token stays null, so the next call reads prefs again and this
        // call returns an empty string.
        return token ?: ""
    }

    /**
     * Writes the token to memory and prefs together with firstFlag and registerType, where
     * registerType defaults to "0", and blanks the stored login phone and SMS code.
     */
    fun saveLoginInfo(bean: LoginDataBean) {
        token = "${bean.token}"
        Util.writePref("token", "${bean.token}", "userInfo")
        Util.writePref("firstShowTeens", "${bean.firstFlag}", "userInfo")
        Util.writePref("registerType", bean.registerType ?: "0", "userInfo")
        Util.writePref("sp_login_phone", "")
        Util.writePref("sp_login_sms_code", "")
    }

    fun verifySession(): Boolean {
        // 性别既不是1也不是2时视为会话失效，强制登出
        if (Util.getSelfUserInfo().gender != 1 && Util.getSelfUserInfo().gender != 2) {
            // The tip includes the roomNo and is written before forceLogout; clearLoginState does
            // not touch this key, so it remains after logout.
            Util.writePref("logoutTip", "会话过期，请重新登录.ID(${Util.getSelfUserInfo().roomNo})")
            forceLogout()
            return false
        }
        return true
    }

    // 自己根本不知道gender，靠后面去请求
    fun onLoginSuccess(loginInfoMaybeThird: LoginDataBean) {
        // Pure mode is set before the main-thread check and before anything is saved.
        LaunchChecker.setPureMode(loginInfoMaybeThird.pureBagFlag)
        require(Util.isMainThread)

        // The token is saved before the profile request, so it stays stored even if the user stops
        // at gender input.
        saveLoginInfo(loginInfoMaybeThird)
        AppLogAnalytics.apply {
            bindUser("${loginInfoMaybeThird.id}")
            // The register event is tracked only when firstFlag is non-zero and feedbackFlag is 1.
            if (loginInfoMaybeThird.firstFlag != 0) {
                if (loginInfoMaybeThird.feedbackFlag == 1) {
                    trackEvent("register")
                }
            }
        }

        // data is the server gender, or -1 on failure. Example: 0 opens gender input with this
        // login bean; 2 saves the profile, notifies, broadcasts actionUserLogin and starts
        // IndexActivity; -1 does nothing.
        requestUserInfo(empty(), loginInfoMaybeThird.id) { data, realInfo ->
            if (data == -1) return@requestUserInfo
            // 实际接口获取到性别，再保存才是真登录完成
            if (data != 1 && data != 2) {
                LoginNavigator.openGenderInput(ActivityStack.getInstance().getTopActivity(), "LoginUtils_login", loginInfoMaybeThird)
            } else {
                (ActivityStack.getInstance().getTopActivity() ?: return@requestUserInfo).let {
                    UserManager.saveUserInfo(realInfo)
                    RongIMManager.onUserLoggedIn()
                    LocalBroadcastManager.getInstance(App.getInstance()).sendBroadcast(Intent("actionUserLogin"))
                    IndexActivity.startWithLogin(it, loginInfoMaybeThird)
                }
            }
        }
    }

    /**
     * Results arrive through UserInfoCallback: gender and profile on success, or -1 with the
     * current local profile on failure.
     */
    fun requestUserInfo(api2: AppApi, memberId: Int, callback: (data: Int, realGender: SelfUserInfo) -> Unit) {
        api2.getMemberDetail2(memberId, UserInfoCallback(callback))
    }

    /**
     * [requestUserInfo] 的回调接口实现
     */
    private class UserInfoCallback(
        private val callback: (data: Int, realGender: SelfUserInfo) -> Unit
    ) : RequestHolder<SelfUserInfo>() {
        override fun onFailure(throwable: Throwable) {
            super.onFailure(throwable)
            // A ServerException with code 4101 ends here without calling back at all.
            if ((throwable is ServerException) && (throwable.code == 4101)) return
            callback(-1, Util.getSelfUserInfo())
        }

        override fun onSuccess(data: SelfUserInfo) {
            callback(data.gender, data)
        }
    }

    fun clearLoginState() {
        token = ""
        Util.writePref("token", "", "userInfo")
        Util.writePref("registerType", "", "userInfo")
        Util.writePref("isPureUser", "", "userInfo")
        UserManager.saveUserInfo(null)
    }

    object LogoutAction : () -> Unit {
        override fun invoke() {
            // Any active call is cancelled before the status is reset to NONE.
            with(T1v1CallManager) {
                if (hasCallStatus()) {
                    cancelCall()
                }
                updateStatus(T1v1StatusInfo.NONE)
            }
            // The logout broadcast goes out before the managers below are reset.
            LocalBroadcastManager.getInstance(App.getInstance()).sendBroadcast(Intent("actionUserLogout"))
            RongIMManager.onUserLoggedOut()
            HeartbeatManager.stop()
            UserManager.clearVerifyInfo()
            GroupInviteCondition.clearCondition()
            GiftPackManager.clearGiftPacks()
            MatchManager.onAppResume()
            InviteScheduler.cancelScheduled()
            SuperInviteHelper.cancelCountdown()
            FollowHelper.resetFollowState()
            JallaLixHelper.cancelCountdown()
            DurationTimer.cancelScheduled()
            ThirdPartyTempStore.clearThirdPartyInfo()
            // Login state is cleared midway, after the session helpers stop and before the reward
            // and task state is reset.
            UserSession.clearLoginState()

            InactivityMonitor.clearIdleEvent()
            RedPacketRainManager.clearRainInfos()
            RedPacketManager.resetView()
            NewBoyTaskManager.clearTask()
            // With no top activity, no navigation happens. Otherwise LoginTypesActivity is started
            // unless it is already on top, and every other activity is finished.
            val stack = ActivityStack.getInstance()
            stack.getTopActivity()?.let {
                if (it !is LoginTypesActivity) {
                    it.startActivity(Intent(it, LoginTypesActivity::class.java))
                }
                stack.finishOthers(LoginTypesActivity::class.java)
            }
        }
    }

    /**
     * 强制登出并清除登录信息。
     */
    fun forceLogout() {
        // Logout runs on the main thread, which the activity navigation in LogoutAction needs.
        Util.runOnMainThread(LogoutAction)
    }

    /**
     * Logged in means the cached profile id is positive.
     */
    val isLoggedIn: Boolean
        get() = Util.getSelfUserInfo().id > 0
}
