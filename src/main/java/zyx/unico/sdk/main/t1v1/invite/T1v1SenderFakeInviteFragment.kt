/*
 * Shows a one-to-one call invite screen from its arguments (member id, call type, fake id, and an
 * optional video URL and price), plays an alert sound and vibration, and gives the user 30 seconds
 * before a timeout resets the call status and closes T1v1Activity. User info, free minutes and
 * call status reach the layout through LiveData observers registered in onViewCreated. The invite
 * button first requests microphone and camera permission, then requestCall; a zero code marks the
 * invite as sent, cancels the timeout and shows the connecting tip. The close button cancels a
 * sent invite, or otherwise calls connectCall and closes the activity. One main-looper Handler
 * carries the timeout and tip messages, and onDestroyView removes them together with listeners and
 * video playback.
 */
package zyx.unico.sdk.main.t1v1.invite

import android.Manifest
import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels

import app.ui.binding.FakeInviteSenderBinding
import app.call.CallAlert
import app.call.T1v1CallManager
import app.core.ActivityStack
import app.api.fromFragment
import app.media.AppLogAnalytics
import app.media.FamilyManager
import app.media.NumberFormatter
import app.ui.bar.resString
import app.t1v1.FollowViewModel

import com.quaratia.xiaohuanle.R

import zyx.unico.sdk.basic.PermissionUtil
import zyx.unico.sdk.basic.PureBaseFragment
import zyx.unico.sdk.bean.T1v1FreeTimeInfo
import zyx.unico.sdk.bean.T1v1StatusInfo
import zyx.unico.sdk.bean.UserInfo
import zyx.unico.sdk.main.t1v1.T1v1Activity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage
import zyx.unico.sdk.tools.ViewExtensions

class T1v1SenderFakeInviteFragment : PureBaseFragment() {
    companion object {
        /**
         * A null video URL or price is simply not written into the bundle, so the matching lazy
         * properties read back null.
         */
        fun createInstance(memberId: Int, callType: Int, fakeId: Int, fakeInviteVideoUrl: String?, fakeInviteCallPrice: String?): T1v1SenderFakeInviteFragment {
            return T1v1SenderFakeInviteFragment().apply {
                arguments = Bundle().apply {
                    putInt("userId", memberId)
                    putInt("callType", callType)
                    putInt("fakeId", fakeId)
                    fakeInviteVideoUrl?.let { putString("videoUrl", fakeInviteVideoUrl) }
                    fakeInviteCallPrice?.let { putString("callPrice", fakeInviteCallPrice) }
                }
            }
        }
    }

    /**
     * Throws if arguments is null; a missing key reads as 0 because Bundle.getInt defaults to 0.
     */
    private val fakeId by lazy { arguments?.getInt("fakeId")!! }
    private val videoUrl by lazy { arguments?.getString("videoUrl") }
    private val callPrice by lazy { arguments?.getString("callPrice") }
    private var _binding: FakeInviteSenderBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; callbacks that can arrive later (handler,
     * permission, requestCall) go through _binding instead.
     */
    private val binding get() = _binding!!
    /**
     * Stays null until requestCall reports code 0; it picks the close button branch and stops
     * updateUserInfo from overwriting the connecting tip.
     */
    private var inviteSent: Boolean? = null
    private val scaleAnimation by lazy {
        AnimationUtils.loadAnimation(requireContext(), R.anim.anims_scale_kick)
    }

    /**
     * Scoped to the activity, so user info, free time and follow state are shared with it.
     */
    private val viewModel: FollowViewModel by activityViewModels()
    private val userId by lazy { arguments?.getInt("userId")!! }
    private val callType by lazy { arguments?.getInt("callType")!! }

    private val connectingTip by lazy { Util.appContext.getString(R.string.connecting_tip) }
    private val connectingTip1 by lazy { Util.appContext.getString(R.string.connecting_tip1) }

    private var statusInfo: T1v1StatusInfo? = null

    // 等待接受倒计时
    private val timeoutWhat = 215
    // 连接提示轮播
    private val tipSwitchWhat = 216
    /**
     * Every message returns true, marking it handled; the timeout case sets status NONE and
     * finishes all T1v1Activity instances.
     */
    private val handler = Handler(Looper.getMainLooper()) {
        when (it.what) {
            timeoutWhat -> {
                it.target.removeMessages(timeoutWhat)
                T1v1CallManager.updateStatus(T1v1StatusInfo.NONE)
                ActivityStack.getInstance().finishActivities(T1v1Activity::class.java)
            }

            tipSwitchWhat -> {
                it.target.removeMessages(tipSwitchWhat)
                // The view may already be destroyed when the delayed message runs.
                _binding ?: return@Handler true
                // Flips between the two connecting tips; nothing here posts a new message, so each
                // scheduleTipSwitch gives one flip.
                if (binding.tip.text == connectingTip) {
                    binding.tip.text = connectingTip1
                } else {
                    binding.tip.text = connectingTip
                }
            }
        }
        true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Reuses an existing binding rather than inflating a second one.
        _binding = _binding ?: FakeInviteSenderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Playback, listeners and pending messages are cleared while binding is still set, so
        // nothing touches the views after _binding becomes null.
        binding.localVideoView.pausePlayback()
        binding.localVideoView.release()
        binding.sendRealInvite.clearAnimation()
        binding.sendRealInvite.setOnClickListener(null)
        binding.videoFollow.setOnClickListener(null)
        binding.audioFollow.setOnClickListener(null)
        binding.close.clearAnimation()
        binding.close.setOnClickListener(null)
        handler.removeMessages(timeoutWhat)
        handler.removeMessages(tipSwitchWhat)
        // Reads statusInfo to decide whether the alert sound and vibration are stopped here.
        releaseCall()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Pads all four sides with half the status bar height, e.g. 48 px gives 24 px.
        ViewExtensions.statusBarHeightCache.observe(viewLifecycleOwner) {
            binding.fitsSys.setPadding(it/2,it/2,it/2,it/2)
        }

        //关闭按钮
        binding.close.setDebouncedClickListener {
            binding.close.startAnimation(scaleAnimation)
            // After a sent invite only cancelCall runs and the activity is not finished here;
            // before that the fake id goes to connectCall and the activity closes.
            if (inviteSent == true) {
                FamilyManager.logRecord("appLog1v1", "1v1 sender fake invite 点击取消邀请按钮")
                T1v1CallManager.cancelCall()
            } else {
                FamilyManager.logRecord("appLog1v1", "1v1 sender fake invite 点击拒绝按钮")
                T1v1CallManager.connectCall(userId, fakeId)
                ActivityStack.getInstance().finishActivities(T1v1Activity::class.java)
            }
        }

        //关注按钮
        listOf(binding.audioFollow, binding.videoFollow).forEach { view ->
            view.setDebouncedClickListener {
                // Button visibility is decided in updateUserInfo from isFollowMember and callType.
                viewModel.follow(userId)
            }
        }

        //立即邀请按钮
        binding.sendRealInvite.setDebouncedClickListener {
            AppLogAnalytics.trackEvent("fakeSuccess")

            binding.sendRealInvite.setBackgroundResource(R.drawable.ripple_t1v1_accept_gray_button)
            binding.sendRealInvite.startAnimation(scaleAnimation)
            // This blocks repeated invites. The button is re-enabled and turned green again when
            // the permission is refused or startInvite returns a non-zero code.
            binding.sendRealInvite.isEnabled = false
            PermissionUtil.requestPermissions(
                lifecycle,
                arrayOf(
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.CAMERA
                )
            ) { granted ->
                if (granted) {
                    FamilyManager.logRecord(
                        "appLog1v1",
                        "1v1 UI 收到假视频 点击发起邀请 memberId $userId callType $callType source 0 fakeInviteId $fakeId"
                    )
                    // Source is passed as 0. On code 0 the timeout is removed, so the screen no
                    // longer closes by itself after 30 seconds.
                    T1v1CallManager.requestCall(fromFragment(this@T1v1SenderFakeInviteFragment), userId, callType, 0, fakeId) { code ->
                        if (code == 0) {
                            inviteSent = true
                            handler.removeMessages(timeoutWhat)
                            _binding?.tip?.text = getString(R.string.connecting_tip)
                            scheduleTipSwitch()
                        } else {
                            // Safe-call because the view may have been destroyed while the request
                            // was running.
                            _binding?.sendRealInvite?.isEnabled = true
                            _binding?.sendRealInvite?.setBackgroundResource(R.drawable.ripple_t1v1_accept_green_button)
                        }
                    }
                } else {
                    _binding?.sendRealInvite?.isEnabled = true
                    _binding?.sendRealInvite?.setBackgroundResource(R.drawable.ripple_t1v1_accept_green_button)
                }
            }
        }

        //数据初始化
        setupLocalVideo()
        updatePriceText()
        scheduleTimeout()
        startCallService()

        viewModel.userInfoLiveData.observe(viewLifecycleOwner) { updateUserInfo(it) }
        viewModel.freeTimeLiveData.observe(viewLifecycleOwner) { updateFreeTime(it) }
        T1v1CallManager.callStatusLiveData.observe(viewLifecycleOwner) { notifyStatusChanged(it) }
        // Both loads report back through the LiveData observers registered just above.
        viewModel.loadUserInfo(userId = userId)
        viewModel.loadFreeTimeInfo()
    }

    private fun updateUserInfo(userInfo: UserInfo?) {
        // Call type 1 shows the audio layout and background, 2 the video layout; any other value
        // hides both.
        binding.bg.visibility = if (callType == 1) View.VISIBLE else View.GONE
        binding.layUserVideo.visibility = if (callType == 2) View.VISIBLE else View.GONE
        binding.layUserAudio.visibility = if (callType == 1) View.VISIBLE else View.GONE

        // 获取用户昵称
        val nickname = userInfo?.nickName ?: ""

        binding.avatarVideo.loadImage(userInfo?.profilePicture, Util.dpToPx(35), options = ViewExtensions.defaultImageOptions())
        binding.nicknameVideo.text = Util.truncateText(nickname, 12)
        binding.avatarAudio.loadImage(userInfo?.profilePicture, Util.dpToPx(82), options = ViewExtensions.defaultImageOptions())
        binding.nicknameAudio.text = Util.truncateText(nickname, 12)
        // Shown only when realPersonStatus is 1 and gender is 2; a null userInfo hides it.
        binding.realPersonFlag.visibility = if (userInfo?.realPersonStatus == 1 && userInfo.gender == 2) View.VISIBLE else View.GONE
        // A null userInfo also counts as not followed, so the follow button for the current call
        // type is shown.
        binding.videoFollow.visibility = if (userInfo?.isFollowMember != 1 && this.callType == 2) View.VISIBLE else View.GONE
        binding.audioFollow.visibility = if (userInfo?.isFollowMember != 1 && this.callType == 1) View.VISIBLE else View.GONE

        (binding.realPersonFlag.layoutParams as ConstraintLayout.LayoutParams).apply {
            // Top margin is 90 dp for video calls and 35 dp otherwise.
            setMargins(Util.dpToPx(16), Util.dpToPx(if(this@T1v1SenderFakeInviteFragment.callType == 2) 90 else 35), 0, 0)
        }.let{
            binding.realPersonFlag.layoutParams = it
        }
        binding.tip.visibility = View.VISIBLE
        // Keeps the connecting tip once the invite has gone out.
        if (inviteSent != true) {
            binding.tip.text = when (callType) {
                1 -> "${Util.truncateText(nickname, 12)}邀请你语音通话"
                2 -> "${Util.truncateText(nickname, 12)}邀请你视频通话"
                else -> "${Util.truncateText(nickname, 12)}邀请你进行通话"
            }
        }
    }

    private fun setupLocalVideo() {
        // Without a URL the video view is hidden and nothing is played.
        videoUrl?.let {
            binding.localVideoView.visibility = View.VISIBLE
            binding.localVideoView.playUrl(it)
        } ?: run {
            binding.localVideoView.visibility = View.GONE
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateFreeTime(freeTimeInfo: T1v1FreeTimeInfo?) {
        // Null info counts as 0 minutes, which hides the label; e.g. freeMin 3 shows it with 3 in
        // the text.
        val freeMinutes = freeTimeInfo?.freeMin ?: 0
        if (freeMinutes <= 0) {
            binding.freeTime.visibility = View.GONE
        } else {
            binding.freeTime.visibility = View.VISIBLE
            binding.freeTime.text = "本次视频前${freeMinutes}分钟免费"
        }
    }

    private fun updatePriceText() {
        val price = callPrice
        // Until a call status arrives, only the video description shows the price from the
        // arguments; an empty price leaves it visible but blank.
        binding.descAudio.visibility = View.GONE
        binding.descVideo.visibility = View.VISIBLE
        binding.descVideo.text = if (!price.isNullOrEmpty()) {
            NumberFormatter.formatPrice(price?.toDoubleOrNull()) + R.string.coin_td.resString() + "/分钟"
        } else {
            ""
        }
    }

    /**
     * Only callStatus 1 changes the views; the status is still stored for releaseCall.
     */
    private fun notifyStatusChanged(status: T1v1StatusInfo?) {
        statusInfo = status
        if (status?.callStatus == 1) {
            val price = status.callPrice
            val feeId = status.deductionMemberId
            // A null deduction member never counts as the current user, so both descriptions are
            // hidden.
            val isOwnCharge = feeId != null && Util.getSelfUserInfo().id == feeId
            val displayText = if (isOwnCharge) {
                NumberFormatter.formatPrice(price?.toDoubleOrNull()) + R.string.coin_td.resString() + "/分钟"
            } else {
                ""
            }
            val visibility = if (isOwnCharge) View.VISIBLE else View.GONE
            binding.descAudio.visibility = visibility
            binding.descVideo.visibility = visibility
            binding.descAudio.text = displayText
            binding.descVideo.text = displayText
        }
    }

    private fun startCallService() {
        CallAlert.playMp3()
        CallAlert.startVibrate()
    }

    private fun releaseCall() {
        // Once any status with a non-null callStatus has been received, this fragment does not
        // stop the sound and vibration here.
        if (statusInfo?.callStatus == null) {
            // 関連したアラートサウンドを停止する
            CallAlert.stopMp3()
            CallAlert.stopVibrate()
        }
    }

    private fun scheduleTimeout() {
        // Removing first keeps a single pending timeout; 30000 ms is 30 seconds.
        handler.removeMessages(timeoutWhat)
        handler.sendEmptyMessageDelayed(timeoutWhat, 30000)
    }

    private fun scheduleTipSwitch() {
        // Removing first keeps one pending flip, posted 2 seconds later.
        handler.removeMessages(tipSwitchWhat)
        handler.sendEmptyMessageDelayed(tipSwitchWhat, 2000)
    }
}
