/*
 * Builds custom tab views for a TabLayout, styles them and links the tabs to a ViewPager.
 * createTabView inflates each tab with its label in the unselected look. A selection listener
 * switches tabs between the selected look (accent text, visible indicator) and the unselected one
 * (grey text, hidden indicator). Two paired listeners keep the tab and the page in step.
 */
package app.pricing.ui

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import com.faceunity.R
import com.google.android.material.tabs.TabLayout
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import zyx.unico.sdk.tools.Util

class TabStyler {

    fun createTabView(parent: ViewGroup, tabStrId: Int): View {
        val view = LayoutInflater.from(parent.context)
            .inflate(com.quaratia.xiaohuanle.R.layout.item_tab_custom_1, null)
        val text = view.findViewById<TextView>(R.id.text)
        text.text = parent.context.getString(tabStrId)
        text.setTextColor(Util.parseColor("#696969"))
        text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
        return view
    }

    fun applyUnselectedStyle(tab: TabLayout.Tab?) {
        val customView = tab?.customView ?: return
        val text = customView.findViewById<TextView>(R.id.text)
        text.setTextColor(Util.parseColor("#696969"))
        text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
        text.invalidate()
        customView.findViewById<View>(com.quaratia.xiaohuanle.R.id.vIndicator).visibility = View.INVISIBLE
    }

    fun applySelectedStyle(tab: TabLayout.Tab?) {
        val customView = tab?.customView ?: return
        val text = customView.findViewById<TextView>(R.id.text)
        text.setTextColor(Util.parseColor("#FF5475"))
        // The size matches the unselected style, so selection changes only the color and the
        // indicator.
        text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
        text.invalidate()
        customView.findViewById<View>(com.quaratia.xiaohuanle.R.id.vIndicator).apply {
            // The indicator background is set on every selection; unselecting only hides it.
            setBackgroundResource(com.quaratia.xiaohuanle.R.drawable.shape_ff5475_2)
            visibility = View.VISIBLE
        }
    }

    fun setupTabs(tabLayout: TabLayout, viewPager: ViewPager, tabs: List<Int>) {
        val adapter = viewPager.adapter
        // The adapter is refreshed before the tabs are rebuilt; the safe call skips this when the
        // ViewPager has no adapter.
        adapter?.notifyDataSetChanged()
        // Clearing first keeps repeated calls from duplicating tabs.
        tabLayout.removeAllTabs()

        var firstTab: TabLayout.Tab? = null

        tabs.forEachIndexed { index, tabStrId ->
            val tab = tabLayout.newTab()
            tab.customView = createTabView(tabLayout, tabStrId)
            if (index == 0) {
                firstTab = tab
            }
            // Only the first tab is added as selected, and this happens before the listener below
            // exists, so for now it keeps the unselected look.
            tabLayout.addTab(tab, index == 0)
        }

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            @SensorsDataInstrumented
            override fun onTabSelected(tab: TabLayout.Tab?) {
                applySelectedStyle(tab)
                // Selections are reported to the Sensors Data analytics helper; reselections are
                // not.
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                applySelectedStyle(tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                applyUnselectedStyle(tab)
            }
        })

        // Page swipes select the matching tab, and tab taps set the pager's current item.
        viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))
        tabLayout.addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(viewPager))

        // Selecting the already-selected first tab fires onTabReselected, which applies the
        // selected look it missed when added; with an empty list firstTab stays null and nothing
        // is selected.
        firstTab?.let { tabLayout.selectTab(it) }
    }
}
