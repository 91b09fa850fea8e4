/*
 * Lists four verification items (real name, real person, Alipay, bank card) with their status, and
 * each row opens its own verification or binding page. Status comes from two shared LiveData
 * sources: user info gives the real-name and real-person status, and charge data gives the two
 * binding flags. Observers are attached once in onCreate, and onResume fetches both again, so
 * coming back from a verification page shows the new state.
 */
package zyx.unico.sdk.main.authv2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import app.cache.UserManager
import app.ui.binding.AuthStatusBinding
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.bean.ChargeDataBean
import zyx.unico.sdk.bean.SelfUserInfo
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener

/**
 * 认证绑定状态页：实名、真人、支付宝、银行卡四项，点击进入对应认证或绑定页。
 */
class AuthStatusActivity : PureBaseActivity() {

    companion object launcher {
        fun start(context: Context) {
            context.startActivity(Intent(context, AuthStatusActivity::class.java))
        }
    }

    /**
     * Lazy, so it is first inflated in onCreate, after the activity has a layout inflater.
     */
    private val binding by lazy { AuthStatusBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.realNameLayout.setDebouncedClickListener { AuthBindV2Activity.start(this, "type_real_name") }
        binding.aliLayout.setDebouncedClickListener { AuthBindV2Activity.start(this, "type_ali") }
        binding.bankLayout.setDebouncedClickListener { AuthBindV2Activity.start(this, "type_bank") }
        binding.realPersonLayout.setDebouncedClickListener {
            // When user info is not loaded yet, the status counts as 0, so the tap opens the intro
            // page rather than the result page.
            if ((UserManager.userInfo.value?.realPersonStatus ?: 0) == 0) {
                RealPersonAuthActivity.start(this)
            } else {
                RealPersonAuthResultActivity.start(this)
            }
        }
        UserManager.userInfo.observe(this) { showUserStatus(it) }
        UserManager.chargeData.observe(this) { showBindStatus(it) }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the page; the observers above then redraw the rows from the
        // fresh values.
        UserManager.fetchSelfUserInfo()
        UserManager.fetchChargeData()
    }

    private fun showUserStatus(info: SelfUserInfo?) {
        info ?: return
        // Only status 2 counts as verified; every other value, including pending review, shows
        // 未认证.
        setStatus(binding.realNameStatus, info.realNameStatus == 2)
        // Status 1 means under review, 2 verified, 3 rejected, -1 banned; any other value, such as
        // 0, shows 未认证.
        binding.realPersonStatus.text = when (info.realPersonStatus) {
            1 -> "审核中"
            2 -> "已认证"
            3 -> "未通过"
            -1 -> "已禁止"
            else -> "未认证"
        }
    }

    private fun showBindStatus(data: ChargeDataBean?) {
        data ?: return
        setStatus(binding.aliStatus, data.bindZfbFlag == 1)
        setStatus(binding.bankStatus, data.bindBankFlag == 1)
    }

    private fun setStatus(view: TextView, done: Boolean) {
        view.text = if (done) "已认证" else "未认证"
        // The selected state lets the view's selector style a done row differently from an open
        // one.
        view.isSelected = done
    }
}
