/*
 * Handles the server response after the registration form is submitted. Server code 4023 puts the
 * server's suggested nickname into the field and keeps the user on the page. Success stores the
 * user with the entered profile values and sets loginCompleted, so the activity's finish no longer
 * wipes the session. It then notifies analytics, chat and local receivers and opens the home
 * screen.
 */
package zyx.unico.sdk.main.personal.account.login.edit

import android.content.Intent
import app.api.RequestHolder
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.cache.UserManager
import app.ui.loading.LoadingDialog
import app.login.ThirdPartyTempStore
import app.media.AppLogAnalytics
import app.chat3.RongIMManager
import zyx.unico.sdk.basic.App
import zyx.unico.sdk.basic.api.ServerException
import zyx.unico.sdk.bean.AwardGoldBean
import zyx.unico.sdk.bean.LoginDataBean
import zyx.unico.sdk.main.home.IndexActivity
import zyx.unico.sdk.tools.Util

class LoginCallback(
    private val dialog: LoadingDialog,
    private val activity: LoginInputInfoActivity,
    private val nickname: String,
    private val avatarUrl: String,
    private val gender: Int
): RequestHolder<AwardGoldBean>() {
    override fun onFailure(e: Throwable) {
        dialog.dismiss()
        if (e is ServerException) {
            if (e.code == 4023) {
                Util.showToast("昵称已存在.系统为您推荐了类似昵称")
                // The cursor moves to the end of the suggested name, and setText runs the nickname
                // watcher, which trims the name to the length limit.
                activity.binding.nickname.setText(e.respTip ?: "")
                activity.binding.nickname.setSelection(activity.binding.nickname.length())
                return
            }
        }
        // Any other failure goes to RequestHolder's default handling.
        super.onFailure(e)
    }

    override fun onSuccess(t: AwardGoldBean) {
        dialog.dismiss()
        // The nickname, avatar and gender from the form replace whatever the login payload
        // carried.
        UserManager.instance.saveUserInfo(LoginDataBean.convert(activity.loginInfo).copy(
            nickName = nickname,
            profilePicture = avatarUrl,
            gender = gender
        ))
        ThirdPartyTempStore.instance.clearThirdPartyInfo()
        activity.loginCompleted = true
        with(activity.loginInfo) {
            rewardList = t.rewardList
            registerAward = t.registerAward
        }
        with(AppLogAnalytics) {
            bindUser(activity.loginInfo.id.toString())
            RongIMManager.onUserLoggedIn()
            LocalBroadcastManager.getInstance(App.getInstance())
                .sendBroadcast(Intent("actionUserLogin"))
            trackEvent("registerCompleted")
        }
        IndexActivity.startWithLogin(activity, activity.loginInfo)
    }
}
