/*
 * Shows a weekly ranking list loaded through GameHistoryRepository, with a refresh spinner and an
 * empty-state text bound to the repository's LiveData. The load starts in onViewCreated and again
 * on pull-to-refresh, and both go through loadWeeks. All UI updates happen in the two observers.
 */
package zyx.unico.sdk.main.game.egg

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.isLoading
import app.game.rank.GameHistoryRepository
import app.game.rank.GameWeekAdapter
import app.ui.binding.EggRankFragmentBinding
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.basic.PureBaseFragment

class EggRankFragment: PureBaseFragment() {

    private var _binding: EggRankFragmentBinding? = null
    /**
     * Throws if read after onDestroyView has cleared _binding.
     */
    private val binding get() = _binding!!

    private val adapter by lazy { GameWeekAdapter() }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = _binding ?: EggRankFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = adapter

        // The load is started before the observers are attached; the result still reaches them
        // because they subscribe to the repository's LiveData rather than to this call.
        GameHistoryRepository.loadWeeks()

        GameHistoryRepository.weekLoadState.observe(viewLifecycleOwner) { binding.refreshLayout.isRefreshing = it.isLoading() }
        // setItems receives the list even when it is null or empty, and in that case the empty
        // text is shown.
        GameHistoryRepository.weeks.observe(viewLifecycleOwner) { adapter.setItems(it); binding.emptyText.isVisible = it.isNullOrEmpty() }

        binding.refreshLayout.setColorSchemeResources(R.color.pull_refresh)
        binding.refreshLayout.setOnRefreshListener { refreshRank() }
    }

    /**
     * Pull-to-refresh repeats the initial load; results and the spinner state arrive through the
     * same observers.
     */
    private fun refreshRank() { GameHistoryRepository.loadWeeks() }

    companion object Factory {
        fun create(): EggRankFragment { return EggRankFragment() }
    }
}
