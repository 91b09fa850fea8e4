/*
 * Hosts one of two binding screens, chosen by the integer "type" extra. A value of 1 shows
 * BindAliPayFragment, and any other value, including a missing extra that defaults to 0, shows
 * BindBankCardFragment. The title is set to match the chosen screen.
 */
package zyx.unico.sdk.main.wallet

import android.os.Bundle
import android.view.LayoutInflater
import app.ui.binding.BindWithdrawMethodBinding
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.tools.ViewExtensions

class BindWithdrawMethodActivity : PureBaseActivity() {
    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = BindWithdrawMethodBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        val type = intent.getIntExtra("type", 0)
        // commitNowAllowingStateLoss runs the replace synchronously, so the fragment is attached
        // before onCreate returns.
        supportFragmentManager.beginTransaction()
            .replace(binding.frameLayout.id, if (type == 1) BindAliPayFragment() else BindBankCardFragment())
            .commitNowAllowingStateLoss()

        with(ViewExtensions) {
            binding.ivBack.setDebouncedClickListener {
                onBackPressed()
            }
        }

        binding.tvTitle.text = if (type == 1) "绑定支付宝" else "绑定银行卡"
    }
}
