/*
 * Shows the current user's coin details as swipeable pages with a tab strip, an always-present
 * recharge log and an income log added only when the user's charm income is enabled. onCreate
 * reads that flag once and passes it to the pager adapter, which sizes the pager. The same flag,
 * together with gender, also decides whether the export button appears.
 */
package zyx.unico.sdk.main.hd.invitation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.invitation.ExportDateDialog
import app.ui.bar.resString
import app.ui.binding.InvitationFriendDataGirlBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.basic.PureBaseFragment
import zyx.unico.sdk.main.hd.invitation.data.InviteIncomeLogFragment
import zyx.unico.sdk.main.hd.invitation.data.InviteRechargeLogFragment
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener

class InvitationFriendDataGirlActivity : PureBaseActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, InvitationFriendDataGirlActivity::class.java))
        }
    }

    private class InvitationPagerAdapter(
        private val isCharmIncomeEnable: Boolean,
        manager: FragmentManager,
        lifecycle: Lifecycle
    ) : FragmentStateAdapter(manager, lifecycle) {
        /**
         * One page when charm income is off, two when it is on, so position 1 exists only in the
         * enabled case.
         */
        override fun getItemCount(): Int = if (isCharmIncomeEnable) 2 else 1
        override fun createFragment(position: Int): PureBaseFragment {
            // Position 0 is always the recharge log and any other position is the income log, the
            // same mapping setupTabTitle uses for tab text.
            return if (position == 0) {
                InviteRechargeLogFragment()
            } else {
               InviteIncomeLogFragment()
            }
        }
    }

    private val binding by lazy { InvitationFriendDataGirlBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The title is the coin string resource followed by a fixed suffix.
        binding.toolbar.binding.title.text = "${R.string.coin_ml.resString()}明细"

        binding.viewPager.offscreenPageLimit = 3
        // Only a value of exactly 1 counts as enabled; any other value leaves the pager with just
        // the recharge page.
        val isCharmIncomeEnable = Util.getSelfUserInfo().charmIncomeEnable == 1
        binding.viewPager.adapter = InvitationPagerAdapter(isCharmIncomeEnable, supportFragmentManager, lifecycle)
        // With auto refresh set to true, the tabs are rebuilt if the adapter's data changes, and
        // setupTabTitle gives each tab its text.
        TabLayoutMediator(binding.tabLayout, binding.viewPager, true) { tab, position ->
            setupTabTitle(tab, position)
        }.attach()

        // The tab strip is hidden when there is a single page; the null fallback hides it if no
        // adapter is set.
        binding.tabLayout.isVisible = binding.viewPager.adapter?.let { it.itemCount > 1 } ?: false
        binding.viewPager.setCurrentItem(0, false)

        // Export is only offered to female users with charm income enabled
        binding.export.isVisible =
            Util.getSelfUserInfo().gender == 2 && isCharmIncomeEnable
        // Debounced clicks open a new export date dialog on each accepted tap.
        binding.export.setDebouncedClickListener { ExportDateDialog(it.context).show() }
    }

    /**
     * Must stay in step with createFragment: position 0 gets the recharge label, every other
     * position the income label.
     */
    private fun setupTabTitle(tab: TabLayout.Tab, position: Int) {
        tab.text = if (position == 0) {
            "充值${R.string.coin_ml.resString()}"
        }else{
            "收益${R.string.coin_ml.resString()}"
        }
    }

}
