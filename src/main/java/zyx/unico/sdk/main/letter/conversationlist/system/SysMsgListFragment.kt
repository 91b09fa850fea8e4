/*
 * Shows a pull-to-refresh list of system messages that are paged by an activity-scoped
 * SystemMsgViewModel, and routes taps on items to other screens. onViewCreated starts the first
 * load, wires the views, then observes the ViewModel's loading state and paged list, which is
 * handed to the adapter. Taps come back from the adapter through itemListener into
 * handleAdapterListener. That method dispatches on a string view id and, for id "2", on the item's
 * link. The binding lives from onCreateView until onDestroyView.
 */
package zyx.unico.sdk.main.letter.conversationlist.system

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.isLoading
import app.systemmsg.SystemMsgAdapter
import app.systemmsg.SystemMsgViewModel
import app.ui.binding.SystemMsgListBinding
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.basic.PureBaseFragment
import zyx.unico.sdk.bean.SystemMsgListBean
import zyx.unico.sdk.main.WebJSActivity
import zyx.unico.sdk.main.hd.guoqing.HDGQDetailActivity
import zyx.unico.sdk.main.letter.ConversationActivity
import zyx.unico.sdk.main.personal.heartlevel.GirlHeartLevelActivity
import zyx.unico.sdk.main.task.fenvalia.GlamourStartTaskActivity
import zyx.unico.sdk.main.wallet.recharge.RechargeActivity
import zyx.unico.sdk.main.wallet.recharge.luckydraw.RechargeZpActivity

class SysMsgListFragment : PureBaseFragment() {

    companion object {
        fun newInstance(type: String): SysMsgListFragment {
            return SysMsgListFragment().apply {
                arguments = Bundle()
            }
        }
    }

    private var binding: SystemMsgListBinding? = null
    /**
     * Throws if read outside the onCreateView to onDestroyView window, because binding is null
     * there.
     */
    private val getBinding get() = binding!!
    private val viewModel by lazy {
        // Scoped to the activity, so this fragment shares the instance and its loaded pages with
        // any other requester of SystemMsgViewModel in that activity.
        ViewModelProvider(requireActivity())[SystemMsgViewModel::class.java]
    }

    private val adapter by lazy(::SystemMsgAdapter)


    private fun initViews() {
        getBinding.swipeLayout.setColorSchemeResources(R.color.pull_refresh)
        getBinding.swipeLayout.setOnRefreshListener {
            // The spinner is cleared at once; after that, the loading observer drives it from the
            // ViewModel's real state.
            getBinding.swipeLayout.isRefreshing = false
            loadSystemMessages()
        }
        with(getBinding.recyclerView) {
            layoutManager = LinearLayoutManager(context)
            itemAnimator = null
            adapter = this@SysMsgListFragment.adapter
            this@SysMsgListFragment.adapter.itemListener = ::handleAdapterListener
        }
    }

    /**
     * Ids "1" and "3" both open linkUrl in WebJSActivity titled with msgTitle, and id "2" routes
     * within the app. Any other id is ignored. For the handled ids, data must be a SystemMsgItem.
     */
    private fun handleAdapterListener(viewId: String, data: Any?) {
        when (viewId) {
            "1" -> {
                val model = data as SystemMsgListBean.SystemMsgItem
                WebJSActivity.start(context,model.linkUrl, model.msgTitle)
            }
            "3" -> {
                val model = data as SystemMsgListBean.SystemMsgItem
                WebJSActivity.start(context,model.linkUrl, model.msgTitle)
            }
            "2" -> {
                val model = data as SystemMsgListBean.SystemMsgItem
                // A null link becomes empty, which matches no branch below, so the tap does
                // nothing.
                val jumpUrl = model.linkUrl ?: ""
                // The member id is taken from the "memberId=" parameter of the link's query string
                when {
                    "hdXXX" in jumpUrl -> {
                        // For "hdXXX?a=1&memberId=42", the query "a=1&memberId=42" splits into two
                        // parts. The part "memberId=42" loses its 9-character prefix, giving 42.
                        // With no query or a non-numeric id, null is passed.
                        HDGQDetailActivity.start(context, jumpUrl.split("?").getOrNull(1)?.split("&")?.find {
                            it.startsWith("memberId=")
                        }?.substring(9)?.toIntOrNull())
                    }
                    "heartLevel" in jumpUrl -> {
                        GirlHeartLevelActivity.start(context)
                    }
                    "glamourStartTask" in jumpUrl -> {
                        GlamourStartTaskActivity.startFrom(context, "sysList")
                    }
                    "chat" in jumpUrl -> {
                        ConversationActivity.startConversation(
                            context,
                            jumpUrl.split("?").getOrNull(1)?.split("&")?.find {
                                it.startsWith("memberId=")
                            }?.substring(9)?.toIntOrNull(),
                            "",
                            "sysList"
                        )
                    }
                    "hdLove" in jumpUrl -> {
                        ConversationActivity.startConversation(
                            context,
                            jumpUrl.split("?").getOrNull(1)?.split("&")?.find {
                                it.startsWith("memberId=")
                            }?.substring(9)?.toIntOrNull(),
                            "",
                            "sysList"
                        )
                    }
                    // Unlike the branches above, these match the whole link exactly. Unmatched
                    // links do nothing.
                    jumpUrl == "rechargeLottery" -> {
                        RechargeZpActivity.launch(context)
                    }
                    jumpUrl == "recharge" || jumpUrl == "charge" -> {
                        RechargeActivity.start(requireContext(),"systemMessageList")
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A binding that is still set is reused instead of being inflated again.
        if (binding == null) {
            binding = SystemMsgListBinding.inflate(inflater, container, false)
        }
        return getBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The refresh listener is detached before the binding is dropped.
        getBinding.swipeLayout.setOnRefreshListener(null)
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The load starts before the observers attach. The observers still get the latest value
        // once the view lifecycle becomes active.
        loadSystemMessages()
        initViews()
        viewModel.loading.observe(viewLifecycleOwner) {
            getBinding.swipeLayout.isRefreshing = it.isLoading
        }
        viewModel.pagedList.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }
    }

    private fun loadSystemMessages() {
        // Both the first display and pull-to-refresh go through this single call.
        viewModel.loadPageOnMain(true)
    }
}
