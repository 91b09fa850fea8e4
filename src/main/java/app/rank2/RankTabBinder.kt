/*
 * Builds the custom tabs of a TabLayout from a list of date entries and keeps those tabs and a
 * ViewPager in step. setupTabs records the tab count first, because createTabView reads it to
 * decide whether tabs stretch across the screen. It then adds the tabs, attaches the styling and
 * pager-sync listeners, and selects the first tab. Selected and unselected styles start from
 * built-in colours and backgrounds, which are replaced by the style config's nine-patch image or
 * text colour whenever those strings are non-empty.
 */
package app.rank2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.faceunity.R
import com.google.android.material.tabs.TabLayout
import app.media.NinePatchLoader
import pa.festival.StyleConfig
import zyx.unico.sdk.bean.hd.GqRankDateInfo
import zyx.unico.sdk.tools.Util

internal class RankTabBinder {
    fun setupTabs(tabLayout: TabLayout, viewPager: ViewPager, tabs: List<GqRankDateInfo>) {
        // Must be set before any createTabView call below, since the tab width computation depends
        // on it.
        tabCount = tabs.size
        tabLayout.removeAllTabs()
        var selectedTab: TabLayout.Tab? = null
        tabs.forEachIndexed { index, info ->
            val tab = tabLayout.newTab()
            tab.customView = createTabView(tabLayout, info)
            if (index == 0) selectedTab = tab
            // Only the first tab is added as selected, and the styling listener is not attached
            // yet, so it does not react to this selection.
            tabLayout.addTab(tab, index == 0)
        }
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                applySelectedStyle(tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                applyUnselectedStyle(tab)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                applySelectedStyle(tab)
            }
        })
        // Pager swipes drive the tab selection, and the next listener makes tab taps drive the
        // pager, giving two-way sync.
        viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))
        tabLayout.addOnTabSelectedListener(TabSelectedPageSync(viewPager))
        // Selecting the already selected first tab now that the listeners exist fires
        // onTabReselected, which gives it the selected style.
        selectedTab?.let { tabLayout.selectTab(it) }
    }

    private fun createTabView(parent: ViewGroup, tab: GqRankDateInfo): View {
        val view = LayoutInflater.from(parent.context).inflate(com.quaratia.xiaohuanle.R.layout.tab_girl_rank_gq_date, null)
        // Example: a 1080px screen at 3x density gives (1080 - 96) / 162 = 6 tabs that fit side by
        // side.
        val maxVisibleCount = ((Util.screenWidth - Util.dpToPx(32)) / Util.dpToPx(54)).also {
            Util.logDebug("provideCustomTab count $it")
        }
        // With fewer tabs than fit, they share the width evenly: 4 tabs get 984 / 4 = 246px each.
        // Otherwise the inflated layout keeps its own size.
        if (tabCount < maxVisibleCount) {
            val tabWidth = (Util.screenWidth - Util.dpToPx(32)) / kotlin.math.max(1, tabCount)
            view.layoutParams = ViewGroup.LayoutParams(tabWidth, Util.dpToPx(42))
        }
        val textView = view.findViewById<TextView>(R.id.text)
        textView.setTextColor(Util.parseColor("#E594B8"))
        textView.paint.isFakeBoldText = false
        textView.text = tab.text
        val stateBg = view.findViewById<ImageView>(com.quaratia.xiaohuanle.R.id.stateBg)
        stateBg.setBackgroundResource(com.quaratia.xiaohuanle.R.drawable.shape_e3c89c_7)
        // A non-empty nine-patch string from the style config replaces the built-in background; an
        // empty or missing one leaves the default.
        if ((StyleConfig.getStyleInfo()?.rankTabNormalBg9?.length ?: 0) > 0) {
            NinePatchLoader.displayNinePatchBackground(StyleConfig.getStyleInfo()?.rankTabNormalBg9 ?: "", stateBg)
        }
        if ((StyleConfig.getStyleInfo()?.rankTabNormalTextColor?.length ?: 0) > 0) {
            textView.setTextColor(Util.parseColor(StyleConfig.getStyleInfo()?.rankTabNormalTextColor ?: ""))
        }
        return view
    }

    private fun applySelectedStyle(tab: TabLayout.Tab?) {
        val customTab = tab?.customView ?: return
        val text = customTab.findViewById<TextView>(R.id.text)
        text.setTextColor(Util.parseColor("#FFFBE6"))
        text.paint.setFakeBoldText(true)
        text.invalidate()
        val stateBg = customTab.findViewById<ImageView>(com.quaratia.xiaohuanle.R.id.stateBg)
        stateBg.setBackgroundResource(com.quaratia.xiaohuanle.R.drawable.shape_ff5300_7)
        if ((StyleConfig.getStyleInfo()?.rankTabSelectBg9?.length ?: 0) > 0) {
            NinePatchLoader.displayNinePatchBackground(StyleConfig.getStyleInfo()?.rankTabSelectBg9 ?: "", stateBg)
        }
        if ((StyleConfig.getStyleInfo()?.rankTabSelectTextColor?.length ?: 0) > 0) {
            text.setTextColor(Util.parseColor(StyleConfig.getStyleInfo()?.rankTabSelectTextColor ?: ""))
        }
    }

    private fun applyUnselectedStyle(tab: TabLayout.Tab?) {
        val customTab = tab?.customView ?: return
        val text = customTab.findViewById<TextView>(R.id.text)
        text.setTextColor(Util.parseColor("#E594B8"))
        text.paint.setFakeBoldText(false)
        text.invalidate()
        val stateBg = customTab.findViewById<ImageView>(com.quaratia.xiaohuanle.R.id.stateBg)
        stateBg.setBackgroundResource(com.quaratia.xiaohuanle.R.drawable.shape_e3c89c_7)
        if ((StyleConfig.getStyleInfo()?.rankTabNormalBg9?.length ?: 0) > 0) {
            NinePatchLoader.displayNinePatchBackground(StyleConfig.getStyleInfo()?.rankTabNormalBg9 ?: "", stateBg)
        }
        if ((StyleConfig.getStyleInfo()?.rankTabNormalTextColor?.length ?: 0) > 0) {
            text.setTextColor(Util.parseColor(StyleConfig.getStyleInfo()?.rankTabNormalTextColor ?: ""))
        }
    }

    private class TabSelectedPageSync(private val pager: ViewPager) : TabLayout.ViewPagerOnTabSelectedListener(pager) {
        override fun onTabSelected(tab: TabLayout.Tab) {
            // Jumps straight to the page without smooth scrolling; tab position is used directly
            // as the page index.
            pager.setCurrentItem(tab.position, false)
        }
    }

    /**
     * Tab count from the latest setupTabs call; it starts at 1 so the width math has a sane value
     * before any setup.
     */
    private var tabCount = 1
}
