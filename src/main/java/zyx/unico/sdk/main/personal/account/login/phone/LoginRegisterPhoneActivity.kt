/*
 * Hosts the phone login screen. The activity inflates a layout that holds a frame container and
 * puts one fragment into it, chosen by whether the API host router reports a sandbox environment.
 */
package zyx.unico.sdk.main.personal.account.login.phone

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.ui.binding.LoginRegisterPhoneBinding2
import app.core.ApiHostRouter
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.basic.PureBaseFragment

class LoginRegisterPhoneActivity : PureBaseActivity() {

    companion object {

        fun start(context: Context?) {
            // A null context skips the launch without any error.
            context ?: return
            val intent = Intent(context, LoginRegisterPhoneActivity::class.java)
            context.startActivity(intent)
        }
    }

    val binding by lazy { LoginRegisterPhoneBinding2.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Sandbox mode shows SWLoginRegisterPhoneFragment, otherwise LoginRegisterPhoneFragment;
        // replace swaps out whatever the frame already holds.
        val fragment: PureBaseFragment = if (ApiHostRouter.getIsSandbox()) {
            SWLoginRegisterPhoneFragment.newInstance()
        } else {
            LoginRegisterPhoneFragment.create()
        }
        supportFragmentManager.beginTransaction()
            .replace(R.id.frame, fragment)
            .commit()
    }
}
