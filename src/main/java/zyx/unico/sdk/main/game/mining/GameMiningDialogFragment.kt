/*
 * A dialog fragment for the mining game. It shows balance and yellow-diamond texts from a shared
 * MiningViewModel and offers pull-to-refresh, a menu with rules and history, and a recharge
 * shortcut. A companion flag records whether a view is live. A local-broadcast receiver closes the
 * dialog when "actionWkClosed" arrives, and the fragment broadcasts "wkDismissed" when its view is
 * torn down. The view model refreshes again when the fragment resumes after more than ten seconds
 * paused.
 */
package zyx.unico.sdk.main.game.mining

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quaratia.xiaohuanle.R
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.dialog.HistoryDialog
import app.dialog.ImageDialog
import app.dialog8.GameMiningDialog
import app.dialog8.MiningViewModel
import app.ui.binding.DialogGameMiningBinding
import zyx.unico.sdk.basic.PureBaseDialogFragment
import zyx.unico.sdk.main.game.mining.history.SelfMiningHistoryDialogFragment
import zyx.unico.sdk.main.wallet.QuickRechargeActivity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener

class GameMiningDialogFragment : PureBaseDialogFragment() {

    companion object {
        /**
         * This flag is shared by all instances. It is set in onViewCreated and cleared in
         * onDestroyView, so with two instances the first teardown clears it for both.
         */
        private var showing: Boolean = false

        fun isShowing(): Boolean {
            return showing
        }
    }

    /**
     * Zero means the fragment has never been paused, so the first onResume skips the staleness
     * check.
     */
    private var pausedAt: Long = 0L
    /**
     * It is never set back to null, so if the view is created again, onCreateView returns the root
     * of the binding inflated earlier.
     */
    private var _binding: DialogGameMiningBinding? = null
    private val binding: DialogGameMiningBinding
        get() = _binding!!
    private val viewModel by lazy { MiningViewModel.getInstance() }
    private val dismissReceiver by lazy { DismissReceiver(this) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = _binding.let {
        if (it != null) {
            it
        } else {
            val binding = DialogGameMiningBinding.inflate(inflater, container, false)
            this._binding = binding
            binding
        }
    }.root

    override fun onDestroyView() {
        super.onDestroyView()
        // Sent before the listeners are cleared, so other components learn that the dialog view is
        // gone.
        LocalBroadcastManager.getInstance(Util.appContext).sendBroadcast(Intent("wkDismissed"))
        binding.menuMore.setOnClickListener(null)
        binding.refreshLayout.setOnRefreshListener(null)
        // Matches the registration in onViewCreated; the lazy property yields the same receiver
        // instance both times.
        LocalBroadcastManager.getInstance(Util.appContext).unregisterReceiver(dismissReceiver)
        showing = false
    }

    override fun onPause() {
        super.onPause()
        pausedAt = System.currentTimeMillis()
    }

    override fun onResume() {
        super.onResume()
        pausedAt.takeIf { it > 0 }?.let {
            val now = System.currentTimeMillis()
            // Example: paused at time t and resumed at t+12000 ms gives 12000 > 10000, so a
            // refresh runs; a gap of 8000 ms does not refresh.
            if ((now - it) > (10 * 1000)) {
                // 间隔超过10秒，刷新数据
                viewModel.pullToRefresh()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showing = true
        binding.menuMore.setDebouncedClickListener {
            showMenu()
        }
        binding.selfBalance.setDebouncedClickListener(block = RechargeClickListener)
        binding.refreshLayout.setColorSchemeResources(R.color.pull_refresh)
        binding.refreshLayout.setProgressViewOffset(false, Util.dpToPx(20), Util.dpToPx(40))
        binding.refreshLayout.setOnRefreshListener {
            // The spinner is hidden at once; new values arrive later through the observed
            // LiveData.
            binding.refreshLayout.isRefreshing = false
            viewModel.pullToRefresh()
        }
        viewModel.balanceText.observe(viewLifecycleOwner) {
            // A trailing space is appended to each value shown.
            binding.selfBalance.text = "$it "
        }
        viewModel.yellowDiamondsText.observe(viewLifecycleOwner) {
            binding.selfBalanceHz.text = "$it "
        }
        LocalBroadcastManager.getInstance(Util.appContext).registerReceiver(dismissReceiver, IntentFilter("actionWkClosed"))
        // Runs on the main thread after 200 ms and calls showIfNeeded only when a binding exists.
        Handler(Looper.getMainLooper()).postDelayed({
            if (_binding != null) {
                GameMiningDialog.showIfNeeded(view.context)
            }
        }, 200L)
    }

    private fun showMenu() {
        // Returns without showing the menu when the fragment has no context.
        val context = context ?: return
        HistoryDialog.Builder(context).setListener(object : HistoryDialog.Listener {

            override fun onRuleClick() {
                val c = this@GameMiningDialogFragment.context ?: return
                // A null rule URL makes the rule click do nothing.
                val url = viewModel.activityRuleUrl ?: return
                ImageDialog.Builder(c)
                        .setImage(url)
                        .show()
            }

            override fun onHistoryClick() {
                SelfMiningHistoryDialogFragment.newInstance().show(activity?.supportFragmentManager)
            }

        }).show()
    }

    /**
     * A stateless object, so one listener instance serves every fragment and holds no reference to
     * any of them; it starts recharge with the string "gameWK".
     */
    private object RechargeClickListener : (View) -> Unit {

        override fun invoke(it: View) {
            QuickRechargeActivity.start("gameWK")
        }

    }

    /**
     * Holds the fragment strongly until it is unregistered in onDestroyView.
     */
    class DismissReceiver(private val fragment: GameMiningDialogFragment): BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            when {
                // The filter admits only this action, and dismissAllowingStateLoss lets the close
                // go through even after the state has been saved.
                intent.action.equals("actionWkClosed") -> {
                    fragment.dismissAllowingStateLoss()
                }
            }
        }

    }

}
