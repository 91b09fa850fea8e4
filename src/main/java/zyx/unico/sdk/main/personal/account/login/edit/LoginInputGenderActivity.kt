/*
 * Hosts the gender-entry step of login. It reads a refer tag and serialized login data from the
 * launching intent, then puts one of two fragments into the frame container, choosing by whether
 * ApiHostRouter reports sandbox mode. Callers go through start, which packs both extras, launches
 * the screen and then asks ActivityStack to finish LoginRegisterPhoneActivity.
 */
package zyx.unico.sdk.main.personal.account.login.edit

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.ui.binding.LoginInputGenderBinding
import app.core.ActivityStack
import app.core.ApiHostRouter
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.basic.PureBaseFragment
import zyx.unico.sdk.bean.LoginDataBean
import zyx.unico.sdk.main.personal.account.login.phone.LoginRegisterPhoneActivity

class LoginInputGenderActivity : PureBaseActivity() {

    /**
     * The !! means launching without a "refer" extra throws on first access, which happens in
     * onCreate.
     */
    private val refer by lazy { intent.getStringExtra("refer")!! }
    /**
     * The cast is to a non-null type, so a null loginDataBean passed to start throws here.
     */
    private val loginInfo by lazy { intent.getSerializableExtra("loginInfo") as LoginDataBean }
    private val binding by lazy { LoginInputGenderBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Both fragment variants receive the same refer and loginInfo, so only the sandbox flag
        // decides which UI appears.
        val fragment: PureBaseFragment = if (ApiHostRouter.getIsSandbox()) {
            SWLoginInputGenderFragment.newInstance(refer, loginInfo)
        } else {
            LoginInputGenderFragment.newInstance(refer, loginInfo)
        }

        // Using replace means a re-run of onCreate, for example after recreation, swaps out
        // whatever fragment is already in the frame.
        supportFragmentManager.beginTransaction().replace(R.id.frame, fragment).commit()
    }

    companion object {
        fun start(context: Context?, refer: String, loginDataBean: LoginDataBean?) {
            // A null context makes start a no-op: no screen opens and nothing is finished.
            if (context == null) return
            val intent = Intent(context, LoginInputGenderActivity::class.java)
            intent.putExtra("loginInfo", loginDataBean)
            intent.putExtra("refer", refer)
            context.startActivity(intent)
            // This runs only after startActivity, so the phone screen is dismissed once the gender
            // screen has been requested.
            ActivityStack.getInstance().finishActivities(LoginRegisterPhoneActivity::class.java)
        }
    }
}
