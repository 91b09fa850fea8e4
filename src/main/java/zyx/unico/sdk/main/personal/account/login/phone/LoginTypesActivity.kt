/*
 * Hosts the login-type screen. On creation it colors the navigation bar (opaque white in sandbox,
 * near-transparent black otherwise), inflates the layout, calls DialogHelper.showDialog with
 * "pageLoginType", replays the launch intent and puts one of two fragments into loginFrame, chosen
 * by the sandbox flag. Activity results are passed on to the fragment in that frame.
 */
package zyx.unico.sdk.main.personal.account.login.phone

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.core.ApiHostRouter
import app.media.DialogHelper
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.basic.PureBaseFragment
import zyx.unico.sdk.tools.Util

class LoginTypesActivity : PureBaseActivity() {
    val swLoginEnabled = ApiHostRouter.getIsSandbox()
    val dialogEnabled = ApiHostRouter.getIsSandbox()
    val swipeBackEnabled = true
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the fragment currently in loginFrame gets the result; if the frame is empty,
        // nothing is forwarded.
        val fragment: Fragment? = supportFragmentManager.findFragmentById(R.id.loginFrame)
        if (fragment != null) fragment.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val color: String
        if (ApiHostRouter.getIsSandbox()) {
            color = "#FFFFFF"
        } else {
            color = "#01000000"
        }
        val navigationColor = Util.parseColor(color)
        window.navigationBarColor = navigationColor
        // The divider color property exists only from API 28 (P), so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) window.navigationBarDividerColor = navigationColor
        setContentView(R.layout.activity_login_types)
        DialogHelper.showDialog("pageLoginType", "")
        // Runs the launch intent through the same onNewIntent path as later intents.
        onNewIntent(intent)
        val fragment: PureBaseFragment =
            if (ApiHostRouter.getIsSandbox()) SWLoginTypesV3Fragment.createInstance()
            else LoginTypesV3Fragment.newInstance()
        // Replace, not add, so a fragment restored after recreation is swapped out rather than
        // stacked.
        supportFragmentManager.beginTransaction().replace(R.id.loginFrame, fragment).commit()
    }
}
