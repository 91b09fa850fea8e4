/*
 * Hosts a tabbed pager of ranking lists driven by RankingViewModel. onCreate wires up the
 * observers and starts loading. The first non-empty rankingList builds the tabs, the pager and the
 * adapter once and selects the first ranking. Page scroll and selection positions are mapped to
 * ranking ids and sent back for tab color blending and selection, while selectedRemark drives the
 * rule button and its dialog text.
 */
package zyx.unico.sdk.main.rank

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import app.ui.binding.RankBinding
import app.ranking.RankingViewModel
import app.zenbeza.ConfirmDialog
import app.ranking2.RankTypeTabStyler
import androidx.fragment.app.FragmentPagerAdapter
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.basic.PureBaseFragment
import zyx.unico.sdk.bean.RankTypeInfo
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.statusBarHeightCache

class RankActivity : PureBaseActivity() {
    private val binding by lazy {
        RankBinding.inflate(layoutInflater)
    }

    private val viewModel by viewModels<RankingViewModel>()

    /**
     * Set on the first non-empty list so that later rankingList emissions cannot rebuild the
     * pager.
     */
    private var dataLoaded = false
    private var ruleText: String? = null
    /**
     * The same list the adapter holds, kept so the page listener can turn positions into ranking
     * ids; null until the first list arrives.
     */
    private var rankTypes: List<RankTypeInfo>? = null

    companion object {
        fun Context?.startRankActivity() {
            if (this == null) return
            startActivity(Intent(this, RankActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        statusBarHeightCache.observe(this) {
            // Half the status bar height goes on every side; for example, a 48 px bar gives 24 px
            // of padding all round.
            val padding = it / 2
            binding.fitsSys.setPadding(padding, padding, padding, padding)
        }

        binding.backEmpty.setDebouncedClickListener { finish() }
        binding.back.setDebouncedClickListener { finish() }
        binding.rule.setDebouncedClickListener { showRule() }

        // 观察数据
        viewModel.rankingList.observe(this) { showRankTypes(it) }
        // The button is hidden for a null or empty remark, but ruleText is updated either way.
        viewModel.selectedRemark.observe(this) {
            binding.rule.isVisible = !it.isNullOrEmpty()
            ruleText = it
        }

        // 启动加载
        viewModel.loadRankings()
    }

    private fun showRankTypes(rankTypeList: List<RankTypeInfo>?) {
        if (rankTypeList == null || rankTypeList.isEmpty()) return
        if (dataLoaded) return
        dataLoaded = true
        rankTypes = rankTypeList

        binding.backEmpty.visibility = View.GONE

        RankTypeTabStyler.setupTabs(
            tabLayout = binding.tab,
            viewPager = binding.viewPager,
            rankTypes = rankTypeList
        )

        binding.viewPager.offscreenPageLimit = 3
        binding.viewPager.adapter = RankPagerAdapter(rankTypeList, supportFragmentManager)
        binding.viewPager.addOnPageChangeListener(pageChangeListener)
        binding.viewPager.offscreenPageLimit = 5

        // The pager opens on page 0, so the first ranking is selected here instead of waiting for
        // a page change.
        viewModel.selectRanking(rankTypeList[0].rankingId)
    }

    private val pageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            rankTypes?.let { types ->
                if (position >= types.size) return
                val startId = types[position].rankingId
                // positionOffset, from 0 to 1, blends this tab's color toward the next tab's
                // color; the next index is clamped, so with 3 tabs at position 2 the start and end
                // ids are the same.
                val endId = types[minOf(position + 1, types.size - 1)].rankingId
                viewModel.interpolateTabColor(startId, endId, positionOffset)
            }
        }

        override fun onPageSelected(position: Int) {
            rankTypes?.let { types ->
                if (position >= types.size) return
                val selectedId = types[position].rankingId
                // Passing the same id twice with offset 0 settles the color fully on the selected
                // tab before the selection is reported.
                viewModel.interpolateTabColor(selectedId, selectedId, 0f)
                viewModel.selectRanking(selectedId)
            }
        }
    }

    private fun showRule() {
        // No dialog opens until a remark has arrived.
        val text = ruleText ?: return
        ConfirmDialog.Builder(this).setMessage(text).build().show()
    }

    class RankPagerAdapter(
        private val rankTypes: List<RankTypeInfo>,
        fm: FragmentManager
    ) : FragmentPagerAdapter(fm, 1) {

        override fun getPageTitle(position: Int): CharSequence {
            if (position >= rankTypes.size) return ""
            return rankTypes[position].rankingTitle
        }

        /**
         * Each page gets a RankFragment built from its ranking's id, background image and
         * background color; a position outside the list falls back to a plain PureBaseFragment.
         */
        override fun getItem(position: Int): Fragment {
            return if (position < rankTypes.size) {
                val rankType = rankTypes[position]
                RankFragment.newInstance(
                    id = rankType.rankingId,
                    bgUrl = rankType.backgroundImgUrl,
                    bgColor = rankType.backgroundColor
                )
            } else {
                PureBaseFragment()
            }
        }

        override fun getCount() = rankTypes.size
    }
}
