/*
 * Shows the user's follows and fans lists as two tabs in a swipeable pager. Launcher.start packs a
 * starting tab index and a room number into the intent, and the activity reads both lazily. It
 * builds one fragment per tabTypes entry, passes the room number to each and opens on the
 * requested tab. tabTypes drives both the tab labels and the fragment choice, so the two stay in
 * the same order.
 */
package zyx.unico.sdk.main.personal.relationship

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.quaratia.xiaohuanle.R
import app.ui.binding.ContactBinding
import androidx.fragment.app.FragmentPagerAdapter
import app.friends2.TabLayoutHelper
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.basic.PureBaseFragment
import zyx.unico.sdk.main.personal.relationship.fan.MineFansFragment
import zyx.unico.sdk.main.personal.relationship.follow.MineFollowsFragment
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions

/**
 * 关注与粉丝列表
 */
class MineFansFollowFriendsActivity : PureBaseActivity() {

    private val binding : ContactBinding by lazy {
        ContactBinding.inflate(layoutInflater)
    }

    private val fromType by lazy {
        // Used as the initial page index: 0 opens follows, 1 opens fans, and a missing extra gives
        // 0.
        intent.getIntExtra("FROM",0)
    }

    private val roomNo by lazy {
        intent.getIntExtra("ROOM_NO",0)
    }

    /**
     * String resource IDs double as tab keys that getItem matches on, so reordering this list
     * reorders the pages.
     */
    private val tabTypes: List<Int> by lazy {
        val types = ArrayList<Int>()
        types.add(R.string.follows)
        types.add(R.string.contact_fans)
        types
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Runs after setContentView, so the tab and pager views already exist when they are bound.
        setupViewPager()
        binding.imgContactTopBack.setDebouncedClickListener { finish() }
    }

    private fun setupViewPager() {
        TabLayoutHelper.bindTabsToPager(binding.tab, binding.viewPager, tabTypes)
        // 1: only the current fragment is resumed
        binding.viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager, 1) {
            override fun getItem(position: Int): Fragment {
                // Returns an empty fragment for positions past the list instead of throwing.
                if (position >= tabTypes.size) {
                    return PureBaseFragment()
                }
                return when (tabTypes[position]) {
                    R.string.follows -> MineFollowsFragment.newInstance(roomNo)
                    R.string.contact_fans -> MineFansFragment.newInstance(roomNo)
                    else -> PureBaseFragment()
                }
            }

            override fun getCount(): Int = tabTypes.size
        }
        binding.viewPager.addOnPageChangeListener(pageChangeListener)
        // Set after the adapter so the target page exists; for example, FROM=1 opens on fans.
        binding.viewPager.currentItem = fromType
    }

    private val pageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
        }
    }


    companion object Launcher {

        fun start(context: Context, type : Int, roomNo: Int?) {
            // With a null room number the screen is never launched.
            if (roomNo == null) return
            val intent = Intent(context, MineFansFollowFriendsActivity::class.java)
            intent.putExtra("FROM", type)
            intent.putExtra("ROOM_NO", roomNo)
            context.startActivity(intent)
        }
    }

}
