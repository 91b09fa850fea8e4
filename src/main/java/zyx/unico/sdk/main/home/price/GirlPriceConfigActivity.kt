/*
 * Hosts the video, chat and voice price pages in a tabbed view pager, opened through launch. Tab
 * titles and pages both come from tabTitles, so its order must match the positions handled in
 * getItem.
 */
package zyx.unico.sdk.main.home.price

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment

import app.ui.binding.GirlPriceConfigBinding
import app.pricing.ui.TabStyler
import com.quaratia.xiaohuanle.R
import androidx.fragment.app.FragmentPagerAdapter
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.basic.PureBaseFragment

class GirlPriceConfigActivity : PureBaseActivity() {

    private val binding by lazy { GirlPriceConfigBinding.inflate(layoutInflater) }
    private val tabStyler by lazy { TabStyler() }

    private val tabTitles = listOf(
        R.string.video_price,
        R.string.chat_price,
        R.string.voice_price,
    )

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, GirlPriceConfigActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        tabStyler.setupTabs(
            binding.tab,
            binding.viewPager,
            tabTitles
        )
        // With three pages, a limit of 3 keeps every page's fragment alive while switching tabs.
        binding.viewPager.offscreenPageLimit = 3
        binding.viewPager.adapter = object :
            FragmentPagerAdapter(supportFragmentManager, 1) {
            override fun getItem(position: Int): Fragment {
                // Any position past 2, reachable only if more titles are added, gets an empty
                // PureBaseFragment.
                return when (position) {
                    0 -> GirlVideoPriceConfigFragment()
                    1 -> GirlChatPriceConfigFragment()
                    2 -> GirlVoicePriceConfigFragment()
                    else -> PureBaseFragment()
                }
            }

            override fun getCount(): Int {
                // Tying the count to the title list keeps tabs and pages one-to-one.
                return tabTitles.size
            }
        }
    }
}
