/*
 * Builds text tabs with an underline for a TabLayout, keeps them in sync with a ViewPager both
 * ways, and restyles tabs as they are selected or unselected. Tabs start in the unselected style
 * from createTabView, and ZennoRaTabListener then switches them between the two style methods.
 */
package app.zennora

import android.annotation.SuppressLint
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.quaratia.xiaohuanle.R

internal object ZennoRaTabs {

    val instance get() = this

    fun bindTabs(tabLayout: TabLayout, viewPager: ViewPager, tabs: List<String>) {
        // Old tabs are dropped first, so the given titles fully replace the strip.
        tabLayout.removeAllTabs()

        var defaultTab: TabLayout.Tab? = null

        tabs.forEachIndexed { index, title ->
            val tab = tabLayout.newTab()
            tab.customView = createTabView(tabLayout, title)
            if (index == 0) {
                defaultTab = tab
            }
            // The first tab is selected here, before ZennoRaTabListener is registered, so it does
            // not get the selected style yet.
            tabLayout.addTab(tab, index == 0)
        }

        tabLayout.addOnTabSelectedListener(ZennoRaTabListener())
        // The first listener moves the tab strip when the pager changes page; the second moves the
        // pager when a tab is tapped.
        viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))
        tabLayout.addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(viewPager))

        // The first tab is already selected, so selecting it again fires onTabReselected, which
        // now applies the selected style. An empty list leaves defaultTab null and nothing is
        // styled.
        defaultTab?.let(tabLayout::selectTab)
    }

    fun applySelectedStyle(tab: TabLayout.Tab?) {
        tab?.customView?.apply {
            val targetTextView: TextView = this.findViewById(com.faceunity.R.id.text)
            targetTextView.setTextColor(-13487309)
            // Selected text is 15dp against 14dp unselected, and the underline is shown instead of
            // hidden.
            targetTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
            targetTextView.invalidate()

            val lineView: View = this.findViewById(R.id.tabLine)
            lineView.visibility = View.VISIBLE
        }
    }

    fun applyUnselectedStyle(tab: TabLayout.Tab?) {
        tab?.customView?.apply {
            val targetTextView: TextView = this.findViewById(com.faceunity.R.id.text)
            targetTextView.setTextColor(-7105645)
            targetTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
            targetTextView.invalidate()

            val lineView: View = this.findViewById(R.id.tabLine)
            lineView.visibility = View.INVISIBLE
        }
    }

    @SuppressLint("InflateParams")
    private fun createTabView(parent: ViewGroup, tab: String): View {
        // With a null root the layout's own root layout parameters are not applied; parent only
        // supplies the context.
        val inflate =
            LayoutInflater.from(parent.context).inflate(R.layout.noble_bag_tab_item, null)
        val targetTextView: TextView = inflate.findViewById(com.faceunity.R.id.text)
        targetTextView.text = tab
        targetTextView.setTextColor(-7105645)
        targetTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)

        val lineView: View = inflate.findViewById(R.id.tabLine)
        lineView.visibility = View.INVISIBLE

        return inflate
    }
}
