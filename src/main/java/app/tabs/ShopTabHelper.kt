/*
 * Builds a TabLayout from string resource ids in the same way as NobleTabHelper, linking it both
 * ways with a ViewPager. Before rebuilding, it notifies the pager's adapter, if any, of a data
 * change. Selected tabs get dark 16dp text and a visible vIndicator; unselected ones get grey 14dp
 * text and a hidden indicator.
 */
package app.tabs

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

object ShopTabHelper {
    fun bindTabs(tabLayout: TabLayout, viewPager: ViewPager, tabs: List<Int>) {
        val pageAdapter = viewPager.adapter
        // With no adapter set, this refresh is skipped.
        pageAdapter?.notifyDataSetChanged()
        tabLayout.removeAllTabs()
        var targetTab: TabLayout.Tab? = null
        for ((index, tabId) in tabs.withIndex()) {
            val targetIndex = index
            val tab = tabLayout.newTab()
            tab.customView = createTabView(tabLayout, tabId)
            // Only the first tab is the target; an empty list leaves it null and skips the final
            // selection.
            if (targetIndex == 0){
                targetTab = tab
            }
            // The first tab is selected while being added, before the listeners below are added,
            // so its style is not applied yet.
            tabLayout.addTab(tab, targetIndex == 0)
        }

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            @SensorsDataInstrumented
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Resolves to ShopTabHelper's two-argument private function, so it does not
                // recurse into this method.
                onTabSelected(this@ShopTabHelper, tab)
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                onTabUnselected(this@ShopTabHelper, tab)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                onTabSelected(this@ShopTabHelper, tab)
            }
        }) // 处理 Tab 切换监听器

        viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout)) // 处理 ViewPager 页面更改监听器

        tabLayout.addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(viewPager)) // 处理 Tab 选择监听器

        if (targetTab != null) {
            // Because the tab is already selected, TabLayout reports a reselection, and
            // onTabReselected applies the selected style.
            tabLayout.selectTab(targetTab) // 选择指定的 Tab
        }
    }

    private fun onTabSelected(self: ShopTabHelper, tab: TabLayout.Tab?) {
        self.styleSelected(tab) // 调用私有函数样式化所选 Tab
    }

    private fun onTabUnselected(self: ShopTabHelper, tab: TabLayout.Tab?) {
        self.styleUnselected(tab) // 调用私有函数样式化取消选择的 Tab
    }

    private fun createTabView(parent: ViewGroup, tabId: Int): View {
        val context = parent.context
        val view = LayoutInflater.from(context).inflate(com.quaratia.xiaohuanle.R.layout.item_tab_shop_1, null)
        val text = view.findViewById<TextView>(R.id.text)
        // Each entry must be a string resource id; getString throws Resources.NotFoundException
        // for an unknown one.
        text.text = context.getString(tabId)
        styleText(text, false)
        return view
    }

    private fun styleText(text: TextView, selected: Boolean) {
        // The Long hex literals are converted with toInt() to opaque ARGB colors.
        text.setTextColor(if (selected) 0xFF383939.toInt() else 0xFF939393.toInt())
        // Size depends on state: 14dp when unselected grows to 16dp when selected.
        text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, if (selected) 16f else 14f)
    }

    private fun styleSelected(tab: TabLayout.Tab?) {
        tab?.customView?.let {
            val text = it.findViewById<TextView>(R.id.text)
            styleText(text, true) // 设置所选样式
            text.invalidate()
            it.findViewById<View>(com.quaratia.xiaohuanle.R.id.vIndicator).visibility = View.VISIBLE // 显示指示器
        }
    }

    private fun styleUnselected(tab: TabLayout.Tab?) {
        tab?.customView?.let {
            val text = it.findViewById<TextView>(R.id.text)
            styleText(text, false) // 设置取消选择样式
            text.invalidate()
            it.findViewById<View>(com.quaratia.xiaohuanle.R.id.vIndicator).visibility = View.INVISIBLE // 隐藏指示器
        }
    }
}
