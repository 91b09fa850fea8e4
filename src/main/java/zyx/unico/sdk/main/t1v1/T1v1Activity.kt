/*
 * Hosts a one-on-one call screen whose behaviour comes entirely from Intent extras. launchType
 * selects quick-match (1), an ordinary invite (2) or a timed fake invite (3), and selfSender
 * selects sender or receiver content. The companion launchers check app state, put those extras on
 * an Intent and start the activity. onCreate then refuses duplicate or stale launches, sets the
 * window flags and background, installs the content fragment and observes call status. Status
 * values from T1v1CallManager's LiveData and from a local "action1v1StatusToNull" broadcast both
 * reach notifyStatusChanged, which may finish the screen, restart quick-match or schedule a
 * wallpaper change.
 */
package zyx.unico.sdk.main.t1v1

import android.content.BroadcastReceiver
import app.api.fromActivity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.quaratia.xiaohuanle.R
import app.core.ActivityStack
import app.core.ApiHostRouter
import app.core.AppStateManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.call.OneOnOneHelper
import app.call.ReplaceTypeViewModel
import app.call.T1v1CallManager
import app.media.FamilyManager
import app.media.SoundPlayer
import app.ui.binding.T1v1ActivityBinding
import app.gift.GiftManager
import app.call2.CallNotifier
import app.call2.ClickThrottle
import app.call2.InviteScheduler
import app.call2.ReceiveReporter
import app.match.MatchManager
import app.dialog3.LaunchChecker
import app.room.LantaRenManager
import zyx.unico.sdk.basic.InputActivity
import zyx.unico.sdk.basic.PermissionUtil
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.basic.PureBaseFragment
import zyx.unico.sdk.bean.T1v1StatusInfo
import zyx.unico.sdk.main.home.StreamPreviewActivity
import zyx.unico.sdk.main.letter.quick.QuickChatDialogActivity
import zyx.unico.sdk.main.personal.settings.main.AntiHarassmentActivity
import zyx.unico.sdk.main.t1v1.match.T1v1QuickMatchForBoyActivity
import zyx.unico.sdk.main.wallet.QuickRechargeActivity
import zyx.unico.sdk.tools.Util

class T1v1Activity : PureBaseActivity() {

    /**
     * Each getter reads the current intent on every access, so after setIntent in onNewIntent
     * these values follow the new intent. Defaults apply when an extra is missing, e.g. callType 2
     * and launchType 2.
     */
    val callType: Int get() = intent.getIntExtra("callType", 2)

    val selfSender: Int get() = intent.getIntExtra("selfSender", -1)

    /**
     * JvmName only changes the getter's JVM name. Kotlin callers still use userId and get -1 when
     * the extra is absent.
     */
    val userId: Int @JvmName("userIdExtra") get() = intent.getIntExtra("userId", -1)

    /**
     * Only launchFakeVideoInvite puts this extra. A missing value of 0 makes isFakeCallValid fail
     * for launchType 3, because the elapsed time is then the whole current clock value.
     */
    val fakeTimestamp: Long get() = intent.getLongExtra("fakeTimestamp", 0)

    val fakeId: Int get() = intent.getIntExtra("fakeId", -1)

    /**
     * Null whenever the launcher had no value, since launchFakeVideoInvite puts callPrice and
     * videoUrl only when they are non-null.
     */
    val callPrice: String? get() = intent.getStringExtra("callPrice")

    val videoUrl: String? get() = intent.getStringExtra("videoUrl")

    val launchType: Int get() = intent.getIntExtra("launchType", 2)

    /**
     * launchFromInvitation sets 1 only for source 8. Together with selfSender it chooses between
     * the wallpaper and a transparent window background.
     */
    val showMode: Int get() = intent.getIntExtra("showMode", 0)

    /**
     * What code of the delayed wallpaper message. It is posted on status 3 and removed in
     * releaseResources.
     */
    private val backgroundMessageWhat = 101

    val binding: T1v1ActivityBinding by lazy { T1v1ActivityBinding.inflate(layoutInflater) }
    /**
     * Main-looper handler. Each delivered message first removes other pending messages with the
     * same what, and returning true marks it handled.
     */
    val handler: Handler by lazy {
        Handler(Looper.getMainLooper()) {
            it.target.removeMessages(it.what)
            if (it.what == backgroundMessageWhat) {
                window.setBackgroundDrawable(Util.findDrawable(R.mipmap.live_bg)!!)
            }//显示壁纸
            true
        }
    }
    /**
     * Built lazily, so the same instance is registered in onCreate and unregistered in
     * releaseResources. A matching action is handled exactly like a null status from the LiveData.
     */
    val statusReceiver by lazy {
        object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if (intent?.action == "action1v1StatusToNull") {
                    FamilyManager.logRecord("appLog1v1", "1v1 界面 当前不在栈顶 收到了断开消息")
                    notifyStatusChanged(null)
                }
            }
        }
    }
    /**
     * onNewIntent dispatches new launch parameters here instead of recreating the activity.
     */
    val viewModel: ReplaceTypeViewModel by viewModels()
    /**
     * Returned by isAnimated. Nothing in this class changes it, so it stays false unless set from
     * outside.
     */
    var keepAnimation = false
    private var statusBarEnabled = false
    private val navigationBarEnabled = true
    /**
     * Makes releaseResources act once, even though finish, onPause while finishing and onDestroy
     * all call it.
     */
    private var released = false
    /**
     * Mirrors MatchManager.girlOnlineState through the observer set in onCreate and is null until
     * the first value arrives. onBackPressed blocks back only when it is true.
     */
    var receiverMatching: Boolean? = null
    /**
     * Set when this instance closes because another T1v1Activity already existed. releaseResources
     * then skips stopPreview.
     */
    var finishingAsDuplicate = false
    /**
     * Last status given to notifyStatusChanged. onBackPressed, onNewIntent and the launchType 3
     * branch below decide from it.
     */
    var t1v1StatusInfo: T1v1StatusInfo? = null

    /**
     * A null status is handled by launchType: 2 always finishes; 3 finishes only if the previously
     * stored status was non-null; 1 finishes while MatchManager.pushing is true, else restarts
     * quick-match if still queued, else does nothing. The new value is stored last, so those
     * checks still see the previous status.
     */
    private fun notifyStatusChanged(info: T1v1StatusInfo?) {
        val status = info?.callStatus
        if (status == null) {
            if (launchType == 2) {
                FamilyManager.logRecord(
                    "appLog1v1",
                    "1v1 界面 当前模式 普通邀请[${launchType}] finish by null status"
                )
                finish()
            } else if (launchType == 3) {
                FamilyManager.logRecord(
                    "appLog1v1",
                    "1v1 界面 当前模式 假视频 finish [${t1v1StatusInfo?.callStatus != null}]"
                )
                // A fake invite that never received a status therefore stays open on a null
                // status.
                if (t1v1StatusInfo?.callStatus != null) finish()
            } else if (launchType == 1) {
                val matching = MatchManager.pushing
                val inQueue = MatchManager.girlOnlineState.value == true
                FamilyManager.logRecord(
                    "appLog1v1",
                    "1v1 界面 当前模式 速配模式 [小窗模式:$matching][队列中:$inQueue]"
                )
                if (matching) {
                    finish()
                } else if (inQueue) {
                    // With the default closeAll true, this also sets MatchManager.pushing to false
                    // and starts a new launchType 1 intent for this activity.
                    startQuickMatch(this@T1v1Activity)
                }
            }
        }
        // Example: repeated status-3 updates each cancel the pending message and post a new one,
        // so the wallpaper appears three seconds after the last of them.
        if (info?.callStatus == 3) {
            handler.removeMessages(backgroundMessageWhat)
            handler.sendEmptyMessageDelayed(backgroundMessageWhat, 3000)//三秒后更换壁纸
            if (launchType == 1) {
                SoundPlayer.play(SoundPlayer.SoundEffect.DO_DA)
                Util.showToast("速配成功")
            }
        }
        t1v1StatusInfo = info
    }

    override fun isStatusBarEnabled(): Boolean {
        return statusBarEnabled
    }

    override fun isNavigationBarEnabled(): Boolean {
        return navigationBarEnabled
    }

    /**
     * Notifications and the preview, recharge and quick-chat screens are closed before any
     * decision, so they close even when the launch is refused. Returns false after finishing when
     * another instance existed or when a fake invite is too old. onCreate stops its setup on
     * false.
     */
    fun checkLaunchAllowed(launched: Boolean): Boolean {
        CallNotifier.cancelAllNotifications()//关闭通知
        ActivityStack.getInstance().finishActivities(StreamPreviewActivity::class.java)
        ActivityStack.getInstance().finishActivities(QuickRechargeActivity::class.java)
        ActivityStack.getInstance().finishActivities(QuickChatDialogActivity::class.java)
        if (launched) {
            FamilyManager.logRecord("appLog1v1", "1v1 界面拉起 to finish duplicated")
            finishingAsDuplicate = true
            finish()
            return false
        }
        if (!isFakeCallValid()) {
            FamilyManager.logRecord("appLog1v1", "1v1 界面拉起 to finish ban fake timestamp to old")
            finish()
            return false
        }
        return true
    }

    override fun isAnimated(): Boolean {
        return keepAnimation
    }

    /**
     * releaseResources runs before super.finish, so flags, receiver and preview are dropped before
     * the activity begins finishing.
     */
    override fun finish() {
        releaseResources()
        super.finish()
        FamilyManager.logRecord("appLog1v1", "1v1 界面 finish")
    }

    /**
     * For launchType 1, back is swallowed while receiverMatching is true or status is 1, 2 or 3.
     * For any other launchType super is never called, so back does nothing.
     */
    override fun onBackPressed() {
        FamilyManager.logRecord(
            "appLog1v1",
            "1v1 界面 按返回键 [启动形式:$launchType] [通话状态:${t1v1StatusInfo?.callStatus}] [作为接收者速配中:$receiverMatching] [性别:${Util.getSelfUserInfo().gender}]"
        )
        if (launchType == 1) {
            if (receiverMatching == true) return//女性端阻止返回
            val status = t1v1StatusInfo?.callStatus
            if (status == 1 ||
                status == 2 ||
                status == 3
            ) return//有通话状态时阻止返回
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Read before this instance does anything else. A true result makes checkLaunchAllowed
        // finish this new instance as a duplicate.
        val activityHasDuplicated = ActivityStack.getInstance().hasActivity(T1v1Activity::class.java)
        super.onCreate(savedInstanceState)
        FamilyManager.logRecord("appLog1v1", "1v1 界面拉起 onCreate")
        if (!checkLaunchAllowed(activityHasDuplicated)) return
        FamilyManager.logRecord("appLog1v1", "1v1 界面拉起 onCreate 设置界面UI setContentView")
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // FLAG_SECURE keeps the window out of screenshots and screen recording in every non-debug
        // build.
        if (!ApiHostRouter.getIsDebug()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        // Nearly transparent navigation bar. The divider colour call exists only from Android P
        // onward, hence the version check.
        window.setNavigationBarColor(Util.parseColor("#01000000"))
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.setNavigationBarDividerColor(Util.parseColor("#01000000"))
        }
        setContentView(binding.root)
        LocalBroadcastManager.getInstance(Util.appContext)
            .registerReceiver(statusReceiver, IntentFilter("action1v1StatusToNull"))
        // The wallpaper shows unless showMode is nonzero and this side is not the sender. For
        // example, showMode 1 with selfSender 2 gives a transparent background.
        val showWallpaper = showMode == 0 || selfSender == 1
        window.setBackgroundDrawable(
            if (showWallpaper) Util.findDrawable(R.mipmap.live_bg)!!
            else ColorDrawable(Color.TRANSPARENT)
        )
        // commitAllowingStateLoss lets the replace go ahead even after the instance state was
        // saved.
        supportFragmentManager.beginTransaction()
            .replace(R.id.frame, createContentFragment())
            .commitAllowingStateLoss()
        MatchManager.girlOnlineState.observe(this) { receiverMatching = it }
        // Both observers are bound to this activity's lifecycle, and every call-status value goes
        // through notifyStatusChanged.
        T1v1CallManager.callStatusLiveData.observe(this, ::notifyStatusChanged)
        startPreviewForInvite()
    }

    /**
     * Closes the input, quick-chat and fake-call screens, clears the window flags, stops the RTC
     * preview unless this instance closes as a duplicate, unregisters the receiver and drops any
     * pending wallpaper message.
     */
    fun releaseResources() {
        if (released) return
        released = true
        FamilyManager.logRecord("appLog1v1", "1v1 界面 停止预览 release")
        ActivityStack.getInstance().finishActivities(InputActivity::class.java)
        ActivityStack.getInstance().finishActivities(QuickChatDialogActivity::class.java)
        ActivityStack.getInstance().finishActivities(T1v1FakeForBoyActivity::class.java)

        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)

        if (!finishingAsDuplicate) {
            T1v1CallManager.rtcEngine.stopPreview()
        }

        LocalBroadcastManager.getInstance(Util.appContext).unregisterReceiver(statusReceiver)
        handler.removeMessages(backgroundMessageWhat)
    }

    /**
     * Acts only for an ordinary invite on the receiving side (launchType 2, selfSender 2), passing
     * the other member's userId to ReceiveReporter.
     */
    fun startPreviewForInvite() {
        if (launchType == 2 && selfSender == 2) {
            ReceiveReporter.reportCancel(userId)
        }
    }

    /**
     * launchType 1 requires gender 2 and shows the receiver fragment. Types 2 and 3 choose sender
     * or receiver by selfSender, with an empty PureBaseFragment for other values. Any other
     * launchType throws, as does type 1 with another gender.
     */
    fun createContentFragment(): Fragment {
        if (launchType == 1) {
            if (Util.getSelfUserInfo().gender != 2) {
                throw IllegalArgumentException("unsupported")
            } else {
                return T1v1ReceiverFragment.newInstance(launchType, showMode)
            }
        } else if (launchType == 2 || launchType == 3) {
            return when (selfSender) {
                1 -> T1v1SenderFragment.create(
                    launchType,
                    userId,
                    callType,
                    fakeId,
                    videoUrl,
                    callPrice
                )

                2 -> T1v1ReceiverFragment.newInstance(
                    launchType,
                    showMode,
                    userId,
                    callType
                )

                else -> PureBaseFragment()
            }
        } else throw IllegalArgumentException("unsupported")
    }

    /**
     * New intents are ignored while the status is 2 or 3. The branch conditions read launchType
     * from the previous intent, because setIntent is called only inside each branch.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        FamilyManager.logRecord(
            "appLog1v1",
            "1v1 界面 onNewIntent [启动形式:$launchType] [通话状态:${t1v1StatusInfo?.callStatus}] [性别:${Util.getSelfUserInfo().gender}] "
        )
        if (!(t1v1StatusInfo?.callStatus == 3 ||
                    t1v1StatusInfo?.callStatus == 2)
        ) {
            // Status 1 during quick-match with gender 2: all four extras of the new invite are
            // dispatched to the view model.
            if (launchType == 1 && Util.getSelfUserInfo().gender == 2 &&
                t1v1StatusInfo?.callStatus == 1
            ) {
                setIntent(intent)
                FamilyManager.logRecord("appLog1v1", "1v1 界面 onNewIntent 变化 女用户速配时被邀请")
                viewModel.dispatch(
                    intent?.getIntExtra("launchType", 2),
                    intent?.getIntExtra("userId", -1),
                    intent?.getIntExtra("selfSender", -1),
                    intent?.getIntExtra("callType", -1)
                )
            } else if (
                launchType == 1 && Util.getSelfUserInfo().gender == 2 &&
                t1v1StatusInfo?.callStatus == null
            ) {
                // A null status in the same mode dispatches only the new launchType (default 1),
                // with the other parameters null.
                setIntent(intent)
                FamilyManager.logRecord("appLog1v1", "1v1 界面 onNewIntent 变化 通话结束恢复坐等")
                viewModel.dispatch(
                    intent?.getIntExtra("launchType", 1),
                    null,
                    null,
                    null
                )
            } else if (launchType == 3) {
                setIntent(intent)
                FamilyManager.logRecord("appLog1v1", "1v1 界面 onNewIntent 变化 真邀请替换掉假邀请")
                // createContentFragment now reads the new intent's extras, so the content follows
                // the incoming invite.
                supportFragmentManager.beginTransaction()
                    .replace(R.id.frame, createContentFragment())
                    .commitAllowingStateLoss()
            }

            // Recomputed whenever the intent was not ignored. It uses the new intent only when a
            // branch called setIntent.
            val showPreview = showMode == 0 || selfSender == 1
            window.setBackgroundDrawable(
                if (showPreview) Util.findDrawable(R.mipmap.live_bg)!!
                else ColorDrawable(Color.TRANSPARENT)
            )
        }
    }

    override fun onDestroy() {
        releaseResources()
        super.onDestroy()
        FamilyManager.logRecord("appLog1v1", "1v1 界面 onDestroy")
    }

    override fun onResume() {
        super.onResume()
        FamilyManager.logRecord("appLog1v1", "1v1 界面 onResume")
    }

    override fun onPause() {
        // While finishing, release happens already in onPause instead of waiting for onDestroy.
        if (isFinishing) releaseResources()
        super.onPause()
        FamilyManager.logRecord("appLog1v1", "1v1 界面 onPause")
    }

    /**
     * 假视频是否仍有效
     */
    private fun isFakeCallValid(): Boolean {
        // Only fake invites expire. Example: a fakeTimestamp 9 000 ms old passes, while one 10 000
        // ms old fails.
        if (launchType != 3) return true
        if (System.currentTimeMillis() - fakeTimestamp < 1000 * 10) return true//10秒內有效
        return false
    }


    companion object {

        /**
         * 发起邀请
         */
        fun startOutgoingInvite(
            activity: FragmentActivity?,
            memberId: Int,
            callType: Int,
            source: Int,
            fateInviteOrderId: Int = 0,
            seatId: Int = 0,
            callback: (Int) -> Unit = {}
        ) {
            require(Util.isMainThread)
            FamilyManager.logRecord("appLog1v1", "1v1 UI 发起邀请 memberId $memberId callType $callType source $source fateInviteOrderId $fateInviteOrderId")
            if (activity == null) return
            if (callType != 2 && callType != 1) return
            if (MatchManager.isGirlOnline()) { Util.showToast("您正在速配中...."); return }
            if (T1v1CallManager.hasCallStatus()) { Util.showToast("您正在通话中..."); return }
            if (LantaRenManager.isInRoom()) { Util.showToast("您正在房间内..."); return }
            if (ClickThrottle.isRapidClick()) return
            PermissionUtil.requestPermissions(
                activity.lifecycle,
                arrayOf(android.Manifest.permission.RECORD_AUDIO,
                android.Manifest.permission.CAMERA)
            ) {
                if (it) {
                    T1v1CallManager.requestCall(
                        fromActivity(activity),
                        memberId,
                        callType,
                        source,
                        null,
                        fateInviteOrderId,
                        seatId
                    ) { code ->
                        if (code == 0) {
                            GiftManager.emitRefreshGift()
                            ActivityStack.getInstance()
                                .finishActivities(T1v1Activity::class.java)
                            ActivityStack.getInstance()
                                .finishActivities(T1v1QuickMatchForBoyActivity::class.java)
                            val intent = Intent(activity, T1v1Activity::class.java)
                            intent.putExtra("launchType", 2)
                            intent.putExtra("userId", memberId)
                            intent.putExtra("selfSender", 1)
                            intent.putExtra("callType", callType)
                            activity.startActivity(intent)
                        } else if (code == 13009) {
                            T1v1FakeForBoyActivity.start(activity, memberId, callType)
                        }
                        callback(code)
                    }
                }
            }
        }

        /**
         * 速配
         */
        fun startQuickMatch(activity: Context?, closeAll: Boolean = true) {
            if (activity == null) return
            require(Util.isMainThread)
            if (Util.getSelfUserInfo().gender != 2) throw IllegalArgumentException("unsupported")
            if (Util.getSelfUserInfo().videoHarassStatus == 1) {
                Util.showToast("您已关闭视频邀请，无法使用速配功能")
                AntiHarassmentActivity.start(activity)
                return
            }
            FamilyManager.logRecord(
                "appLog1v1",
                "1v1 UI 开始速配 用户性别 ${Util.getSelfUserInfo().gender}"
            )
            OneOnOneHelper.closeOverlayPages()
            if (closeAll) MatchManager.pushing = false//关闭小窗口
            val startQuickMatchIntent = Intent(activity, T1v1Activity::class.java)
            // The application context is not an activity, so starting an activity from it requires
            // FLAG_ACTIVITY_NEW_TASK.
            if (activity == Util.appContext) {
                startQuickMatchIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            startQuickMatchIntent.putExtra("launchType", 1)
            activity.startActivity(startQuickMatchIntent)
        }

        /**
         * 收到邀请
         */
        fun launchFromInvitation(
            activity: Context?,
            source: Int,
            memberId: Int,
            callType: Int?
        ) {
            require(Util.isMainThread)
            FamilyManager.logRecord("appLog1v1", "1v1 被邀请 [前台:${AppStateManager.isForeground()}] memberId $memberId [纯净模式:${LaunchChecker.isPureMode()}]   [callType: $callType]")
            if (activity == null) return
            if (callType == null || (callType != 2 && callType != 1)) return
            if (!AppStateManager.isForeground()) {
                FamilyManager.logRecord("appLog1v1", "1v1 被邀请 后台. 邀请信息收入通知栏")
                CallNotifier.onInviteReceived(source, memberId, callType, 2)
            } else {
                FamilyManager.logRecord("appLog1v1", "1v1 被邀请 startActivity otherMemberId $memberId")
                GiftManager.emitRefreshGift()
                val intent = Intent(activity, T1v1Activity::class.java)
                if (activity == Util.appContext) {
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                intent.putExtra(
                    "showMode",
                    if (source == 8) 1 else 0
                )
                intent.putExtra("launchType", 2)
                intent.putExtra("userId", memberId)
                intent.putExtra("selfSender", 2)
                intent.putExtra("callType", callType)
                activity.startActivity(intent)
            }
        }

        /**
         * 假视频
         */
        fun launchFakeVideoInvite(
            activity: Context?,
            memberId: Int?,
            fakeId: Int?,
            videoUrl: String?,
            callPrice: String?
        ) {
            require(Util.isMainThread)
            FamilyManager.logRecord("appLog1v1", "1v1 被假视频邀请 [前台:${AppStateManager.isForeground()}] memberId $memberId fakeTimestamp ${System.currentTimeMillis()} fakeId $fakeId 纯净模式[${LaunchChecker.isPureMode()}]")
            if (activity == null) return
            if (memberId == null || memberId <= 0) return
            if (fakeId == null) return
            if (ActivityStack.getInstance().hasActivity(T1v1Activity::class.java)) return//界面被拉起过了
            if (T1v1CallManager.hasCallStatus()) return//当前有通话信息
            if (LantaRenManager.isInRoom()) return//当前房间内
            if (InviteScheduler.isThrottled()) return
            if (!AppStateManager.isForeground()) return//后台阻止
            if (LaunchChecker.isPureMode()) return//纯净模式
            val intent = Intent(activity, T1v1Activity::class.java)
            if (activity == Util.appContext) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            intent.putExtra("launchType", 3)
            intent.putExtra("userId", memberId)
            intent.putExtra("selfSender", 1)
            intent.putExtra("callType", 2)
            intent.putExtra("fakeTimestamp", System.currentTimeMillis())
            intent.putExtra("fakeId", fakeId)
            if (videoUrl != null) {
                intent.putExtra("videoUrl", videoUrl)
            }
            if (callPrice != null) {
                intent.putExtra("callPrice", callPrice)
            }
            activity.startActivity(intent)
        }


        /**
         * 邀请时
         */
        fun launchFromConnectedInvite(
            activity: FragmentActivity?,
            memberId: Int,
            callType: Int,
            source: Int
        ) {
            require(Util.isMainThread)
            FamilyManager.logRecord(
                "appLog1v1",
                "1v1 UI 进入已链接的邀请 memberId $memberId callType $callType source $source"
            )
            if (activity == null) return
            if (callType != 2 && callType != 1) return
            GiftManager.emitRefreshGift()
            ActivityStack.getInstance().finishActivities(T1v1Activity::class.java)
            val intent = Intent(activity, T1v1Activity::class.java)
            intent.putExtra("launchType", 2)
            intent.putExtra("userId", memberId)
            intent.putExtra("selfSender", 1)
            intent.putExtra("callType", callType)
            activity.startActivity(intent)
        }


    }
}
