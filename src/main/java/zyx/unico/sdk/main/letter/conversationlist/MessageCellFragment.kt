/*
 * Hosts the conversation list inside a pull-to-refresh container and swaps in a new list fragment
 * whenever the IM connection comes up. onViewCreated registers connectionStatusHandler with
 * RongIMManager and onDestroyView unregisters it, so rebuilds only happen while the view exists.
 * The handler remembers the last status in connectionStatus and commits a child transaction on
 * each change into CONNECTED, choosing the list fragment by AppConfig's conversationListVersion. A
 * top menu layout is chosen once per view by the sandbox flag, and the refresh gesture either ends
 * at once or asks that menu to update.
 */
package zyx.unico.sdk.main.letter.conversationlist

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import app.ui.binding.FragmentMessageCellBinding
import app.chat3.RongIMManager
import app.core.ApiHostRouter
import app.label2.LabelManager
import app.media.AppConfig
import app.message.ScrollHelper
import sign.reward.SignRewardRepository
import com.quaratia.xiaohuanle.R
import io.rong.imlib.RongIMClient.ConnectionStatusListener.ConnectionStatus
import zyx.unico.sdk.basic.PureBaseFragment
import zyx.unico.sdk.sdk.rong.conversation.ui.ConversationListFragment

class MessageCellFragment : PureBaseFragment() {

    private var binding: FragmentMessageCellBinding? = null

    private var connectionStatus: ConnectionStatus? = null

    private var messageMenuLayout : MessageMenuLayout? = null

    private var swMessageMenuLayout : SWMessageMenuLayout? = null

    private var swipeMenuEnabled = false

    // Rebuilds the conversation list fragment once the IM connection becomes established
    @SuppressLint("ClickableViewAccessibility")
    private val connectionStatusHandler : (ConnectionStatus) -> Unit = {
        if (it == ConnectionStatus.CONNECTED && connectionStatus != it) {
            // Only a change into CONNECTED rebuilds: CONNECTED then CONNECTED commits once, while
            // CONNECTED, any other status, then CONNECTED commits twice; connectionStatus starts
            // null, so the first CONNECTED always rebuilds.
            childFragmentManager.beginTransaction().apply {
                if (AppConfig.instance.conversationListVersion == 1) {
                    // Removes every instance of the same class held by the child manager, not only
                    // the one in the container, before replace adds a fresh one.
                    childFragmentManager.fragments
                        .filter { item -> item is ConversationListFragment }
                        .forEach { item -> remove(item as ConversationListFragment) }
                    replace(
                        R.id.conversationlist,
                        ConversationListFragment.newInstanceWithOptions(
                            true,
                            LabelManager.instance.miyouLabelIds,
                            LabelManager.instance.drateNixLabelIds
                        )
                    )
                } else {
                    childFragmentManager.fragments
                        .filter { item -> item is MessageListFragment }
                        .forEach { item -> remove(item as MessageListFragment) }
                    replace(R.id.conversationlist, MessageListFragment.factory.create())
                }
            }.commit()
        }
        connectionStatus = it
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Reuses an existing binding; onDestroyView sets it to null, so a recreated view gets a
        // fresh inflation.
        if (binding == null) binding = FragmentMessageCellBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        RongIMManager.addConnectionStatusListener(connectionStatusHandler)
        setupRefreshListener()
        // The sandbox flag picks SWMessageMenuLayout, otherwise MessageMenuLayout; one is created
        // per call, and onRefresh reaches either through safe calls.
        val canSwipe = ApiHostRouter.getIsSandbox()

        if (canSwipe){
            swMessageMenuLayout = SWMessageMenuLayout(view.context)
            binding!!.msgTopLayout.addView(swMessageMenuLayout)
        }else{
            messageMenuLayout = MessageMenuLayout(view.context)
            binding!!.msgTopLayout.addView(messageMenuLayout)
        }

        binding!!.refreshLayout.setColorSchemeResources(R.color.pull_refresh)
        // The refresh gesture only starts once the conversation list is scrolled to its top
        binding!!.refreshLayout.setOnChildScrollUpCallback { _, _ ->
            val listView : ListView? = view.findViewById(R.id.rc_list)
            // A missing rc_list counts as already at the top, so the refresh gesture is allowed.
            listView != null && !ScrollHelper.isAtTop(listView)
        }

        SignRewardRepository.requestInfo()
    }

    override fun onDestroyView() {
        // Runs before binding is cleared, since binding!! throws once it is null.
        binding!!.refreshLayout.setOnRefreshListener(null)
        RongIMManager.removeConnectionStatusListener(connectionStatusHandler)
        super.onDestroyView()
        binding = null
    }
    private fun setupRefreshListener() {
        binding!!.refreshLayout.setOnRefreshListener(::onRefresh)

    }

    private fun onRefresh() {
        // With swipeMenuEnabled false the spinner is stopped at once and no menu is updated.
        if (!swipeMenuEnabled) {
            binding!!.refreshLayout.isRefreshing = false
        } else {
            messageMenuLayout?.updateOtherItem()
            swMessageMenuLayout?.updateOtherItem()
        }
    }

}
