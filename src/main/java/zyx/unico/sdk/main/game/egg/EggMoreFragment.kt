/*
 * Presents a centered, undimmed dialog holding a three-tab pager: history, weekly rank and a rule
 * page fed by an optional URL. tabTitles is the single list of string resources that drives the
 * tab count, tab labels, page titles and which fragment each page creates, so its order decides
 * page order. setupTabs builds custom tab views and links TabLayout and ViewPager both ways.
 * updateTabStyle dims unselected tabs to half alpha. A click on the dialog's root view dismisses
 * it.
 */
package zyx.unico.sdk.main.game.egg

import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quaratia.xiaohuanle.R
import app.ui.binding.EggMoreFragmentBinding
import androidx.fragment.app.FragmentPagerAdapter
import zyx.unico.sdk.basic.PureBaseDialogFragment
import zyx.unico.sdk.basic.PureBaseFragment
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions

class EggMoreFragment(): PureBaseDialogFragment() {

    /** The rule URL goes into arguments so the dialog survives system recreation. */
    constructor(activityRuleUrl: String?) : this() {
        // A null URL is stored as is; activityRuleUrl then reads back null and getItem falls back
        // to an empty string.
        arguments = Bundle().apply { putString("activityRuleUrl", activityRuleUrl) }
    }

    val activityRuleUrl: String?
        get() = arguments?.getString("activityRuleUrl")

    /**
     * Adding or reordering an entry changes tabs and pages together. getItem matches by resource
     * id, so a new id needs its own branch or that page becomes a blank PureBaseFragment.
     */
    private val tabTitles by lazy {
        val list = ArrayList<Int>()
        list.add(R.string.game_msg1)
        list.add(R.string.game_msg2)
        list.add(R.string.game_msg3)
        list
    }


    private var _binding: EggMoreFragmentBinding? = null
    private val binding get() = _binding!!


    /**
     * Wraps the window to its content and clears the decor padding so the dialog is sized by its
     * layout alone; a dim amount of 0 leaves the screen behind it undarkened.
     */
    override fun applyDialogWindowStyle(win: Window) {
        super.applyDialogWindowStyle(win)
        val lp = win.attributes
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        win.attributes = lp
        win.decorView.setPadding(0, 0, 0, 0)
        win.setDimAmount(0f)
        win.setWindowAnimations(R.style.UniversalDialogAnimationStyle)
        win.setGravity(Gravity.CENTER)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = _binding ?: EggMoreFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        with(ViewExtensions) {
            // Dismissing with state loss allowed avoids an exception if the click arrives after
            // the host's state has been saved.
            binding.root.setDebouncedClickListener { dismissAllowingStateLoss() }
        }
    }

    private fun initView() {
        val viewPager = binding.viewpager
        val tabLayout = binding.tabLayout

        // Tabs are added before the adapter is set; the listeners in setupTabs pair them with
        // pages by index, so tab i must match page i.
        setupTabs(tabLayout, viewPager)

        // Behavior flag 1 resumes only the current page; neighbouring pages are kept at started.
        viewPager.adapter = object : FragmentPagerAdapter(childFragmentManager, 1) {
            override fun getPageTitle(position: Int): CharSequence {
                // Positions past the title list get an empty title rather than an index error.
                if (position >= tabTitles.size) return ""
                return getString(tabTitles[position])
            }

            override fun getItem(position: Int): Fragment {
                if (position >= tabTitles.size) return PureBaseFragment()
                return when (tabTitles[position]) {
                    R.string.game_msg1 -> EggHistoryFragment.create(0)
                    R.string.game_msg2 -> EggRankFragment.create()
                    // The rule page always gets a non-null string, empty when no URL was given.
                    R.string.game_msg3 -> EggRuleFragment.newInstance(activityRuleUrl ?: "")
                    else -> PureBaseFragment()
                }
            }

            override fun getCount(): Int {
                return tabTitles.size
            }
        }

        // 默认选中
        viewPager.currentItem = 0
    }

    /**
     * The first tab starts at full alpha and the rest at 0.5, matching the pager's initial item 0
     * before any selection callback fires.
     */
    private fun setupTabs(tabLayout: TabLayout, viewPager: ViewPager) {
        val size = tabTitles.size
        for(index in 0 until size) {
            val tab = tabLayout.newTab()
            val view = View.inflate(activity, R.layout.game_history_tab_item, null)
            val titleView = view.findViewById<TextView>(R.id.titleView)

            titleView.background = Util.findDrawable(R.drawable.bg_transparent)
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
            // Same fixed color as updateTabStyle uses, so selection changes only alpha.
            titleView.setTextColor(0xfffcecac.toInt())
            titleView.text = getString(tabTitles[index])

            if (index == 0) {
                titleView.alpha = 1f
            } else {
                titleView.alpha = 0.5f
            }

            tab.customView = view
            tabLayout.addTab(tab)
        }

        // Reselecting re-applies the selected style so a tapped current tab stays at full alpha.
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            @SensorsDataInstrumented
            override fun onTabSelected(tab: TabLayout.Tab?) {
                updateTabStyle(tab, true)
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                updateTabStyle(tab, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                updateTabStyle(tab, false)
            }
        })

        // These two listeners push page swipes into tab selection and tab taps into page changes.
        viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))
        tabLayout.addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(viewPager))
    }

    /**
     * Resets background, text size and color each time, then sets alpha to 1 when selected or 0.5
     * otherwise; a tab without a custom view is left unchanged.
     */
    private fun updateTabStyle(tab: TabLayout.Tab?, selected: Boolean) {
        tab?.customView?.let { view ->
            val titleView = view.findViewById<TextView>(R.id.titleView)

            titleView.background = Util.findDrawable(R.drawable.bg_transparent)
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
            titleView.setTextColor(0xfffcecac.toInt())

            if (selected) {
                titleView.alpha = 1f
            } else if (!selected) {
                titleView.alpha = 0.5f
            }
        }
    }
}
