/*
 * Runs three login paths (carrier one-key phone login, QQ and WeChat) and reports each through its
 * own LiveData of LoadState. Each path gets a credential from an SDK: a carrier token, a QQ access
 * token and openid, or a WeChat code handed to handleWxCode. It then posts that credential through
 * empty() with a RequestHolder kept in a per-path field. Success callbacks stop when that field is
 * null or disposed, and resetLoginState disposes and nulls all three fields. A 4022 error shows an
 * upload dialog whose confirmation sets retryCode to 1 and restarts the same path.
 */
package app.login2

import android.content.Intent
import app.api.RequestHolder
import app.api.empty
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import app.cache.UserSession
import app.core.ActivityStack
import app.core.ApiHostRouter
import app.core.LoadState
import app.login.ThirdPartyTempStore
import app.media.DialogHelper
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import com.tencent.tauth.IUiListener
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.quaratia.xiaohuanle.R
import org.json.JSONObject
import zyx.unico.sdk.basic.App
import zyx.unico.sdk.basic.api.ServerException
import zyx.unico.sdk.bean.LoginDataBean
import zyx.unico.sdk.bean.QQLoginBean
import zyx.unico.sdk.main.personal.account.login.phone.LoginRegisterPhoneActivity
import zyx.unico.sdk.main.personal.account.login.phone.LoginTypesActivity
import zyx.unico.sdk.tools.Util

class LoginViewModel : ViewModel() {
    /**
     * One state per path; each attempt sets LOADING before its request, and the callbacks set
     * SUCCESS or FAILURE.
     */
    val oneKeyState = MutableLiveData<LoadState>()
    val qqState = MutableLiveData<LoadState>()
    val wxState = MutableLiveData<LoadState>()

    // Sent with every login request; set to 1 before retrying after a 4022 response
    private var retryCode: Int? = null
    /**
     * The current request for each path, stored just before its network call and cleared only by
     * resetLoginState; the callbacks read it to tell whether a reset happened.
     */
    private var phoneLoginCall: RequestHolder<LoginDataBean>? = null
    private var qqLoginCall: RequestHolder<LoginDataBean>? = null
    private var wxLoginCall: RequestHolder<LoginDataBean>? = null

    /**
     * Clearing retryCode makes later attempts send recommend 0, and nulling each request makes its
     * pending callbacks return early.
     */
    fun resetLoginState() {
        retryCode = null
        qqLoginCall?.dispose()
        qqLoginCall = null
        qqState.value = LoadState.IDLE
        wxLoginCall?.dispose()
        wxLoginCall = null
        wxState.value = LoadState.IDLE
        phoneLoginCall?.dispose()
        phoneLoginCall = null
        oneKeyState.value = LoadState.IDLE
    }

    fun handleWxCode(wxResultCode: String) {
        wxState.value = LoadState.LOADING
        // Disposes any earlier WeChat request before the new one replaces it in wxLoginCall.
        wxLoginCall?.dispose()

        val call = object : RequestHolder<LoginDataBean>() {
            override fun onSuccess(o: LoginDataBean) {
                // `?.isDisposed() != false` is true both when the field is null and when it is
                // disposed, so either case returns here.
                if (wxLoginCall?.isDisposed() != false) return
                DialogHelper.showDialog("pageLoginTypeWxSuccess", "")
                val nickName = o.nickName ?: ""
                val gender = o.gender
                // The session is committed only inside the avatar callback, so wxState stays
                // LOADING during the download. The guard repeats because a reset can happen while
                // the download runs.
                AvatarHelper.downloadAvatar(o.profilePicture) { uploadedAvatarUrl: String ->
                    if (wxLoginCall?.isDisposed() != false) return@downloadAvatar
                    ThirdPartyTempStore.instance.saveThirdPartyInfo(uploadedAvatarUrl, nickName, gender)
                    UserSession.instance.onLoginSuccess(o)
                    wxState.value = LoadState.SUCCESS
                }
            }

            override fun onFailure(e: Throwable) {
                // Only a null field, as left by resetLoginState, suppresses failure handling; a
                // disposed call that is still stored goes on to report.
                if (wxLoginCall == null) return
                wxState.value = LoadState.FAILURE
                if (e is ServerException) {
                    if (e.code == 4022) {
                        // On confirm, WeChat auth is requested again, and the new code reaches
                        // handleWxCode, which sends it with recommend 1.
                        AvatarHelper.showUploadDialog(e.respTip) {
                            retryCode = 1
                            requestWxAuth()
                        }
                        return
                    }
                }
                Util.showToastRes(R.string.login_failed_try_again)
            }
        }
        wxLoginCall = call
        // retryCode ?: 0 sends 0 until a 4022 retry, then sends 1 until resetLoginState runs.
        empty().loginByWx(code = wxResultCode, recommend = retryCode ?: 0, callback = call)
    }

    fun startOneKeyLogin() {
        if (UserSession.instance.isLoggedIn) return
        // Declared before the listener so the listener can detach itself; it is assigned once
        // getInstance returns.
        var phoneNumberAuthHelper: PhoneNumberAuthHelper? = null

        // Trades the carrier token for a session in the same way as the WeChat path, but commits
        // the session directly, with no avatar step.
        fun loginWithToken(token: String, recommend: Int) {
            oneKeyState.value = LoadState.LOADING
            phoneLoginCall?.dispose()

            val call = object : RequestHolder<LoginDataBean>() {
                override fun onSuccess(o: LoginDataBean) {
                    if (phoneLoginCall?.isDisposed() != false) return
                    oneKeyState.value = LoadState.SUCCESS
                    DialogHelper.showDialog("pageLoginTypePhoneSuccess", "")
                    UserSession.instance.onLoginSuccess(o)
                }

                override fun onFailure(e: Throwable) {
                    if (phoneLoginCall == null) return
                    oneKeyState.value = LoadState.FAILURE
                    val e1 = e as? ServerException
                    if (e1?.code == 4022) {
                        AvatarHelper.showUploadDialog(e1.respTip) {
                            retryCode = 1
                            // Restarts the whole one-key flow, which fetches a fresh token and
                            // sends it with recommend 1.
                            startOneKeyLogin()
                        }
                        return
                    }
                    // A non-server exception leaves e1 null, so both code checks fail and it
                    // reaches the generic toast.
                    if (e1?.code == 500) {
                        // Fall back to the regular phone login flow
                        LoginRegisterPhoneActivity.start(ActivityStack.getInstance().getTopActivity())
                    } else {
                        Util.showToastRes(R.string.login_failed_try_again)
                    }
                }
            }
            phoneLoginCall = call
            empty().loginByPhoneQuick(token, recommend, call)
        }

        val tokenListener = object : TokenResultListener {
            override fun onTokenFailed(json: String) {
                val o = TokenRet.fromJson(json)
                // Code 700000 shows a cancellation toast. Any other code, or JSON that parses to
                // null, opens the phone login screen. In both cases the listener is then detached
                // and the state set to FAILURE.
                if ("700000" == o?.code) {
                    Util.showToastRes(R.string.onekey_login_cancelled)
                } else {
                    LoginRegisterPhoneActivity.start(ActivityStack.getInstance().getTopActivity())
                }
                phoneNumberAuthHelper?.setAuthListener(null)
                oneKeyState.value = LoadState.FAILURE
            }

            override fun onTokenSuccess(json: String) {
                // Throws IllegalArgumentException off the main thread, because the steps below set
                // LiveData values directly.
                require(Util.isMainThread)
                val tokenRet = TokenRet.fromJson(json)
                // Only code 600000 leads to a server login; the auth page is closed and the
                // listener detached before the token is sent.
                if ("600000" == tokenRet.code) {
                    phoneNumberAuthHelper?.quitLoginPage()
                    phoneNumberAuthHelper?.setAuthListener(null)
                    loginWithToken(tokenRet.token, retryCode ?: 0)
                } else {
                    oneKeyState.value = LoadState.FAILURE
                }
            }
        }

        // configureAuthPage runs before getLoginToken, so the page that the token request opens
        // already has that setup.
        val instance = PhoneNumberAuthHelper.getInstance(App.getInstance(), tokenListener)
        phoneNumberAuthHelper = instance
        LoginAuthConfigurator.configureAuthPage(instance)
        oneKeyState.value = LoadState.LOADING
        instance.getLoginToken(App.getInstance(), 3000)
    }

    fun startQqLogin() {
        if (UserSession.instance.isLoggedIn) return

        // Needs a live LoginTypesActivity to host the QQ SDK; without one it returns with no toast
        // and no state change.
        if (!ActivityStack.getInstance().hasActivity(LoginTypesActivity::class.java)) return
        val loginTypesActivity =
            ActivityStack.getInstance().getActivitiesByClass(LoginTypesActivity::class.java).first() as LoginTypesActivity
        val tencent = Tencent.createInstance(
            "YOUR_QQ_APP_ID",
            loginTypesActivity,
            ApiHostRouter.getFileProviderAuthority()
        )
        if (tencent != null) {
            // A QQ session that is already valid is logged out before a new login starts.
            if (tencent.isSessionValid()) {
                tencent.logout(App.getInstance())
            }
        }

        // The install check comes after the instance is created, so the logout above happens even
        // when QQ is missing.
        if (false == QqAppChecker.isInstalled()) {
            Util.showToastRes(R.string.qq_has_not_been_installed)
            return
        } else {
            qqState.value = LoadState.LOADING
            // No listener is passed here; the response is parsed in onQqActivityResult.
            tencent.login(loginTypesActivity, "all", null)
        }
    }

    /**
     * Parses the QQ SDK result with a local listener and, on a complete response, sends its access
     * token and openid to the server.
     */
    fun onQqActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        qqState.value = LoadState.SUCCESS

        fun loginWithQq(joQQ: QQLoginBean, recommend: Int) {
            qqState.value = LoadState.LOADING
            qqLoginCall?.dispose()

            val call = object : RequestHolder<LoginDataBean>() {
                override fun onSuccess(o: LoginDataBean) {
                    // Same null-or-disposed guard and the same avatar-then-session order as the
                    // WeChat path.
                    if (qqLoginCall?.isDisposed() != false) return
                    DialogHelper.showDialog("pageLoginTypeQQSuccess", "")
                    val nickName = o.nickName ?: ""
                    val gender = o.gender
                    AvatarHelper.downloadAvatar(o.profilePicture) { uploadedAvatarUrl: String ->
                        if (qqLoginCall?.isDisposed() != false) return@downloadAvatar
                        ThirdPartyTempStore.instance.saveThirdPartyInfo(uploadedAvatarUrl, nickName, gender)
                        UserSession.instance.onLoginSuccess(o)
                        qqState.value = LoadState.SUCCESS
                    }
                }

                override fun onFailure(o: Throwable) {
                    // As in the WeChat path, only a null field skips the failure state and the
                    // 4022 retry dialog.
                    if (qqLoginCall == null) return
                    qqState.value = LoadState.FAILURE
                    if (o is ServerException) {
                        if (o.code == 4022) {
                            AvatarHelper.showUploadDialog(o.respTip) {
                                retryCode = 1
                                startQqLogin()
                            }
                            return
                        }
                    }
                    Util.showToastRes(R.string.login_failed_try_again)
                }
            }
            qqLoginCall = call
            empty().loginByQq(joQQ.accessToken, joQQ.openid, recommend, callback = call)
        }

        val qqListener = object : IUiListener {
            override fun onComplete(o: Any?) {
                // If parsing gives null, a toast is shown and loginWithQq is not called.
                val joQQ = Util.fromJson2((o as? JSONObject).toString(), QQLoginBean::class.java)
                if (joQQ == null) {
                    Util.showToast("QQ登录失败[302]")
                    return
                }
                loginWithQq(joQQ, retryCode ?: 0)
            }

            override fun onError(o: UiError?) {
                Util.showToastRes(R.string.login_failed_try_again)
            }
        }
        // The result is passed to the SDK through both of these calls, each with the same
        // listener.
        Tencent.onActivityResultData(requestCode, resultCode, data, qqListener)
        Tencent.handleLoginData(data, qqListener)
    }

    fun requestWxAuth() {
        // Needs a foreground activity as the context; without one it returns silently, before the
        // login check.
        val context = ActivityStack.getInstance().getTopActivity() ?: return
        if (UserSession.instance.isLoggedIn) return

        val iwxapi = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", true)
        iwxapi.registerApp("YOUR_WX_APP_ID")
        if (iwxapi.isWXAppInstalled() == false) {
            Util.showToastRes(R.string.wx_has_not_been_installed)
            return
        } else {
            val req = SendAuth.Req()
            req.scope = "snsapi_userinfo"
            // The millisecond timestamp is sent as state; handleWxCode receives only the code, so
            // state is not checked in this class.
            req.state = System.currentTimeMillis().toString()
            // Sending starts authorization only; the resulting code comes back through
            // handleWxCode.
            iwxapi.sendReq(req)
        }
    }
}
