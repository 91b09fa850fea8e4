/*
 * Shows the signed-in user's block list as a paged list with pull-to-refresh, and lets them
 * unblock someone or open a profile from a row. onCreate inflates the layout, starts the first
 * page load and wires the views, then observes the view model: its loading state drives the
 * refresh spinner, and each new PagedList goes to the adapter. Row taps come back through the
 * adapter as a string tag plus the row's bean. An unblock tap asks for confirmation before calling
 * viewModel.unblock. A local broadcast receiver passes block and unblock events from other screens
 * to the view model; it is registered in setupViews and unregistered in onDestroy.
 */
package zyx.unico.sdk.main.personal.settings.pullblack

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagedList
import app.adapter2.Cell
import androidx.recyclerview.widget.LinearLayoutManager
import app.alert.MessageDialog2
import app.blacklist.BlackListAdapter
import app.blacklist.BlackListViewModel
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.core.LoadState
import app.core.isLoading
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.ui.binding.BlackListBinding
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.bean.BlackListBean
import zyx.unico.sdk.main.personal.profile.userinfo.UserInfoActivity
import zyx.unico.sdk.tools.Util

/**
 * @desc 黑名单
 */
class BlockFunction2ListActivity : PureBaseActivity() {

    /**
     * Lazily inflated and first touched by setContentView in onCreate, so every later view access
     * goes to that same tree.
     */
    private val binding by lazy { BlackListBinding.inflate(layoutInflater) }

    /**
     * Scoped to this activity through ViewModelProvider(this), so both observers and every row
     * action share one view model instance.
     */
    private val viewModel by lazy { ViewModelProvider(this)[BlackListViewModel::class.java] }
    private val adapter by lazy { BlackListAdapter() }
    /**
     * One receiver instance is registered for two actions in setupViews, and the single
     * unregisterReceiver call in onDestroy removes both registrations.
     */
    private val receiver by lazy { BlackListReceiver() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The load starts before the observers are attached, but LiveData gives a new observer the
        // latest value, so a fast first result still reaches the adapter.
        loadData()
        setupViews()
        viewModel.loading.observe(this) { onLoadingChanged(it) }
        viewModel.pagedList.observe(this) { onPagingChanged(it) }
    }

    override fun onDestroy() {
        // Clears the refresh listener, whose lambda holds this activity, before the views are torn
        // down.
        binding.refreshLayout.setOnRefreshListener(null)
        LocalBroadcastManager.getInstance(Util.appContext).unregisterReceiver(receiver)
        super.onDestroy()
    }

    private fun setupViews() {
        binding.toolbar.binding.title.text = "黑名单"
        binding.refreshLayout.setColorSchemeResources(R.color.pull_refresh)
        binding.refreshLayout.setOnRefreshListener { onRefresh() }
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context)
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.adapter = adapter
        // The adapter reports row events as a string tag and an untyped payload. Only these two
        // tags are handled; any other tag is ignored. The payload is cast straight to ContentBean,
        // so a different type would throw.
        adapter.itemListener = { s, b ->
            if (s == "item_clear_blacked_click") {
                val bean = b as BlackListBean.ContentBean
                MessageDialog2.MessageDialogBuilder(this@BlockFunction2ListActivity)
                    .setTitle(getString(R.string.unblock_tip))
                    .setNegativeButton(getString(R.string.cancel)) { di, id ->
                        SensorsDataAutoTrackHelper.trackDialog(di, id)
                        SensorsDataAutoTrackHelper.trackDialog(di, id)
                    }.setPositiveButton(getString(R.string.remove)) { di, id ->
                        SensorsDataAutoTrackHelper.trackDialog(di, id)
                        // Sends the user's own roomNo and the row's memberId, both as strings; the
                        // list changes only through whatever the view model does next.
                        viewModel.unblock(
                            Util.getSelfUserInfo().roomNo.toString(),
                            bean.memberId.toString()
                        )
                        SensorsDataAutoTrackHelper.trackDialog(di, id)
                    }.show()
            } else if (s == "item_avatar_click") {
                val bean = b as BlackListBean.ContentBean
                UserInfoActivity.start(this@BlockFunction2ListActivity, bean.memberId)
            }
        }
        // Both actions go to the same receiver, which tells them apart by intent.action.
        LocalBroadcastManager.getInstance(Util.appContext)
            .registerReceiver(receiver, IntentFilter("actionBlackCancelUser"))
        LocalBroadcastManager.getInstance(Util.appContext)
            .registerReceiver(receiver, IntentFilter("actionBlackUser"))
    }

    private fun loadData() {
        // Serves both the first load and pull-to-refresh, each time passing true to loadPageAsync.
        viewModel.loadPageAsync(true)
    }

    inner class BlackListReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
            // If the sender left out the memberId extra, both branches get 0.
            when (intent.action) {
                "actionBlackCancelUser" -> {
                    //指定移除某一个
                    val memberId = intent.getIntExtra("memberId", 0)
                    // Only the id string goes on; for example, memberId 1024 becomes "1024".
                    viewModel.removeMember(memberId.toString())
                }
                "actionBlackUser" -> {
                    //指定增加某一个
                    val memberId = intent.getIntExtra("memberId", 0)
                    val blackUserBean = intent.getStringExtra("blackUserBean")
                    // The row data arrives as JSON under "blackUserBean". If it cannot be parsed
                    // into a ContentBean, the return drops the whole broadcast.
                    val bean = Util.fromJson2<BlackListBean.ContentBean>(
                        blackUserBean,
                        BlackListBean.ContentBean::class.java
                    ) ?: return
                    viewModel.removeItem(memberId.toString(), bean)
                }
            }
        }
    }

    private fun onRefresh() {
        // Turns the spinner off right away; onLoadingChanged turns it back on once the view model
        // reports a loading state.
        binding.refreshLayout?.isRefreshing = false
        loadData()
    }

    private fun onLoadingChanged(state: LoadState) {
        // The spinner simply mirrors the view model's loading state, so it shows for every load,
        // not just pull-to-refresh.
        binding.refreshLayout.isRefreshing = state.isLoading
    }

    private fun onPagingChanged(list: PagedList<Cell>) {
        adapter.submitList(list)
    }

    companion object {

        /**
         * Starts a plain explicit intent with no extras.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, BlockFunction2ListActivity::class.java))
        }
    }
}
