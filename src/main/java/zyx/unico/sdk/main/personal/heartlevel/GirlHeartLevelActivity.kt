/*
 * Shows a screen whose fragment and navigation-bar colours depend on ApiHostRouter.getIsSandbox().
 * start launches it, and onCreate colours the navigation bar, sets the bound layout and places one
 * of two fragments into R.id.frame.
 */
package zyx.unico.sdk.main.personal.heartlevel

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import app.core.ApiHostRouter
import app.ui.binding.ActivityGirlHeartLevelBinding
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.basic.PureBaseFragment
import zyx.unico.sdk.tools.Util

/**
 * Hosts either the sandbox or the regular heart-level fragment, depending on
 * ApiHostRouter.getIsSandbox().
 */
class GirlHeartLevelActivity: PureBaseActivity() {
    companion object {
        fun start(context: Context?) {
            // A null context launches nothing, and the intent carries no extras.
            context?.startActivity(Intent(context, GirlHeartLevelActivity::class.java))
        }
    }

    // Decided once when the activity is created
    private val statusBarEnabled = !ApiHostRouter.getIsSandbox()

    /**
     * Returns the value captured when the activity was constructed rather than asking
     * ApiHostRouter again.
     */
    override fun isStatusBarEnabled(): Boolean {
        return statusBarEnabled
    }

    override fun isNavigationBarEnabled(): Boolean {
        return true
    }

    override fun isAnimated(): Boolean {
        return false
    }

    private val binding by lazy { ActivityGirlHeartLevelBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.navigationBarColor = Util.parseColor(
            if (ApiHostRouter.getIsSandbox()) "#FFFFFF" else "#280F6B"
        )
        // navigationBarDividerColor only exists from API 28 (P), so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.navigationBarDividerColor = Util.parseColor(
                if (ApiHostRouter.getIsSandbox()) "#FFFFFF" else "#280F6B"
            )
        }
        // The layout is set before the fragment transaction so that the R.id.frame container
        // exists when the transaction runs.
        setContentView(binding.root)
        val fragment: PureBaseFragment = if (ApiHostRouter.getIsSandbox()) {
            SWGirlHeartLevelFragment.newInstance()
        } else {
            GirlHeartLevelFragment.createFragment()
        }
        // savedInstanceState is not checked, so on recreation a new fragment replaces any restored
        // one.
        supportFragmentManager.beginTransaction().replace(R.id.frame, fragment).commit()
    }
}
