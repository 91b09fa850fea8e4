/*
 * Shows a collapsing header above a tab strip and a ViewPager2 whose list pages depend on the
 * user's gender, the male or female tab config string, pure mode and nicePageFlag. refreshTabs
 * rebuilds tabIds and raises itemIdBase. The adapter reads both values for its count, page ids and
 * page creation, so each refresh replaces every page. Two LiveData observers drive changes after
 * setup: invite-condition updates rebuild the tabs, and a task page index switches to a matching
 * tab. The binding exists only between onCreateView and onDestroyView.
 */
package zyx.unico.sdk.main.makefriends

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.alert.BottomMenuDialog
import app.api.RequestHolder
import app.api.empty
import app.call2.InviteScheduler
import app.cache.UserManager
import app.conversation.ConversationManager
import app.core.ApiHostRouter
import app.dialog3.LaunchChecker
import app.dialog6.AppState
import app.friends2.GroupInviteCondition
import app.friends2.TabLayoutHelper
import app.home.adapter.GirlInviteDialog
import app.media.AppConfig
import app.task.TaskRepository
import app.ui.binding.FragmentHomeHotsBinding
import com.quaratia.xiaohuanle.R
import kotlin.math.abs
import zyx.unico.sdk.basic.PureBaseFragment
import zyx.unico.sdk.bean.T1v1GirlInviteInfo
import zyx.unico.sdk.main.TestActivity
import zyx.unico.sdk.main.home.search.SearchActivity
import zyx.unico.sdk.main.home.widgets.MakeNewTopView
import zyx.unico.sdk.main.home.widgets.sw.AccostByBoyCdView
import zyx.unico.sdk.main.home.widgets.sw.SwMakeNewTopView
import zyx.unico.sdk.main.hd.newuser.InputMoreInfoActivity
import zyx.unico.sdk.main.personal.profile.prinolia.PrinoLiaDetailActivity
import zyx.unico.sdk.main.rank.RankActivity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.statusBarHeightCache
import androidx.viewpager2.adapter.FragmentStateAdapter

class MakeFriendsFragment: PureBaseFragment() {
    /**
     * Null outside the view lifecycle, so getBinding throws if it is called before onCreateView or
     * after onDestroyView.
     */
    private var binding: FragmentHomeHotsBinding? = null
    private fun getBinding() = binding!!
    private val tabConfigBoy by lazy { AppConfig.instance.malePageTab }
    private val tabConfigGirl by lazy { AppConfig.instance.femalePageTab }
    /**
     * Holds string resource ids, one per tab in display order. The adapter reads this list
     * directly, so it must be rebuilt before notifyDataSetChanged is called.
     */
    private val tabIds: MutableList<Int> = mutableListOf()
    private var nicePageFlag: Int? = null
    /**
     * The base steps by 100, so ids stay distinct across refreshes while there are fewer than 100
     * tabs. For example, base 100 with 3 tabs gives ids 100 to 102; after a refresh the base is
     * 200, and containsItem rejects the old ids.
     */
    private var itemIdBase: Long = 0 // 每次刷新递增，让 ViewPager2 重新创建页面
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Reuses a binding that already exists instead of inflating again.
        binding = binding ?: FragmentHomeHotsBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        // Listeners and the pulse are cleared while the binding is still set; the binding is
        // nulled last because these lines need it.
        getBinding().search.setOnClickListener(null)
        getBinding().viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
        AccostByBoyCdView.cancelPulse()
        super.onDestroyView()
        AppState.instance.tag = ""
        binding = null
    }

    /**
     * 男版
     * - new "新人"
     * - nearby "附近"
     * - recommend "推荐"
     * - talked "撩"
     * - face "刷脸"
     * 女版
     * - new "新人"
     * - nearby "附近"
     * - recommend "推荐"
     * - talked "撩"
     * - best "顶级"
     */
    private fun addTabForKey(key: String) {
        // Unknown keys add nothing. Key "recommend" maps to R.string.explore. "best" is not
        // handled here; refreshTabs adds it only for the girl layout.
        when (key) {
            "nearby" -> tabIds.add(R.string.nearby)
            "talked" -> tabIds.add(R.string.talked)
            "new" -> tabIds.add(R.string.new_boy)
            "face" -> tabIds.add(R.string.face)
            "recommend" -> tabIds.add(R.string.explore)
        }
    }

    private fun refreshTabs() {
        itemIdBase += 100
        // A null flag or any value other than 1 counts as not a nice page.
        val isNicePage = nicePageFlag == 1
        val isGirl = Util.getSelfUserInfo().gender == 2
        tabIds.clear()
        // Pure mode always shows the single explore tab, whatever the gender or config.
        if (LaunchChecker.instance.isPureMode()) {
            tabIds.add(R.string.explore)
        }else if (isGirl) {
            if (tabConfigGirl.isEmpty()) {
                tabIds.add(R.string.explore)
            }else if (!tabConfigGirl.contains("_")) {
                addTabForKey(tabConfigGirl)
                if (isNicePage) tabIds.add(R.string.best)
            }else {
                // Example: config "new_nearby_recommend" on a nice page gives new, nearby, best,
                // recommend, because best is added after index 1.
                tabConfigGirl.split("_").forEachIndexed { i, it ->
                    addTabForKey(it)
                    if (i == 1 && isNicePage) tabIds.add(R.string.best)  // 在第二个之后插入
                }

                // 兜底：未插入时追加到末尾
                if (!tabIds.contains(R.string.best) && isNicePage) {
                    tabIds.add(R.string.best)
                }
            }
        }else {
            // The boy layout never adds the best tab.
            if (tabConfigBoy.isEmpty()) {
                tabIds.add(R.string.explore)
            }else if (!tabConfigBoy.contains("_")) {
                addTabForKey(tabConfigBoy)
            }else {
                tabConfigBoy.split("_").forEach {
                    addTabForKey(it)
                }
            }
        }
        // Runs after tabIds and itemIdBase are updated, so the adapter sees the new count and ids
        // and drops the old pages.
        getBinding().viewPager.adapter?.notifyDataSetChanged()
        TabLayoutHelper.setupWithViewPager2(getBinding().tab, getBinding().viewPager, tabIds)
        // Example: tabs new, nearby, explore select index 2 without animation. Index 0 or -1 (no
        // explore tab) leaves the current page unchanged.
        val defaultTabIndex = tabIds.indexOf(R.string.explore)
        if (defaultTabIndex > 0) {
            getBinding().viewPager.setCurrentItem(defaultTabIndex, false)
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        // Uses half the status bar height as the padding on all four sides.
        statusBarHeightCache.observe(viewLifecycleOwner) { height ->
            getBinding().fitsSys.setPadding(height / 2, height / 2, height / 2, height / 2)
        }
        getBinding().search.setDebouncedClickListener {
            SearchActivity.start(it.context)
        }
        // The rank entry appears only for gender 2, and never in pure mode.
        if (LaunchChecker.instance.isPureMode()) getBinding().rank.visibility = View.GONE
        else getBinding().rank.visibility = if (Util.getSelfUserInfo().gender == 2) View.VISIBLE else View.GONE
        getBinding().filter.setDebouncedClickListener {
            InputMoreInfoActivity.start(it.context)
        }
        getBinding().rank.setDebouncedClickListener {
            with(RankActivity) { it.context.startRankActivity() }
        }
        setupTestIcon()
        // 1. 获取 ViewPager2 的内部 RecyclerView
        Util.runSafely {
            //反射调用ViewPager2 mRecyclerView
            val viewPager2Class = getBinding().viewPager.javaClass
            // Reads ViewPager2's private RecyclerView by name and then multiplies its "mTouchSlop" field
            // by 4. The field names must match the library build, or the lookups throw.
            val recyclerViewField = viewPager2Class.getDeclaredField("mRecyclerView")
            recyclerViewField.isAccessible = true
            val recyclerView = recyclerViewField.get(getBinding().viewPager) as RecyclerView
            recyclerViewField.isAccessible = false
            //反射修改RecyclerView mTouchSlop
            val recyclerViewClass = RecyclerView::class.java
            val touchSlopField = recyclerViewClass.getDeclaredField("mTouchSlop")
            touchSlopField.isAccessible = true
            // Example: a slop of 8 becomes 32, so a horizontal drag must travel four times as far
            // before the pager takes it as a swipe.
            val touchSlop = touchSlopField[recyclerView] as Int
            touchSlopField[recyclerView] = touchSlop * 4
            touchSlopField.isAccessible = false
        }
        // 关闭内部 RecyclerView 的裁剪和条目动画
        val mRecyclerView = getBinding().viewPager.getChildAt(0) as? RecyclerView
        mRecyclerView?.let {
            it.clipChildren = false
            it.itemAnimator = null
        }
        // Falls back to 0 when the status bar height is not yet known.
        getBinding().collapsingToolbarLayout.minimumHeight = (statusBarHeightCache.value ?: 0).toInt()
        // Sandbox hosts get the Sw variant of the top view.
        getBinding().makeView.addView(
            if (ApiHostRouter.getIsSandbox()){
                SwMakeNewTopView(getBinding().root.context)
            }else{
                MakeNewTopView(getBinding().root.context)
            }
        )
        getBinding().appBarLayout.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            // verticalOffset 为负值，表示折叠程度
            val totalScrollRange = appBarLayout.totalScrollRange
            // Skips the update when the app bar cannot scroll, which avoids dividing by zero.
            if (totalScrollRange == 0) return@addOnOffsetChangedListener
            // Example: a range of 200 and an offset of -50 give alpha 0.75; fully collapsed gives
            // 0.
            val percentage = 1-(abs(verticalOffset).toFloat() / totalScrollRange)
            getBinding().makeView.alpha = percentage
        }
        getBinding().viewPager.adapter = object : FragmentStateAdapter(childFragmentManager, viewLifecycleOwner.lifecycle) {
            override fun createFragment(position: Int): Fragment {
                // A position beyond the current tab list gets an empty PureBaseFragment.
                if (position >= tabIds.size) return PureBaseFragment()
                // Gender 1 picks BoySeeGirlFragment; every other value picks GirlSeeBoyFragment.
                // refreshTabs instead treats only gender 2 as the girl layout.
                return if (Util.getSelfUserInfo().gender == 1) { // 男
                    when(tabIds[position]) {
                        R.string.new_boy -> BoySeeGirlFragment.create("new")
                        R.string.nearby -> BoySeeGirlFragment.create("nearby")
                        R.string.explore -> BoySeeGirlFragment.create("recommend")
                        R.string.talked -> BoySeeGirlFragment.create("talked")
                        // face exists only in this branch and best only in the other; any
                        // unmatched id yields an empty PureBaseFragment.
                        R.string.face -> BoySeeGirlFragment.create("face")
                        else -> PureBaseFragment()
                    }
                }else { // 女
                    when(tabIds[position]) {
                        R.string.new_boy -> GirlSeeBoyFragment.newInstance("new")
                        R.string.nearby -> GirlSeeBoyFragment.newInstance("nearby")
                        R.string.explore -> GirlSeeBoyFragment.newInstance("recommend")
                        R.string.talked -> GirlSeeBoyFragment.newInstance("talked")
                        R.string.best -> GirlSeeBoyFragment.newInstance("best")
                        else -> PureBaseFragment()
                    }
                }
            }
            override fun getItemCount(): Int = tabIds.size
            override fun getItemId(position: Int): Long = itemIdBase + position
            // Only ids from the current base are valid, so fragments saved under an earlier base
            // are not reused.
            override fun containsItem(itemId: Long): Boolean = itemId >= itemIdBase + 0 && itemId < itemIdBase+itemCount
        }

        getBinding().viewPager.registerOnPageChangeCallback(pageChangeCallback)
        // Called after the adapter is attached, so notifyDataSetChanged and the tab setup act on
        // it.
        refreshTabs()
        // 监听 nicePageFlag 变化来刷新 tabs
        GroupInviteCondition.conditionLiveData.observe(viewLifecycleOwner) {
            // A null value clears the flag but does not rebuild the tabs; only a non-null
            // condition triggers a refresh.
            nicePageFlag = it?.nicePageFlag
            if (it != null) {
                refreshTabs()
            }
        }
        TaskRepository.getPageIndex().observe(viewLifecycleOwner) {
            if (it != null) {
                val targetId = it
                // The target is a string resource id, matched against tabIds, not a page position.
                val targetIndex = tabIds.indexOf(targetId)
                if (targetIndex != -1) {
                    getBinding().viewPager.setCurrentItem(targetIndex)
                }
                // Cleared even when no tab matches, so the same request is not applied again
                // later.
                TaskRepository.clearPageIndex()
            }
        }

        UserManager.instance.loadVerifyInfo()
        // The conditionLiveData observer above is registered before this check starts.
        GroupInviteCondition.checkInviteCondition()
    }

    /**
     * Lazy, so the same instance is both registered and unregistered; onPageSelected only calls
     * super.
     */
    private val pageChangeCallback by lazy {
        object:ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
            }
        }
    }

    private fun setupTestIcon() {
        // The test menu is shown only on debug hosts.
        if (ApiHostRouter.getIsDebug()) {
            getBinding().testIcon.apply {
                visibility = View.VISIBLE
                setDebouncedClickListener { v ->
                    BottomMenuDialog.Builder(this@MakeFriendsFragment.context)
                        .addItem("TestActivity[测试页面]", listener = { _, _ -> TestActivity.start(this@MakeFriendsFragment.context) })
                        .addItem("男的搞条假视频", listener = { _, _ -> if (Util.getSelfUserInfo().gender == 1) {InviteScheduler.fetchInviteInfo() } })
                        .addItem("清除未回复", listener = { _, _ -> ConversationManager.refreshLabelConversationsAsync("drateNix") })
                        .addItem("男的强制显示假视频.(只能看UI)", listener = { _, _ -> if (Util.getSelfUserInfo().gender == 1) {GirlInviteDialog(requireContext(), T1v1GirlInviteInfo(2,  0, 1, "https://media.example/video_demo_1.mp4", 1314, "500", 500000, "UI测试，不要点击，功能不可用；UI测试，不要点击，功能不可用；不要点击，功能不可用", 10, 0)).show() } })
                        .addItem("礼物墙入口", listener = { _, _ -> PrinoLiaDetailActivity.start(v.context, 126999) })
                        .addItem("调用缘分铃接口", listener = { _, _ -> empty().requestFateBell(object: RequestHolder<Any?>(){
                            override fun onFailure(e: Throwable) {
                                Util.showToast("请求失败")
                            }

                            override fun onSuccess(result: Any?) {
                                Util.showToast("请求成功")
                            }

                        }) })
                        .build()
                        .show()
                }
            }
        }
    }
}
