/*
 * Shows the signed-in user's visitors in a pull-to-refresh list, backed by VisitorViewModel2, with
 * a VIP upsell bar along the bottom. Each refresh goes through viewModel.refresh(). The view
 * model's dataList is passed to the adapter, and its loadState drives the refresh spinner. A
 * refresh is triggered by a swipe, by returning from a VIP screen, by any follow-state change
 * after the first one, and once in onCreate. A local broadcast carrying a memberId reaches the
 * view model's setFilter through the nested receiver, which is registered in onCreate and
 * unregistered in onDestroy.
 */
package zyx.unico.sdk.main.personal.visitorhistory

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.quaratia.xiaohuanle.R
import app.ui.binding.MineVisitorBinding
import app.core.isLoading
import app.cache.UserManager
import app.visitor.FollowHelper
import app.visitor.VisitorAdapter
import app.visitor.VisitorViewModel2
import app.visitor.VisitorViewModelFactory
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.bean.MineVisitorInfo
import zyx.unico.sdk.main.personal.profile.userinfo.UserInfoActivity
import zyx.unico.sdk.main.vips.girlvip.GirlVipDetailsActivity
import zyx.unico.sdk.main.vips.svip.SVipDetailsActivity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener

class MineVisitorActivity : PureBaseActivity() {

    companion object Launcher {
        fun start(context: Context) {
            Intent(context, MineVisitorActivity::class.java).let {
                context.startActivity(it)
            }
        }
    }

    private val binding by lazy { MineVisitorBinding.inflate(layoutInflater) }
    private val viewModel: VisitorViewModel2 by viewModels { VisitorViewModelFactory() }
    /**
     * registerForActivityResult must run before the activity is started, so onCreate forces this
     * lazy value early. The result is ignored: any return from a launched screen refreshes the
     * list.
     */
    private val activityLauncher by lazy {
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            viewModel.refresh()
        }
    }
    private val adapter by lazy { VisitorAdapter() }
    private val callbackReceiver by lazy { VisitorChangeReceiver(activity = this) }
    /**
     * Marks whether followingLiveData has already delivered its first value, so that initial value
     * does not cause a second refresh on top of the one in onCreate.
     */
    private var initialLoadDone = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Touch the lazy launcher so it registers before the activity is started
        activityLauncher.toString()
        // This action string has to match the one in VisitorChangeReceiver's when branch, or the
        // broadcast is ignored.
        val intentFilter = IntentFilter().apply {
            addAction("actionJallaLixViewedRefresh")
        }
        // The receiver is registered on the application context, so onDestroy has to unregister
        // the same instance.
        LocalBroadcastManager
            .getInstance(Util.appContext)
            .registerReceiver(callbackReceiver, intentFilter)

        updateTitle()

        with(binding.recyclerView) {
            itemAnimator = null
            layoutManager = LinearLayoutManager(context)
            adapter = this@MineVisitorActivity.adapter
        }

        adapter.itemListener = ::handleAdapterCallback

        binding.refreshLayout.setColorSchemeResources(R.color.pull_refresh)
        binding.refreshLayout.setOnRefreshListener {
            viewModel.refresh()
        }

        viewModel.loadState.observe(this) {
            binding.refreshLayout.isRefreshing = it.isLoading()
        }

        viewModel.dataList.observe(this) {
            adapter.submitList(it)
        }

        // Gender comes from Util.getSelfUserInfo(), and vipFlag comes from the emitted userInfo.
        // For example, gender 1 with vipFlag 0 shows the bar, while gender 2 hides it whatever the
        // flag is. A null emission leaves the visibility as it was.
        UserManager.userInfo.observe(this) { userInfo ->
            userInfo ?: return@observe
            val male = Util.getSelfUserInfo().gender == 1
            val noVip = userInfo.vipFlag < 1
            val isShow = noVip && male
            binding.svipBottomLayout.setVisibility(if (isShow) View.VISIBLE else View.GONE)
        }

        // LiveData hands a new observer its current value, so the first callback only reflects the
        // existing state.
        FollowHelper.followingLiveData.observe(this) {
            // The first emission only marks the initial state
            if (!initialLoadDone) {
                initialLoadDone = true
                return@observe
            }
            if (initialLoadDone) {
                viewModel.refresh()
            }
        }

        viewModel.refresh()

        // Both screens open through activityLauncher, so coming back from either one refreshes the
        // list.
        binding.openSvipButton.setDebouncedClickListener {
            if (Util.getSelfUserInfo().gender == 2) {
                activityLauncher.launch(GirlVipDetailsActivity.createIntent(this, "MineVisitor"))
            } else {
                activityLauncher.launch(SVipDetailsActivity.createIntent(this, "MineVisitor"))
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(Util.appContext).unregisterReceiver(callbackReceiver)
    }

    override fun onPause() {
        super.onPause()
        FollowHelper.resetFollowState()
    }

    /**
     * Only item clicks are handled. If value is not a MineVisitorInfo, UserInfoActivity.start
     * receives a null memberId.
     */
    private fun handleAdapterCallback(type: String, value: Any?) {
        if (type == "adapter_item_clicked") {
            val memberId = (value as? MineVisitorInfo)?.memberId
            UserInfoActivity.start(this, memberId)
        }
    }

    private fun updateTitle() {
        // Uses the same gender-2 split as the button's click handler, so the text names the screen
        // the button opens.
        if (Util.getSelfUserInfo().gender == 2) {
            binding.openSvipButton.text = "开通vip会员，查看访客记录"
        } else {
            binding.openSvipButton.text = "开通Svip会员，查看访客记录"
        }
    }

    /**
     * Holds the activity directly and, as a nested class, can reach its private viewModel. A
     * broadcast without a "memberId" extra passes 0 to setFilter.
     */
    class VisitorChangeReceiver(private val activity: MineVisitorActivity) : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
            when (intent.action) {
                "actionJallaLixViewedRefresh" -> {
                    val memberId = intent.getIntExtra("memberId", 0)
                    activity.viewModel.setFilter(memberId)
                }
            }
        }
    }

}
