/*
 * Shows a paged game history list for a chosen month. The data comes from the shared
 * GameHistoryRepository, and the list reloads on pull-down or when a new month is picked.
 * onViewCreated first asks the repository to reload. It then subscribes the adapter and the
 * refresh spinner to the repository's LiveData, so every reload path (start, month pick, pull)
 * updates the screen through those same two observers. selectedMonth is the only piece of state,
 * and it is passed to each reload call.
 */
package zyx.unico.sdk.main.game.egg

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.isLoading
import app.game.prize.MonthPicker
import app.game.rank.GameHistoryAdapter
import app.game.rank.GameHistoryRepository
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.ui.binding.EggHistoryFragmentBinding
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.basic.PureBaseFragment

class EggHistoryFragment: PureBaseFragment() {


    private val itemTypeArg by lazy { arguments?.getInt("itemType", -1) ?: 0 }

    private var _binding: EggHistoryFragmentBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that span throws
     * because the backing field is null.
     */
    private val binding get() = _binding!!

    private val adapter by lazy { GameHistoryAdapter() }
    /**
     * Starts at 0, which is what the first reload and the picker's initial selection receive until
     * the user picks a month.
     */
    private var selectedMonth = 0


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Reuses a binding that is still held instead of inflating again.
        _binding = _binding ?: EggHistoryFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadData()
        initViews()
        bindListeners()
    }

    private fun loadData() {
        GameHistoryRepository.reloadHistory(true, selectedMonth)

        // Both observers are tied to viewLifecycleOwner, so they stop when the view is destroyed
        // and never touch binding after onDestroyView nulls it.
        GameHistoryRepository.historyPagedList.observe(viewLifecycleOwner) { adapter.submitList(it) }
        GameHistoryRepository.historyLoadState.observe(viewLifecycleOwner) { binding.refreshLayout.isRefreshing = it.isLoading() }
    }

    private fun initViews() {
        binding.selectTv.text = "本月"
        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = adapter
    }

    private fun bindListeners() {
        binding.selectTv.setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            MonthPicker.Builder(it.context)
                .setOnMonthSelected {
                    // The picker hands back a pair: the label shown here and the month value used
                    // for loading.
                    binding.selectTv.text = it.second
                    // Stored before the reload so a later pull-to-refresh also uses the picked
                    // month.
                    selectedMonth = it.first
                    GameHistoryRepository.reloadHistory(true, selectedMonth)
                }
                .setSelectedMonth(selectedMonth)
                .show(it)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        binding.refreshLayout.setColorSchemeResources(R.color.pull_refresh)
        // Pull-down repeats the same reload with the current month; the spinner turns off through
        // the load-state observer, not here.
        binding.refreshLayout.setOnRefreshListener { GameHistoryRepository.reloadHistory(true, selectedMonth) }
    }

    companion object Factory {
        /**
         * Use this instead of the constructor so itemType lands in arguments and survives
         * recreation.
         */
        fun create(itemType: Int): EggHistoryFragment {
            val fragment = EggHistoryFragment()
            val bundle = Bundle()
            bundle.putInt("itemType", itemType)
            fragment.arguments = bundle
            return fragment
        }
    }
}
