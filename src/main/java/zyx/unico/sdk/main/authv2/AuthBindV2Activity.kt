/*
 * Hosts a real-name, Alipay or bank binding page chosen by the "type" extra, and waits for profile
 * or charge data before placing one fragment. onCreate observes UserManager.userInfo and
 * chargeData, onResume asks for fresh copies, and every delivered value goes through showAuthPage.
 * It picks an info fragment when the record is already verified or bound and "reset" is false, and
 * an edit fragment otherwise. For the two payment types, a non-cancelable dialog sends the user to
 * real-name verification or closes the page when the cached profile lacks an ID number or real
 * name.
 */
package zyx.unico.sdk.main.authv2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.alert.MessageDialog2
import app.ui.binding.AuthBindV2Binding
import app.cache.UserManager
import app.core.ActivityStack
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.bean.ChargeDataBean
import zyx.unico.sdk.bean.SelfUserInfo
import zyx.unico.sdk.tools.Util

class AuthBindV2Activity : PureBaseActivity() {

    private val binding by lazy { AuthBindV2Binding.inflate(layoutInflater) }
    private val typeExtra by lazy { intent.getStringExtra("type") }
    private val resetExtra by lazy { intent.getBooleanExtra("reset", false) }
    /**
     * Set inside showFragment and never cleared, so later emissions, such as those caused by the
     * refetch in onResume, cannot add a second fragment.
     */
    private var fragmentShown = false

    companion object Launcher {
        /**
         * A null context is silently ignored, and reset defaults to false, so an existing
         * verification or binding opens its info page.
         */
        fun start(context: Context?, type: String, reset: Boolean = false) {
            context ?: return
            context.startActivity(Intent(context, AuthBindV2Activity::class.java).apply {
                putExtra("type", type)
                putExtra("reset", reset)
            })
        }
    }

    /**
     * Called by both observers, so a value of the wrong kind is dropped by the safe casts below;
     * for "type_real_name" a ChargeDataBean returns here with no effect, and the page keeps
     * waiting for SelfUserInfo.
     */
    fun showAuthPage(data: Any?) {
        data ?: return
        // The page is built only once, from the first data that arrives
        if (fragmentShown) return

        fun showFragment(fragment: Fragment) {
            fragmentShown = true
            binding.emptyToolbar.visibility = View.GONE
            binding.loading.visibility = View.GONE
            // The fragment goes into R.id.container once the placeholder toolbar and loading view
            // are hidden.
            supportFragmentManager.beginTransaction().add(R.id.container, fragment).commit()
        }

        if (typeExtra == "type_real_name") {
            val info = data as? SelfUserInfo ?: return
            // Status 2 with reset false picks the info fragment; any other status, or reset true,
            // opens the edit form.
            if (info.realNameStatus == 2 && !resetExtra) {
                showFragment(AuthRealNameInfoFragment())
            } else {
                showFragment(AuthRealNameEditFragment())
            }
        } else if (typeExtra == "type_ali" || typeExtra == "type_bank") {
            val chargeData = data as? ChargeDataBean ?: return
            // The outer check means the else branch here can only be "type_bank".
            when (typeExtra) {
                "type_ali" -> {
                    // bindZfbFlag 1 with reset false shows the bound account; flag 0 or reset true
                    // opens the edit form.
                    val fragment = if (chargeData.bindZfbFlag == 1 && !resetExtra) {
                        AuthAliInfoFragment()
                    } else {
                        AuthAliEditFragment()
                    }
                    showFragment(fragment)
                }
                else -> {
                    val fragment = if (chargeData.bindBankFlag == 1 && !resetExtra) {
                        AuthBankInfoFragment()
                    } else {
                        AuthBankEditFragment()
                    }
                    showFragment(fragment)
                }
            }

            // Binding a payment account requires a completed real-name verification
            if (Util.getSelfUserInfo().idCardNumber.isNullOrEmpty() || Util.getSelfUserInfo().realName.isNullOrEmpty()) {
                // The check reads Util.getSelfUserInfo(), not chargeData, and runs after the
                // fragment is added, so the dialog sits over that page.
                MessageDialog2.MessageDialogBuilder(this)
                    .setTitle("提示")
                    .setMessage("该功能必须优先进行实名认证")
                    .setCancelable(false)
                    .setPositiveButton("实名认证") { _, _ ->
                        start(ActivityStack.getInstance().getTopActivity(), "type_real_name")
                        // The new real-name page is started before this one closes, so the user
                        // lands on it.
                        finish()
                    }
                    .setNegativeButton("放弃") { _, _ -> finish() }
                    .createDialog().show()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Either stream may arrive first, and showAuthPage ignores whichever one does not match
        // the type.
        UserManager.userInfo.observe(this) { showAuthPage(it) }
        UserManager.chargeData.observe(this) { showAuthPage(it) }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground; the observers fire again, but fragmentShown
        // keeps the page fixed.
        UserManager.loadVerifyInfo()
        UserManager.fetchSelfUserInfo()
        UserManager.fetchChargeData()
        UserManager.fetchAuthBindStatus()
    }
}
