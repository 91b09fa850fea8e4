/*
 * Shows voice rooms in a two-column grid backed by the activity-scoped LantaRenViewModel.
 * onViewCreated wires the buttons, pull-to-refresh, grid and observers, then calls loadData, which
 * asks the view model for the banner and a fresh load. Results come back through pagedList and
 * loading, which feed the adapter and the refresh spinner. A local broadcast registered in
 * onViewCreated and unregistered in onDestroyView also triggers loadData, and
 * HomeRoomRecommendHelper is paused and resumed along with the fragment.
 */
package audio.lpt.home

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter2.CellTypes
import app.ui.binding.VoiceListBinding
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.core.ApiHostRouter
import app.core.isLoading
import app.home.HomeRoomRecommendHelper
import app.home.RoomListAdapter
import app.home.LantaRenViewModel
import app.media.AppConfig
import app.registry.ProviderRegistry
import app.room.RoomCreateDialog
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.basic.PureBaseFragment
import zyx.unico.sdk.main.WebJSActivity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.getFragmentActivity
import zyx.unico.sdk.tools.ViewExtensions

class VoiceListFragment : PureBaseFragment() {

    private var binding: VoiceListBinding? = null

    private val adapter by lazy { RoomListAdapter() }
    private val viewModel: LantaRenViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // A binding still held is reused; because onDestroyView clears it, a recreated view
        // normally inflates a new one.
        binding = binding ?: VoiceListBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration in onViewCreated; without it LocalBroadcastManager keeps the
        // receiver, and through it this fragment, reachable after the view is gone.
        LocalBroadcastManager.getInstance(Util.appContext).unregisterReceiver(refreshReceiver)
        binding = null
    }

    override fun onPause() {
        super.onPause()
        HomeRoomRecommendHelper.onPause()
    }

    override fun onResume() {
        super.onResume()
        HomeRoomRecommendHelper.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each side gets half the cached status bar height, so a value of 48 gives 24 on all four
        // sides.
        ViewExtensions.statusBarHeightCache.observe(viewLifecycleOwner) {
            getBinding().fitsSys.run { setPadding(it / 2, it / 2, it / 2, it / 2) }
        }

        getBinding().cpTitle.paint.isFakeBoldText = true

        // Registered against the application context, so it must be removed explicitly in
        // onDestroyView.
        LocalBroadcastManager.getInstance(Util.appContext)
            .registerReceiver(refreshReceiver, IntentFilter("closeRefreshVoiceList"))

        getBinding().run {

            with(ViewExtensions) {
                openVoiceButton.setDebouncedClickListener { RoomCreateDialog.show(it.getFragmentActivity()!!) }
            }

            cpRankingButton.run {
                visibility = if (AppConfig.instance.isCpRankingEnabled) View.VISIBLE else View.GONE
                with(ViewExtensions) {
                    setDebouncedClickListener {
                        WebJSActivity.start(it.context, ApiHostRouter.getCpRankingUrl(), "CP亲密榜")
                    }
                }
            }

            refreshLayout.setOnRefreshListener {
                loadData()
            }

            voiceRecyclerView.isNestedScrollingEnabled = false
            voiceRecyclerView.layoutManager =
                GridLayoutManager(voiceRecyclerView.context, 2).also { lm ->
                    lm.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        // The grid has 2 spans: the listed view types fill the whole row, and
                        // every other type takes one span, so two such cells share a row.
                        override fun getSpanSize(position: Int): Int {
                            return when (adapter.getItemViewType(position)) {
                                ProviderRegistry.kId, ProviderRegistry.lId, ProviderRegistry.micQueueViewType, CellTypes.typeItem, CellTypes.typeHeader, CellTypes.typeFooter -> {
                                    2
                                }

                                else -> {
                                    1
                                }
                            }
                        }
                    }
                }
            voiceRecyclerView.adapter = adapter

            refreshLayout.setColorSchemeResources(R.color.pull_refresh)

            // The create-room button shows only when the user's hostFlag is exactly 1.
            openVoiceButton.visibility =
                if (Util.getSelfUserInfo().hostFlag == 1) View.VISIBLE else View.GONE

        }

        // Both observers use viewLifecycleOwner, so they stop with the view and never touch a
        // cleared binding.
        viewModel.pagedList.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }
        viewModel.loading.observe(viewLifecycleOwner) {
            getBinding().refreshLayout.isRefreshing = it.isLoading
        }

        loadData()
        HomeRoomRecommendHelper.scheduleRemind(this)
    }

    private fun loadData() {
        viewModel.requestBanner()
        viewModel.postLoad(true)

    }

    /**
     * Lazy so the same instance is passed to registerReceiver and unregisterReceiver, which
     * removes only the instance it was given.
     */
    private val refreshReceiver: RefreshReceiver by lazy { RefreshReceiver(this) }

    // Reloads the list when a "closeRefreshVoiceList" local broadcast arrives.
    private class RefreshReceiver(private val fragment: VoiceListFragment) : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The analytics hook runs before the list reload.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
            fragment.loadData()
        }
    }

    /**
     * Valid only between onCreateView and onDestroyView; elsewhere binding is null and this
     * throws.
     */
    private fun getBinding(): VoiceListBinding {
        return binding!!
    }

}
