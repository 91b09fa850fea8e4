/*
 * Shows the account's bound phone number masked and, when confirm is tapped, opens
 * AccountUpdateBindPhoneValActivity with the unmasked number. The number is kept current by
 * observing UserManager's userInfo, which updates both the label and the stored phone field.
 */
package zyx.unico.sdk.main.personal.settings.main

import android.annotation.SuppressLint
import android.os.Bundle
import app.cache.UserManager
import app.dialog2.PhoneMasker
import app.ui.binding.SettingUpdatePhoneBinding
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions

class AccountUpdateBindPhoneActivity : PureBaseActivity() {

    companion object

    private val binding by lazy { SettingUpdatePhoneBinding.inflate(layoutInflater) }

    /**
     * Raw number from the latest userInfo emission. It stays null until the observer first fires,
     * and then null is what gets passed on.
     */
    private var phone: String? = null

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.imgSettingAccountBack.setDebouncedClickListener { finish() }
        binding.txtSettingUpdatePhoneSure.setDebouncedClickListener {
            AccountUpdateBindPhoneValActivity.start(this, phone)
        }
        UserManager.instance.userInfo.observe(this) {
            phone = it?.phone
            binding.txtSettingUpdatePhone.text = "已绑定手机号码：${PhoneMasker.maskPhone(it?.phone ?: "")}"
        }
    }

}
