/*
 * Shows a conversation list inside a pull-to-refresh layout and rebuilds that list each time the
 * IM connection moves into CONNECTED. The connection listener is added in onViewCreated and
 * removed in onDestroyView, so it only changes child fragments while a view exists. AppConfig's
 * conversationListVersion picks the list: version 1 uses ConversationListFragment, and any other
 * value uses MessageListFragment. The refresh layout's scroll-up check looks for the list's
 * rc_list ListView.
 */
package zyx.unico.sdk.main.letter.conversationlist.closefriend

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import app.ui.binding.FragmentCloseFriendMessageBinding
import app.chat3.RongIMManager
import app.media.AppConfig
import app.message.ScrollHelper
import com.quaratia.xiaohuanle.R
import io.rong.imlib.RongIMClient.ConnectionStatusListener.ConnectionStatus
import zyx.unico.sdk.basic.PureBaseFragment
import zyx.unico.sdk.main.letter.conversationlist.MessageListFragment
import zyx.unico.sdk.sdk.rong.conversation.ui.ConversationListFragment

class MessageCloseFriendFragment : PureBaseFragment() {
    private var binding: FragmentCloseFriendMessageBinding? = null
    private val getBinding: FragmentCloseFriendMessageBinding
        get() = binding!!

    /**
     * Every status is stored in connectionStatus after it is handled. For example, null to
     * CONNECTED rebuilds, CONNECTED to CONNECTED skips, and DISCONNECTED then CONNECTED rebuilds
     * again.
     */
    private val connectionListener: (ConnectionStatus) -> Unit = {
        when (it) {
            ConnectionStatus.CONNECTED -> {
                // Rebuild the conversation list only when the status actually changes to connected
                if (this@MessageCloseFriendFragment.connectionStatus != it) {
                    val ft = childFragmentManager.beginTransaction()
                    if (AppConfig.instance.conversationListVersion == 1) {
                        // Removes existing ConversationListFragment instances before adding a new
                        // one, so repeated reconnects don't stack lists in the container.
                        childFragmentManager.fragments.forEach { f ->
                            if (f is ConversationListFragment) {
                                ft.remove(f)
                            }
                        }
                        val fragment = ConversationListFragment.newInstance("1")
                        ft.add(R.id.conversationlist, fragment)
                        // Commits synchronously, so the new list is in place before the callback
                        // returns; allowing state loss lets this run even after the host's state
                        // has been saved.
                        ft.commitNowAllowingStateLoss()
                    } else {
                        childFragmentManager.fragments.forEach { f ->
                            if (f is MessageListFragment) {
                                ft.remove(f)
                            }
                        }
                        ft.add(R.id.conversationlist, MessageListFragment.factory.create())
                        ft.commitNowAllowingStateLoss()
                    }
                }
            }

            else -> {}
        }
        connectionStatus = it
    }

    /**
     * Starts as null, so the first CONNECTED callback always builds a list.
     */
    private var connectionStatus: ConnectionStatus? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Reuses a binding that is still held instead of inflating again.
        binding = binding ?: FragmentCloseFriendMessageBinding.inflate(inflater, container, false)
        return getBinding.root
    }

    override fun onDestroyView() {
        getBinding.refreshLayout.setOnRefreshListener(null)
        // Removes the same lambda instance that was added, so the listener stops before the
        // binding is cleared.
        RongIMManager.removeConnectionStatusListener(connectionListener)
        super.onDestroyView()
        // Cleared after super; any getBinding access after this point throws.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        RongIMManager.addConnectionStatusListener(connectionListener)
        getBinding.refreshLayout.setColorSchemeResources(R.color.pull_refresh)
        // The list scrolls up first; pull-to-refresh only starts once it is at the top
        getBinding.refreshLayout.setOnChildScrollUpCallback { _, _ ->
            view.findViewById<ListView?>(R.id.rc_list)?.let {
                !ScrollHelper.isAtTop(it)
            } ?: false
        }
    }
}
