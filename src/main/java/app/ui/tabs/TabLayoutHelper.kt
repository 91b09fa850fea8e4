/*
 * Binds a TabLayout to a ViewPager2 with custom tab views. setupTabs registers a listener that
 * restyles tabs as the selection changes, then a TabLayoutMediator builds each tab's view from the
 * string resource at its position. Selected tabs get blue 14sp text with the indicator shown, and
 * unselected ones get grey 13sp text with it hidden.
 */
package app.ui.tabs

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.tools.Util

/**
 * TabLayout 辅助类
 */
object TabLayoutHelper {


    /**
     * 设置Tab自定义视图
     */
    fun setTabCustomView(tabLayout: TabLayout, tabs: List<Int>, tab: TabLayout.Tab, position: Int) {
        // tabs needs an entry for every page the adapter reports, else the lookup throws.
        tab.customView = createTabView(tabLayout, tabs[position])
    }
    
    /**
     * 创建Tab视图
     */
    private fun createTabView(parent: ViewGroup, nameRes: Int): View {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_tab_block_1, null)
        val text = view.findViewById<TextView>(com.faceunity.R.id.text)
        text.text = parent.context.getString(nameRes)
        // New views start in the unselected colour and size, and the selection listener restyles
        // them later.
        text.setTextColor(0xFF939393.toInt())
        // Each tab gets at least half the screen width, e.g. at least 540px each on a 1080px-wide
        // screen.
        text.minWidth = Util.screenWidth / 2
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        return view
    }
    
    /**
     * 设置Tab未选中样式
     */
    private fun styleTabUnselected(tab: TabLayout.Tab?) {
        tab?.customView?.let { view ->
            val text = view.findViewById<TextView>(com.faceunity.R.id.text)
            text.setTextColor(0xFF939393.toInt())
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            text.invalidate()
            view.findViewById<View>(R.id.vIndicator).visibility = View.INVISIBLE
        }
    }
    
    /**
     * 设置Tab选中样式
     */
    private fun styleTabSelected(tab: TabLayout.Tab?) {
        tab?.customView?.let { view ->
            val text = view.findViewById<TextView>(com.faceunity.R.id.text)
            text.setTextColor(0xFF0075FF.toInt())
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            text.invalidate()
            view.findViewById<View>(R.id.vIndicator).visibility = View.VISIBLE
        }
    }

    /**
     * Tab选择监听器实现类
     */
    private class TabSelectionListener : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            TabLayoutHelper.styleTabSelected(tab)
        }
        
        override fun onTabUnselected(tab: TabLayout.Tab?) {
            TabLayoutHelper.styleTabUnselected(tab)
        }
        
        /**
         * Reselecting reapplies the selected style, which leaves the tab looking the same.
         */
        override fun onTabReselected(tab: TabLayout.Tab?) {
            TabLayoutHelper.styleTabSelected(tab)
        }
    }

    fun setupTabs(tabLayout: TabLayout, viewPager2: ViewPager2, tabs: List<Int>) {
        // Added before attach() so the selection the mediator makes while adding tabs is styled
        // too.
        tabLayout.addOnTabSelectedListener(TabSelectionListener())

        // true enables auto refresh, so the tabs are rebuilt and the lambda runs again when the
        // adapter's data changes.
        TabLayoutMediator(tabLayout, viewPager2, true) { tab, position ->
            TabLayoutHelper.setTabCustomView(tabLayout, tabs, tab, position)
        }.attach()
    }

}
