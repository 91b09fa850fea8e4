/*
 * Shows one ranking list, chosen by the type and tab ids passed as arguments, in a RecyclerView
 * with pull-to-refresh. Data and loading state come from a view model scoped to this fragment. An
 * activity-scoped view model shared with other cells tells this cell whether it is the selected
 * one, and only then does it report scroll progress for the header background. The binding exists
 * only between onCreateView and onDestroyView, where listeners are detached and the tab color is
 * reset.
 */
package zyx.unico.sdk.main.rank.tab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RankCellBinding
import app.core.isLoading
import app.rank.RankAdapter
import app.rank.RankViewModel
import app.rank.RankViewModelFactory
import app.ranking.RankingViewModel
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.basic.PureBaseFragment
import zyx.unico.sdk.main.personal.profile.userinfo.UserInfoActivity
import zyx.unico.sdk.tools.ViewExtensions
import zyx.unico.sdk.tools.Util

class RankCellFragment: PureBaseFragment() {

    private var _binding: RankCellBinding? = null
    private val binding: RankCellBinding get() = _binding!!

    // True while this cell's type and tab are the ones currently selected
    private var hasItems: Boolean = false
    /**
     * Read lazily from the arguments set by newInstance; with no arguments at all, each of these
     * throws on first use.
     */
    private val typeId by lazy { arguments?.getInt("typeId")!! }
    private val tabId by lazy { arguments?.getInt("tabId")!! }
    private val bgColor by lazy { arguments?.getString("bgColor")!! }
    private val bgUrl by lazy { arguments?.getString("bgUrl")!! }
    private val cellViewModel: RankingViewModel by activityViewModels()
    /**
     * The factory reads all four argument values, so the first access to this view model also
     * forces those lazy reads.
     */
    private val rankViewModel: RankViewModel by viewModels { RankViewModelFactory(typeId, tabId, bgUrl, bgColor) }
    private val adapter by lazy { RankAdapter() }
    /**
     * -1 stands for no selection; both ids must match this cell's ids before it counts as
     * selected.
     */
    private var selectedTypeId: Int = -1
    private var selectedTabId: Int = -1

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        // Scroll distance over which the header background progress goes from 0 to 1
        private val threshold by lazy { (Util.screenWidth / 1080f * 993 - Util.dpToPx(106) - (ViewExtensions.statusBarHeightCache.value ?: 0)).toInt() }
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Accumulates the negative scroll distance and clamps it at 0. For example, scrolling
            // down 50 then up 80 gives -50 and then 0, not +30.
            binding.slideTag.translationY = (binding.slideTag.translationY - dy).coerceAtMost(0f)
            // Not clamped above 1: with a threshold of 400, a translation of -600 gives a progress
            // of 1.5.
            val progress = -binding.slideTag.translationY / threshold
            if (hasItems) {
                cellViewModel.setTabBackgroundColor(typeId, tabId, bgColor, progress)
            }
        }
    }

    private fun handleAdapterCallback(key: String, value: Any?) {
        when(key) {
            "adapter_item_clicked" -> {
                (value as? Int)?.takeIf { it != 0 }?.let { UserInfoActivity.start(context, it) }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Reuses an existing binding rather than inflating again.
        if (_binding == null) _binding = RankCellBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs before the binding is cleared, so the shared header color does not keep this cell's
        // scroll progress.
        cellViewModel.resetTabColor(typeId, tabId)
        binding.recyclerView.removeOnScrollListener(scrollListener)
        binding.refreshLayout.setOnRefreshListener(null)
        binding.recyclerView.adapter = null
        adapter.itemListener = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.refreshLayout.setColorSchemeResources(R.color.pull_refresh)
        binding.refreshLayout.setOnRefreshListener { rankViewModel.refresh() }
        binding.refreshLayout.setProgressViewOffset(false, Util.dpToPx(140), Util.dpToPx(190))
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context)
        adapter.itemListener = this@RankCellFragment::handleAdapterCallback
        binding.recyclerView.addOnScrollListener(scrollListener)
        binding.recyclerView.adapter = adapter

        rankViewModel.loadState.observe(viewLifecycleOwner) {
            binding.refreshLayout.isRefreshing = it.isLoading
        }
        rankViewModel.dataList.observe(viewLifecycleOwner) {
            // The callback then rebinds every row, even rows the list diff treats as unchanged.
            adapter.submitList(it) { adapter.notifyDataSetChanged() }
        }
        cellViewModel.selectedRankingId.observe(viewLifecycleOwner) {
            selectedTypeId = it ?: - 1
            // Each of the two observers recomputes the flag, because either the type or the tab
            // may change last.
            hasItems = selectedTypeId == typeId && selectedTabId == tabId
        }
        cellViewModel.childTabs.observe(viewLifecycleOwner) {
            // The map holds the selected tab for each type id; a missing map or key leaves this
            // cell unselected.
            selectedTabId = it?.get(typeId) ?: -1
            hasItems = selectedTypeId == typeId && selectedTabId == tabId
        }

        // Triggers a load each time the view is created, alongside pull-to-refresh.
        rankViewModel.refresh()
    }

    companion object Factory {

        fun newInstance(typeId: Int, tabId: Int, bgUrl: String, bgColor: String): RankCellFragment = RankCellFragment().apply {
            arguments = Bundle().apply {
                putInt("typeId", typeId)
                putInt("tabId", tabId)
                putString("bgColor", bgColor)
                putString("bgUrl", bgUrl)
            }
        }

    }

}
