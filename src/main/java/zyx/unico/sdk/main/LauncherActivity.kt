/*
 * Decides where the app goes at launch. onCreate first handles repeated or re-delivered launches.
 * It then waits for the remote config to load and for the launch check's dismiss flag to turn true
 * before calling routeToNextPage. With a saved token and a positive user id, it sets up the SDKs,
 * fetches user info and opens the home page, a push target or gender input, depending on the
 * result code. Without a token or id it opens the login types page.
 */
package zyx.unico.sdk.main

import android.app.ActivityManager
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.dialog3.LaunchChecker
import com.tencent.bugly.crashreport.CrashReport
import app.cache.UserSession
import app.login.LoginNavigator
import app.media.AntiFraud
import app.media.AppConfig
import app.media.AppLogAnalytics
import app.call.T1v1CallManager
import app.dialog6.OpenInstallManager
import app.match.MatchManager
import app.core.ActivityStack
import app.core.ApiHostRouter
import app.room.LantaRenManager
import app.api.fromActivity
import app.ui.binding.LauncherBinding
import app.chat3.RongIMManager
import zyx.unico.sdk.basic.App
import zyx.unico.sdk.basic.OSSConfigLoader
import zyx.unico.sdk.basic.PermissionUtil
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.bean.LoginDataBean
import zyx.unico.sdk.main.home.IndexActivity
import zyx.unico.sdk.main.personal.account.login.phone.LoginTypesActivity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions

class LauncherActivity : PureBaseActivity() {
    val swipeBackEnabled: Boolean = true
    val immersiveEnabled: Boolean = true
    val lightStatusBar: Boolean = true
    /**
     * Inflated on first access, which is the setContentView call in onCreate.
     */
    private val binding by lazy { LauncherBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Util.logDebug("LauncherActivity onCreate")
        handleLaunchIntent()
        App.initialize()
        setContentView(binding.contentView)
        ViewCompat.setOnApplyWindowInsetsListener(binding.contentView, ::applyWindowInsets)
        // Routing waits for a non-null config; a null emission does nothing until a later non-null
        // value arrives.
        OSSConfigLoader.config.observe(this) {
            if (it != null) {
                MatchManager.onAppRecreate()
                LaunchChecker.getDismissFlag().observe(this) { shouldDismiss ->
                    if (shouldDismiss) {
                        routeToNextPage()
                    }
                }
            }
        }
    }

    /**
     * Writes the top and bottom system insets into ViewExtensions state, then returns the insets
     * unchanged so this listener does not consume them.
     */
    private fun applyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        ViewExtensions.statusBarHeightCache.value = insets.systemWindowInsets.top
        ViewExtensions.bottomInset = insets.systemWindowInsets.bottom
        return insets
    }

    private fun handleLaunchIntent() {
        // Removed first so that getTopActivity returns an earlier page rather than this launcher;
        // the activity is only added back when this launch is kept.
        ActivityStack.getInstance().remove(this)
        // Only launches whose data URI carries a "from" query parameter take this path; if the
        // stack has no activity, they fall through to the flag check below.
        intent.data?.getQueryParameter("from")?.let {
            // 已有页面时把其任务栈切回前台，不再重新启动
            ActivityStack.getInstance().getTopActivity()?.let { topActivity ->
                val activityManager = (getSystemService(ACTIVITY_SERVICE) as ActivityManager)
                activityManager.moveTaskToFront(topActivity.taskId, ActivityManager.MOVE_TASK_WITH_HOME)
                finish()
                return
            }
        }
        // 已有任务被带到前台时直接结束
        if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
            finish()
            return
        }
        ActivityStack.getInstance().add(this)
    }

    /* 配置中以 "渠道=1" 标记的渠道不申请读取手机状态权限 */
    private fun checkReadPhoneState(callback: (Boolean) -> Unit) {
        val isRequestPhoneState = App.getInstance().getChannel().run {
            val notRequestPhoneChannels = AppConfig.instance.notRequestReadPhoneStateChannels.split(",")
            // Example: with the setting "huawei=1,xiaomi=0" and channel "huawei_store", the entry
            // "huawei=1" is stripped to "huawei", which the channel contains, so no prompt is
            // shown; "xiaomi=0" is ignored because it does not end in "=1".
            !notRequestPhoneChannels.any { it.endsWith("=1") && this.contains(it.substring(0, it.length - 2)) }
        }
        if (isRequestPhoneState) {
            PermissionUtil.requestPermissions(lifecycle, arrayOf(android.Manifest.permission.READ_PHONE_STATE), callback)
        } else callback(false)
    }

    private fun routeToNextPage() {
        val token = UserSession.getToken()
        val uid = Util.getSelfUserInfo().id
        // A non-empty token and a uid above zero are both required; a token with uid 0 still goes
        // to login.
        if (token.isNotEmpty() && uid > 0) {
            /* 初始化sdk们 */
            initSdkThen {
                // The result code picks the route: -1 shows a retry dialog, 1 or 2 open home, and
                // any other code opens gender input.
                UserSession.requestUserInfo(fromActivity(), uid) { code, userData ->
                    when (code) {
                        -1 -> {
                            // The dialog cannot be cancelled. Retry re-enters routeToNextPage, so
                            // initSdkThen runs again; quitting calls finishAll.
                            AlertDialog.Builder(this@LauncherActivity)
                                .setTitle("网络连接失败.")
                                .setCancelable(false)
                                .setPositiveButton("重试") {_, _ ->
                                    routeToNextPage()
                                }.setNegativeButton("退出应用") { _, _ ->
                                    ActivityStack.getInstance().finishAll()
                                }.create().show()
                        }
                        1, 2 -> {
                            // A push payload takes priority over the default home page; when it is
                            // handled, the activity has already finished.
                            if (tryProcessPushIntent()) return@requestUserInfo
                            OpenInstallManager.init(this@LauncherActivity)
                            IndexActivity.startDefault(this@LauncherActivity)
                            finish()
                        }
                        else -> {
                            OpenInstallManager.init(this@LauncherActivity)
                            // The fetched user data is converted into a LoginDataBean for the
                            // gender input page.
                            LoginNavigator.openGenderInput(this@LauncherActivity, "Launcher", LoginDataBean.from(userData))
                            finish()
                        }
                    }
                }
            }
        } else {
            // Inside apply, intent still means the activity's launch intent, so its extras, such
            // as push data, are forwarded to the login page.
            startActivity(Intent(this, LoginTypesActivity::class.java).putExtra("fromLauncher", true).apply {
                intent.extras?.let { putExtras(it) }
            })
            finish()
        }
    }

    private fun initSdkThen(next: () -> Unit) {
        CrashReport.initCrashReport(applicationContext, "YOUR_APP_ID", ApiHostRouter.getIsDebug())
        CrashReport.setUserId(Util.getSelfUserInfo().id.toString())
        RongIMManager.onUserLoggedIn()
        T1v1CallManager.registerListeners()
        LantaRenManager.init()
        AntiFraud.init(this.application)
        // Once the flag is set, analytics, IMEI and OAID setup run before next; on the first run,
        // next is called first, inside the permission callback.
        if (Util.readBooleanPref("requested_read_phone_state_permission", false)) {
            AppLogAnalytics.init(this.application)
            AppLogAnalytics.bindUser(Util.getSelfUserInfo().id.toString())
            App.getInstance().requestIMEI()
            App.getInstance().requestOAID()
            next()
        } else {
            // The grant result is ignored: next runs and analytics start whether or not the
            // permission was given.
            checkReadPhoneState {
                next()
                AppLogAnalytics.init(this.application)
                AppLogAnalytics.bindUser(Util.getSelfUserInfo().id.toString())
                App.getInstance().requestIMEI()
                App.getInstance().requestOAID()
            }
            // Set right after the prompt starts, so later launches skip checkReadPhoneState and
            // initialise analytics before calling next.
            Util.writePref("requested_read_phone_state_permission", true)
        }
    }

    /* 尝试处理推送的Intent */
    private fun tryProcessPushIntent(): Boolean {
        intent.extras?.keySet()?.forEach { keysInfo ->
            Util.logDebug("LauncherActivity tryProcessPushIntent keysInfo $keysInfo ${intent.extras?.get(keysInfo)  }")
        }
        // Every extra key is logged above before this value is read, which helps trace which push
        // fields arrived.
        val appData: String? = intent.extras?.getString("appData")
        val size = intent.extras?.keySet()?.size
        Util.logDebug("LauncherActivity tryProcessPushIntent appData ${appData}   == $size")
        // A null or empty appData returns false, leaving the caller to open the default home page.
        if (appData?.isNotEmpty() == true) {
            IndexActivity.start(this, appData)
            finish()
            return true
        }
        return false
    }
}
