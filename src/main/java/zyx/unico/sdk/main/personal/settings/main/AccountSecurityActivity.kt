/*
 * Account-security screen that shows whether a phone number is bound and offers logout. A userInfo
 * observer keeps phoneBound and the phone label in sync. The bind row opens the binding screen
 * when no number is bound, or a dialog leading to the change-number screen when one is. Logout
 * passes through two confirmation dialogs, is refused during a call or while in a room, then calls
 * the logout API and, on success, notifies the server if a token remains, forces a local logout
 * and finishes.
 */
package zyx.unico.sdk.main.personal.settings.main

import android.content.Context
import app.api.fromActivity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import app.dialog2.LogoutTipDialog
import app.dialog2.PhoneMasker
import app.dialog2.SecondLogoutTipDialog
import app.call.T1v1CallManager
import app.ui.binding.SettingAccountBinding
import app.alert.MessageDialog2
import app.api.RequestHolder
import app.cache.UserManager
import app.cache.UserSession
import app.room.LantaRenManager
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.Util

class AccountSecurityActivity : PureBaseActivity() {
    companion object Launcher{
        fun start(context: Context) {
            context.startActivity(Intent(context, AccountSecurityActivity::class.java))
        }
    }
    private val binding by lazy { SettingAccountBinding.inflate(layoutInflater) }

    /**
     * Stays false until the userInfo observer first delivers a user.
     */
    private var phoneBound = false

    // True when the stored register type is "0"
    private val registerTypeCheck by lazy { Util.readStringPref("registerType", "userInfo") == "0" }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.navigationBarColor = Util.parseColor("#F5F5F5")
        // navigationBarDividerColor is available only from API 28.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.navigationBarDividerColor = Util.parseColor("#F5F5F5")
        }
        setContentView(binding.root)
        binding.toolbar.binding.bg.setBackgroundColor(Util.getColor(R.color.transparent))

        // Only the row background depends on registerTypeCheck; the click handler is the same in
        // both cases.
        binding.conSettingAccountBind.setBackgroundResource(if (registerTypeCheck) R.color.translucent else R.drawable.ripple_19000000)

        binding.conSettingAccountBind.setDebouncedClickListener {
            if (!phoneBound) {
                // canBack is true, so the user can leave the binding screen.
                AccountBindPhoneActivity.start(this,true)
            } else {
                showUnbindDialog()
            }
        }
        binding.conSettingAccountLogOut.setDebouncedClickListener {
            showLogoutDialog()
        }

        UserManager.instance.userInfo.observe(this) { user ->
            if (TextUtils.isEmpty(user?.phone)) {
                binding.phoneText.text = "未绑定"
                phoneBound = false
            } else {
                phoneBound = true
                binding.phoneText.text = PhoneMasker.maskPhone(user?.phone?:"")
            }
        }
    }

    private fun showLogoutDialog() {
        LogoutTipDialog.TipBuilder(this).withCallback(object : LogoutTipDialog.TipCallback{
            override fun onResult(which: Int?) {
                // Only a result of 1 moves on; null or any other value ends the flow.
                if (which!=null && which==1)
                    confirmLogout()
            }
        }).show()
    }

    private fun confirmLogout() {
        SecondLogoutTipDialog.SecondTipBuilder(this).withCallback(object :
            SecondLogoutTipDialog.SecondTipCallback {
            override fun onResult(which: Int?) {
                if (which!=null && which==1)
                    logout()
            }
        }).show()
    }

    private fun logout(){
        if (T1v1CallManager.hasCallStatus()){
            Util.showToast("您正在通话中...")
            return
        }
        if (LantaRenManager.isInRoom()) {
            Util.showToast("您正在房间内...")
            return
        }
        fromActivity(this).logout(object: RequestHolder<Any?>(){
            override fun onSuccess(data: Any?) {
                val session = UserSession.instance
                // The token is read before forceLogout, and notifyLogout is sent only when it is
                // non-empty; forceLogout and finish run either way.
                if (session.getToken().isNotEmpty())
                    fromActivity(this@AccountSecurityActivity).notifyLogout(RequestHolder<Any?>())
                session.forceLogout()
                finish()
            }
        })
    }

    private fun showUnbindDialog() {
        MessageDialog2.MessageDialogBuilder(this)
            .setTitle("是否更换手机号")
            .setCancelable(false)
            .setNegativeButton("取消") { _, _ ->
            }
            .setPositiveButton("确定") { _, _->
                AccountUpdateBindPhoneValActivity.start(this, Util.getSelfUserInfo().phone)
            }
            .createDialog()
            .show()
    }
}
