/*
 * Runs the app's home screen: five tab pages in a ViewPager, driven by a bottom NavigationLayout.
 * The companion starts it either with no extras, with an "appData" string, or with a "loginInfo"
 * bean once user info has been fetched. onCreate checks the session first, then builds the pager
 * and navigation, observes shared LiveData (task tab index, gift packs, idle events, image
 * prompts) and starts the background managers. Startup dialogs go through MainDialogController,
 * which is created 200 ms after the window attaches and again when the registered result callback
 * fires. Page changes are published to AppState.liveCount and to every AppState listener.
 */
package zyx.unico.sdk.main.home

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import androidx.fragment.app.FragmentPagerAdapter
import app.alert.ImageDialog
import app.api.fromActivity
import app.api.openAppData
import app.cache.HeartbeatManager
import app.cache.UserManager
import app.cache.UserSession
import app.call.T1v1CallManager
import app.chat.JallaLixHelper
import app.chat.SuperInviteHelper
import app.drarerel.JallaLixManager
import app.core.ActivityStack
import app.core.ApiHostRouter
import pa.crop.ImageCropHolder
import app.ui.binding.ActivityIndexBinding
import app.friends2.GroupInviteCondition
import app.gift.dialog.GiftPackManager
import app.gift.dialog.TimeGiftDialog
import app.invite2.InviteRewardHelper
import app.dialog3.LaunchChecker
import app.dialog3.MainDialogController
import app.media.AccessibilityTracker
import app.media.AppConfig
import app.media.DebugInfo
import app.promo.RedPacketRainManager
import app.room.LantaRenManager
import app.call2.InviteScheduler
import app.dialog6.AppState
import app.dialog6.DataCache
import app.dialog6.DurationTimer
import app.dialog6.InactivityMonitor
import app.dialog6.OpenInstallManager
import app.stats.StatsAgent
import app.task.TaskRepository
import app.wallet.WalletEventManager
import audio.lpt.home.VoiceListFragment
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.basic.App
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.basic.PureBaseFragment
import zyx.unico.sdk.bean.LoginDataBean
import zyx.unico.sdk.main.dynamic.DynamicFragment
import zyx.unico.sdk.main.home.profile.ProfileGirlFragmentV2
import zyx.unico.sdk.main.home.profile.SWProfileBoyFragmentV2
import zyx.unico.sdk.main.home.tools.NavigationLayout
import zyx.unico.sdk.main.home.widgets.sw.AccostByBoyCdView
import zyx.unico.sdk.main.letter.conversationlist.HomeMessageFragment
import zyx.unico.sdk.main.makefriends.MakeFriendsFragment
import zyx.unico.sdk.main.personal.account.login.edit.LoginInputInfoActivity
import zyx.unico.sdk.main.personal.account.login.phone.LoginTypesActivity
import zyx.unico.sdk.main.personal.settings.main.AccountBindPhoneActivity
import zyx.unico.sdk.main.personal.verify.RealNameAuthActivity
import zyx.unico.sdk.sdk.zego.ZegoConfigsHelper
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions

class IndexActivity : PureBaseActivity() {

    companion object {

        /**
         * Launches with no extras, so onCreate finds no login bean and handleAppData has nothing
         * to open.
         */
        fun startDefault(context: Context) {
            val intent = Intent(context, IndexActivity::class.java)
            context.startActivity(intent)
        }

        fun start(context: Context, appData: String) {
            val intent = buildIntent(context, appData)
            context.startActivity(intent)
        }

        /**
         * The extra key "appData" must match the one handleAppData reads; both onCreate and
         * onNewIntent pass that intent on to it.
         */
        fun buildIntent(context: Context, appData: String): Intent {
            return Intent(context, IndexActivity::class.java).also {
                it.putExtra("appData", appData)
            }
        }

        /**
         * A null activity makes this a silent no-op. The home screen is started only inside the
         * fetchUserInfo callback, and the two login screens are finished after startActivity, so
         * the home screen is already launched when they close.
         */
        fun startWithLogin(activity: FragmentActivity?, loginInfo: LoginDataBean) {
            activity ?: return
            UserManager.fetchUserInfo(activity) {
                val intent = Intent(activity, IndexActivity::class.java)
                intent.putExtra("loginInfo", loginInfo)
                activity.startActivity(intent)
                ActivityStack.getInstance().finishActivities(LoginInputInfoActivity::class.java)
                ActivityStack.getInstance().finishActivities(LoginTypesActivity::class.java)
            }
        }

    }

    /**
     * Lazy, so the layout is inflated on first use; setContentView in onCreate is normally that
     * first use.
     */
    private val binding by lazy { ActivityIndexBinding.inflate(layoutInflater) }

    override fun isStatusBarEnabled(): Boolean = true

    override fun isAnimated(): Boolean = true

    /**
     * Stays null until the delayed post runs, so the tab-3 safe call shows no sign dialog for a
     * tap made in the first 200 ms.
     */
    private var presenter: MainDialogController? = null

    // region 返回退出
    private var lastBackPressTime: Long = 0

    /**
     * Two back presses within 2000 ms exit. Example: a press at t=0 shows the toast and stores 0;
     * a press at t=1500 clears gift packs and finishes every activity; a press at t=2500 would
     * only show the toast again and restart the window. Because the stored time starts at 0, the
     * first press always toasts.
     */
    private fun handleBackExit() {
        if (System.currentTimeMillis() - lastBackPressTime > 2000L) {
            Util.showToastRes(R.string.press_agin_to_exit)
            lastBackPressTime = System.currentTimeMillis()
        } else {
            GiftPackManager.clearGiftPacks()
            ActivityStack.getInstance().finishAll()
        }
    }

    override fun onBackPressed() {
        // When release() returns true, the press is consumed and the default back handling is
        // skipped.
        if (ImageCropHolder.release()) return
        super.onBackPressed()
    }
    // endregion

    // region 导航
    private fun setupPagerAndNav() {
        binding.viewPager.apply {
            // A limit of 6 is more than the 5 pages, so every page stays alive once it has been
            // created.
            offscreenPageLimit = 6
            setScrollable(false)
            adapter = HomePagerAdapter(supportFragmentManager)
        }
        binding.navigation.bindViewPager(binding.viewPager)
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                AppState.liveCount.value = position
                // 刷新首页领取时间礼包弹窗显示
                binding.smallView.isVisible = !Util.isNullOrZero(GiftPackManager.getGiftPacks().value?.size) && position != 0 && position != 2
                // Iterates over a snapshot, so a listener that adds or removes listeners while
                // being called doesn't disturb the loop.
                for (listener in AppState.listeners.toList()) {
                    listener(position)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })
        binding.navigation.setListener(object : NavigationLayout.TabListener {
            // The page switches without animation before the tab-specific refreshes run. Tab 0
            // also refetches self info when gender is 2, and tab 4 always does. The return value
            // is false for every position.
            override fun onTabChanging(position: Int): Boolean {
                binding.viewPager.setCurrentItem(position, false)
                DataCache.loadPrinoLia()
                if (position == 0) {
                    GroupInviteCondition.checkInviteCondition()
                    if (Util.getSelfUserInfo().gender == 2) {
                        UserManager.fetchSelfUserInfo()
                    }
                }
                if (position == 3) {
                    presenter?.showFirstClickSignDialog()
                }
                if (position == 4) {
                    UserManager.fetchSelfUserInfo()
                    InviteRewardHelper.checkInviteRewardRemind()
                }
                return false
            }

            override fun onTabReselected(position: Int) {
            }
        })
        // Called once, after the pager and listeners are set up.
        binding.glamourStartView.updateVisibility()
    }
    // endregion

    // region 实名认证检查
    private val resultLauncher by lazy {
        // 注册结果回调
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { _: ActivityResult ->
            binding.root.postDelayed({
                // Reads the current intent, which onNewIntent may have replaced since launch.
                val loginInfo = intent.getSerializableExtra("loginInfo") as? LoginDataBean
                GiftPackManager.clearGiftPacks()
                GiftPackManager.scheduleRefresh()
                // Replaces the controller that onAttachedToWindow created, after the same 200 ms
                // delay.
                presenter = MainDialogController(this, loginInfo)
                presenter?.showStartupDialog()
            }, 200)
        }
    }

    /**
     * Opens the auth screen only when gender is 2 and realNameStatus is 0 or 3; every other
     * combination returns with no action.
     */
    private fun checkRealNameAuth() {
        if (Util.getSelfUserInfo().gender != 2) return
        if (Util.getSelfUserInfo().realNameStatus == 0 || Util.getSelfUserInfo().realNameStatus == 3) {
            RealNameAuthActivity.start(this)
        }
    }
// endregion

    // region 解析App Data；检查青少年模式密码；提高实名认证检查
    private fun handleAppData(intent: Intent?) {
        // A null intent, a missing extra or an empty string does nothing.
        val intentData = intent?.getStringExtra("appData")
        if (!intentData.isNullOrEmpty()) {
            fromActivity(this).openAppData(intentData)
        }
    }

    private fun checkTeensPassword() {
        if (!TextUtils.isEmpty(Util.readStringPref("sp_teens_pwd"))) {
            TeensSetPwdActivity.start(this, 2)
        }
    }
    // endregion

    // region 窗口适配Insets
    private fun applyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Caches the top system-window inset for other views. The insets are returned unchanged,
        // so they keep propagating to the pager's children.
        ViewExtensions.statusBarHeightCache.value = insets.systemWindowInsets.top
        return insets
    }
    // endregion

    // region 生命周期
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Uses the extra from whatever intent is current when the window attaches.
        val loginBean = intent.getSerializableExtra("loginInfo") as? LoginDataBean
        Util.logDebug("IndexActivity loginBean $loginBean")
        binding.root.postDelayed({
            presenter = MainDialogController(this, loginBean)
            presenter?.showStartupDialog()
        }, 200)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 开启无障碍追踪
        AccessibilityTracker.startMonitoring(this)
        // 状态栏和导航栏
        window.setNavigationBarColor(Color.WHITE)
        // The divider color setter exists only from API 28 (P).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.setNavigationBarDividerColor(Color.WHITE)
        }
        // 验证用户是否已经登录
        if (!UserSession.verifySession()) return
        // 标记变为 true 时结束所有页面并重新打开首页
        if (LaunchChecker.getDismissFlag().value != true) {
            // Registered only while the flag isn't already true. The observer removes itself on
            // the first true value, so the finish-all-and-reopen sequence runs once per observer.
            LaunchChecker.getDismissFlag().observe(this, object : Observer<Boolean> {
                override fun onChanged(value: Boolean) {
                    if (value) {
                        LaunchChecker.getDismissFlag().removeObserver(this)
                        ActivityStack.getInstance().finishAll()
                        startDefault(this@IndexActivity)
                    }
                }
            })
        }
        // 提前注册结果回调
        resultLauncher.toString()

        // 获取登录信息
        val loginInfo = intent.getSerializableExtra("loginInfo")
        // The stats user id is set only when the activity was opened with a login bean, as
        // startWithLogin does.
        if (loginInfo is LoginDataBean) {
            StatsAgent.setUserId(Util.getSelfUserInfo().id.toString())
        }
        // 设置视图
        setContentView(binding.root)
        // ViewPager配置
        setupPagerAndNav()
        // 处理Insets
        ViewCompat.setOnApplyWindowInsetsListener(binding.viewPager) { v, insets ->
            applyWindowInsets(v, insets)
        }
        // 注册监听器
        T1v1CallManager.registerListeners()
        LantaRenManager.init()
        WalletEventManager.register()
        // 监听任务Tab切换
        TaskRepository.tabIndex.observe(this) {
            // The index is cleared after use, because LiveData redelivers its last value when the
            // observer becomes active again, which would otherwise force the tab again.
            if (it != null) {
                binding.viewPager.setCurrentItem(it, false)
                binding.navigation.selectTab(it)
                TaskRepository.clearTabIndex()
            }
        }
        // 观察礼包列表
        GiftPackManager.getGiftPacks().observe(this) { giftPacks ->
            if (giftPacks != null) {
                // Same visibility rule as onPageSelected, here based on the pager's current item.
                binding.smallView.isVisible = !Util.isNullOrZero(giftPacks.size) && binding.viewPager.currentItem != 2 && binding.viewPager.currentItem != 0
                if (!Util.isNullOrZero(giftPacks.size)) {
                    binding.smallView.setDataList(giftPacks)
                    // Only the first pack is checked. When it is marked new, its dialog is shown
                    // and its id is passed to updateGiftPack.
                    if (giftPacks[0].isNewGiftPack == 1) {
                        TimeGiftDialog(binding.root.context, giftPacks[0]).show()
                        GiftPackManager.updateGiftPack(giftPacks[0].giftPackId)
                    }
                }
            }
        }
        // 观察闲置事件
        InactivityMonitor.idleEvent.observe(this) { event ->
            if (event != null) {
                // The event is cleared right after showing the warning, so LiveData's redelivery
                // doesn't show it twice.
                InactivityMonitor.showIdleWarning(this)
                InactivityMonitor.clearIdleEvent()
            }
        }
        // 观察图片提示
        AppState.imageInfo.observe(this) { info ->
            if (info != null) {
                ImageDialog.Builder(this)
                    .setImageInfo(info)
                    .create()
                    .show()
                AppState.clearImageInfo()
            }
        }
        // 启动心跳管理器
        HeartbeatManager.scheduleNext()
        // 请求Zego SDK配置
        ZegoConfigsHelper.requestConfigs()
        // With fake video enabled, scheduling depends on fakeInviteEnabled; with it disabled,
        // scheduling always happens.
        if (AppConfig.instance.isRecommendAnchorFakeVideoEnabled) {
            if (AppConfig.instance.fakeInviteEnabled) InviteScheduler.scheduleForMale()
        } else {
            InviteScheduler.scheduleForMale()
        }
        if (AppConfig.instance.isSuperRecommendFirstIntervalEnabled) SuperInviteHelper.startIfMale()
        JallaLixHelper.startIfEligible()
        DurationTimer.scheduleIfNotMale()
        // 请求充值数据
        UserManager.fetchChargeData()
        GiftPackManager.scheduleRefresh()
        // 请求IMEI和OAID
        App.getInstance().requestIMEI()
        App.getInstance().requestOAID()
        OpenInstallManager.init(this)
        // appData is handled before the teen-password and real-name screens are started.
        handleAppData(intent)
        checkTeensPassword()
        checkRealNameAuth()
        // 落地页为语音房时切换到语音房页
        if (Util.getSelfUserInfo().audioRoomEnable == 1 && Util.getSelfUserInfo().landingPage == "audioRoom") {
            // The pager and the navigation are both set to page 2 so the bar stays in sync; this
            // runs after setupPagerAndNav has attached the adapter.
            binding.viewPager.setCurrentItem(2, false)
            binding.navigation.selectTab(2)
        }
        DebugInfo().resetLabel()
    }
// endregion

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // While the rain is showing, a back press only clears it, and returning false skips the
        // exit logic. Otherwise the rain infos are cleared anyway and handling continues.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (RedPacketRainManager.isRainShowing) {
                RedPacketRainManager.clearRainInfos()
                return false
            }
            RedPacketRainManager.clearRainInfos()
        }
        // repeatCount 0 makes a held key count as one press. Returning true consumes the event
        // without calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event?.repeatCount == 0) {
            handleBackExit()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        // Cancelled before super.onDestroy so the pulse doesn't outlive the activity.
        AccostByBoyCdView.cancelPulse()
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // appData is handled from the new intent before setIntent. The later setIntent makes
        // getIntent (used by the result callback) return the new extras.
        handleAppData(intent)
        setIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        // The bind-phone check runs after the fetch completes, on every resume.
        UserManager.fetchUserInfo(this) {
            if (Util.getSelfUserInfo().remindBindPhone == 1) {
                AccountBindPhoneActivity.start(this, false)
            }
        }
        AppState.fetchUnreadCount()
        JallaLixManager.loadTodayJallaLix()
    }

    // endregion

// 首页适配器
    class HomePagerAdapter(fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager, 1) {

        /**
         * Must match the five getItem cases 0..4; the else branch is reached only by an
         * out-of-range position.
         */
        override fun getCount() = 5

        // The bottom bar (NavigationLayout) names each tab with its page's title.
        override fun getPageTitle(position: Int): CharSequence = arrayOf("发现", "动态", "语音房", "消息", "我的")[position]

        /**
         * The adapter calls this only when no fragment already exists for the position. So the
         * profile fragment is chosen by gender 1 (boy) versus any other value (girl) when it is
         * created, and it is not swapped if gender changes afterwards.
         */
        override fun getItem(position: Int): Fragment {
            return when(position) {
                0 -> MakeFriendsFragment()
                1 -> DynamicFragment()
                2 -> VoiceListFragment()
                3 -> HomeMessageFragment()
                4 -> {
                    if (ApiHostRouter.getIsSandbox()) {
                        if (Util.getSelfUserInfo().gender == 1) SWProfileBoyFragmentV2() else ProfileGirlFragmentV2()
                    } else {
                        if (Util.getSelfUserInfo().gender == 1) SWProfileBoyFragmentV2() else ProfileGirlFragmentV2()
                    }
                }
                else -> PureBaseFragment()
            }
        }

    }
}
