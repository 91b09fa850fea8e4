/*
 * A bottom-anchored, undimmed dialog with two tabs, lucky and loot, each backed by a
 * GameHistoryItemFragment. onCreateView inflates the binding. onViewCreated then calls initView,
 * which sets the title, builds the custom tab views, installs a FragmentPagerAdapter and links the
 * tabs and pager in both directions. binding exists only between onCreateView and onDestroyView,
 * and getBinding must be called only in that window.
 */
package zyx.unico.sdk.main.game

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.quaratia.xiaohuanle.R
import app.ui.binding.GameHistoryBinding
import androidx.fragment.app.FragmentPagerAdapter
import zyx.unico.sdk.basic.PureBaseDialogFragment
import zyx.unico.sdk.basic.PureBaseFragment
import zyx.unico.sdk.tools.Util

class GameHistoryFragment:PureBaseDialogFragment() {

    companion object{

    }


    private var binding: GameHistoryBinding? = null
    /**
     * List order sets page order and tab order: index 0 is lucky and index 1 is loot.
     */
    private val tabTitles by lazy {
        val result = ArrayList<Int>()
        result.add(R.string.lucky)
        result.add(R.string.loot)
        result
    }

    fun getTabResList():List<Int> {
        return tabTitles
    }

    fun getBinding(): GameHistoryBinding {
        // Throws NullPointerException before onCreateView or after onDestroyView.
        return binding!!
    }

    override fun applyDialogWindowStyle(win: Window) {
        super.applyDialogWindowStyle(win)
        // Writing the attributes back makes the window apply the new width and height.
        win.attributes= win.attributes.also {
            it.width = WindowManager.LayoutParams.WRAP_CONTENT
            it.height = WindowManager.LayoutParams.WRAP_CONTENT
        }
        // Combined with bottom gravity, the 157dp bottom padding lifts the dialog above the screen
        // edge.
        win.decorView.setPadding(0,0,0,Util.dpToPx(157))
        win.setDimAmount(0f)
        //动画
        win.setWindowAnimations(R.style.UniversalDialogAnimationStyle)
        //位置
        win.setGravity(Gravity.BOTTOM)
    }

    fun initView(){
        getBinding().titleView.text = "活动记录"

        val tabLayout = getBinding().tabLayout
        val pager = getBinding().rankViewPager

        setupTabs(tabLayout,pager)

        val childFragmentManager = childFragmentManager
        // It uses childFragmentManager so the pages belong to this dialog. Behavior 1 is
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT: only the visible page is resumed.
        pager.setAdapter(object :FragmentPagerAdapter(childFragmentManager,1) {
            override fun getPageTitle(position: Int): CharSequence {
                // Positions past the list get an empty title, and getItem gives them a blank
                // PureBaseFragment.
                if (position>=getTabResList().size) return ""
                return getString(getTabResList()[position])
            }

            override fun getItem(position: Int): Fragment {
                if (position>=getTabResList().size) return PureBaseFragment()
                // The string id picks the history type: lucky gives 0 and loot gives 1, so
                // reordering tabTitles keeps each tab paired with its own data.
                return when(getTabResList()[position]){
                    R.string.loot->{
                        GameHistoryItemFragment.newInstance(1)
                    }
                    R.string.lucky->{
                        GameHistoryItemFragment.newInstance(0)
                    }else->{
                        PureBaseFragment()
                    }
                }
            }

            override fun getCount(): Int {
                return getTabResList().size
            }
        })
        getBinding().rankViewPager.setCurrentItem(0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // onDestroyView clears binding, so each new view normally inflates a fresh layout.
        binding = if (binding == null) GameHistoryBinding.inflate(inflater,container,false) else binding
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // Allowing state loss lets the close button dismiss the dialog even after the host has
        // saved its state.
        getBinding().gameCloseButton.setOnClickListener { dismissAllowingStateLoss() }
    }

    private fun setupTabs(tabLayout: TabLayout, viewPager: ViewPager) {
        for (i in 0 until getTabResList().size) {
            val tab = tabLayout.newTab()
            val customView = View.inflate(activity,R.layout.game_history_tab_item,null)
            val titleView = customView.findViewById<TextView>(R.id.titleView)

            titleView.text = getString(getTabResList()[i])
            // The first tab is styled by hand because the selection listener is registered only
            // after the tabs are added. It therefore misses the automatic selection of tab 0,
            // which matches pager page 0.
            if (i == 0) {
                titleView.setTextColor(0xFFFFFFFF.toInt())
                titleView.background = Util.findDrawable(R.drawable.game_history_tab)
            } else {
                titleView.setTextColor(0xFF9481FB.toInt())
                titleView.background = Util.findDrawable(R.drawable.game_history_untab)
            }
            tab.customView = customView
            tabLayout.addTab(tab)
        }

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                updateTabStyle(tab, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                updateTabStyle(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                updateTabStyle(tab, true)
            }
        })
        // These link both ways: swiping selects the matching tab, and tapping a tab moves the
        // pager.
        viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))
        tabLayout.addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(viewPager))
    }

    /**
     * Does nothing for a null tab or a tab without a custom view. The colors and drawables must
     * match those used in setupTabs.
     */
    private fun  updateTabStyle(tab: TabLayout.Tab?, selected: Boolean) {
        tab?.let {
            val view = tab.customView
            view?.also {
                val textView = it.findViewById<TextView>(R.id.titleView)
                if (selected){
                    textView.setTextColor(0xFFFFFFFF.toInt())
                    textView.background = Util.findDrawable(R.drawable.game_history_tab)
                }else if (!selected){
                    textView.setTextColor(0xFF9481FB.toInt())
                    textView.background = Util.findDrawable(R.drawable.game_history_untab)
                }
            }
        }
    }
}
