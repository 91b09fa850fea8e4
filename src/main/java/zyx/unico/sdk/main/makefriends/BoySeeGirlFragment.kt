/*
 * Hosts one friend list whose behaviour depends on the "type" argument, such as "recommend",
 * "face" or "nearby". The fragment's list and label adapters are fed by the view model's LiveData.
 * Refreshes come from pull-to-refresh, local broadcasts, label taps, resume after two minutes, and
 * a navigation-driven scroll to the top. The view binding exists only between onCreateView and
 * onDestroyView, and the broadcast receiver and adapter observer are registered in initViews and
 * released in onDestroyView.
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
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.quaratia.xiaohuanle.R
import app.adapter2.CellTypes
import app.core.isLoading
import app.dialog3.LaunchChecker
import app.dialog6.AppState
import app.dialog6.DataCache
import app.dialog6.NavigationController
import app.friends2.HomeFriendsAdapter
import app.friends2.LabelAdapter
import app.friends2.GroupInviteCondition
import app.friends2.MakeFriendsHelper
import app.media.AppLogAnalytics
import app.recycler.ScrollToTopObserver
import app.registry.ProviderRegistry
import app.ui.binding.HomeFriendBoySeeGirlBinding
import zyx.unico.sdk.basic.PureBaseFragment
import zyx.unico.sdk.bean.UserLabelBean
import zyx.unico.sdk.main.makefriends.viewmodels.MakeFriendsViewModel
import zyx.unico.sdk.tools.Util

class BoySeeGirlFragment: PureBaseFragment(), NavigationController.Navigator {

    /**
     * Set only through Factory.create. The !! throws on first access if the fragment was built
     * without a "type" argument.
     */
    private val type: String by lazy {
        arguments?.getString("type")!!
    }

    private val viewModel by viewModels<MakeFriendsViewModel>(
        factoryProducer = {
            MakeFriendsViewModel.MakeFriendsViewModelFactory(type)
        }
    )

    private val listAdapter: HomeFriendsAdapter by lazy {
        HomeFriendsAdapter()
    }

    private var awaitingTopRefresh = false

    /**
     * The "nearby" type never requests here. A null labelId is sent as 0. For "recommend" the time
     * is stored so that onResume can skip refreshes within two minutes of this one.
     */
    private fun refreshList(initialRequest: Boolean, refer: String, labelId: Int?) {
        if (type != "nearby")
            viewModel.requestList(true, refer, labelId ?: 0)

        if (type == "recommend") {
            lastRequestTime = System.currentTimeMillis()
        }
    }

    /**
     * The adapter reports "userSlideBottom" when the user reaches the end of the list, and that
     * asks the view model for the next page. Other actions are ignored.
     */
    private fun handleAdapterListener(action: String, data: Any?) {
        when(action) {
            "userSlideBottom" -> {
                viewModel.userTryRequestMoreDataAgain()
            }
        }
    }

    var firstLoad: Boolean = true

    private val screenAdapter: LabelAdapter by lazy {
        LabelAdapter()
    }

    /**
     * Null means no recommend request has been made yet. onResume treats null as 0, so the first
     * resume after creation passes the two-minute check.
     */
    var lastRequestTime: Long? = null

    /**
     * Registered on listAdapter in initViews and unregistered in onDestroyView, so one observer is
     * attached per view lifetime.
     */
    var dataObserver: ScrollToTopObserver? = null

    private fun initViews() {
        // 注册监听
        val intentFilter = IntentFilter()
        intentFilter.addAction("actionJallalixHomeRefresh")
        intentFilter.addAction("locationPermissionChanged")
        intentFilter.addAction("actionUserSetLabelChange")
        // Uses the application context. onDestroyView unregisters the same lazily created receiver
        // instance.
        LocalBroadcastManager.getInstance(Util.appContext).registerReceiver(receiver, intentFilter)

        // 显示列表
        binding.recyclerView.apply {
            dataObserver = ScrollToTopObserver(this)

            binding.refreshLayout.setColorSchemeResources(R.color.pull_refresh)
            // Pull-to-refresh reloads the list with the current label filter, and also reloads
            // several shared caches.
            binding.refreshLayout.setOnRefreshListener {
                refreshList(false, "boySeeGirlOnRefresh", labelId)
                GroupInviteCondition.checkInviteCondition()
                DataCache.loadHomeTabs()
                DataCache.loadFreeTime()
                DataCache.loadPrinoLia()
                DataCache.triggerRefresh()
            }

            if (type == "face") {
                setPadding(Util.dpToPx(12), Util.dpToPx(4), Util.dpToPx(12), Util.dpToPx(8))
                // Two columns. Rows of type ProviderRegistry.lId, header and footer span both
                // columns, and every other cell takes one. GridLayoutManager extends
                // LinearLayoutManager, so the cast in isAvailable also holds for this type.
                layoutManager = GridLayoutManager(binding.recyclerView.context, 2).apply {
                    spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            return when (listAdapter.getItemViewType(position)) {
                                ProviderRegistry.lId, CellTypes.typeHeader, CellTypes.typeFooter -> 2
                                else -> 1
                            }
                        }
                    }
                }
            }
            else {
                layoutManager = LinearLayoutManager(binding.recyclerView.context)
            }
            itemAnimator = null
            adapter = listAdapter
            listAdapter.itemListener = ::handleAdapterListener
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    val snapshot = listAdapter.currentList
                    // A non-null empty list means there is nothing to refresh or tip about, so
                    // scroll events are ignored.
                    if (snapshot != null && snapshot.size == 0) {
                        return
                    }
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // The flag is set by onRefresh. A refresh is requested only if the scroll
                        // actually ended at the top, meaning the list cannot scroll up any
                        // further.
                        if (awaitingTopRefresh&&!recyclerView.canScrollVertically(-1)) {
                            refreshList(false, "boySeeGirlScrollStateIdle", labelId)
                        }
                        // The flag is cleared on every idle state, so an interrupted scroll-to-top
                        // does not trigger a refresh on a later scroll.
                        awaitingTopRefresh = false
                        activeHelper?.notifyIfCurrent(this@BoySeeGirlFragment)
                        if (type == "recommend") {
                            MakeFriendsHelper.instance.delayShowTip()
                        }
                    }
                }
            })
            val observer = dataObserver
            if (observer != null) {
                listAdapter.registerAdapterDataObserver(observer)
            }

            //筛选标签列表
            binding.screenRecyclerView.layoutManager = LinearLayoutManager(binding.screenRecyclerView.context,
                LinearLayoutManager.HORIZONTAL, false)
            binding.screenRecyclerView.adapter = screenAdapter
            screenAdapter.itemClickListener = { action, data ->
                if(action == "SCREEN_LABEL"){
                    val bean = data as UserLabelBean.LabelItemBean
                    //点击标签
                    val params = HashMap<String, String>()
                    params["id"] = Util.getSelfUserInfo().id.toString()
                    params["labelTab"] = type + "_" + bean.labelName
                    AppLogAnalytics.shared.trackEvent("clickMakeTab_ITEM_TAB", params)

                    screenAdapter.selectLabel(bean)
                    // The chosen label becomes the filter for every later refresh path, including
                    // pull-to-refresh, broadcasts and resume.
                    labelId = bean.labelId
                    refreshList(true, "boySeeGirlOnScreen", labelId)
                }
            }
        }
    }

    /**
     * Runs on each dataList emission. For "recommend", the tip is scheduled whenever firstLoad is
     * true.
     */
    private fun refreshRecommend(){
        if(type == "recommend") {
            if (firstLoad) {
                MakeFriendsHelper.instance.delayShowTip()
            }
            else {
                firstLoad = false
            }
        }
    }

    private var _binding: HomeFriendBoySeeGirlBinding? = null

    /**
     * Throws outside the view lifetime. Callers that may run after onDestroyView, such as
     * isAvailable, read _binding instead.
     */
    private val binding: HomeFriendBoySeeGirlBinding
        get() = _binding!!

    private var labelId: Int? = 0

    private val receiver by lazy {
        object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Forwards the broadcast to the analytics SDK's tracking hook before it is
                // handled.
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
                when (intent.action) {
                    "actionJallalixHomeRefresh" -> {
                        // A missing "memberId" extra is passed as 0.
                        viewModel.updateJallaLixStatus(intent.getIntExtra("memberId", 0))
                    }
                    "locationPermissionChanged" -> {
                        refreshList(false, "boySeeGirlLocation", labelId)
                    }
                    "actionUserSetLabelChange" -> {
                        refreshList(true, "boySeeGirlOnScreen", labelId)
                    }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is inflated only when none exists. It is always null again after
        // onDestroyView.
        if (_binding == null) {
            _binding = HomeFriendBoySeeGirlBinding.inflate(inflater, container, false)
        }
        return binding.root
    }

    override fun onDestroyView() {
        LocalBroadcastManager.getInstance(Util.appContext).unregisterReceiver(receiver)
        listAdapter.itemListener = null
        // The adapter and listeners are detached while the binding is still set, because _binding
        // is cleared only afterwards.
        binding.recyclerView.adapter = null
        val observer = dataObserver
        if (observer != null) {
            listAdapter.unregisterAdapterDataObserver(observer)
        }
        binding.refreshLayout.setOnRefreshListener(null)
        _binding = null
        super.onDestroyView()
    }

    private var activeHelper: NavigationController? = null

    override fun onPause() {
        super.onPause()

        // Clears the navigator while paused. onResume sets this fragment again, so only the
        // visible fragment receives onRefresh calls.
        AppState.navigation.setNavigator(null)
    }

    override fun onResume() {
        super.onResume()

        AppState.navigation.setNavigator(this)
        DataCache.loadFreeTime()

        if (type == "recommend") {
            val now = System.currentTimeMillis()
            // Example: a request at t followed by a resume at t+90 s does nothing, while a resume
            // at t+150 s refreshes and reloads the caches.
            if ((now - (lastRequestTime ?: 0L)) > 120_000L) {
                lastRequestTime = now
                refreshList(false, "boySeeGirlResume2min", labelId)
                DataCache.loadHomeTabs()
                DataCache.loadPrinoLia()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViews must run first, because the observers below use the binding and the adapters
        // it wires up.
        initViews()
        viewModel.dataList.observe(viewLifecycleOwner) {
            refreshRecommend()
            listAdapter.submitList(it)
        }
        viewModel.loading.observe(viewLifecycleOwner) {
            binding.refreshLayout.isRefreshing = it.isLoading()
        }
        viewModel.userLabelItemBeanListLiveData.observe(viewLifecycleOwner) {
             // The label strip is shown only for "recommend" with at least one label.
             binding.screenRecyclerView.visibility =
                 if(type == "recommend"&&it.isNotEmpty()) View.VISIBLE else View.GONE
             screenAdapter.setLabels(it)
        }
        // Labels are fetched only for "recommend" outside pure mode. Other types never fill the
        // strip.
        if (!LaunchChecker.instance.isPureMode()) {
            if(type == "recommend")
                viewModel.getScreenLabel()
        }
        // This is the first load of the list, using the default labelId of 0.
        refreshList(true, "boySeeGirlOnViewCreated", labelId)
    }

    override fun onAttached(helper: NavigationController) {
        activeHelper = helper
    }

    override fun onRefresh() {
        // Jumping to position 10 first means the smooth scroll below covers at most ten items.
        // Posting the scroll lets the jump lay out first.
        binding.recyclerView.scrollToPosition(10)
        binding.recyclerView.postDelayed({
            // refresh once the smooth scroll has settled at the top
            awaitingTopRefresh = true
            binding.recyclerView.smoothScrollToPosition(0)
        }, 0L)
    }

    override fun onDetached(helper: NavigationController) {
        activeHelper = null
    }

    /**
     * Reports true only when the list is at rest and the last visible position is 20 or more. With
     * no view it reports false.
     */
    override fun isAvailable(): Boolean {
        _binding?.recyclerView?.apply {
            if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                (layoutManager as LinearLayoutManager).apply {
                    if (findLastVisibleItemPosition() >= 20) {
                        return true
                    }
                }
            }
        }
        return false
    }

    companion object Factory {
        /**
         * Stores the type in the arguments bundle so that it is still available when the system
         * recreates the fragment.
         */
        fun create(input: String): BoySeeGirlFragment {
            val fragment = BoySeeGirlFragment()
            val bundle = Bundle().apply { putString("type", input) }
            fragment.arguments = bundle
            return fragment
        }
    }
}
