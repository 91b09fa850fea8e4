/*
 * Runs the receiver side of a one-to-one call: a user card, the follow, gift, close and more
 * buttons, a chat list, and a balance countdown, all drawn over the call. onViewCreated registers
 * an event-bus listener and a local broadcast receiver, wires the clicks, hides the animated views
 * and starts observing several LiveData sources; onDestroyView undoes the listeners and drops the
 * binding. The first call status of 3 fills callSource, memberId and callType, which the click
 * handlers read afterwards. Deduction updates go to observeCallStatus, which stores callDuration
 * and switches the panel between three balance layouts.
 */
package zyx.unico.sdk.main.t1v1.panel

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.dialog4.EventBusRegistry
import app.media.AppConfig
import app.media.AppLogAnalytics
import app.media.FamilyManager
import app.media.NumberFormatter
import app.media.TimeUtils
import app.call.T1v1CallManager
import app.t1v1.FollowViewModel
import app.alert.MessageDialog2
import app.core.ActivityStack
import app.message2.TextMessage2
import app.message2.BaseMessage
import app.message2.TopTipMessage
import app.ui.bar.resString
import app.ui.binding.T1v1ReceiverPanelBinding
import app.live.LiveEngine
import app.live.LiveEngineImpl
import pa.chat.ChatMessageAdapter
import pa.chat.SignGiftRepository
import app.t1v1.PopMenuDialog
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.basic.InputActivity
import zyx.unico.sdk.basic.PureBaseFragment
import zyx.unico.sdk.bean.SignGiftBean
import zyx.unico.sdk.bean.T1v1StatusInfo
import zyx.unico.sdk.bean.UserInfo
import zyx.unico.sdk.main.personal.profile.userinfo.UserInfoActivity
import zyx.unico.sdk.main.shouhu.SHOpenDialogFragment
import zyx.unico.sdk.main.t1v1.T1v1Activity
import zyx.unico.sdk.main.wallet.QuickRechargeActivity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions
import zyx.unico.sdk.widgets.giftbag.GiftDialogFragment

@SuppressLint("")
class T1v1ReceiverPanelFragment2 : PureBaseFragment() {
    companion object {
        /**
         * Takes no arguments; all call data arrives later through observed LiveData, not through
         * fragment arguments.
         */
        fun createInstance(): T1v1ReceiverPanelFragment2 = 
            T1v1ReceiverPanelFragment2()
    }

    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws outside that
     * window, so scrollListToEnd, whose posted callback may run later, reads _binding directly.
     */
    private var _binding: T1v1ReceiverPanelBinding? = null
    private val binding get() = _binding!!
    private val adapter by lazy { ChatMessageAdapter() }
    /**
     * Groups the chat lists so the keyboard animations in openInput and the cancel in
     * onDestroyView treat them alike; it is built lazily from binding, so the first access must
     * happen while the view exists.
     */
    private val recyclerViews by lazy { arrayOf(binding.recyclerView) }
    
    /**
     * Guards notifyStatusChanged so the entrance animation and the user loading run once per
     * fragment instance.
     */
    private var callStarted = false
    /**
     * Null until the call is established; the close dialog and the price label compare it with 4,
     * and the recharge buttons use it to build their source string.
     */
    private var callSource: Int? = null
    private var callType: Int? = null
    private var signGiftData: SignGiftBean.SignGiftBeanData? = null
    private var memberId: Int? = null
    /**
     * Elapsed call time in seconds, taken from the millisecond callTime of each deduction update.
     */
    private var callDuration: Long? = null
    /**
     * A minimum call length in minutes; the close handler compares it with callDuration after
     * multiplying by 60, so 3 minutes means 180 seconds.
     */
    private val maxCallMinutes by lazy { AppConfig.instance.callInviteOrderMinLimit }

    /**
     * Scoped to the hosting activity, so this fragment shares one FollowViewModel with the
     * activity and its other fragments.
     */
    private val viewModel by activityViewModels<FollowViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // onDestroyView nulls the field, so a new binding is inflated for every new view; an
        // existing binding is reused otherwise.
        _binding = _binding ?: T1v1ReceiverPanelBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The receiver is unregistered before the binding is cleared, because the context comes
        // from binding.root.
        LocalBroadcastManager.getInstance(binding.root.context).unregisterReceiver(giftReceiver)
        binding.run {
            layInput.setOnClickListener(null)
            follow.setOnClickListener(null)
            close.setOnClickListener(null)
            zp.setOnClickListener(null)
            more.setOnClickListener(null)
            gift.setOnClickListener(null)
            rechargeRemind.setOnClickListener(null)
            rechargeRemind2.setOnClickListener(null)
            layInput.setOnClickListener(null)
            sh.setOnClickListener(null)
            // Stops any keyboard slide still running on the chat list before its adapter is
            // detached.
            recyclerViews.forEach { it.animate().cancel() }
            recyclerView.adapter = null
        }
        EventBusRegistry.unregisterListener(eventListener)
        // Cleared last, because every step above still reads binding.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBusRegistry.register(eventListener)
        
        // Both margins add the same bottom inset, so the chat list always stays 42dp higher than
        // the input bar's margin, whatever the inset is.
        binding.layInput.layoutParams = (binding.layInput.layoutParams as ConstraintLayout.LayoutParams)
            .apply { bottomMargin = Util.dpToPx(22) + ViewExtensions.bottomInset }

        binding.recyclerView.layoutParams = (binding.recyclerView.layoutParams as ConstraintLayout.LayoutParams)
            .apply { bottomMargin = Util.dpToPx(64) + ViewExtensions.bottomInset }

        bindClickListeners()

        // Starts the card, the bottom bar and the close button hidden, so nothing shows until a
        // status of 3 runs playEntranceAnimation.
        hideViews()
        LocalBroadcastManager.getInstance(binding.root.context)
            .registerReceiver(giftReceiver, IntentFilter("actionBagGiftSend"))

        binding.recyclerView.run {
            // With no item animator, appended messages appear without change animations.
            itemAnimator = null
            adapter = this@T1v1ReceiverPanelFragment2.adapter
        }

        // Seeds the chat with a top tip through the ChatMessageAdapter companion, not through the
        // adapter field.
        ChatMessageAdapter.addMessage(TopTipMessage())

        ViewExtensions.bottomInsetStore.observe(viewLifecycleOwner) {
            // Half the bottom inset becomes padding on all four sides; an inset of 48 gives 24 on
            // each side.
            val padding = it / 2
            binding.fitsSys.setPadding(padding, padding, padding, padding)
        }

        viewModel.userInfoLiveData.observe(viewLifecycleOwner) {
            bindUserInfo(it)
        }

        T1v1CallManager.deductionStatusRelay.observe(viewLifecycleOwner) {
            observeCallStatus(it)
        }

        T1v1CallManager.callStatusLiveData.observe(viewLifecycleOwner, ::notifyStatusChanged)

        SignGiftRepository.signGiftData.observe(viewLifecycleOwner) {
            signGiftData = it
        }
        // Fetched after the observer is attached, so the result reaches signGiftData.
        SignGiftRepository.fetchSignGift()
    }

    /**
     * Refetches the sign gift only when the sent gift id matches the cached one. A missing extra
     * reads as -1, and a null signGiftData never equals an Int, so neither case triggers a fetch.
     */
    private val giftReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            if (signGiftData?.giftId == intent.getIntExtra("giftId", -1)) {
                SignGiftRepository.fetchSignGift()
            }
        }
    }

    /**
     * Only TextMessage2 events matter; they scroll the chat list after switching to the main
     * thread, and every other message type is ignored.
     */
    private val eventListener: (BaseMessage) -> Unit = {
        when (it) {
            is TextMessage2 -> Util.runOnMainThread { scrollListToEnd() }
        }
    }

    private fun bindClickListeners() {
        // Runs inside the ViewExtensions scope so its setDebouncedClickListener and loadImage
        // extensions apply to the views.
        ViewExtensions.run {
            binding.run {
                minWindowButton.setDebouncedClickListener {
                    // 男性用户或心动等级不低于16的女性用户才可最小化
                    val canMinimize = Util.getSelfUserInfo().gender == 1 ||
                        (Util.getSelfUserInfo().gender == 2 && (Util.getSelfUserInfo().anchorLevel ?: 0) >= 16)
                    // A gender-2 user with anchorLevel 15 gets the toast, and a null level counts
                    // as 0. Users who pass set pendingCallId to 1 and then close T1v1Activity.
                    // Users of any other gender fall through and nothing happens.
                    if (canMinimize) {
                        T1v1CallManager.pendingCallId = 1
                        ActivityStack.getInstance().finishActivities(T1v1Activity::class.java)
                    } else if (Util.getSelfUserInfo().gender == 2) {
                        Util.showToast("心动等级达到钻石才可使用哦")
                    }
                }
                // Always shown, but its click does nothing until notifyStatusChanged sets
                // memberId.
                sh.visibility = View.VISIBLE
                sh.setDebouncedClickListener {
                    memberId?.let {
                        SHOpenDialogFragment.newInstance(it).show(childFragmentManager)
                        AppLogAnalytics.trackEvent("sh1v1Enter", HashMap<String, String>().apply {
                            put("gender", Util.getSelfUserInfo().gender.toString())
                            put("", Util.getSelfUserInfo().id.toString())
                        })
                    }
                }
                follow.setDebouncedClickListener {
                    viewModel.follow(memberId)
                }
                // Each initial toggle is true only when its flag equals 1 (for displayBeauty, when
                // callType equals 2). RechargeSwitchListener writes those same flags, so the menu
                // reopens with the last choices.
                more.setDebouncedClickListener { v ->
                    PopMenuDialog.PopMenuBuilder(v.context).withOptions(
                        initMute = !(T1v1CallManager.callConnectedFlag == null || T1v1CallManager.callConnectedFlag != 1),
                        initMicClose = !(T1v1CallManager.speakerOn == null || T1v1CallManager.speakerOn != 1),
                        displayBeauty = !(callType == null || callType != 2),
                    ).withCallback(RechargeSwitchListener())
                        .build()
                        .show()
                }
                // A plain confirmation is shown once callDuration reaches maxCallMinutes*60
                // seconds, or when callSource is not 4. Otherwise a warning appears and the
                // negative button hangs up. With 3 minutes, source 4 and 100 seconds elapsed, 100
                // < 180 gives the warning. A null duration counts as 0.
                close.setDebouncedClickListener { v: View -> 
                    if ((callDuration ?: 0L) >= maxCallMinutes * 60 || callSource == null || callSource != 4) {
                        MessageDialog2.MessageDialogBuilder(v.context)
                            .setTitle("确定要结束通话吗")
                            .setPositiveButton("") { _, _ ->
                                FamilyManager.logRecord("", "1v1 接收者主动挂断")
                                T1v1CallManager.cancelCall()
                            }
                            .setNegativeButton("") { _, _ -> }
                            .createDialog()
                            .show()
                    } else {
                        MessageDialog2.MessageDialogBuilder(v.context)
                            .setTitle("$maxCallMinutes" + (if (Util.getSelfUserInfo().gender == 2) "分钟起聊，提前挂断将没有收益！" else "分钟起聊，提前挂断仍按$maxCallMinutes" + ""))
                            .setPositiveButton("") { _, _ -> }
                            .setNegativeButton("") { _, _ ->
                                FamilyManager.logRecord("", "1v1 接收者主动挂断")
                                T1v1CallManager.cancelCall()
                            }
                            .createDialog()
                            .show()
                    }
                }
                gift.loadImage(R.mipmap.letter_gift_icon)
                gift.setDebouncedClickListener { v: View ->
                    GiftDialogFragment.newInstance(2, memberId).show(childFragmentManager)
                }
                // The source string comes from callSource, so source 4 gives "4Remind"; both
                // recharge buttons send the same one.
                rechargeRemind.setDebouncedClickListener { v: View ->
                    QuickRechargeActivity.start("${callSource}Remind")
                }
                rechargeRemind2.setDebouncedClickListener { v: View ->
                    QuickRechargeActivity.start("${callSource}Remind")
                }
                layInput.setDebouncedClickListener { v: View ->
                    openInput()
                }
                avatar.setDebouncedClickListener { v: View ->
                    UserInfoActivity.start(v.context, memberId, "")
                }
            }
        }
    }

    private fun openInput() {
        // Returns when the fragment has no context, for example after it is detached.
        val context = context ?: return
        InputActivity.launch(context, false, 48, "", "", false, true, object : InputActivity.Listener {
            override fun onHeightChanged(height: Int) {
                // Slides the chat list up by the keyboard height over 250 ms; the cancel stops a
                // quick run of height changes from queueing animations.
                recyclerViews.forEach { view ->
                    view.animate().cancel()
                    view.animate()
                        .translationY(-height.toFloat())
                        .setInterpolator(DecelerateInterpolator())
                        .setDuration(250)
                        .start()
                }
            }

            override fun onTextChanged(inputText: CharSequence) {
                // Each text change is sent through SignGiftRepository together with the current
                // memberId.
                SignGiftRepository.sendMessage(memberId, inputText.toString())
            }

            override fun onSubmitted(draft: CharSequence) {
                // Slides the list back to its resting place once input is submitted.
                recyclerViews.forEach { view ->
                    view.animate().cancel()
                    view.animate()
                        .translationY(0f)
                        .setInterpolator(DecelerateInterpolator())
                        .setDuration(250)
                        .start()
                }
            }
        })
    }

    /**
     * Touches only global singletons, so it holds no reference to the fragment. Each toggle
     * records 1 or 0 in T1v1CallManager, and the more menu reads those values back as its initial
     * state.
     */
    private class RechargeSwitchListener : PopMenuDialog.MenuToggleListener {
        override fun onMicToggled(enabled: Boolean) {
            LiveEngineImpl.getInstance().mutePublishStream("audio", enabled)
            T1v1CallManager.speakerOn = if (enabled) 1 else 0
        }

        override fun onVoiceToggled(enabled: Boolean) {
            LiveEngineImpl.getInstance().setSpeakerMuted(enabled)
            T1v1CallManager.callConnectedFlag = if (enabled) 1 else 0
        }
    }

    /**
     * Moves layUser one screen width to the left, fades layBottom, remind and linkedTime to 0 and
     * shrinks close to nothing; playEntranceAnimation reverses each of these.
     */
    private fun hideViews() {
        binding.run {
            layUser.translationX = -Util.screenWidth.toFloat()
            layBottom.alpha = 0f
            close.run {
                scaleX = 0f
                scaleY = 0f
            }
            arrayOf(
                remind, 
                linkedTime, 
            ).forEach {
                it.alpha = 0f
            }

        }
    }

    private fun playEntranceAnimation() {
        // Resets to the hidden state first, so the animation always starts from the same point.
        hideViews()
        // Timeline: close scales in over 150 ms after 50 ms; the card slides in and remind and
        // linkedTime fade in from 100 ms; layBottom fades in from 200 ms.
        val windowElementDelay = 100L
        binding.run {
            layUser.animate()
                .translationX(0f)
                .alpha(1f)
                .setDuration(300)
                .setStartDelay(windowElementDelay)
                .setInterpolator(DecelerateInterpolator(2f))
                .start()

            close.animate()
                .scaleX(1f)
                .scaleY(1f)
                .setDuration(50 + 100)
                .setStartDelay(50)
                .start()
            layBottom.animate()
                .alpha(1f)
                .setDuration(200)
                .setStartDelay(windowElementDelay + 100)
                .start()
            remind.run {
                animate()
                    .alpha(1f)
                    .setDuration(200)
                    .setStartDelay(windowElementDelay)
                    .start()
            }
            linkedTime.run {
                animate()
                    .alpha(1f)
                    .setDuration(200)
                    .setStartDelay(windowElementDelay)
                    .start()
            }


        }
    }

    /**
     * A null update is ignored. The millisecond callTime becomes seconds, so 125000 ms gives 125
     * s.
     */
    private fun observeCallStatus(callStatus: T1v1StatusInfo?) {
        if (callStatus == null) return
        callDuration = TimeUtils.sanitizeSeconds((callStatus.callTime ?: 0) / 1000L)
        callStatus.run {
            when (balanceStatus) {
                // balanceStatus 1 hides the user card, pushes follow 300dp to the left and shows
                // both recharge reminders.
                1 -> {
                    binding.follow.translationX = Util.dpToPx(-300).toFloat()
                    binding.layUser.visibility = View.GONE

                    // The dialog shows only while rechargeRemind is not yet visible; since the
                    // next step makes it visible, repeated status-1 updates open it once.
                    if (binding.rechargeRemind.visibility != View.VISIBLE) {
                        T1v1RechargeRemindDialogFragment.newInstance(this@T1v1ReceiverPanelFragment2.callSource ?: 0)
                            .show(activity?.supportFragmentManager)
                    }


                    binding.rechargeRemind.visibility = View.VISIBLE

                    // timeLeft is in milliseconds, so 45000 sets the reminder to 45 seconds.
                    binding.rechargeRemind.set(
                        (callStatus.timeLeft ?: 0L) / 1000,
                    )
                    binding.rechargeRemind2.visibility = View.VISIBLE
                    binding.rechargeRemind2Text.text = 
                        TimeUtils.formatDuration(TimeUtils.sanitizeSeconds((callStatus.timeLeft ?: 0L) / 1000)) +
                                "${NumberFormatter.formatPrice(callStatus.callPrice?.toDoubleOrNull())}${R.string.coin_td.resString()}"
                    
                    binding.linkedTime.visibility = View.INVISIBLE
                    binding.remind.visibility = View.GONE
                    binding.centerCountdownText.visibility = View.GONE
                }

                // Status 2 restores the normal layout and shows the remaining time both in remind
                // and in the large center countdown.
                2 -> {
                    binding.follow.translationX = 0f
                    binding.layUser.visibility = View.VISIBLE
                    binding.rechargeRemind.visibility = View.GONE
                    binding.rechargeRemind2.visibility = View.GONE

                    binding.linkedTime.visibility = View.INVISIBLE
                    binding.remind.run {
                        text = "对方剩余时长" + ((callStatus.timeLeft ?: 0L) / 1000L) + ""
                        setTextColor(Util.parseColor(""))
                        visibility = View.VISIBLE
                    }
                    binding.centerCountdownText.run {
                        // 适当大倒计时
                        visibility = View.VISIBLE
                        text = "${(callStatus.timeLeft ?: 0) / 1000}"
                        // Each update restarts the pop from 0.6 to full scale, so every new number
                        // bounces in.
                        scaleX = 0.6f
                        scaleY = 0.6f
                        animate()
                            .setDuration(500)
                            .setInterpolator(OvershootInterpolator())
                            .scaleX(1.0f)
                            .scaleY(1.0f)
                            .start()
                    }
                }

                else -> {
                    binding.follow.translationX = 0f
                    binding.layUser.visibility = View.VISIBLE
                    binding.rechargeRemind.visibility = View.GONE
                    binding.rechargeRemind2.visibility = View.GONE

                    // Server text is used only when it is non-empty and callTime is still below
                    // callFreeTime; otherwise the elapsed callDuration is formatted.
                    binding.linkedTime.run {
                        // 如果服务端传来消息，则用服务端的
                        text = if (!callRemindText.isNullOrEmpty() 
                            && callTime != null && callFreeTime != null && callTime < callFreeTime) {
                            callRemindText
                        } else {
                            TimeUtils.formatDuration(callDuration)
                        }
                        visibility = View.VISIBLE
                    }
                    binding.remind.visibility = View.GONE
                    binding.centerCountdownText.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Acts only on the first status 3 while callStarted is false; null statuses and later updates
     * change nothing. Inside, this@with is the status object, and this@T1v1ReceiverPanelFragment2
     * is the fragment.
     */
    private fun notifyStatusChanged(callStatus: T1v1StatusInfo?) {
        with(callStatus) {
            if (this != null) {
                if (this.callStatus == 3 && !callStarted) {
                    // 通话建立初始化用户信息
                    callStarted = true
                    playEntranceAnimation()

                    this@T1v1ReceiverPanelFragment2.callSource = this.callSource
                    binding.run {
                        boyOrderPrice.text = "${NumberFormatter.formatPrice(this@with.callPrice?.toDoubleOrNull())}${R.string.coin_td.resString()}"
                        // The price label is hidden for call source 4 and shown for every other
                        // source.
                        boyOrderPrice.visibility = if (this@with.callSource == 4) View.GONE else View.VISIBLE
                    }
                    // A status of 3 must carry a memberId, because the non-null assertion throws
                    // otherwise.
                    this@T1v1ReceiverPanelFragment2.memberId = this.memberId!!
                    viewModel.loadUserInfo(this.memberId)

                    binding.zp.loadGames(this.memberId, 2)

                    this@T1v1ReceiverPanelFragment2.callType = this.callType
                }
            }
        }
    }

    /**
     * A null userInfo still shows the follow button, the female icon, age 20 and an empty
     * residence. Follow is hidden only when isFollowMember is 1.
     */
    private fun bindUserInfo(userInfo: UserInfo?) {
        binding.run {
            follow.visibility =
                if (userInfo == null || userInfo.isFollowMember != 1) View.VISIBLE else View.GONE
            avatar.bindImages(
                userInfo?.profilePicture,
                userInfo?.headframeUrl,
                Util.dpToPx(35),
                userInfo?.headframeUrlList
            )
            // The nickname is cut to 12 through Util.truncateText.
            nickname.text = Util.truncateText(userInfo?.nickName, 12)
            gender.setImageResource(
                if (userInfo == null || userInfo.gender != 1) R.mipmap.t1v1_gender_female else R.mipmap.t1v1_gender_male
            )
            age.text = (userInfo?.age ?: 20).toString()
            desc.text = userInfo?.currentResidence ?: ""

            // Makes the card visible again even if a balanceStatus-1 update had hidden it.
            layUser.visibility = View.VISIBLE
        }
    }

    private fun scrollListToEnd() {
        // Waits 30 ms and checks _binding both when posting and when running, so the scroll is
        // skipped after the view is destroyed.
        _binding?.recyclerView?.postDelayed({
            _binding?.recyclerView?.scrollToPosition(adapter.itemCount - 1)
        }, 30L)
    }
}
