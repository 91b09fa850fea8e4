/*
 * Feeds one page per child ranking to the ViewPager, titling each page with its rankingTitle. Each
 * page is a RankCellFragment built from the parent RankFragment's typeId, bgUrl and bgColor plus
 * that child's rankingId.
 */
package zyx.unico.sdk.main.rank

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import zyx.unico.sdk.basic.PureBaseFragment
import zyx.unico.sdk.bean.RankChildInfo
import zyx.unico.sdk.main.rank.tab.RankCellFragment

class RankFragmentPagerAdapter(
    private val childList: List<RankChildInfo>,
    private val fragment: RankFragment,
    manager: FragmentManager
): FragmentPagerAdapter(manager, 1) {

    override fun getPageTitle(position: Int): CharSequence {
        return if(position >= childList.size) "" else childList[position].rankingTitle
    }

    override fun getItem(position: Int): Fragment {
        // An index past the list yields a blank PureBaseFragment instead of throwing.
        return if(position >= childList.size) PureBaseFragment() else RankCellFragment.newInstance(
            typeId = fragment.typeId,
            tabId = childList[position].rankingId,
            bgUrl = fragment.bgUrl,
            bgColor = fragment.bgColor
        )
    }

    override fun getCount(): Int {
        return childList.size
    }

}
