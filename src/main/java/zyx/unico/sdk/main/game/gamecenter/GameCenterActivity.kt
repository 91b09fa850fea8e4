/*
 * Game center with three tabbed pages, one per game type, in the order 1, 2, 5. gameTypes sets
 * both the page order and the order of the three tab views, so the two must stay aligned. The page
 * chosen by the "type" extra opens first. Page swipes and tab taps both go through the ViewPager,
 * and its page listener restyles the tabs. The source type and target id from the intent go to the
 * pages for types 1 and 2.
 */
package zyx.unico.sdk.main.game.gamecenter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import app.ui.binding.GameCenterActivityBinding

import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener

/**
 * 游戏中心：夺宝转盘(1)、砸蛋(2)、挖矿(5) 三个页签。
 */
class GameCenterActivity : PureBaseActivity() {
    private val binding by lazy { GameCenterActivityBinding.inflate(layoutInflater) }
    private val sourceType by lazy { intent.getIntExtra("sourceType", 0) }
    private val targetId by lazy { intent.getIntExtra("targetId", 0) }
    /**
     * Index in this array is the page position; e.g. type 5 is page 2.
     */
    private val gameTypes = intArrayOf(1, 2, 5)
    private val tabs by lazy { listOf(binding.tv1, binding.tv2, binding.tv3) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.fitsSys.layoutParams.height = ViewExtensions.loadStatusBarHeight()
        binding.back.setDebouncedClickListener { finish() }
        // A limit equal to the page count keeps every page alive once created, so switching tabs
        // does not rebuild them.
        binding.viewpager.offscreenPageLimit = gameTypes.size
        // With this behavior only the page on screen reaches RESUMED; the others stay STARTED.
        binding.viewpager.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int = gameTypes.size

            override fun getItem(position: Int): Fragment = when (gameTypes[position]) {
                1 -> GZPFragment.newInstance(sourceType, targetId)
                2 -> GEggFragment.newInstance(sourceType, targetId)
                else -> GWKFragment.newInstance()
            }
        }
        binding.viewpager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                selectTab(position)
            }
        })
        tabs.forEachIndexed { index, tab ->
            tab.setDebouncedClickListener { binding.viewpager.currentItem = index }
        }
        // A type not in the array gives index -1, which the coercion turns into 0, so e.g. type 3
        // opens the first page.
        val position = gameTypes.indexOf(intent.getIntExtra("type", 1)).coerceAtLeast(0)
        binding.viewpager.currentItem = position
        // Setting currentItem to the page already shown (0 on a new pager) reports no page change,
        // so the tabs are styled here directly.
        selectTab(position)
    }

    private fun selectTab(position: Int) {
        tabs.forEachIndexed { index, tab: TextView ->
            tab.isSelected = index == position
            // Changing the paint does not redraw the view by itself, hence the invalidate below.
            tab.paint.isFakeBoldText = index == position
            tab.invalidate()
        }
    }

    companion object {
        /**
         * @param type 1 夺宝转盘，2 砸蛋，5 挖矿
         */
        fun start(context: Context?, sourceType: Int, targetId: Int, type: Int) {
            // Without a context the app context is used, and NEW_TASK is added because starting an
            // activity from a non-activity context needs it.
            val from = context ?: Util.appContext
            from.startActivity(Intent(from, GameCenterActivity::class.java).apply {
                putExtra("sourceType", sourceType)
                putExtra("targetId", targetId)
                putExtra("type", type)
                if (context == null) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            })
        }
    }
}
