/*
 * Rank panel with a tab strip over a non-swipeable pager, one page per date entry from the detail
 * info. setData builds the tabs and pages only once, each page being an HdGqGirlRankItemLayout
 * given its entry's id. It then opens the tab whose text equals today's month.day string.
 */
package zyx.unico.sdk.main.hd.guoqing.rank

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter
import app.ui.binding.HdDetailRankBinding
import app.rank2.RankTabBinder
import kotlin.jvm.JvmOverloads
import zyx.unico.sdk.bean.hd.GqDetailInfo
import zyx.unico.sdk.bean.hd.GqRankDateInfo

class HDGQDetailRankLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Set on the first non-null info, even one without tabs, so later calls return early and tabs
     * and pages are never built twice.
     */
    private var dataLoaded = false

    val binding = HdDetailRankBinding.inflate(LayoutInflater.from(context), this)

    fun setData(info: GqDetailInfo?) {
        if (info == null) return
        if (dataLoaded) return
        dataLoaded = true

        val rankTabList = info.rankTabList ?: emptyList()
        if (rankTabList.isEmpty()) return

        getTabHelper().setupTabs(binding.tab, binding.viewPager, rankTabList)
        binding.viewPager.setScrollable(false)
        binding.viewPager.adapter = RankPagerAdapter(rankTabList)

        // "MM.dd" pads both parts to two digits, so month 3 day 7 gives "03.07". A tab must match
        // that text exactly to be selected without animation; otherwise the pager stays on page 0.
        val currentDateStr = app.media.TimeUtils.formatMillisWithPattern(System.currentTimeMillis(), "MM.dd")
        val currentDateIndex = rankTabList.indexOfFirst { it.text == currentDateStr }
        if (currentDateIndex >= 0) binding.viewPager.setCurrentItem(currentDateIndex, false)
    }

    class RankPagerAdapter(
        val dateList: List<GqRankDateInfo>
    ) : PagerAdapter() {
        override fun getCount(): Int = dateList.size

        override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

        /**
         * Pages are built on demand. The returned view is itself the key object, which
         * isViewFromObject compares by identity and destroyItem casts back to remove.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val context = container.context
            val view = HdGqGirlRankItemLayout(context)
            view.set(dateList[position].id)
            container.addView(view)
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }
    }

    private val tabHelperLazy = lazy { RankTabBinder() }

    private fun getTabHelper(): RankTabBinder = tabHelperLazy.value
}
