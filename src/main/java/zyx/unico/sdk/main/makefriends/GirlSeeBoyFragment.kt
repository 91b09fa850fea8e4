/*
 * Shows a friend list whose kind comes from the "type" argument, which is passed to the view model
 * that supplies the rows to a RecyclerView inside a pull-to-refresh layout. The list reloads on
 * pull-down, on two local broadcasts, on resume after two minutes for "recommend", and through
 * onRefresh. onRefresh scrolls to the top and sets scrollToTopPending, so the scroll listener
 * reloads once scrolling settles there. setupRecyclerView runs from onViewCreated after the
 * binding exists, and onDestroyView undoes its registrations before dropping the binding. While
 * resumed, the fragment is the app's current navigator.
 */
package zyx.unico.sdk.main.makefriends

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.MakeFriendsGirlSeeBoyBinding
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.drarerel.JallaLixManager
import app.core.isLoading
import app.dialog6.AppState
import app.dialog6.DataCache
import app.dialog6.NavigationController
import app.friends2.GroupInviteCondition
import app.friends2.HomeFriendsAdapter
import app.recycler.ScrollToTopObserver
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.basic.PureBaseFragment
import zyx.unico.sdk.main.makefriends.viewmodels.MakeFriendsViewModel
import zyx.unico.sdk.tools.Util

class GirlSeeBoyFragment : PureBaseFragment(), NavigationController.Navigator {

    /**
     * 滚动回顶部后，是否需要刷新列表
     */
    private var scrollToTopPending : Boolean = false

    /**
     * 仅针对推荐页作限制：距上次刷新超过两分钟时，进入页面或者从后台返回前台，将刷新页面
     */
    private var lastRefreshTime : Long? = null

    /**
     * newInstance stores this key; without it the first read throws a NullPointerException, and
     * every type check below reads this value.
     */
    private val typeArgument: String by lazy { arguments?.getString("type")!! }

    /**
     * The factory receives typeArgument, so the view model is built for this fragment's type on
     * first access.
     */
    val viewModel : MakeFriendsViewModel by viewModels {
        MakeFriendsViewModel.MakeFriendsViewModelFactory(typeArgument)
    }

    /**
     * Non-null only between onCreateView and onDestroyView; requireBinding throws outside that
     * span.
     */
    private var binding: MakeFriendsGirlSeeBoyBinding? = null

    /**
     * Set by onAttached and cleared by onDetached; the scroll listener notifies it after scrolling
     * stops.
     */
    private var helper: NavigationController? = null

    /**
     * 首页列表适配器
     */
    val adapter: HomeFriendsAdapter by lazy {
        HomeFriendsAdapter()
    }

    /**
     * Wraps the RecyclerView and is registered on the adapter in setupRecyclerView; onDestroyView
     * unregisters it.
     */
    private var adapterDataObserver: ScrollToTopObserver? = null

    /**
     * 监听广播（聊天发起状态变化、定位权限变化）
     */
    private val receiver: HomeRefreshReceiver by lazy { HomeRefreshReceiver(this) }

    /**
     * Keeps a reference to the fragment, which is why it is registered in setupRecyclerView and
     * unregistered in onDestroyView with the view.
     */
    class HomeRefreshReceiver(private val fragment: GirlSeeBoyFragment) : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this,context,intent);
            when (intent.action) {
                "locationPermissionChanged" -> fragment.requestFriendList(showLoading = false, tag = "girlSeeBoyLocation")
                "actionJallalixHomeRefresh"   -> {
                    // A missing "memberId" extra yields 0, which is forwarded unchanged.
                    val target = intent.getIntExtra("memberId", 0)
                    fragment.viewModel.updateJallaLixStatus(target)
                }
            }
        }
    }

    /**
     * onDestroyView unregisters the receiver, so each newly created view registers it again here.
     */
    fun setupRecyclerView() {
        val filter = IntentFilter()
        filter.addAction("actionJallalixHomeRefresh")
        filter.addAction("locationPermissionChanged")
        LocalBroadcastManager.getInstance(Util.appContext).registerReceiver(receiver, filter)
        binding!!.recyclerView.let {
            adapterDataObserver = ScrollToTopObserver(it)
            binding!!.refreshLayout.setColorSchemeResources(R.color.pull_refresh)
            // Besides the list, a pull-down also reloads the shared home caches.
            binding!!.refreshLayout.setOnRefreshListener {
                requestFriendList(showLoading = false, tag = "girlSeeBoyOnRefresh")
                GroupInviteCondition.checkInviteCondition()
                DataCache.loadHomeTabs()
                DataCache.loadPrinoLia()
                JallaLixManager.instance.loadTodayJallaLix()
            }
            it.layoutManager = LinearLayoutManager(it.context)
            it.itemAnimator = null
            it.adapter = adapter
            adapter.itemListener = { action, value ->
                when (action) {
                    "userSlideBottom" -> { viewModel.userTryRequestMoreDataAgain() }
                }
            }
            // An empty list skips this handling. When scrolling settles, a pending reload fires
            // only if the list can no longer scroll up, meaning it really reached the top. The
            // flag is cleared either way, so one onRefresh gives at most one reload.
            it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    if (adapter.currentList?.size != 0) {
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            if (scrollToTopPending&&!recyclerView.canScrollVertically(-1)) {
                                requestFriendList(false,"girlSeeBoyScrollStateIdle")
                            }
                            scrollToTopPending = false
                            helper?.notifyIfCurrent(this@GirlSeeBoyFragment)
                        }
                    }
                }
            })
        }
        adapterDataObserver?.let { observer -> adapter.registerAdapterDataObserver(observer) }
    }

    /**
     * For "nearby" no list request is made. Only "recommend" records the time that onResume
     * compares against.
     */
    fun requestFriendList(showLoading: Boolean, tag: String) {
        if (typeArgument != "nearby") viewModel.requestList(true, tag)
        if (typeArgument == "recommend") lastRefreshTime = System.currentTimeMillis()
    }

    /**
     * Inflates only when no binding is held; since onDestroyView clears it, a new view is normally
     * inflated each time.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (binding == null) {
            binding = MakeFriendsGirlSeeBoyBinding.inflate(inflater, container, false)
        }
        return requireBinding().root
    }

    /**
     * Receiver, listeners, adapter and observer are detached before the binding is cleared,
     * because requireBinding would throw afterwards.
     */
    override fun onDestroyView() {
        LocalBroadcastManager.getInstance(Util.appContext).unregisterReceiver(receiver)
        adapter.itemListener = null
        requireBinding().recyclerView.adapter = null
        adapterDataObserver?.let { adapter.unregisterAdapterDataObserver(it) }
        requireBinding().refreshLayout.setOnRefreshListener(null)
        binding = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Navigator registration follows pause and resume, so onRefresh reaches only the resumed
        // fragment.
        AppState.navigation.setNavigator(null)
    }

    override fun onResume() {
        super.onResume()
        AppState.navigation.setNavigator(this)
        if (typeArgument == "recommend") {
            val current = System.currentTimeMillis()
            val last    = lastRefreshTime ?: 0L
            val delta   = current - last
            // Example: with no earlier refresh, last is 0 and the delta is huge, so the list
            // reloads; with a refresh 100 s ago, 100000 ≤ 120000 and nothing happens.
            // onViewCreated already stamped lastRefreshTime, so the resume right after creation
            // does not request again.
            if (delta > 120 * 1000) {
                lastRefreshTime = current
                viewModel.requestList(initial = true, refer = "girlSeeBoyResume2min")
                DataCache.loadHomeTabs()
                DataCache.loadPrinoLia()
                JallaLixManager.instance.loadTodayJallaLix()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        viewModel.dataList.observe(viewLifecycleOwner, Observer {
            adapter.submitList(it)
        })

        viewModel.loading.observe(viewLifecycleOwner, Observer {
            requireBinding().refreshLayout.isRefreshing = it.isLoading()
        })
        requestFriendList(showLoading = true, tag = "girlSeeBoyOnViewCreated")
    }

    override fun onAttached(helper: NavigationController) {
        this.helper = helper
    }

    /**
     * Jumps toward item 10 first, then in a posted block marks the reload pending and snaps to 0.
     * The listener's idle callback then performs the reload.
     */
    override fun onRefresh() {
        requireBinding().recyclerView.smoothScrollToPosition(10)
        requireBinding().recyclerView.postDelayed({
            scrollToTopPending = true
            requireBinding().recyclerView.scrollToPosition(0)
        }, 0);
    }

    override fun onDetached(helper: NavigationController) {
        this.helper = null
    }

    /**
     * Do not reuse the return object, it may be destroyed.
     */
    fun requireBinding() = binding!!

    /**
     * True only when the list is idle and the last visible item index is at least 20. Without a
     * binding, the null scroll state fails the check and the result is false.
     */
    override fun isAvailable(): Boolean {//有滚动位置时才能刷新.
        val recyclerView = binding?.recyclerView
        if (recyclerView?.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            val layoutManager = requireBinding().recyclerView.layoutManager as LinearLayoutManager
            if (layoutManager.findLastVisibleItemPosition() >= 20) {
                return true
            }
        }
        return false
    }
    companion object {
        /**
         * Stores input under "type", the key typeArgument reads.
         */
        fun newInstance(input: String): GirlSeeBoyFragment {
            val fragment = GirlSeeBoyFragment()
            val args = Bundle().apply {
                putString("type", input)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
