/*
 * Rebuilds a TabLayout from label strings, links it both ways with a ViewPager, and restyles each
 * tab's custom view as selection changes. bindTabs clears the old tabs, inflates one custom view
 * per label in the unselected style, and adds the first tab already selected. It then registers
 * the styling listener and the two pager links, and finally selects the first tab again so its
 * selected style is applied.
 */
package app.noble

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

object NobleTabHelper {
    // 绑定标签到 TabLayout 和 ViewPager
    fun bindTabs(tabLayout: TabLayout, viewPager: ViewPager, tabs: List<String>) {
        tabLayout.removeAllTabs() // 移除所有标签
        var targetTab: TabLayout.Tab? = null // 目标标签
        for ((index, tab) in tabs.withIndex()) {
            val targetIndex = index // 目标索引
            val tabItem = tabLayout.newTab() // 创建新标签
            tabItem.customView = createTabView(tabLayout, tab) // 设置自定义视图
            // Only index 0 becomes the target; for an empty list targetTab stays null and the
            // final selection is skipped.
            if (targetIndex == 0) {
                targetTab = tabItem // 确定目标标签
            }
            // The first tab is selected here, before the listeners below are added, so no styling
            // runs for it yet.
            tabLayout.addTab(tabItem, targetIndex == 0) // 添加标签到 TabLayout
        }

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            @SensorsDataInstrumented
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // This two-argument call resolves to NobleTabHelper's private function, not to
                // this listener's own onTabSelected, so it does not recurse.
                onTabSelected(this@NobleTabHelper, tab) // 标签被选择时的处理
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                onTabUnselected(this@NobleTabHelper, tab) // 标签被取消选择时的处理
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                onTabSelected(this@NobleTabHelper, tab) // 标签被重新选择时的处理
            }
        })

        // Page swipes move the tab selection, and the next line makes tab taps move the pager.
        viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout)) // 添加页面变化监听器
        tabLayout.addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(viewPager)) // 添加标签选择监听器
        if (targetTab != null) {
            // The first tab is already selected, so TabLayout reports a reselection, which
            // onTabReselected above turns into the selected style.
            tabLayout.selectTab(targetTab) // 选择目标标签
        }
    }

    // 标签被选择时的处理
    private fun onTabSelected(self: NobleTabHelper, tab: TabLayout.Tab?) {
        self.styleSelected(tab) // 设置选中样式
    }

    // 标签被取消选择时的处理
    private fun onTabUnselected(self: NobleTabHelper, tab: TabLayout.Tab?) {
        self.styleUnselected(tab) // 设置未选中样式
    }

    // 创建自定义标签视图
    private fun createTabView(parent: ViewGroup, tab: String): View {
        val view = LayoutInflater.from(parent.context).inflate(com.quaratia.xiaohuanle.R.layout.noble_tab_item, null)
        val text = view.findViewById<TextView>(R.id.text) // 获取文本视图
        text.text = tab // 设置文本内容
        styleText(text, false) // 设置未选中样式
        // Size stays 14dp in both states; selection changes only the color and the underline.
        text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f) // 设置文本大小
        view.findViewById<View>(com.quaratia.xiaohuanle.R.id.tabLine).visibility = View.INVISIBLE // 隐藏标签下划线
        return view
    }

    // 设置文本样式
    private fun styleText(text: TextView, selected: Boolean) {
        // The hex literals exceed Int range and are Long; toInt() keeps the same 32 bits as an
        // opaque ARGB color.
        text.setTextColor(if (selected) 0xFFF6CE8C.toInt() else 0xFFAAAAAA.toInt()) // 根据选中状态设置文本颜色
    }

    // 设置选中样式
    private fun styleSelected(tab: TabLayout.Tab?) {
        // A null tab or a tab without a custom view is ignored.
        tab?.customView?.let { view ->
            val text = view.findViewById<TextView>(R.id.text) // 获取文本视图
            styleText(text, true) // 设置选中样式
            text.invalidate() // 刷新文本视图
            view.findViewById<View>(com.quaratia.xiaohuanle.R.id.tabLine).visibility = View.VISIBLE // 显示标签下划线
        }
    }

    // 设置未选中样式
    private fun styleUnselected(tab: TabLayout.Tab?) {
        tab?.customView?.let { view ->
            val text = view.findViewById<TextView>(R.id.text) // 获取文本视图
            styleText(text, false) // 设置未选中样式
            text.invalidate() // 刷新文本视图
            view.findViewById<View>(com.quaratia.xiaohuanle.R.id.tabLine).visibility = View.INVISIBLE // 隐藏标签下划线
        }
    }
}
