/*
 * Shows a pull-to-refresh list fed by a DratenixViewModel shared with the host activity, and opens
 * a conversation when an item is tapped. onCreateView inflates the binding, or reuses it if one is
 * still held. onViewCreated wires the refresh gesture, the adapter and its click listener, and a
 * scroll-to-top data observer, then observes loading state and the list and triggers a refresh.
 * onDestroyView detaches all of these before dropping the binding, because the lazily created
 * adapter lives as long as the fragment and must not keep references to old views.
 */
package zyx.unico.sdk.main.letter.conversationlist.unread

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.isLoading
import app.recycler.ScrollToTopObserver
import app.ui.binding.FragmentMessageUnreadBinding
import app.dratenix.DratenixAdapter
import app.dratenix.DratenixViewModel
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.basic.PureBaseFragment
import zyx.unico.sdk.bean.DratenixInfo
import zyx.unico.sdk.main.letter.ConversationActivity

class MessageDratenixFragment : PureBaseFragment() {
    private var binding: FragmentMessageUnreadBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView clears binding, so use it only
     * between those two calls.
     */
    private val requireBinding: FragmentMessageUnreadBinding get() = binding!!

    /**
     * Scoped to the activity, so the loaded list and loading state survive view recreation and can
     * be shared with other fragments of the same activity.
     */
    private val viewModel by activityViewModels<DratenixViewModel>()

    private var adapterObserver: ScrollToTopObserver? = null

    private val adapter by lazy { DratenixAdapter() }

    private fun handleAdapterListener(event: String, value: Any?) {
        when (event) {
            "adapter_item_clicked" -> {
                // A value that is not an DratenixInfo passes a null memberId through.
                ConversationActivity.startConversation(context, (value as? DratenixInfo)?.memberId, null)
            }
            else -> {}
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = (binding ?: FragmentMessageUnreadBinding.inflate(inflater, container, false)).also {
        binding = it
    }.root

    override fun onDestroyView() {
        // Listeners and the observer are removed before binding is set to null, because
        // requireBinding cannot be used after that.
        requireBinding.refreshLayout.setOnRefreshListener(null)
        requireBinding.recyclerView.adapter = null
        adapter.itemListener = null
        adapterObserver?.let { observer ->
            adapter.unregisterAdapterDataObserver(observer)
        }
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireBinding.refreshLayout.apply {
            setColorSchemeResources(R.color.pull_refresh)
            setOnRefreshListener {
                viewModel.refresh()
            }
        }
        requireBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            itemAnimator = null
        }
        requireBinding.recyclerView.adapter = adapter
        adapter.itemListener = { s, v ->
            handleAdapterListener(s, v)
        }

        // 在初始化对象时设置自动滚动
        adapterObserver = ScrollToTopObserver(requireBinding.recyclerView).also { observer ->
            adapter.registerAdapterDataObserver(observer)
        }

        viewModel.loadingState.observe(viewLifecycleOwner) { state ->
            requireBinding.refreshLayout.isRefreshing = state.isLoading()
        }
        viewModel.dataList.observe(viewLifecycleOwner) { list ->
            adapter.submitList(list)
        }
        // Runs on every view creation, including when the view is rebuilt after returning from the
        // back stack.
        viewModel.refresh()
    }
}
