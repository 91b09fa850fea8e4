/*
 * Fills a TabLayout with custom text tabs for a ViewPager and styles the selected tab larger, bold
 * and darker with a visible indicator, and the rest smaller, plain and lighter. setupTabs builds
 * the tabs, links tab and pager in both directions, and hands style changes to
 * TabSelectionListener. The first tab is selected before the listener is added, so its style is
 * applied directly at the end.
 */
package app.ui.widgets

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.viewpager.widget.ViewPager
import com.faceunity.R
import com.google.android.material.tabs.TabLayout
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import zyx.unico.sdk.tools.Util

internal object TabStyler {

    private class TabSelectionListener : TabLayout.OnTabSelectedListener {
        /**
         * Reselecting reapplies the selected style rather than doing nothing.
         */
        override fun onTabReselected(tab: TabLayout.Tab?) = applySelectedStyle(tab)
        override fun onTabUnselected(tab: TabLayout.Tab?) = applyUnselectedStyle(tab)

        @SensorsDataInstrumented
        override fun onTabSelected(tab: TabLayout.Tab?) {
            applySelectedStyle(tab)
            SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab)
        }
    }

    fun setupTabs(
        tabLayout: TabLayout,
        viewPager: ViewPager,
        tabs: List<Int>
    ) {
        viewPager.adapter?.notifyDataSetChanged()

        // Existing tabs are dropped so the tabs match the given title list.
        tabLayout.removeAllTabs()

        var selectedTab: TabLayout.Tab? = null
        tabs.forEachIndexed { index, titleId ->
            val tab = tabLayout.newTab()
            tab.customView = createTabView(tabLayout, titleId)

            if (index == 0) selectedTab = tab
            // Only index 0 is added as selected; with an empty list selectedTab stays null and the
            // final styling call returns early.
            tabLayout.addTab(tab, index == 0)
        }

        tabLayout.addOnTabSelectedListener(TabSelectionListener())

        // Page swipes move the tab selection, and tab selection moves the pager.
        viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))
        tabLayout.addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(viewPager))

        applySelectedStyle(selectedTab)
    }

    private fun createTabView(parent: ViewGroup, @StringRes titleRes: Int): View {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(com.quaratia.xiaohuanle.R.layout.item_tab_custom_1, null)
        val textView = itemView.findViewById<TextView>(R.id.text)
        textView.text = parent.context.getString(titleRes)
        textView.setTextColor(Util.parseColor("#999999"))
        textView.paint.isFakeBoldText = false
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
        return itemView
    }

    private fun applySelectedStyle(tab: TabLayout.Tab?) {
        val customView = tab?.customView ?: return
        val textView = customView.findViewById<TextView>(R.id.text)
        textView.setTextColor(Util.parseColor("#333333"))
        textView.paint.isFakeBoldText = true
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
        textView.invalidate()
        // The indicator is shown only for the selected tab; unselected tabs set it INVISIBLE,
        // which keeps its space in the layout.
        customView.findViewById<View>(com.quaratia.xiaohuanle.R.id.vIndicator).visibility = View.VISIBLE
    }

    private fun applyUnselectedStyle(tab: TabLayout.Tab?) {
        val customView = tab?.customView ?: return
        val textView = customView.findViewById<TextView>(R.id.text)
        textView.setTextColor(Util.parseColor("#999999"))
        textView.paint.isFakeBoldText = false
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
        textView.invalidate()
        customView.findViewById<View>(com.quaratia.xiaohuanle.R.id.vIndicator).visibility = View.INVISIBLE
    }
}
