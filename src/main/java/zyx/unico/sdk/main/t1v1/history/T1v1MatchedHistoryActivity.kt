/*
 * Shows a pull-to-refresh history list: the view model's data list feeds the adapter, its load
 * state drives the refresh spinner, and both the first load and each swipe call refresh on the
 * view model.
 */
package zyx.unico.sdk.main.t1v1.history

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.T1v1MatchedHistoryBinding
import app.core.isLoading
import app.history.HistoryAdapter
import app.history.HistoryViewModel
import app.history.HistoryViewModelFactory
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.basic.PureBaseActivity

class T1v1MatchedHistoryActivity : PureBaseActivity() {
    private val binding by lazy { T1v1MatchedHistoryBinding.inflate(layoutInflater) }
    /**
     * viewModels builds the view model through this factory once and keeps it across configuration
     * changes.
     */
    private val viewModel by viewModels<HistoryViewModel> { HistoryViewModelFactory() }
    private val adapter by lazy { HistoryAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.rootView)

        binding.refreshLayout.setColorSchemeResources(R.color.pull_refresh)
        binding.refreshLayout.setOnRefreshListener { onRefreshRequested() }
        // With no item animator, updates from submitList show without change animations.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter

        // The spinner is never cleared by the swipe listener; it stops only when the load state
        // reports loading has ended.
        viewModel.loadState.observe(this) { binding.refreshLayout.isRefreshing = it.isLoading }
        viewModel.dataList.observe(this) { adapter.submitList(it) }

        viewModel.refresh()
    }

    private fun onRefreshRequested() {
        viewModel.refresh()
    }

    companion object
}
