/*
 * Runs a two-panel task screen: a tab bar switches between a left content layout and a right
 * pull-to-refresh list of task items. The list is fed by TaskRepository LiveData, while the tab
 * bar's visibility and the rule image come from FenvaLiaViewModel's tab data. onCreate shows the
 * right panel and hides the tab bar before any data arrives, and bindTabs may later reveal the
 * tabs and switch to the left panel. Tapping a list item either claims a reward or, when no call
 * or room is active, opens another screen chosen by the item's jumpOperation.
 */
package zyx.unico.sdk.main.task.girl

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.alert.ImageDialog
import app.ui.binding.GirlTaskV2Binding
import app.call.T1v1CallManager
import app.core.isLoading
import app.fenvalia.ui.FenvaLiaViewModel
import app.media.AppConfig
import app.room.LantaRenManager
import app.task.TaskAdapter
import app.task.TaskRepository
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.bean.FenvaLiaTabBean
import zyx.unico.sdk.bean.ImageInfoV2
import zyx.unico.sdk.bean.TaskDetalisBean
import zyx.unico.sdk.main.authv2.RealPersonAuthActivity
import zyx.unico.sdk.main.dynamic.publish.DynamicPublishActivity
import zyx.unico.sdk.main.home.IndexActivity
import zyx.unico.sdk.main.personal.edit.UserEditActivity
import zyx.unico.sdk.main.personal.profile.userinfo.album.NewAlbumEditActivity
import zyx.unico.sdk.main.personal.settings.main.AccountBindPhoneActivity
import zyx.unico.sdk.main.personal.voicesign.VoiceSignatureActivity
import zyx.unico.sdk.main.wallet.recharge.RechargeActivity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener

class GirlTaskV2Activity : PureBaseActivity() {
    private val binding by lazy { GirlTaskV2Binding.inflate(layoutInflater) }
    private val viewModel by viewModels<FenvaLiaViewModel>()
    /**
     * Created lazily on first access, which is when onCreate assigns it to the RecyclerView and
     * sets its click callback.
     */
    private val adapter by lazy { TaskAdapter() }

    override fun isStatusBarEnabled(): Boolean {
        return false
    }

    override fun isAnimated(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The same Util.parseColor input is used for the navigation bar, its divider and the
        // toolbar background, so all three get one colour.
        window.navigationBarColor = Util.parseColor("")
        // navigationBarDividerColor exists only from API 28 (P), so older devices skip this call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.navigationBarDividerColor = Util.parseColor("")
        }
        setContentView(binding.root)
        binding.toolbar.binding.root.setBackgroundColor(Util.parseColor(""))
        binding.toolbar.binding.title.setTextColor(Color.WHITE)
        binding.toolbar.binding.back.setImageResource(R.mipmap.nav_back_white2)
        binding.toolbar.binding.back.setBackgroundResource(R.drawable.ripple_33ffffff_borderless)
        binding.tab1.setDebouncedClickListener { switchTab(0) }
        binding.tab2.setDebouncedClickListener { switchTab(1) }
        viewModel.tabLiveData.observe(this) { t -> bindTabs(t) }
        binding.rightContentLayout.setColorSchemeResources(R.color.pull_refresh)
        // Pulling only starts a reload; the spinner is turned off by the loadState observer below,
        // not by this listener.
        binding.rightContentLayout.setOnRefreshListener { TaskRepository.loadTasks() }
        binding.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = adapter
        // Disabling nested scrolling lets an enclosing scrolling parent drive the list's
        // scrolling.
        binding.recyclerView.isNestedScrollingEnabled = false
        adapter.itemClickListener = ::itemClick
        TaskRepository.loadState.observe(this) { loadState -> binding.rightContentLayout.isRefreshing = loadState.isLoading }
        // listOfNotNull drops whichever mission is null, so the list holds at most two items,
        // newMission first, and is empty when both are null.
        TaskRepository.taskData.observe(this) { adapter.setItems(listOfNotNull(it.newMission, it.commMission)) }
        // The tab bar stays hidden and the right panel stays shown until bindTabs decides
        // otherwise from the loaded tab data.
        binding.tabLayout.visibility = View.GONE
        switchTab(1)
        viewModel.loadTabs()
        TaskRepository.loadTasks()
    }

    override fun onResume() {
        super.onResume()
        // On first launch this runs right after onCreate's own loadTasks, so tasks are requested
        // twice; later it refreshes the list whenever the screen returns to the foreground.
        TaskRepository.loadTasks()
    }

    /**
     * Called on every tabLiveData emission, so each emission re-evaluates tab visibility and
     * re-selects the panel.
     */
    private fun bindTabs(data: FenvaLiaTabBean) {
        val tabList = data.tabList.orEmpty()
        // All three conditions must hold; a null anchorLevel counts as 0 and fails, a level of 14
        // passes and 13 fails, and an empty or null tabList hides the tabs.
        val showTabs = AppConfig.instance.isGlamourStartTaskEnabled
                && (Util.getSelfUserInfo().anchorLevel ?: 0) >= 14
                && tabList.isNotEmpty()

        binding.tabLayout.visibility = if (showTabs) View.VISIBLE else View.GONE
        if (showTabs) {
            // tabList[0] is safe here because showTabs already required a non-empty list.
            binding.leftContentLayout.selectTask(tabList[0].fenvaLiaType)
            switchTab(0)
        } else {
            switchTab(1)
        }
        // The listener is replaced on each call, so a click always uses the latest data; a null
        // ruleImageUrl makes the click do nothing.
        binding.menuRule.setDebouncedClickListener {
            val url = data.ruleImageUrl ?: return@setDebouncedClickListener
            ImageDialog.Builder(this)
                .setImageInfo(ImageInfoV2(url, 289, 225))
                .create()
                .show()
        }
    }

    /**
     * Index 0 highlights tab1 and shows the left panel; any other value highlights tab2 and shows
     * the right panel, so exactly one panel is visible.
     */
    private fun switchTab(index: Int) {
        if (index == 0) {
            binding.tab1.setTextColor(0xFFFF5475.toInt())
            binding.tab1.setBackgroundResource(R.drawable.shape_girl_task_tab_menu)
            binding.tab2.setTextColor(0xFFAEAEAE.toInt())
            binding.tab2.setBackgroundResource(R.drawable.shape_transparent)
            binding.leftContentLayout.visibility = View.VISIBLE
            binding.rightContentLayout.visibility = View.GONE
        } else {
            binding.tab1.setTextColor(0xFFAEAEAE.toInt())
            binding.tab1.setBackgroundResource(R.drawable.shape_transparent)
            binding.tab2.setTextColor(0xFFFF5475.toInt())
            binding.tab2.setBackgroundResource(R.drawable.shape_girl_task_tab_menu)
            binding.leftContentLayout.visibility = View.GONE
            binding.rightContentLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Clicks with any tag other than "GIRL_ITEM_CLICK" are ignored.
     */
    private fun itemClick(s: String, item: Any?) {
        if (s == "GIRL_ITEM_CLICK") {
            // A non-TaskDetalisBean item gives a null data and a null missionFlag, which falls
            // into the else branch and, with no call or room active, reaches the default
            // navigation.
            val data = item as? TaskDetalisBean
            when (data?.missionFlag) {
                0 -> {
                    // Matching 0 means missionFlag was non-null, so data is smart-cast to non-null
                    // here.
                    TaskRepository.claimReward(data.missionRecordId)
                }

                // Items with missionFlag 3 do nothing on click.
                3 -> {}
                else -> {
                    // An active call is checked before room membership, so only the call toast
                    // appears when both apply.
                    if (T1v1CallManager.hasCallStatus()) {
                        Util.showToast("\u60a8\u6b63\u5728\u901a\u8bdd\u4e2d...")
                    } else if (LantaRenManager.isInRoom()) {
                        Util.showToast("\u60a8\u6b63\u5728\u623f\u95f4\u5185...")
                    } else {
                        when(data?.jumpOperation){
                            "realPerson" -> {
                                RealPersonAuthActivity.start(this)
                            }
                            "dynamicListPage" -> {//动态
                                // The repository index is set before IndexActivity is started;
                                // this same pair of calls repeats in the branches below.
                                TaskRepository.setTabIndex(1)
                                IndexActivity.startDefault(this)
                            }
                            "editAlbum" -> {//编辑相册
                                NewAlbumEditActivity.start(this, Util.getSelfUserInfo().id, Util.getSelfUserInfo().nickName)
                            }
                            "recommendPage" -> {//推荐主页
                                TaskRepository.setTabIndex(0)
                                TaskRepository.setPageIndex(R.string.explore)
                                IndexActivity.startDefault(this)
                            }
                            "bindPhone" -> {
                                AccountBindPhoneActivity.start(this, true)
                            }
                            "messagePage" -> {//消息
                                TaskRepository.setTabIndex(3)
                                IndexActivity.startDefault(this)
                            }
                            "editInformation" -> {//编辑信息
                                UserEditActivity.start(this)
                            }
                            "createDynamic" -> {//创建动态
                                DynamicPublishActivity.start(this)
                            }
                            "premiumPage" -> {//精品
                                TaskRepository.setTabIndex(0)
                                TaskRepository.setPageIndex(R.string.best)
                                IndexActivity.startDefault(this)
                            }
                            "livePage" -> {//直播
                                TaskRepository.setTabIndex(1)
                                IndexActivity.startDefault(this)
                            }
                            "createVoiceSign" -> {//创建语音签名
                                VoiceSignatureActivity.start(this)
                            }
                            "rechargePage" -> {
                                RechargeActivity.start(this, "")
                            }
                            else -> {
                                TaskRepository.setTabIndex(0)
                                TaskRepository.setPageIndex(R.string.explore)
                                IndexActivity.startDefault(this)
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * A null context makes this return without starting anything.
         */
        fun launch(context: Context?, from: String) {
            if (context == null) {
                return
            }
            val intent = Intent(context, GirlTaskV2Activity::class.java)
            // The caller's from value travels with the intent under the key "from".
            intent.putExtra("from", from)
            context.startActivity(intent)
        }
    }
}
