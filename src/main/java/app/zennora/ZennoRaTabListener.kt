/*
 * Forwards tab selection changes to the ZennoRaTabs styling methods; a reselected tab gets the
 * selected style again, which bindTabs relies on for its first tab.
 */
package app.zennora

import com.google.android.material.tabs.TabLayout

class ZennoRaTabListener : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {
        ZennoRaTabs.applySelectedStyle(tab)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        ZennoRaTabs.applyUnselectedStyle(tab)
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
        ZennoRaTabs.applySelectedStyle(tab)
    }
}
