/*
 * Both stylers attach a TabLayout to its ViewPager; the length of the given list only chooses
 * between fixed and scrolling tabs.
 */
package app.ranking2

import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import zyx.unico.sdk.bean.RankChildInfo
import zyx.unico.sdk.bean.RankTypeInfo

/** Top tabs of the rank screen: one tab per rank type, titled by the pager adapter set afterwards. */
object RankTypeTabStyler {
    fun setupTabs(tabLayout: TabLayout, viewPager: ViewPager, rankTypes: List<RankTypeInfo>) {
        // Five or more tabs scroll, while up to four share the width evenly.
        tabLayout.tabMode = if (rankTypes.size > 4) TabLayout.MODE_SCROLLABLE else TabLayout.MODE_FIXED
        tabLayout.setupWithViewPager(viewPager)
    }
}

/** Child tabs inside one rank type page (day/week/... ranges). */
object RankChildTabStyler {
    fun setupTabs(tabLayout: TabLayout, viewPager: ViewPager, childList: List<RankChildInfo>) {
        tabLayout.tabMode = if (childList.size > 4) TabLayout.MODE_SCROLLABLE else TabLayout.MODE_FIXED
        tabLayout.setupWithViewPager(viewPager)
    }
}
