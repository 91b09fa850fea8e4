/*
 * Shows bag contents as tabs, one page per equipment type. onCreate asks NobleViewModel to load
 * the bag list. Each non-null list on bagListLiveData replaces bags and rebuilds the tab binding
 * and pager adapter. The top view follows the selected page by showing the level for that page's
 * equipmentType. bags is shared state read by the adapter and the page listener, so it must be
 * assigned before setupTabs runs.
 */
package zyx.unico.sdk.main.noble.bag

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.noble.NobleViewModel
import app.zennora.ZennoRaTabs
import app.ui.binding.ZennoRaBinding
import androidx.fragment.app.FragmentPagerAdapter
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.basic.PureBaseFragment
import zyx.unico.sdk.bean.ZennoRaBean
import zyx.unico.sdk.tools.Util

class ZennoRaActivity :PureBaseActivity() {
    private val binding by lazy {
        ZennoRaBinding.inflate(layoutInflater)
    }

    private var bags:List<ZennoRaBean> = ArrayList()
    private val viewModel :NobleViewModel by viewModels()
    private fun setupTabs(){
        // Tab labels follow the list order, which is the same order the adapter uses for pages.
        ZennoRaTabs.instance.bindTabs(binding.tabLayout,binding.viewpager, bags.map { it.equipmentTypeName })
        binding.viewpager.adapter = object :FragmentPagerAdapter(supportFragmentManager, 1)
        {
            // A position past the current list returns an empty base fragment.
            override fun getItem(position: Int): Fragment =
                if (position < bags.size) {
                    ZennoRaFragment.createInstance(bags[position].equipmentType)
                } else PureBaseFragment()

            override fun getPageTitle(position: Int): CharSequence
                        =if (position < bags.size) {
                    bags[position].equipmentTypeName
                } else ""

            // An empty list gives zero pages.
            override fun getCount(): Int =bags.size
        }
        // The top view for the first page is set directly here. Nothing is shown when the list is
        // empty.
        bags.firstOrNull()?.let { binding.zennoRaTopView.showLevel(it.equipmentType) }
    }

    override fun isAnimated(): Boolean = true
    override fun isStatusBarEnabled(): Boolean = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.navigationBarColor =
            Util.parseColor("#F7F7F7")
        // The divider color setter exists only from Android P (API 28).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.navigationBarDividerColor =  Util.parseColor("#F7F7F7")
        }
        setContentView(binding.root)

        viewModel.loadBag()
        viewModel.bagListLiveData.observe(this){
            it?.let {
                bags = it
                setupTabs()
            }
        }
        // Added once and reads bags when it is called, so it follows the latest list.
        binding.viewpager.addOnPageChangeListener(object :ViewPager.SimpleOnPageChangeListener(){
            override fun onPageSelected(position: Int) {
                binding.zennoRaTopView.showLevel(bags[position].equipmentType)
            }
        })
    }


    companion object{
        fun start(context: Context?) {
            // A null context starts nothing.
            context?.let {
                context.startActivity(Intent(context, ZennoRaActivity::class.java))
            }
        }
    }
}
