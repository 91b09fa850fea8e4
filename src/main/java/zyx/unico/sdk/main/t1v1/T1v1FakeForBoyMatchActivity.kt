/*
 * Shows an incoming-call style page that loops a video from a URL, rings and vibrates, and shows
 * the other user's profile, per-minute price and free minutes; 300 ms after creation it opens the
 * quick recharge page on top. The companion start() launches it only on the main thread, with the
 * app in the foreground and neither this activity nor T1v1Activity already in ActivityStack.
 * onCreate starts the ringing, registers a local broadcast receiver and a recharge finish
 * callback, and asks FollowViewModel for data whose LiveData fills the UI. stopPreview undoes the
 * ringing and both registrations, at most once, however the page closes.
 */
package zyx.unico.sdk.main.t1v1

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.animation.AnimationUtils
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.quaratia.xiaohuanle.R
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.call.CallAlert
import app.call.HostInviteApi
import app.core.ActivityStack
import app.core.AppStateManager
import app.media.FamilyManager
import app.media.NumberFormatter
import app.t1v1.FollowViewModel
import app.ui.bar.resString
import app.ui.binding.FakeBoyMatchBinding
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.bean.T1v1FreeTimeInfo
import zyx.unico.sdk.bean.UserInfo
import zyx.unico.sdk.main.wallet.QuickRechargeActivity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage
import zyx.unico.sdk.tools.ViewExtensions

class T1v1FakeForBoyMatchActivity : PureBaseActivity() {

    companion object {
        /**
         * Returns silently on a null context, a missing or non-positive memberId, an already open
         * call screen or a background app; require throws if called off the main thread. The
         * extras written here are read back by the instance properties, and callType is always 2.
         */
        fun start(context: Context?, memberId: Int?, videoUrl: String, callPrice: String) {
            require(Util.isMainThread)
            FamilyManager.logRecord("appLog1v1", "1v1 男速配给女发顶部卡片消息.但是自己没钱.展示带视频的充值页面")

            if (context == null) return
            if (memberId == null || memberId <= 0) return
            if (ActivityStack.getInstance().hasActivity(T1v1Activity::class.java)) return
            if (ActivityStack.getInstance().hasActivity(T1v1FakeForBoyMatchActivity::class.java)) return
            if (AppStateManager.isForeground().not()) return

            val intent = Intent(context, T1v1FakeForBoyMatchActivity::class.java).apply {
                val app = Util.appContext
                // An application context has no task of its own, so it needs
                // FLAG_ACTIVITY_NEW_TASK to start an activity; activity contexts keep the default
                // flags.
                if (context == app) flags = Intent.FLAG_ACTIVITY_NEW_TASK
                putExtra("launchType", 3)
                putExtra("userId", memberId)
                putExtra("selfSender", 1)
                putExtra("callType", 2)
                putExtra("fakeTimestamp", System.currentTimeMillis())
                putExtra("videoUrl", videoUrl)
                putExtra("callPrice", callPrice)
            }
            context.startActivity(intent)
        }

        /**
         * 打开充值页面
         */
        private fun openRechargePage() {
            // Its closing is reported back through the finish callback that onCreate registers,
            // which then closes this page.
            QuickRechargeActivity.start("fakeMatch1v1")
        }
    }

    /**
     * Set by the first stopPreview so that a later call from finish or onPause does not stop the
     * alerts or unregister a second time.
     */
    var isReleased = false

    val binding by lazy { FakeBoyMatchBinding.inflate(layoutInflater) }
    /**
     * Read from the intent on every access; it is 2 when the extra is missing.
     */
    val callType: Int get() = intent.getIntExtra("callType", 2) // 音频通话 1 视频通话 2
    /**
     * -1 when the extra is missing; that value is passed on unchanged to the view model and the
     * invite cancel call.
     */
    val userId: Int @JvmName("userIdExtra") get() = intent.getIntExtra("userId", -1)
    val videoUrl: String? by lazy { intent.getStringExtra("videoUrl") }
    val callPrice: String? by lazy { intent.getStringExtra("callPrice") }
    
    val scaleAnimation by lazy { AnimationUtils.loadAnimation(this, R.anim.anims_scale_kick) }
    val viewModel: FollowViewModel by viewModels()

    /**
     * super.finish runs first; if onPause with isFinishing follows, the isReleased guard turns its
     * stopPreview into a no-op.
     */
    override fun finish() {
        super.finish()
        stopPreview()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        FamilyManager.logRecord("appLog1v1", "1v1 UI 邀请忙碌主播. onCreate")

        // fitsSys 四边内边距取该值的一半
        ViewExtensions.statusBarHeightCache.observe(this) {
            // For example, a cached height of 48 px gives 24 px of padding on every side.
            val padding = it / 2
            binding.fitsSys.setPadding(padding, padding, padding, padding)
        }
        setupCloseButtons()
        setupLocalVideo()
        updateDescription()
        
        // 启动通话引擎
        startCallEngine()
        
        // Nickname, avatar and follow buttons stay at their layout defaults until the view model
        // posts user info.
        viewModel.userInfoLiveData.observe(this) { updateUserInfo(it) }
        viewModel.freeTimeLiveData.observe(this) { updateFreeTime(it) }
        viewModel.loadUserInfo(userId)
        viewModel.loadFreeTimeInfo()
        
        // 注册广播接收器
        val intentFilter = IntentFilter()
        intentFilter.addAction("actionRechargeSucess")
        // The application context's LocalBroadcastManager is used here and again in stopPreview,
        // so the unregister reaches the same registry.
        LocalBroadcastManager.getInstance(Util.appContext).registerReceiver(rechargeReceiver, intentFilter)
        
        // 添加充值页面关闭监听
        QuickRechargeActivity.addFinishCallback(rechargeListener)
        
        // 延迟300ms打开充值页面
        Handler(Looper.getMainLooper()).postDelayed({
            // The recharge page opens above this one, so the video and ringing keep going
            // underneath while it is shown.
            openRechargePage()
        }, 300L)
    }

    override fun onPause() {
        super.onPause()
        // Releases on any finishing path that does not pass through this class's finish override;
        // repeat calls are harmless.
        if (isFinishing) stopPreview()
    }

    fun stopPreview() {
        if (isReleased) return
        isReleased = true
        FamilyManager.logRecord("appLog1v1", "1v1 UI 邀请忙碌主播. 停止预览 release")
        
        stopCallEngine()
        
        // 取消注册广播接收器
        LocalBroadcastManager.getInstance(Util.appContext).unregisterReceiver(rechargeReceiver)
        
        // 移除充值页面关闭监听
        QuickRechargeActivity.removeFinishCallback(rechargeListener)
    }


    
    /**
     * 停止通话引擎
     */
    fun stopCallEngine() {
        CallAlert.stopMp3()
        CallAlert.stopVibrate()
    }

    /**
     * 启动通话引擎
     */
    fun startCallEngine() {
        CallAlert.playMp3()
        CallAlert.startVibrate()
    }

    fun updateDescription() {
        val price = callPrice

        // Only the video description is ever shown. A price of "1.5" becomes formatPrice(1.5) +
        // coin text + "/分钟"; a non-numeric price passes null to formatPrice, and a null or empty
        // price leaves the text empty.
        binding.descAudio.isGone = true
        binding.descVideo.isVisible = true
        binding.descVideo.text = if (!price.isNullOrEmpty()) {
            val priceFormatted = NumberFormatter.formatPrice(price.toDoubleOrNull())
            val metaText = R.string.coin_td.resString()
            "${priceFormatted}$metaText/分钟"
        } else {
            ""
        }       
    }

    fun setupCloseButtons() {
        // 设置关闭按钮事件
        binding.close.setDebouncedClickListener {
            // Cancels the invite for this user and call type before closing; stopPreview then runs
            // from finish.
            binding.close.startAnimation(scaleAnimation)
            HostInviteApi.cancelHostInvite(userId, 1, callType)
            finish()
        }

        // Both follow buttons do the same thing; updateUserInfo decides which one is visible.
        binding.audioFollow.setDebouncedClickListener { viewModel.follow(userId) }
        binding.videoFollow.setDebouncedClickListener { viewModel.follow(userId) }
    }
    
    fun setupLocalVideo() {
        // A null URL hides the player; any non-null URL, even an empty one, is handed to playUrl.
        videoUrl?.let { url ->
            binding.localVideoView.isVisible = true
            binding.localVideoView.keepPlaying(true)
            binding.localVideoView.playUrl(url)
        } ?: run {
            binding.localVideoView.isVisible = false
        }
    }

    private fun updateFreeTime(data: T1v1FreeTimeInfo?) {
        // Null data or freeMin of 0 or less hides the label; freeMin 3 shows the text with 3
        // filled in.
        val freeTime = data?.freeMin ?: 0
        if (freeTime <= 0) {
            binding.freeTime.isGone = true
        } else {
            binding.freeTime.isVisible = true
            binding.freeTime.text = "本次视频前${freeTime}分钟免费"
        }
    }

    private fun updateUserInfo(userInfo: UserInfo?) {
        // 根据通话类型显示不同的布局
        binding.bg.isVisible = callType == 1
        binding.layUserVideo.isVisible = callType == 2
        binding.layUserAudio.isVisible = callType == 1
        
        val nickname = userInfo?.nickName ?: ""
        val profilePicture = userInfo?.profilePicture
        
        // 设置视频通话用户信息
        binding.avatarVideo.loadImage(profilePicture, Util.dpToPx(35), transformation = ViewExtensions.circleCrop())
        binding.nicknameVideo.text = Util.truncateText(nickname, 12)
        
        // 设置音频通话用户信息
        binding.avatarAudio.loadImage(profilePicture, Util.dpToPx(82), transformation = ViewExtensions.circleCrop())
        binding.nicknameAudio.text = Util.truncateText(nickname, 12)
        
        // 设置实人认证状态
        binding.realPersonFlag.isVisible = userInfo?.realPersonStatus == 1 && userInfo.gender == 2

        // 显示关注按钮
        val isFollow = userInfo?.isFollowMember == 1
        // A null userInfo counts as not followed, so the follow button for the current call type
        // is shown.
        binding.videoFollow.isVisible = isFollow.not() && callType == 2
        binding.audioFollow.isVisible = isFollow.not() && callType == 1

        // 动态设置实人认证标签的margin
        binding.realPersonFlag.layoutParams = (binding.realPersonFlag.layoutParams as ConstraintLayout.LayoutParams).apply {
            // Left margin 16 dp and top margin 90 dp for video, otherwise 35 dp; the cast requires
            // the flag's parent to be a ConstraintLayout.
            this.setMargins(Util.dpToPx(16), Util.dpToPx(if (callType == 2) 90 else 35), 0, 0)
        }
    }

    /** 充值结果监听器 */
    private val rechargeListener by lazy { RechargeResultListener() }
    
    /**
     * 充值结果监听器实现
     * 
     * 监听充值完成后的回调，收到回调后关闭当前页面
     */
    private inner class RechargeResultListener : ((Boolean?) -> Unit) {
        /**
         * 充值完成回调
         * 无论充值成功还是失败，都会关闭当前页面
         * @param rechargeSuccess 充值结果
         */
        override fun invoke(rechargeSuccess: Boolean?) {
            // 关闭当前页面
            finish()
        }
    }

    /** 广播接收器 - 监听充值成功通知 */
    private val rechargeReceiver by lazy { RechargeReceiverFactory() }
    
    /**
     * 广播接收器实现
     * 
     * 监听充值成功的广播消息，当收到充值成功通知时
     * 关闭当前Activity和充值页面
     */
    private object RechargeReceiverFactory : (() -> BroadcastReceiver) {
        override fun invoke(): BroadcastReceiver {
            // Creates a new receiver on every call, but the lazy property calls this only once per
            // activity.
            return RechargeSuccessReceiver()
        }
        
        /**
         * 充值成功广播接收器
         */
        private class RechargeSuccessReceiver : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Finishes by class through ActivityStack rather than through a reference, so it
                // closes every open instance of this page and of the recharge page.
                when (intent.action) {
                    "actionRechargeSucess" -> {
                        // 充值成功，关闭当前Activity和充值页面
                        ActivityStack.getInstance().finishActivities(
                            T1v1FakeForBoyMatchActivity::class.java
                        )
                        ActivityStack.getInstance().finishActivities(
                            QuickRechargeActivity::class.java
                        )
                    }
                }
            }
        }
    }
}
