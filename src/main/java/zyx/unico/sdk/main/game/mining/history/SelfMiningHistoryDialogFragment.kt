/*
 * Shows the user's own mining history as a paged, pull-to-refresh list in a dialog, backed by the
 * MiningHistoryRepository singleton. The companion's newInstance starts a repository refresh
 * before the fragment is built. onViewCreated wires the adapter, click listeners, the close
 * broadcast receiver and three LiveData observers: paging data feeds the adapter, load state
 * drives the refresh spinner, and the filter flag sets the month label. onDestroyView undoes the
 * listeners, the adapter data observer and the receiver registration, in step with onViewCreated.
 */
package zyx.unico.sdk.main.game.mining.history

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.quaratia.xiaohuanle.R
import app.dialog.CalendarDialog
import app.recycler.ScrollToTopObserver
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.core.isLoading
import app.adapter2.PagedCells
import app.mining.history.MiningHistoryRepository
import app.ui.binding.SelfMiningHistoryDialogBinding
import zyx.unico.sdk.basic.PureBaseDialogFragment
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions

class SelfMiningHistoryDialogFragment: PureBaseDialogFragment() {

    /**
     * Held across view recreation. getBinding() throws if this is still null, so it may only be
     * called after onCreateView.
     */
    private var binding: SelfMiningHistoryDialogBinding? = null
        get() = field

    private val viewModel by lazy { MiningHistoryRepository.getInstance() }

    private val adapter by with(PagedCells.CellHelper) { adapterForFragment() }

    private var listObserver: ScrollToTopObserver? = null

    /**
     * Keeps a reference to the fragment so the broadcast can dismiss it. A null action returns
     * before any matching.
     */
    private class ClosedActionReceiver(private val fragment: SelfMiningHistoryDialogFragment): BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
            when(intent.action ?: return) {
                "actionWkClosed" -> fragment.dismissAllowingStateLoss()
            }
        }
    }

    private val closeReceiver by lazy { ClosedActionReceiver(this) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Reuses a binding kept from an earlier view if there is one. Otherwise it inflates
        // without attaching to the container, and the fragment machinery adds the returned root.
        binding = binding ?: SelfMiningHistoryDialogBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        getBinding().back.setOnClickListener(null)
        getBinding().timeLayout.setOnClickListener(null)

        // The adapter is detached from the list before its data observer is removed.
        getBinding().recyclerView.adapter = null
        listObserver?.apply {
            adapter.unregisterAdapterDataObserver(this)
        }

        getBinding().refreshLayout.setOnRefreshListener(null)

        val context = Util.appContext
        // Pairs with the registration at the end of onViewCreated, using the same
        // LocalBroadcastManager and receiver instance.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(closeReceiver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A new observer is made for each view. It is registered on the adapter below and
        // unregistered in onDestroyView.
        listObserver = ScrollToTopObserver(getBinding().recyclerView)

        getBinding().refreshLayout.setColorSchemeResources(R.color.pull_refresh)
        // A pull only asks the repository to refresh. The spinner is cleared later by the
        // loadState observer, not here.
        getBinding().refreshLayout.setOnRefreshListener { viewModel.refresh() }

        getBinding().recyclerView.layoutManager = LinearLayoutManager(getBinding().recyclerView.context)
        getBinding().recyclerView.itemAnimator = null
        getBinding().recyclerView.adapter = adapter
        listObserver?.apply {
            adapter.registerAdapterDataObserver(this)
        }

        with(ViewExtensions) {
            getBinding().back.setDebouncedClickListener {
                dismissAllowingStateLoss()
            }

            getBinding().timeLayout.setDebouncedClickListener(block = RulesClickListener)
        }

        viewModel.filterFlag.observe(viewLifecycleOwner) { filterFlag ->
            val type = filterFlag
            // true shows "本月" (this month) and false shows "上月" (last month). The tag keeps the
            // raw boolean for code that reads it back from the view.
            getBinding().monthType.text = if (type) "本月" else "上月"
            getBinding().monthType.tag = type
        }

        viewModel.pagingData.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }

        viewModel.loadState.observe(viewLifecycleOwner) {
            getBinding().refreshLayout.isRefreshing = it.isLoading()
        }

        val context = Util.appContext
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(closeReceiver, IntentFilter("actionWkClosed"))
    }

    companion object {
        fun newInstance(): SelfMiningHistoryDialogFragment {
            // Starting the refresh here lets loading begin before the view exists. The observers
            // then receive the latest LiveData value once they attach.
            MiningHistoryRepository.getInstance().refresh()
            return SelfMiningHistoryDialogFragment().also {
                it.arguments = Bundle()
            }
        }

        /**
         * A stateless singleton that holds no fragment reference and opens the calendar dialog
         * using the clicked view's context.
         */
        private object RulesClickListener: (View) -> Unit {
            override fun invoke(v: View) {
                CalendarDialog.Builder(v.context).show()
            }
        }
    }

    /**
     * The binding property with a custom getter already produces a JVM method named getBinding.
     * Renaming this function avoids a signature clash.
     */
    @JvmName("requireBinding")
    private fun getBinding() = binding!!
}
