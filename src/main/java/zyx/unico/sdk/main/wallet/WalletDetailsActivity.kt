/*
 * Shows a wallet details screen whose tabs switch between three record pages: charm, sweet pea and
 * prop. start() passes the page index as an extra; onCreate sets the content, and initView then
 * wires the pager, the tab titles and the starting page in that order.
 */
package zyx.unico.sdk.main.wallet

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ui.binding.ActivityWalletDetailsBinding
import com.google.android.material.tabs.TabLayoutMediator
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.basic.PureBaseFragment
import zyx.unico.sdk.main.wallet.charmrecord.CharmRecordFragment
import zyx.unico.sdk.main.wallet.proprecord.PropRecordFragment
import zyx.unico.sdk.main.wallet.sweetpearecord.SweetPeaRecordFragment
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener

class WalletDetailsActivity : PureBaseActivity() {

    val binding by lazy { ActivityWalletDetailsBinding.inflate(LayoutInflater.from(this)) }

    companion object {

        /**
         * A currentItem of 0 opens the charm page, 1 sweet pea and 2 prop.
         */
        fun start(context: Context, currentItem: Int = 0) {
            context.startActivity(
                Intent(context, WalletDetailsActivity::class.java)
                    .putExtra("currentItem", currentItem)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initView()
    }

    fun initView() {
        binding.ivBack.setDebouncedClickListener { onBackPressed() }
        binding.viewPager.apply {
            // With three pages, this keeps each one attached once it has been created.
            offscreenPageLimit = 3
            adapter = DetailsPagerAdapter(supportFragmentManager, lifecycle)
        }
        // Titles must follow the adapter's order, where position 0 is the charm page and 1 is
        // sweet pea.
        TabLayoutMediator(binding.tabLayout, binding.viewPager, true) { tab, position ->
            tab.text = when (position) {
                0 -> getString(R.string.coin_ml)
                1 -> getString(R.string.coin_td)
                else -> getString(R.string.prop)
            }
        }.attach()
        // Set after the mediator attaches so the selected tab follows; false skips the scroll
        // animation.
        binding.viewPager.setCurrentItem(intent.getIntExtra("currentItem", 0), false)
    }

    class DetailsPagerAdapter(
        fragmentManager: FragmentManager, lifecycle: Lifecycle
    ) : FragmentStateAdapter(fragmentManager, lifecycle) {

        /**
         * Built once per adapter; createFragment returns the same instance for a position each
         * time.
         */
        private val sweetPeaFragment = SweetPeaRecordFragment()
        private val charmFragment = CharmRecordFragment()
        private val propFragment = PropRecordFragment()

        override fun createFragment(position: Int): PureBaseFragment =
            when (position) {
                0 -> charmFragment
                1 -> sweetPeaFragment
                else -> propFragment
            }

        /**
         * Must match the branches in createFragment and the tab titles.
         */
        override fun getItemCount(): Int = 3
    }
}
