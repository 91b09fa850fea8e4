/*
 * Opens a member profile screen whose content comes entirely from a fragment. `start` checks its
 * arguments and passes member id, origin, resource id and dynamic id as extras. `onCreate` paints
 * the navigation bar white and places one of two fragments into `R.id.frame`, chosen by
 * `ApiHostRouter.getIsSandbox()`, handing it the same four values.
 */
package zyx.unico.sdk.main.personal.profile.userinfo

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import app.core.ApiHostRouter
import app.ui.binding.UserInfoNew4Binding
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.tools.Util

class UserInfoActivity : PureBaseActivity() {

    private val binding by lazy { UserInfoNew4Binding.inflate(layoutInflater) }
    private val memberId by lazy { intent.getIntExtra("MEMBER_ID", 0) }
    /**
     * A missing origin becomes an empty string rather than null.
     */
    private val intentForm by lazy { intent.getStringExtra("INTENT_FORM").orEmpty() }
    private val resId by lazy { intent.getIntExtra("RES_ID", 0) }
    private val dynamicId by lazy { intent.getIntExtra("DYNAMIC_ID", 0) }

    override fun isAnimated() = true
    override fun isStatusBarEnabled() = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window = window
        window.navigationBarColor = Util.parseColor("#FFFFFF")//底部导航栏颜色
        // The navigation bar divider color can only be set from API 28 (P) onward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.navigationBarDividerColor = Util.parseColor("#FFFFFF")//底部导航栏线
        }
        setContentView(binding.root)
        // `replace` swaps out any fragment already in the frame, and `commitAllowingStateLoss`
        // lets the commit go through even after state has been saved.
        supportFragmentManager.beginTransaction().replace(R.id.frame, if (ApiHostRouter.getIsSandbox()) {
            SwUserInfoFragment.newInstance(memberId, intentForm, resId, dynamicId)
        } else {
            UserInfoFragment.newInstance(memberId, intentForm, resId, dynamicId)
        }).commitAllowingStateLoss()
    }

    companion object {
        /**
         * The method returns without launching if the context or id is null, if `userType` is 1,
         * or if the id is not positive, so `memberId` 0 opens nothing.
         */
        fun start(context: Context?, memberId: Int?, intentForm: String = "", userType: Int? = 0, resId: Int? = 0, dynamicId: Int = 0) {
            if (context == null) return
            if (memberId == null) return
            if (userType == 1) return
            if (memberId <= 0) return
            val intent = Intent(context, UserInfoActivity::class.java)
            intent.putExtra("MEMBER_ID", memberId)
            intent.putExtra("INTENT_FORM", intentForm)
            intent.putExtra("RES_ID", resId)
            intent.putExtra("DYNAMIC_ID", dynamicId)
            context.startActivity(intent)
        }
    }

}
