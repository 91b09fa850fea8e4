/*
 * Shows a paged game history list for a single item type, filtered by month. When the view is
 * created, it asks RankViewModel for the first page using itemType and currentId. It then feeds
 * pagedList into the adapter and drives the refresh spinner from loading. Picking a month in
 * MonthPicker, or pulling to refresh, requests the first page again with the selected month id.
 * The binding is only valid between onCreateView and onDestroyView.
 */
package zyx.unico.sdk.main.game

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.GameHistoryBinding2
import app.core.isLoading
import app.game.prize.GameHistoryAdapter
import app.game.prize.MonthPicker
import app.game.prize.RankViewModel
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.basic.PureBaseFragment

class GameHistoryItemFragment : PureBaseFragment() {

    companion object {
        fun newInstance(itemType: Int): GameHistoryItemFragment {
            return GameHistoryItemFragment().apply {
                arguments = Bundle().also {
                    it.putInt("itemType", itemType)
                }
            }
        }
    }

    /**
     * If the bundle exists but lacks the key this yields -1; only when arguments is null does it
     * fall back to 0.
     */
    private val itemType by lazy { arguments?.getInt("itemType", -1) ?: 0 }

    private var binding : GameHistoryBinding2?= null
    private val adapter by lazy { GameHistoryAdapter() }
    private val viewModel by viewModels<RankViewModel>()

    /**
     * Month id sent with every request and handed back to the picker as its preselected month;
     * stays 0 until a month is chosen.
     */
    private var currentId = 0

    private fun refreshData() {
        viewModel.requestPage(true, itemType, currentId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = binding ?: GameHistoryBinding2.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.requestPage(true, itemType, currentId)
        // Both observers are tied to viewLifecycleOwner, so they stop with the view and do not
        // touch the binding after it is cleared.
        viewModel.pagedList.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }
        viewModel.loading.observe(viewLifecycleOwner) {
            // The spinner stays visible only while the loading value reports isLoading.
            binding!!.refreshLayout.isRefreshing = it.isLoading()
        }
        setupViews()
        bindListeners()
    }

    private fun setupViews() = binding!!.run {
        selectText.text = "本月"
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerView.adapter = adapter
    }

    private fun bindListeners() = binding!!.run {
        selectText.setOnClickListener {
            MonthPicker.Builder(it.context).setOnMonthSelected {
                selectText.text = it.second
                // The picker result pairs an id (first) used for requests with a display label
                // (second).
                currentId = it.first
                refreshData()
            }.setSelectedMonth(currentId).show(it)
        }
        refreshLayout.setColorSchemeResources(R.color.pull_refresh)
        refreshLayout.setOnRefreshListener {
            refreshData()
        }
    }

}
