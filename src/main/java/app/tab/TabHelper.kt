/*
 * Sets up a TabLayout with custom tab views and links it both ways with a ViewPager. setupTabs
 * inflates one view per string resource id and adds the tabs. It then registers a styling listener
 * and the pager sync listeners. The styling listener recolors the text and toggles the indicator
 * as the selection changes.
 */
package app.tab

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.faceunity.R
import com.google.android.material.tabs.TabLayout
import zyx.unico.sdk.tools.Util

object TabHelper {

    fun setupTabs(
        tabLayout: TabLayout,
        viewPager: ViewPager,
        tabs: List<Int>
    ) {
        tabLayout.removeAllTabs()
        var firstTab: TabLayout.Tab? = null
        tabs.forEachIndexed { index, tab ->
            val tabItem = tabLayout.newTab()
            tabItem.customView = createTabView(tabLayout, tab)
            if (index == 0) firstTab = tabItem
            // The first tab is marked selected while no styling listener is registered yet, so it
            // is not styled here.
            tabLayout.addTab(tabItem, index == 0)
        }
        tabLayout.addOnTabSelectedListener(TabSelectListener())
        viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))
        tabLayout.addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(viewPager))
        // Selecting the tab that is already selected makes TabLayout dispatch onTabReselected,
        // which applies the selected style. An empty tabs list leaves firstTab null and skips this
        // step.
        firstTab?.let { tabLayout.selectTab(it) }
    }

    /**
     * 创建自定义Tab视图
     */
    private fun createTabView(parent: ViewGroup, tab: Int): View {
        // Inflated without a parent, so the layout's own root params are dropped; fixed params are
        // set next, at half the screen width and 36dp tall.
        val view = LayoutInflater.from(parent.context).inflate(com.quaratia.xiaohuanle.R.layout.item_tab_custom_user, null)
        view.layoutParams = ViewGroup.LayoutParams(Util.screenWidth / 2, Util.dpToPx(36))
        view.findViewById<TextView>(R.id.text).apply {
            text = parent.context.getString(tab)
            setTextColor(Util.parseColor("#8E939E"))
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
        }
        return view
    }

    // 设置选中状态样式
    private fun styleSelectedTab(tab: TabLayout.Tab?) {
        // Does nothing for a null tab or one without a custom view. Only the color and the
        // indicator differ from the unselected style; the size stays 16dp.
        tab?.customView?.let { customView ->
            val textView = customView.findViewById<TextView>(R.id.text)
            val vIndicator = customView.findViewById<View>(com.quaratia.xiaohuanle.R.id.vIndicator)
            textView.setTextColor(Util.parseColor("#4A4F59"))
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,16f)
            textView.invalidate()
            vIndicator.visibility = View.VISIBLE
        }
    }

    // 设置未选中状态样式
    private fun styleUnselectedTab(tab: TabLayout.Tab?) {
        tab?.customView?.let { customView ->
            val textView = customView.findViewById<TextView>(R.id.text)
            val vIndicator = customView.findViewById<View>(com.quaratia.xiaohuanle.R.id.vIndicator)
            textView.setTextColor(Util.parseColor("#8E939E"))
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,16f)
            textView.invalidate()
            vIndicator.visibility = View.INVISIBLE
        }
    }

    private class TabSelectListener : TabLayout.OnTabSelectedListener {

        override fun onTabSelected(tab: TabLayout.Tab?) {
            styleSelectedTab(tab)
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            styleUnselectedTab(tab)
        }

        /**
         * Reselection reapplies the selected style, which setupTabs relies on to style the first
         * tab.
         */
        override fun onTabReselected(tab: TabLayout.Tab?) {
            styleSelectedTab(tab)
        }
    }
}
