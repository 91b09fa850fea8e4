/*
 * Runs the caller-side overlay of a one-to-one call: it inflates the panel binding, wires its
 * buttons, then reacts to LiveData from T1v1CallManager, the activity-shared FollowViewModel and
 * SignGiftRepository. The first call-status emission with status 3 plays the enter animation and
 * stores the member id, call source and call type that the click handlers read later. Each
 * deduction-status emission updates the elapsed seconds and switches the panel among three layouts
 * chosen by balanceStatus. Text messages on the event bus scroll the chat list to its end, and a
 * local gift broadcast refetches sign-gift data when the gift id matches. Everything registered in
 * onViewCreated is removed again in onDestroyView.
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
import app.call.T1v1CallManager
import pa.chat.ChatMessageAdapter
import pa.chat.SignGiftRepository
import app.media.AppConfig
import app.media.AppLogAnalytics
import app.media.FamilyManager
import app.media.NumberFormatter
import app.media.TimeUtils
import app.ui.binding.T1v1SenderPanelBinding
import app.alert.MessageDialog2
import app.dialog4.EventBusRegistry
import app.live.LiveEngineImpl
import app.message2.BaseMessage
import app.message2.TextMessage2
import app.message2.TopTipMessage
import app.t1v1.FollowViewModel
import app.t1v1.PopMenuDialog
import app.ui.bar.resString
import app.core.ActivityStack
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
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
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage
import zyx.unico.sdk.tools.ViewExtensions
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.widgets.giftbag.GiftDialogFragment

@SuppressLint("")
class T1v1SenderPanelFragment2 : PureBaseFragment() {

    /**
     * Scoped to the activity, so other fragments of the same activity share this instance; results
     * of loadUserInfo come back through userInfoLiveData to bindUserInfo.
     */
    private val viewModel by activityViewModels<FollowViewModel>()
    /**
     * Read once per fragment and used in two ways: as dialog text, and as the hang-up threshold
     * freeMinutes * 60 seconds that is compared with callTimeSeconds.
     */
    private val freeMinutes by lazy { AppConfig.instance.callInviteOrderMinLimit }
    /**
     * Lazy so the binding is only read after onCreateView has inflated it; the keyboard animations
     * in openInput and the cancel in onDestroyView loop over this array.
     */
    private val recyclerViews by lazy { arrayOf(binding.recyclerView) }

    private val adapter by lazy { ChatMessageAdapter() }

    /**
     * Latest value pushed by the SignGiftRepository observer; giftReceiver compares its giftId
     * with incoming broadcasts and does nothing while it is null.
     */
    private var signGiftData: SignGiftBean.SignGiftBeanData? = null
    /**
     * These three stay null until notifyStatusChanged handles the start status; handlers that use
     * memberId?.let do nothing before then, and null callType or callSource counts as 0 where
     * compared.
     */
    private var callType: Int? = null
    private var callSource: Int? = null
    private var memberId: Int? = null
    private var roomNo: Int? = null
    /**
     * Keeps the start branch to one run per fragment instance, even if callStatusLiveData emits
     * status 3 again.
     */
    private var hasStarted = false

    private var _binding: T1v1SenderPanelBinding? = null
    /**
     * Throws after onDestroyView has cleared _binding, so delayed callbacks such as ScrollToBottom
     * go through _binding instead.
     */
    private val binding: T1v1SenderPanelBinding get() = _binding!!

    /**
     * Elapsed call time in whole seconds, written by updateCallInfo; the close handler treats null
     * as 0.
     */
    private var callTimeSeconds: Long? = null

    /**
     * The same lambda instance is passed to both register and unregister, so it must stay a single
     * field; message types other than TextMessage2 are ignored.
     */
    private val eventHandler: (BaseMessage) -> Unit = { msg ->
        when (msg) {
            is TextMessage2 -> { Util.runOnMainThread(ScrollToBottom(this)) }
        }
    }

    /**
     * Callable handed to Util.runOnMainThread; it reaches the list only through the nullable
     * _binding, so it does nothing once the view is gone.
     */
    private class ScrollToBottom(private val fragment: T1v1SenderPanelFragment2) : () -> Unit {
        companion object {
            fun scrollToEnd(fragment: T1v1SenderPanelFragment2) {
                // Targets the last index, e.g. 5 items scroll to position 4.
                fragment._binding?.recyclerView?.scrollToPosition(fragment.adapter.itemCount - 1)
            }
        }

        override fun invoke() {
            // The 30 ms post pushes the scroll to a later main-loop pass, so itemCount is read
            // then rather than when the message event arrived.
            fragment._binding?.recyclerView?.postDelayed({ scrollToEnd(fragment) }, 30)
        }
    }

    private val giftReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
            // Copied into a local val because a var property cannot be smart-cast. A missing
            // giftId extra reads as -1, which matches only a stored giftId of -1.
            val giftData = signGiftData
            giftData?.let {
                val responseGiftId = intent.getIntExtra("giftId", -1)
                if (it.giftId == responseGiftId) SignGiftRepository.fetchSignGift()
            }
        }
    }

    /**
     * Returns early when the fragment has no context. The listener moves the chat list up by the
     * reported input height and back to 0 on submit; every text change is passed straight to
     * SignGiftRepository.sendMessage with the current memberId, which may still be null.
     */
    private fun openInput() {
        val context = context ?: return
        InputActivity.launch(context, false, 48, "", "", false, true, object : InputActivity.Listener {
            override fun onHeightChanged(height: Int) {
                recyclerViews.forEach {
                    // Cancelling first lets a new height replace an animation still in flight
                    // instead of competing with it; a height of 600 px gives translationY -600
                    // over 250 ms.
                    it.animate().cancel()
                    it.animate().translationY(-height.toFloat()).setInterpolator(DecelerateInterpolator()).setDuration(250).start()
                }
            }

            override fun onSubmitted(draft: CharSequence) {
                recyclerViews.forEach {
                    it.animate().cancel()
                    it.animate().translationY(0f).setInterpolator(DecelerateInterpolator()).setDuration(250).start()
                }
            }

            override fun onTextChanged(inputText: CharSequence) {
                SignGiftRepository.sendMessage(memberId, inputText.toString())
            }
        })
    }

    private fun playEnterAnimation() {
        // Resetting first puts every view at its start value, so each animation below runs from a
        // known state. The user block slides in from the left screen edge starting at 200 ms, the
        // info block fades in at 300 ms, the close button scales up from 0 at 50 ms, and the
        // reminder fades in at 200 ms.
        resetViews()
        binding.layUser.animate().translationX(0f).alpha(1f).setDuration(300).setStartDelay(200).setInterpolator(
            DecelerateInterpolator(2f)).start()
        binding.layInfo.animate().alpha(1f).setDuration(200).setStartDelay((200 + 100).toLong()).start()
        binding.close.animate().scaleX(1f).scaleY(1f).setDuration(250).setStartDelay(50).start()
        binding.remind.animate().alpha(1f).setDuration(200).setStartDelay(200).start()
    }

    private fun initViews() {
        // 最小化窗口
        binding.minWindowButton.setDebouncedClickListener {
            // Gender 1 may always minimize; gender 2 needs an anchorLevel of at least 16, with
            // null counted as 0. Example: gender 2 at level 15 gets the toast, and any other
            // gender value gets no response at all.
            val canMinimize = Util.getSelfUserInfo().gender == 1 ||
                (Util.getSelfUserInfo().gender == 2 && (Util.getSelfUserInfo().anchorLevel ?: 0) >= 16)
            if (canMinimize) {
                // Set before the activities are finished, so the value is already in place while
                // T1v1Activity closes.
                T1v1CallManager.pendingCallId = 1
                ActivityStack.getInstance().finishActivities(T1v1Activity::class.java)
            } else if (Util.getSelfUserInfo().gender == 2) {
                Util.showToast("心动等级达到钻石才可使用哦")
            }
        }
        // 守护
        binding.sh.visibility = View.VISIBLE
        binding.sh.setDebouncedClickListener {
            // Does nothing until the call start has supplied memberId.
            memberId?.let { pid ->
                SHOpenDialogFragment.newInstance(pid).show(childFragmentManager)
                AppLogAnalytics.trackEvent("sh1v1Enter", HashMap<String, String>().apply {
                    put("", Util.getSelfUserInfo().id.toString())
                })
            }
        }

        // 关注
        binding.follow.setDebouncedClickListener {
            viewModel.follow(memberId)
        }
        // 更多
        binding.more.setDebouncedClickListener { btn ->
            PopMenuDialog.PopMenuBuilder(btn.context).run {
                // All three menu options are read fresh on each open, with null flags counted as
                // 0; the send-message option is enabled only when callType is 2.
                val withLocalSpeaker = (T1v1CallManager.callConnectedFlag ?: 0) == 1
                val withVoice = (T1v1CallManager.speakerOn ?: 0) == 1
                val withSendMessage = (callType ?: 0) == 2
                withOptions(withLocalSpeaker, withVoice, withSendMessage)
                    .withCallback(object : PopMenuDialog.MenuToggleListener {
                        override fun onVoiceToggled(isMute: Boolean) {
                            LiveEngineImpl.getInstance().setSpeakerMuted(isMute)
                            // The voice toggle writes callConnectedFlag and the mic toggle writes
                            // speakerOn, the same fields read above, so the menu shows the last
                            // chosen state the next time it opens.
                            T1v1CallManager.callConnectedFlag = if (isMute) 1 else 0
                        }

                        override fun onMicToggled(isMute: Boolean) {
                            LiveEngineImpl.getInstance().setMicMuted(isMute)
                            T1v1CallManager.speakerOn = if (isMute) 1 else 0
                        }

                    }).build().show()
            }
        }
        // 结束
        binding.close.setDebouncedClickListener {
            // Example: freeMinutes 3 gives 180 s, so a hang-up at 120 s counts as free, and so
            // does one before the first deduction update, when time is still null.
            val free = (callTimeSeconds ?: 0L) < freeMinutes * 60
            // Only callSource 4 within the free window gets the warning dialog; here the negative
            // button hangs up, whereas in the plain dialog below it is the positive button.
            if (callSource == 4 && free) {
                MessageDialog2.MessageDialogBuilder(it.context).run {
                    // The title text depends only on whether the user's gender is 2.
                    val txt = if (Util.getSelfUserInfo().gender == 2) "${freeMinutes}分钟起聊，提前挂断将没有收益！" else "${freeMinutes}分钟起聊，提前挂断仍按${freeMinutes}"
                    setTitle(txt).setPositiveButton("") { dialog, which ->
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which)
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which)
                    }.setNegativeButton("") { dialog, which ->
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which)
                        // 结束
                        FamilyManager.logRecord("", "1v1 发送者主动挂断")
                        T1v1CallManager.cancelCall()
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which)
                    }.createDialog().show()
                }

            } else {
                MessageDialog2.MessageDialogBuilder(it.context).run {
                    setTitle("确定要结束通话吗").setPositiveButton("") { dialog, which ->
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which)
                        // 结束
                        FamilyManager.logRecord("", "1v1 发送者主动挂断")
                        T1v1CallManager.cancelCall()
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which)
                    }.setNegativeButton("") { dialog, which ->
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which)
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which)
                    }.createDialog().show()
                }
            }
        }
        // 送礼
        binding.gift.loadImage(R.mipmap.letter_gift_icon)
        // The gift dialog gets the constant 2 and the current memberId, which is null before the
        // call starts.
        binding.gift.setDebouncedClickListener { GiftDialogFragment.newInstance(2, memberId).show(childFragmentManager) }
        // 充值提示
        binding.rechargeRemind.setDebouncedClickListener { QuickRechargeActivity.start("${callSource}Remind") }
        binding.rechargeRemind2.setDebouncedClickListener { QuickRechargeActivity.start("${callSource}Remind") }
        // 底部输入框
        binding.layInput.setDebouncedClickListener { openInput() }
        // 头像
        binding.avatar.setDebouncedClickListener { UserInfoActivity.start(it.context, memberId, "") }
    }

    private fun notifyStatusChanged(data: T1v1StatusInfo?) {
        // Only the first emission with callStatus 3 does anything; other statuses and later
        // emissions are ignored, and none of them reverse the start.
        if (data == null) return
        if (data.callStatus == 3 && !hasStarted) {
            hasStarted = true
            playEnterAnimation()
            callSource = data.callSource
            // The !! operators throw if that first status-3 record lacks roomNo or memberId, and
            // the animation has already started by then.
            roomNo = data.roomNo!!
            memberId = data.memberId!!
            viewModel.loadUserInfo(data.memberId)
            // The loaded profile comes back later through userInfoLiveData, not from this call.
            binding.zp.loadGames(data.memberId, 2)
            callType = data.callType
        }
    }

    private fun resetViews() {
        // These are the start values for playEnterAnimation; calling this from onViewCreated keeps
        // the panel hidden until the call starts.
        binding.layUser.translationX = -Util.screenWidth.toFloat()
        binding.layUser.alpha = 0f
        binding.layInfo.alpha = 0f
        binding.close.scaleX = 0f
        binding.close.scaleY = 0f
        binding.remind.alpha = 0f
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // onDestroyView clears _binding, so a view that is created again is inflated fresh.
        if (_binding == null)  _binding = T1v1SenderPanelBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Every step up to the last one still reads binding, so clearing _binding has to come
        // last.
        LocalBroadcastManager.getInstance(binding.root.context).unregisterReceiver(giftReceiver)
        binding.close.clearAnimation()
        binding.follow.setOnClickListener(null)
        binding.close.setOnClickListener(null)
        binding.zp.setOnClickListener(null)
        binding.more.setOnClickListener(null)
        binding.gift.setOnClickListener(null)
        binding.rechargeRemind.setOnClickListener(null)
        binding.rechargeRemind2.setOnClickListener(null)
        binding.layInput.setOnClickListener(null)
        binding.sh.setOnClickListener(null)
        recyclerViews.forEach {
            it.animate().cancel()
        }
        binding.recyclerView.adapter = null

        // Has to pass the exact lambda given to register in onViewCreated.
        EventBusRegistry.unregister(eventHandler)
        _binding = null
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBusRegistry.register(eventHandler)
        (binding.layInput.layoutParams as ConstraintLayout.LayoutParams).run {
            // Both margins add the bottom system inset; the list sits 64 dp above it and the input
            // 22 dp, which keeps the list above the input bar.
            bottomMargin = Util.dpToPx(22) + ViewExtensions.bottomInset
            binding.layInput.layoutParams = this
        }
        (binding.recyclerView.layoutParams as ConstraintLayout.LayoutParams).run {
            bottomMargin = Util.dpToPx(64) + ViewExtensions.bottomInset
            binding.recyclerView.layoutParams = this
        }
        initViews()
        // Runs after initViews and before any observer is attached, so the hidden start state is
        // in place before a status emission can animate it.
        resetViews()
        // Paired with the unregister call in onDestroyView.
        LocalBroadcastManager.getInstance(binding.root.context).registerReceiver(giftReceiver, IntentFilter("actionBagGiftSend"))
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.adapter = adapter
        // Goes through the companion, not the adapter instance, and adds one top tip on every view
        // creation.
        ChatMessageAdapter.addMessage(TopTipMessage())
        ViewExtensions.statusBarHeightCache.run {
            observe(viewLifecycleOwner) {
                // Half the status bar height on all four sides, e.g. 48 px gives 24 px of padding.
                binding.fitsSys.setPadding(it / 2, it / 2, it / 2, it / 2)
            }
        }

        viewModel.userInfoLiveData.run {
            observe(viewLifecycleOwner) {
                bindUserInfo(it)
            }
        }

        // Both call-manager streams are bound to viewLifecycleOwner, so their handlers run only
        // while the binding exists.
        T1v1CallManager.deductionStatusRelay.run {
            observe(viewLifecycleOwner) {
                updateCallInfo(it)
            }
        }
        T1v1CallManager.callStatusLiveData.run {
            observe(viewLifecycleOwner) { info ->
                notifyStatusChanged(info)
            }
        }

        SignGiftRepository.run {
            signGiftData.observe(viewLifecycleOwner) {
                // The qualified this is needed because SignGiftRepository also has a member named
                // signGiftData.
                this@T1v1SenderPanelFragment2.signGiftData = it
            }
            // The fetch is requested after the observer is attached.
            fetchSignGift()
        }
    }

    private fun updateCallInfo(data: T1v1StatusInfo?) {
        data ?: return
        // callTime arrives in milliseconds; 95000 becomes 95 before TimeUtils.sanitizeSeconds.
        callTimeSeconds = TimeUtils.sanitizeSeconds((data.callTime ?: 0L) / 1000)
        when(data.balanceStatus) {
            1 -> {
                binding.follow.translationX = Util.dpToPx(-300).toFloat()
                binding.layUser.visibility = View.GONE
                // The recharge dialog is shown only on the change into state 1, while
                // rechargeRemind is still hidden, so repeated state-1 updates do not open more
                // dialogs.
                if (binding.rechargeRemind.visibility != View.VISIBLE) {
                    val frag = T1v1RechargeRemindDialogFragment.newInstance(callSource ?: 0)
                    frag.show(activity?.supportFragmentManager)
                }
                binding.rechargeRemind.visibility = View.VISIBLE
                // timeLeft is in milliseconds and is shown here in whole seconds.
                binding.rechargeRemind.set((data.timeLeft ?: 0L) / 1000)
                binding.rechargeRemind2.visibility = View.VISIBLE
                val balanceText = TimeUtils.formatDuration(TimeUtils.sanitizeSeconds((data.timeLeft ?: 0L) / 1000)) + "" + NumberFormatter.formatPrice(data.callPrice?.toDoubleOrNull()) + R.string.coin_td.resString() + ""
                binding.rechargeRemindText.text = balanceText
                binding.durationText.visibility = View.INVISIBLE
                binding.remind.visibility = View.GONE
                binding.centerCountdownText.visibility = View.GONE
            }
            2 -> {
                binding.follow.translationX = 0f
                binding.layUser.visibility = View.VISIBLE
                binding.rechargeRemind.visibility = View.GONE
                binding.rechargeRemind2.visibility = View.GONE
                binding.durationText.visibility = View.INVISIBLE
                // The remaining time shown here and in the center countdown is timeLeft in whole
                // seconds, e.g. 9500 ms shows 9.
                binding.remind.text = "对方剩余时长${(data.timeLeft ?: 0L) / 1000}" + ""
                binding.remind.setTextColor(Util.parseColor(""))
                binding.remind.visibility = View.VISIBLE
                binding.centerCountdownText.visibility = View.VISIBLE
                binding.centerCountdownText.text = ((data.timeLeft ?: 0L) / 1000).toString()
                // Resetting to 0.6 on each update and overshooting back to 1 makes the countdown
                // pulse once per emission.
                binding.centerCountdownText.scaleX = .6f
                binding.centerCountdownText.scaleY = .6f
                binding.centerCountdownText.animate().setDuration(500).setInterpolator(
                    OvershootInterpolator()).scaleX(1f).scaleY(1f).start()
            }
            else -> {
                binding.follow.translationX = 0f
                binding.layUser.visibility = View.VISIBLE
                binding.rechargeRemind.visibility = View.GONE
                binding.rechargeRemind2.visibility = View.GONE
                // The status's own remind text is used only while callTime is below callFreeTime
                // and the text is not empty; otherwise elapsed time is shown, and for a status
                // with callSource 4 the price and freeMinutes are appended.
                if (!data.callRemindText.isNullOrEmpty() && data.callTime != null && data.callFreeTime != null
                    && data.callTime!! < data.callFreeTime!!) {
                    binding.durationText.text = data.callRemindText
                } else {
                    val durationText = if (data.callSource != 4) TimeUtils.formatDuration(callTimeSeconds)
                    else TimeUtils.formatDuration(callTimeSeconds) + " " + NumberFormatter.formatPrice(data.callPrice?.toDoubleOrNull()) + R.string.coin_td.resString() + "" + freeMinutes + ""
                    binding.durationText.text = durationText
                }
                binding.durationText.visibility = View.VISIBLE
                binding.remind.visibility = View.GONE
                binding.centerCountdownText.visibility = View.GONE
            }
        }
    }

    private fun bindUserInfo(data: UserInfo?) {
        // Null data shows the follow button and female icon, age 20 and an empty residence line;
        // the nickname is cut by Util.truncateText with limit 12.
        binding.follow.visibility = (if (data?.isFollowMember == 1) View.GONE else View.VISIBLE)
        binding.avatar.bindImages(data?.profilePicture, data?.headframeUrl, Util.dpToPx(35), data?.headframeUrlList)
        binding.nickname.text = Util.truncateText(data?.nickName, 12)
        binding.gender.setImageResource(if (data != null && data.gender == 1) R.mipmap.t1v1_gender_male else R.mipmap.t1v1_gender_female)
        binding.age.text = (data?.age ?: 20).toString()
        binding.desc.text = data?.currentResidence ?: ""
        binding.layUser.visibility = View.VISIBLE
    }

    companion object {
        /**
         * Takes no arguments; all call data reaches the fragment through the LiveData streams
         * observed in onViewCreated.
         */
        fun createFragment(): T1v1SenderPanelFragment2 {
            return T1v1SenderPanelFragment2()
        }
    }
}
