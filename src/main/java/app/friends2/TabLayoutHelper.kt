/*
 * Sets up TabLayouts with custom tab views, each a title text plus an indicator, styled as
 * selected or unselected. tabs holds string resource ids, one per page in order.
 * setupWithViewPager2 lets TabLayoutMediator create the tabs and adds a listener that also records
 * a tag name in AppState and logs an analytics event. bindTabsToPager builds the tabs by hand for
 * a ViewPager and links both directions with TabLayout's stock listeners.
 */
package app.friends2

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import app.dialog6.AppState
import app.media.AppLogAnalytics
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.tools.Util

object TabLayoutHelper {

    fun setupWithViewPager2(tabLayout: TabLayout, viewPager2: ViewPager2, tabs: List<Int>) {
        with(tabLayout) {
            addOnTabSelectedListener(RecommendTabSelectListener(tabs))
            // attach throws if viewPager2 has no adapter yet. With autoRefresh set to true, tabs
            // are rebuilt when the adapter's data changes.
            TabLayoutMediator(this, viewPager2, true) { tab, position ->
                setTabCustomView(this, tabs, tab, position)
            }.attach()
        }
    }

    fun bindTabsToPager(tabLayout: TabLayout, viewPager: ViewPager, tabs: List<Int>) {
        val adapter = viewPager.adapter
        adapter?.notifyDataSetChanged()

        // Tabs are rebuilt, but listeners are never removed, so each further call on the same
        // views adds three more.
        tabLayout.removeAllTabs()
        var firstTab: TabLayout.Tab? = null
        tabs.forEachIndexed { index, tabResId ->
            val tab = tabLayout.newTab()
            tab.customView = createTabView(tabLayout, tabResId)
            if (index == 0) firstTab = tab
            // The first tab is selected while being added, before TabSelectListener exists, so it
            // does not get the selected style at that point.
            tabLayout.addTab(tab, index == 0)
        }

        tabLayout.addOnTabSelectedListener(TabSelectListener())
        viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))
        tabLayout.addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(viewPager))

        // Selecting the already-selected tab dispatches onTabReselected, which is what applies the
        // selected style to the first tab.
        firstTab?.let { tabLayout.selectTab(it) }
    }

    private class RecommendTabSelectListener(private val tabs: List<Int>) : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            styleTabSelected(tab)

            // A null tab maps to position 0. Any position outside tabs throws
            // IndexOutOfBoundsException.
            val resId = tabs[tab?.position ?: 0]
            // Unlisted resource ids fall back to "recommend". Example: with tabs [best, nearby],
            // selecting position 1 gives "nearby".
            val tagName = when (resId) {
                R.string.face -> "face"
                R.string.best -> "best"
                R.string.new_boy -> "new"
                R.string.nearby -> "nearby"
                R.string.talked -> "talked"
                else -> "recommend"
            }

            AppState.tag = tagName
            AppLogAnalytics.shared.trackEvent(
                "clickMakeTab",
                hashMapOf("id" to Util.getSelfUserInfo().id.toString(), "makeTab" to tagName)
            )
        }

        /**
         * Only onTabSelected records the tag and logs clickMakeTab; onTabReselected and onTabUnselected just restyle.
         */
        override fun onTabReselected(tab: TabLayout.Tab?) = styleTabSelected(tab)
        override fun onTabUnselected(tab: TabLayout.Tab?) = styleTabUnselected(tab)
    }

    // 未选中状态样式
    private fun styleTabUnselected(tab: TabLayout.Tab?) {
        val customView = tab?.customView ?: return
        // The custom layout must contain this text id and R.id.vIndicator. A missing view makes
        // these calls throw.
        val text = customView.findViewById<TextView>(com.faceunity.R.id.text)
        with(text) {
            setTextColor(Util.parseColor("#999999"))
            paint.isFakeBoldText = false
            // Sizes use DIP rather than SP, so they do not follow the user's font scale.
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
            invalidate()
        }
        // INVISIBLE keeps the indicator's space, so tab width does not change between states.
        customView.findViewById<View>(R.id.vIndicator).visibility = View.INVISIBLE
    }

    // 选中状态样式
    private fun styleTabSelected(tab: TabLayout.Tab?) {
        val customView = tab?.customView ?: return
        val text = customView.findViewById<TextView>(com.faceunity.R.id.text)
        with(text) {
            // The selected style is darker, bold and 20 dip, against 16 dip for unselected.
            setTextColor(Util.parseColor("#333333"))
            paint.isFakeBoldText = true
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
            invalidate()
        }
        customView.findViewById<View>(R.id.vIndicator).visibility = View.VISIBLE
    }

    // 创建 Tab 视图
    private fun createTabView(parent: ViewGroup, tabResId: Int): View =
        LayoutInflater.from(parent.context)
            .inflate(R.layout.item_tab_custom_1, null).apply {
                // Inflating with a null root drops the layout root's XML layout params. The text
                // starts in the unselected style until a listener styles the selected tab.
                findViewById<TextView>(com.faceunity.R.id.text).apply {
                    text = parent.context.getString(tabResId)
                    setTextColor(Util.parseColor("#999999"))
                    paint.isFakeBoldText = false
                    setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
                }
            }

    // 设置自定义 Tab
    private fun setTabCustomView(
        tabLayout: TabLayout,
        tabs: List<Int>,
        tab: TabLayout.Tab,
        position: Int
    ) {
        // TabLayoutMediator calls this once per page position when it builds its tabs.
        tab.customView = createTabView(tabLayout, tabs[position])
    }

    /**
     * This listener only restyles tabs and records no tag or analytics, unlike
     * RecommendTabSelectListener.
     */
    class TabSelectListener : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) = styleTabSelected(tab)
        override fun onTabReselected(tab: TabLayout.Tab?) = styleTabSelected(tab)
        override fun onTabUnselected(tab: TabLayout.Tab?) = styleTabUnselected(tab)
    }

}
