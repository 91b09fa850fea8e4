/*
 * Shows the receiving side of a one-on-one call invite and lets the user accept it, hang up or
 * follow the caller. Instances come from create, which stores the target user id and the call type
 * in the arguments. onViewCreated first wires the click handlers. It then observes call status and
 * the accept relay from T1v1CallManager, and user and free-time data from the activity-scoped
 * FollowViewModel, and only after that asks the view model to load. Status updates fill
 * statusInfo, callSource and acceptedFlag, which the close handler reads to decide whether hanging
 * up is allowed. The binding is non-null only between onCreateView and onDestroyView, and the
 * observers are tied to viewLifecycleOwner, so their view updates stop with the view.
 */
package zyx.unico.sdk.main.t1v1.invite

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.quaratia.xiaohuanle.R

import app.alert.MessageDialog2
import app.call.OneOnOneHelper
import app.call.T1v1CallManager
import app.media.AppConfig
import app.media.FamilyManager
import app.media.NumberFormatter
import app.t1v1.FollowViewModel
import app.ui.bar.resString
import app.ui.binding.T1v1ReceiverInviteBinding

import zyx.unico.sdk.basic.App
import zyx.unico.sdk.basic.PermissionUtil
import zyx.unico.sdk.basic.PureBaseFragment
import zyx.unico.sdk.bean.T1v1FreeTimeInfo
import zyx.unico.sdk.bean.T1v1StatusInfo
import zyx.unico.sdk.bean.UserInfo
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage
import zyx.unico.sdk.tools.ViewExtensions
import zyx.unico.sdk.widgets.videoview.AppVideoView

@SuppressLint("SetTextI18n")
class T1v1ReceiverInviteFragment : PureBaseFragment() {

    companion object {
        /**
         * The keys written here are the only ones the lazy targetUserId and callType read back, so
         * any other way of building this fragment leaves them unset.
         */
        fun create(memberId: Int, callType: Int): T1v1ReceiverInviteFragment {
            return T1v1ReceiverInviteFragment().apply {
                arguments = Bundle().apply {
                    putInt("userId", memberId)
                    putInt("callType", callType)
                }
            }
        }
    }

    private var _binding: T1v1ReceiverInviteBinding? = null
    private val binding: T1v1ReceiverInviteBinding
        get() = _binding!!
    /**
     * Loaded lazily through requireContext, so it is first touched from a click handler after
     * attach; close and accept share this one animation instance.
     */
    private val scaleAnimation: Animation by lazy {
        AnimationUtils.loadAnimation(requireContext(), R.anim.anims_scale_kick)
    }
    private val viewModel: FollowViewModel by activityViewModels()

    private val targetUserId: Int by lazy { arguments?.getInt("userId")!! }
    private val callType: Int by lazy { arguments?.getInt("callType")!! }

    /**
     * Read once on first use and then fixed for the life of this fragment, even if AppConfig
     * changes later.
     */
    private val callMinutes by lazy { AppConfig.instance.callInviteOrderMinLimit}

    /**
     * All three start null and are filled only by the LiveData observers registered in
     * onViewCreated, so a click before the first delivery sees null here.
     */
    private var statusInfo: T1v1StatusInfo? = null
    private var acceptedFlag: Boolean? = null
    private var callSource: Int? = null

    private fun setupClickListeners() {
        binding.close.setDebouncedClickListener {
            FamilyManager.logRecord(
                "appLog1v1",
                "1v1 界面 receiver invite 点击关闭按钮"
            )
            binding.close.startAnimation(scaleAnimation)
            // Hanging up is refused once callStatus is 2 or the accept relay has reported true;
            // only the toast is shown and no status sync is requested.
            if (statusInfo?.callStatus == 2 || acceptedFlag == true) {
                Util.showToastRes(R.string.connecting_tip)
                return@setDebouncedClickListener
            } else {
                // 来源为 4 时是缘分邀约, 挂断前先确认
                if (callSource == 4) {
                    // The positive button, labelled "取消", does nothing. Only the negative button
                    // sends the local broadcast and then requests the status sync, in that order.
                    MessageDialog2.MessageDialogBuilder(binding.root.context)
                        .setTitle("你已接受用户的缘分邀约，若拒绝通话将30分钟内无法再收到缘分邀约。")
                        .setPositiveButton("取消") { _, _ -> }
                        .setNegativeButton("坚持挂断") { _, _ ->
                            LocalBroadcastManager.getInstance(App.getInstance()).sendBroadcast(Intent("actionGirlRefuseOrder"))
                            T1v1CallManager.requestStatusSync(targetUserId)
                        }
                        .createDialog().show()
                } else {
                    T1v1CallManager.requestStatusSync(targetUserId)
                }
            }
        }

        // 关注按钮点击事件
        for (btn in arrayOf(binding.audioFollow, binding.videoFollow)) {
            // Both follow buttons share one handler; which of them is visible is decided in
            // bindUserInfo by callType and isFollowMember.
            btn.setDebouncedClickListener {
                viewModel.follow(targetUserId)
            }
        }

        // 打开接通
        binding.accept.setDebouncedClickListener {
            // The button goes gray and the tip switches to the connecting text before the
            // permission check, so the UI shows connecting even if permission is then denied.
            binding.accept.setBackgroundResource(R.drawable.ripple_t1v1_accept_gray_button)
            binding.accept.startAnimation(scaleAnimation)
            binding.tip.text = getString(R.string.connecting_tip)
            fixNullStatus()

            // 申请录音和相机权限, 同意后接通
            PermissionUtil.requestPermissions(
                lifecycle, arrayOf(
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.CAMERA,
                )
            ) {
                // The heartbeat and the log line are sent only when the permission result is true;
                // a denial leaves the screen in its connecting look without calling the manager.
                if (it) {
                    FamilyManager.logRecord(
                        "appLog1v1",
                        "1v1 界面 receiver invite 点击同意按钮"
                    )
                    T1v1CallManager.sendHeartbeat()
                }
            }
        }
    }

    /**
     * Only callStatus 1 and 2 change views; null or any other status just replaces statusInfo.
     * callSource is updated only on status 1, and the close handler relies on that value.
     */
    private fun notifyStatusChanged(info: T1v1StatusInfo?) {
        this.statusInfo = info
        if (info?.callStatus == 1) {
            callSource = info.callSource
            // 来源为 4 时是缘分邀约
            if (callSource == 4) {
                // Alpha 0 hides tip and freeTime but keeps their layout space, and showFreeTime
                // changes only visibility, so free time stays invisible here even if it is later
                // made VISIBLE.
                binding.tip.alpha = 0f
                binding.freeTime.alpha = 0f
                binding.descAudio.visibility = View.GONE
                binding.descVideo.visibility = View.GONE
                binding.tipByBoyOrder.visibility = View.VISIBLE

                val nickName = info.nickName.let {
                    if (it.isNullOrEmpty()) {
                        "对方"
                    } else {
                        it
                    }
                }
                binding.tipByBoyOrderText.text = "$nickName"+"向你发起【缘分邀约】"
                // For example, callPrice "2" passes 2.0 to formatPrice, followed by the coin
                // string, "/分钟，" and the minimum from callInviteOrderMinLimit. A price that is not
                // a number passes null instead.
                binding.tipByBoyOrderPrice.text = NumberFormatter.formatPrice(info.callPrice?.toDoubleOrNull()) + R.string.coin_td.resString() + "/分钟，${callMinutes}分钟起聊"
                binding.boyOrderPrice.text = "【缘分邀约】"+NumberFormatter.formatPrice(info.callPrice?.toDoubleOrNull()) + R.string.coin_td.resString() + "/分钟 "

            } else {
                val callPrice = info.callPrice

                val deductionMemberId = info.deductionMemberId
                // 扣费人不是自己时免费, 不显示价格
                val free = deductionMemberId != Util.getSelfUserInfo().id

                binding.tip.alpha = 1f
                binding.freeTime.alpha = 1f
                binding.descAudio.visibility = if (!free) View.VISIBLE else View.GONE
                binding.descVideo.visibility = if (!free) View.VISIBLE else View.GONE
                binding.descAudio.text =
                    if (!free) NumberFormatter.formatPrice(callPrice?.toDoubleOrNull()) + R.string.coin_td.resString() + "/分钟"
                    else ""
                binding.descVideo.text =
                    if (!free) NumberFormatter.formatPrice(callPrice?.toDoubleOrNull()) + R.string.coin_td.resString() + "/分钟"
                    else ""

                binding.tipByBoyOrder.visibility = View.GONE
            }
            // A non-null videoUrl makes the video view visible and plays it; a null one hides the
            // view.
            info.videoUrl?.run {
                binding.localVideoView.visibility = View.VISIBLE
                binding.localVideoView.playUrl(this)
            } ?: run {
                binding.localVideoView.visibility = View.GONE
            }
        } else if (info?.callStatus == 2) {
            binding.tip.alpha = 1f

            binding.tipByBoyOrder.visibility = View.GONE
            // boyOrderPrice is only ever made visible, here and only for source 4; no shown line
            // hides it again.
            info.callSource?.run {
                if (this == 4) {
                    binding.boyOrderPrice.visibility = View.VISIBLE
                }
            }

        }
    }

    @Deprecated("现在逻辑应该到不了这里了. 后面有机会去掉试试")
    private fun fixNullStatus() {
        // The return exits only this method when statusInfo is null, after the toast, the issue
        // report and resetting the manager status to NONE.
        statusInfo ?: run {
            Util.showToast("对方正忙，请稍后再试")
            OneOnOneHelper.reportIssue("tryFixNullStatusWhenAcceptedInvite")
            T1v1CallManager.updateStatus(T1v1StatusInfo.NONE)
            return
        }
    }

    private fun showFreeTime(info: T1v1FreeTimeInfo?) {
        // A null info counts as 0 minutes. For example, freeMin 3 shows the text with 3 filled in,
        // while 0 or less hides the view.
        val freeMin = info?.freeMin ?: 0
        // freeMin为0时
        if (freeMin <= 0) {
            binding.freeTime.visibility = View.GONE
        } else {
            binding.freeTime.visibility = View.VISIBLE
            binding.freeTime.text = "本次视频前${freeMin}分钟免费"
        }
    }

    private fun showInviteText(name: String? = null) {
        // A null or empty name becomes "", so the text starts directly with the invite phrase;
        // onViewCreated relies on this for its first call without a name.
        val name = name.let {
            if (it.isNullOrEmpty()) {
                ""
            } else {
                it
            }
        }
        // The name is cut to 12 by Util.truncateText. callType 1 uses the voice wording, 2 uses
        // the video wording, and any other value uses the generic wording.
        binding.tip.text = when (callType) {
            1 -> Util.truncateText(name, 12) + "邀请你语音通话"
            2 -> Util.truncateText(name, 12) + "邀请你视频通话"
            else -> Util.truncateText(name, 12) + "邀请你进行通话"
        }
        binding.tip.visibility = View.VISIBLE
    }

    private fun bindUserInfo(info: UserInfo?) {
        // callType 1 shows the background and the audio layout, and 2 shows the video layout. Both
        // avatars and nicknames are filled either way, so switching layouts needs no reload.
        binding.bg.visibility = if (callType == 1) View.VISIBLE else View.GONE
        binding.layUserVideo.visibility = if (callType == 2) View.VISIBLE else View.GONE
        binding.layUserAudio.visibility = if (callType == 1) View.VISIBLE else View.GONE
        binding.avatarVideo.loadImage(info?.profilePicture, Util.dpToPx(35), options = ViewExtensions.avatarOptions())
        binding.nicknameVideo.text = Util.truncateText(info?.nickName, 12)
        binding.avatarAudio.loadImage(info?.profilePicture, Util.dpToPx(82), options = ViewExtensions.avatarOptions())
        binding.nicknameAudio.text = Util.truncateText(info?.nickName, 12)
        binding.realPersonFlag.visibility =
            if ((info?.realPersonStatus == 1) && (info.gender == 2)) View.VISIBLE
            else View.GONE
        // Both follow buttons are hidden when isFollowMember is 1 or info is null; otherwise only
        // the button that matches callType shows, so other call types show neither.
        binding.videoFollow.visibility =
            if (info?.isFollowMember == 1) View.GONE
            else if (callType == 2) View.VISIBLE
            else View.GONE
        binding.audioFollow.visibility =
            if (info?.isFollowMember == 1) View.GONE
            else if (callType == 1) View.VISIBLE
            else View.GONE
        // The layout params are cast to ConstraintLayout.LayoutParams, which requires a
        // ConstraintLayout parent. The top margin is 90dp for video calls and 35dp otherwise.
        binding.realPersonFlag.layoutParams = (binding.realPersonFlag.layoutParams as ConstraintLayout.LayoutParams).apply {
            setMargins(Util.dpToPx(16), Util.dpToPx(if (callType == 2) 90 else 35), 0, 0)
        }
        showInviteText(info?.nickName)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // An existing binding is reused, but onDestroyView sets it to null, so a recreated view
        // normally inflates a fresh one.
        _binding = _binding ?: T1v1ReceiverInviteBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is still set after super.onDestroyView, so the video view is released and
        // the animations and click listeners are cleared before the reference is dropped.
        binding.localVideoView.hideLoading()
        binding.localVideoView.release()
        binding.close.clearAnimation()
        binding.accept.clearAnimation()
        binding.close.setOnClickListener(null)
        binding.videoFollow.setOnClickListener(null)
        binding.audioFollow.setOnClickListener(null)
        binding.accept.setOnClickListener(null)
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FamilyManager.logRecord(
            "appLog1v1",
            "1v1 界面 receiver invite onViewCreated uid " + targetUserId
        )
        ViewExtensions.statusBarHeightCache.observe(viewLifecycleOwner) {
            // Half of the cached status bar height goes on every side; for example, 48 gives 24
            // pixels of padding on each edge.
            binding.fitsSys.setPadding(it / 2, it / 2, it / 2, it / 2)
        }
        setupClickListeners()
        // Shows the invite text with an empty name at once; bindUserInfo replaces it with the
        // caller's name when user info arrives.
        showInviteText()

        T1v1CallManager.callStatusLiveData.observe(viewLifecycleOwner) {
            notifyStatusChanged(it)
        }
        T1v1CallManager.acceptingRelay.observe(viewLifecycleOwner) {
            acceptedFlag = it
        }

        viewModel.userInfoLiveData.observe(viewLifecycleOwner) {
            bindUserInfo(it)
        }
        viewModel.freeTimeLiveData.observe(viewLifecycleOwner) {
            showFreeTime(it)
        }
        // The loads are started only after all observers are registered, so their results always
        // reach bindUserInfo and showFreeTime.
        viewModel.loadUserInfo(targetUserId)
        viewModel.loadFreeTimeInfo()
    }
}
