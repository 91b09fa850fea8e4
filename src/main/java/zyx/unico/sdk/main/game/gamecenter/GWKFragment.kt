/*
 * Hosts a game screen backed by the shared MiningViewModel singleton, which
 * GWKViewModelInitializer supplies lazily. The view model's pullToRefresh runs on a swipe-down, or
 * on resume after more than ten seconds paused. The companion's shown flag is true from
 * onViewCreated to onDestroyView. After layout, the refresh layout's bottom edge goes to
 * GameChatLayout. When the view is destroyed, a local "wkDismissed" broadcast is sent.
 */
package zyx.unico.sdk.main.game.gamecenter

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.alert.BottomMenuDialog
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.dialog.ImageDialog
import app.dialog8.MiningViewModel
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.ui.binding.FragmentGameWkBinding
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.basic.PureBaseFragment
import zyx.unico.sdk.main.game.mining.history.SelfMiningHistoryDialogFragment
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions

class GWKFragment: PureBaseFragment() {

    companion object {

        /**
         * Companion state shared by all instances, so it reflects whichever instance last created
         * or destroyed its view.
         */
        private var shown = false

        fun newInstance(): GWKFragment {
            // Preloading before the fragment exists lets data loading start before any view is
            // created.
            MiningViewModel.getInstance().preload()
            val fragment = GWKFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }

        val isShown: Boolean get() = shown

        @SensorsDataInstrumented
        private fun showHistoryDialog(fragment: GWKFragment, dialog: DialogInterface, which: Int) {
            SensorsDataAutoTrackHelper.trackDialog(dialog, which)
            SelfMiningHistoryDialogFragment.newInstance()
                .show(fragment.activity?.supportFragmentManager)
            SensorsDataAutoTrackHelper.trackDialog(dialog, which)
        }

        @SensorsDataInstrumented
        private fun showRuleImage(fragment: GWKFragment, context: Context, dialog: DialogInterface, which: Int) {
            SensorsDataAutoTrackHelper.trackDialog(dialog, which)
            // Nothing is shown when the view model has no rule URL; the menu just closes.
            val image = fragment.viewModel.value.activityRuleUrl
            if (image != null) {
                ImageDialog.Builder(context)
                    .setImage(image)
                    .show()
            }
            SensorsDataAutoTrackHelper.trackDialog(dialog, which)
        }
    }

    /**
     * Zero means onPause has never run, so the first onResume never triggers a refresh.
     */
    private var lastInactiveTime: Long = 0
    private var _binding: FragmentGameWkBinding? = null
    private val binding get() = _binding!!
    /**
     * The singleton is looked up only on the first viewModel.value access.
     */
    private val viewModel = lazy(GWKViewModelInitializer)

    override fun onResume() {
        super.onResume()
        val time = System.currentTimeMillis()
        // Example: paused at T and resumed at T+15000 ms gives 15000 > 10000, so it refreshes;
        // resuming at exactly T+10000 does not.
        if (lastInactiveTime > 0 && time - lastInactiveTime > 10 * 1000) {
            viewModel.value.pullToRefresh()
        }
    }

    override fun onPause() {
        super.onPause()
        lastInactiveTime = System.currentTimeMillis()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // _binding is assigned only here and never cleared, so a recreated view reuses the first
        // inflated hierarchy.
        if(_binding == null)
            _binding = FragmentGameWkBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        shown = true
        binding.menuMore.setDebouncedClickListener { showMenu() }

        binding.refreshLayout.setColorSchemeResources(R.color.pull_refresh)
        binding.refreshLayout.setProgressViewOffset(false, Util.dpToPx(20), Util.dpToPx(40))
        binding.refreshLayout.setOnRefreshListener {
            // The spinner is hidden at once, so it does not track how long the reload takes.
            binding.refreshLayout.isRefreshing = false
            viewModel.value.pullToRefresh()
        }

        // Posting defers the read until after layout, when bottom is measured. Example: bottom 600
        // px and 15 dp = 45 px gives 645 as the second height.
        binding.refreshLayout.post {
            val bottom = _binding?.refreshLayout?.bottom?.let { it + Util.dpToPx(15) }
            GameChatLayout.updateHeights(null, bottom?.toFloat(), null)
        }
    }

    private fun showMenu() {
        // No menu is shown while the fragment is detached from a context.
        val context = context ?: return
        BottomMenuDialog.Builder(context)
            .addItem("规则说明") { d, w -> showRuleImage(this@GWKFragment, context, d, w) }
            .addItem("我的记录") { d, w -> showHistoryDialog(this@GWKFragment, d, w) }
            .build()
            .show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Uses the application context, so the broadcast still goes out while this fragment is
        // being torn down.
        LocalBroadcastManager.getInstance(Util.appContext).sendBroadcast(Intent("wkDismissed"))
        // Because the binding is kept, these listeners are detached so the retained views stop
        // referencing this fragment.
        binding.menuMore.setOnClickListener(null)
        binding.refreshLayout.setOnRefreshListener(null)
        shown = false
    }
}
