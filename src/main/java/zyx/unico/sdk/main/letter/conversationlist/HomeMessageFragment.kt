/*
 * Hosts two child pages in a pager with a tab strip that takes its titles from the same string
 * list. The mark-all-read button passes the current page's title resource, so the dialog knows
 * which list it applies to. The binding lives only between onCreateView and onDestroyView.
 */
package zyx.unico.sdk.main.letter.conversationlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import app.message.MessageDialogs
import app.ui.binding.MessageFragmentBinding
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.basic.PureBaseFragment
import zyx.unico.sdk.main.letter.conversationlist.closefriend.MessageCloseFriendFragment
import zyx.unico.sdk.tools.ViewExtensions
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener

/**
 * 首页消息 Tab：全部会话与密友两页，右上角一键已读。
 */
class HomeMessageFragment : PureBaseFragment() {

    private var binding: MessageFragmentBinding? = null
    /**
     * The order here must match getItem: index 0 is the all-conversations page and index 1 is the
     * close-friend page.
     */
    private val tabs = listOf(R.string.messageall, R.string.message_miyou)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = MessageFragmentBinding.inflate(inflater, container, false)
        binding = b
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The early return covers a binding that is already gone.
        val b = binding ?: return
        b.fitsSysImage.layoutParams.height = ViewExtensions.loadStatusBarHeight()
        // Child fragments use childFragmentManager, and only the visible page is moved to RESUMED.
        b.viewPager.adapter = object : FragmentPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int = tabs.size

            override fun getItem(position: Int): Fragment =
                if (position == 0) MessageCellFragment() else MessageCloseFriendFragment()

            override fun getPageTitle(position: Int): CharSequence = getString(tabs[position])
        }
        b.tab.setupWithViewPager(b.viewPager)
        b.tvRead.setDebouncedClickListener { MessageDialogs.showMarkAllReadDialog(tabs[b.viewPager.currentItem]) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment holds no views while it lives without them, for example on the
        // back stack.
        binding = null
    }
}
