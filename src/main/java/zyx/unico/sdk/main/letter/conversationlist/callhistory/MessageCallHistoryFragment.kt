/*
 * Shows the call history list in a pull-to-refresh RecyclerView fed by a view model shared across
 * the activity. onViewCreated wires the refresh gesture, adapter, data observer and LiveData
 * observers, starts a first load and registers a local broadcast receiver; onDestroyView removes
 * those registrations and drops the binding. The receiver reloads the list one second after a
 * status broadcast changes to 0.
 */
package zyx.unico.sdk.main.letter.conversationlist.callhistory

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.callrecord.CallRecordAdapter
import app.callrecord.CallRecordViewModel
import app.callrecord.CallRecordViewModel.CallRecordViewModelFactory
import app.core.isLoading
import app.recycler.ScrollToTopObserver
import app.ui.binding.FragmentMsgCallHistoryBinding
import com.quaratia.xiaohuanle.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import zyx.unico.sdk.basic.PureBaseFragment

class MessageCallHistoryFragment: PureBaseFragment() {
    /**
     * activityViewModels scopes the model to the host activity, so its list and load state outlive
     * this fragment's view.
     */
    val viewModel by activityViewModels<CallRecordViewModel>() { CallRecordViewModelFactory() }
    val adapter: CallRecordAdapter by lazy { CallRecordAdapter() }
    private var adapterObserver: ScrollToTopObserver? = null

    private var binding: FragmentMsgCallHistoryBinding? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is inflated only while null; onDestroyView sets it back to null, so each new
        // view gets a fresh binding.
        if (binding == null) {
            binding = FragmentMsgCallHistoryBinding.inflate(inflater, container, false)
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The context is read through the binding, so this runs before the binding is set to null.
        LocalBroadcastManager.getInstance(binding!!.root.context).unregisterReceiver(statusReceiver)
        binding!!.refreshLayout.setOnRefreshListener(null)
        binding!!.recyclerView.adapter = null
        // The lazy adapter lives as long as the fragment, so its listener and data observer are
        // detached here to stop it referencing the destroyed view.
        adapter.itemListener = null
        adapterObserver?.let { adapter.unregisterAdapterDataObserver(it) }
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.refreshLayout.setColorSchemeResources(R.color.pull_refresh)
        binding!!.refreshLayout.setOnRefreshListener { viewModel.refresh() }

        binding!!.recyclerView.layoutManager = LinearLayoutManager(binding!!.recyclerView.context)
        binding!!.recyclerView.itemAnimator = null
        binding!!.recyclerView.adapter = adapter
        adapterObserver = ScrollToTopObserver(binding!!.recyclerView).also { observer ->
            adapter.registerAdapterDataObserver(observer)
        }

        // Tying isRefreshing to loadState shows the spinner for both pulled and programmatic
        // refreshes.
        viewModel.loadState.observe(viewLifecycleOwner) { loadState ->
            binding!!.refreshLayout.isRefreshing = loadState.isLoading()
        }

        viewModel.dataList.observe(viewLifecycleOwner) { list ->
            adapter.submitList(list)
        }

        // Runs on every view creation, so a recreated view reloads the list.
        viewModel.refresh()

        LocalBroadcastManager.getInstance(binding!!.root.context).registerReceiver(statusReceiver, IntentFilter("action1V1StatusChanged"))
    }

    private val statusReceiver by lazy { StatusReceiver() }
    private inner class StatusReceiver: BroadcastReceiver() {
        private var lastStatus: Int? = null
        override fun onReceive(context: Context, intent: Intent) {
            // A broadcast without the extra reads as 0 and is treated like status 0.
            val status = intent.getIntExtra("status", 0)
            val last = lastStatus
            // Statuses 1, 0, 0 refresh only on the first 0; a first-ever 0 also refreshes because
            // lastStatus starts null.
            if (status == 0 && (last == null || status != last)) {
                // 状态切换为 0 时，延迟 1 秒后重新刷新列表
                lifecycleScope.launch {
                    delay(1000)
                    viewModel.refresh()
                }
            }
            lastStatus = status
        }

    }
}
