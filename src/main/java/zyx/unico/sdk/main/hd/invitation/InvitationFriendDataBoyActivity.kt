/*
 * Shows invited friends' recharge logs in a ViewPager2 whose adapter holds one page. The toolbar
 * title is "充值" followed by the coin_td unit.
 */
package zyx.unico.sdk.main.hd.invitation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.ui.binding.InvitationFriendDataBinding
import app.ui.bar.resString
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.basic.PureBaseActivity

class InvitationFriendDataBoyActivity : PureBaseActivity() {

    private val binding by lazy {
        InvitationFriendDataBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.viewPager.offscreenPageLimit = 3
        // The adapter is tied to this activity's fragment manager and lifecycle, so ViewPager2
        // keeps the page's fragment state with the activity.
        binding.viewPager.adapter = InviteRechargeLogAdapter(supportFragmentManager, lifecycle)
        binding.viewPager.setCurrentItem(0, false)

        binding.toolbar.binding.title.text = "充值${R.string.coin_td.resString()}"

    }

    companion object Launcher {
        fun start(context: Context) {
            val starter = Intent(context, InvitationFriendDataBoyActivity::class.java)
            context.startActivity(starter)
        }
    }

}
