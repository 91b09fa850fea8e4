/*
 * Shows one ranking category as a tabbed pager of child rankings, one page per child ranking, and
 * keeps the activity-scoped RankingViewModel told which child tab is current. The rankings
 * observer passes this category's child list to setChildList, which builds the tabs, adapter and
 * page listener once per view. Page scrolls and selections then push colour transitions and the
 * chosen tab to the view model, and the selected colour comes back through selectedTab to paint
 * the background. onDestroyView detaches the listener and clears the binding and flag, so a
 * recreated view builds its tabs again.
 */
package zyx.unico.sdk.main.rank

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.viewpager.widget.ViewPager
import app.ui.binding.FragmentRankBinding
import app.ranking.RankingViewModel
import app.ranking2.RankChildTabStyler
import zyx.unico.sdk.basic.PureBaseFragment
import zyx.unico.sdk.bean.RankChildInfo
import zyx.unico.sdk.tools.ViewExtensions

class RankFragment: PureBaseFragment() {

    /**
     * Read lazily from the arguments set by newInstance; the non-null assertion throws if the key
     * was never set.
     */
    val bgColor by lazy { arguments?.getString("bgColor")!! }

    val bgUrl by lazy { arguments?.getString("bgUrl")!! }

    /**
     * Falls back to -1 when the argument is absent, and then no ranking in the list matches it.
     */
    val typeId by lazy { arguments?.getInt("typeId", -1)!! }

    private val viewModel by activityViewModels<RankingViewModel>()

    private var binding: FragmentRankBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; it throws once binding is null.
     */
    private val requireBinding get() = binding!!

    private var childList: List<RankChildInfo>? = null

    private val pageChangeListener =
        object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                childList?.let {
                    // Skips stray positions so an index past the stored list is never read.
                    if (position >= it.size) return
                    viewModel.applyColorTransition(
                        typeId,
                        it[position].rankingId,
                        typeId,
                        it[(position + 1).coerceAtMost(it.size - 1)].rankingId,
                        positionOffset
                    )
                }
            }

            override fun onPageSelected(position: Int) {
                childList?.let {
                    if (position >= it.size) return
                    // An offset of 0 snaps fully to the selected tab's colour, which ends any
                    // partial blend left by scrolling.
                    viewModel.applyColorTransition(
                        typeId,
                        it[position].rankingId,
                        typeId,
                        it[position].rankingId,
                        0f
                    )
                    viewModel.setChildTab(typeId = typeId, tabId = it[position].rankingId)
                }
            }
        }

    // the child tabs are set up only once per view
    private var initialized = false

    fun setChildList(childList: List<RankChildInfo>?) {
        if (childList.isNullOrEmpty()) return
        // The rankings observer can fire many times, but only the first non-empty list for each view
        // builds the tabs, adapter and listener. Later lists are ignored.
        if (initialized) return
        initialized = true
        this.childList = childList
        RankChildTabStyler.setupTabs(
            requireBinding.childTab, requireBinding.viewPager, childList
        )
        requireBinding.viewPager.adapter =
            RankFragmentPagerAdapter(
                childList = childList,
                fragment = this@RankFragment,
                manager = childFragmentManager
            )
        requireBinding.viewPager.addOnPageChangeListener(pageChangeListener)
        // Reports the first child as the starting tab, since no page selection has been made yet.
        viewModel.setChildTab(typeId = typeId, tabId = childList.first().rankingId)
    }

    companion object {
        fun newInstance(
            id: Int,
            bgUrl: String,
            bgColor: String
        ): RankFragment {
            return RankFragment().apply {
                arguments = Bundle().apply {
                    putInt("typeId", id)
                    putString("bgColor", bgColor)
                    putString("bgUrl", bgUrl)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Keeps an existing binding and inflates a new one only when it is null.
        binding = binding ?: FragmentRankBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Must run before the binding is cleared, because requireBinding throws afterwards.
        requireBinding.viewPager.removeOnPageChangeListener(pageChangeListener)
        binding = null
        initialized = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewExtensions.statusBarHeightCache.observe(viewLifecycleOwner) {
            // Pads each side by half the cached status bar height, e.g. 48 px gives 24 px.
            requireBinding.fitsSys.setPadding(it / 2, it / 2, it / 2, it / 2)
        }
        viewModel.selectedTab.observe(viewLifecycleOwner) {
            requireBinding.autoColor.setBackgroundColor(it)
        }
        viewModel.rankingList.observe(viewLifecycleOwner) {
            // Picks the ranking whose rankingId equals typeId; a missing match gives null, which
            // setChildList ignores.
            setChildList(it.firstOrNull { ranking -> ranking.rankingId == typeId }?.rankingRangeList)
        }
    }

}
