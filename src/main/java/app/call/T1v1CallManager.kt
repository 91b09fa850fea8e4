/*
 * Coordinates one-on-one calls by keeping the current call status in LiveData, driving the RTC
 * engine, and reacting to status reports from heartbeats, event-bus messages and IM messages.
 * Every source, along with each server request (inviteCall, acceptInvite, startCall, refuseInvite,
 * cancelCallInvite, closeCall), ends in updateStatus. updateStatus runs side effects only when the
 * status code changes: code 1 joins the room muted, 2 starts the call, 3 unmutes and starts charge
 * timing, and 0 tears everything down. A main-looper Handler carries the timed work: deduction
 * ticks, startCall retries, rechecks of the call page and expiry of the mic and network warning
 * flags. Most entry points require the main thread.
 */
package app.call

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.gson.Gson
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message as RongMessage
import org.json.JSONObject
import app.dialog3.LaunchChecker
import app.chat.MessageRemindManager
import app.cache.HeartbeatManager
import app.cache.HeartbeatMode
import app.dialog4.EventBusRegistry
import app.media.BlackScreenChecker
import app.media.FamilyManager
import app.message.MessageDialogs
import pa.chat.ChatMessageAdapter
import app.floatview.T1v1FloatManager
import app.invite.tip.RefuseRemindHelper
import app.match.MatchManager
import app.core.ActivityStack
import app.core.AppStateManager
import app.live.LiveEngine
import app.live.LiveEngineImpl
import app.message2.BaseMessage
import app.message2.CallStatusMessage
import app.message2.HidePreviewMessage
import app.message2.InviteRemindMessage
import app.message2.MuteMessage
import app.message2.NetworkBadMessage
import app.message2.TextMessage2
import app.api.AppApi
import app.api.RequestHolder
import app.api.empty
import app.call2.CallNotifier
import app.call2.ReceiveReporter
import app.chat3.PrivateChatSender
import app.chat3.RongIMManager
import zyx.unico.sdk.basic.App
import zyx.unico.sdk.basic.AppBackgroundDaemonService
import zyx.unico.sdk.basic.BaseResponseBean
import zyx.unico.sdk.basic.api.ServerException
import zyx.unico.sdk.bean.HeartbeatInfo
import zyx.unico.sdk.bean.T1v1StatusInfo
import zyx.unico.sdk.main.letter.template.VvCallMessage
import zyx.unico.sdk.main.live.widget.LiveStreamView
import zyx.unico.sdk.main.t1v1.T1v1Activity
import zyx.unico.sdk.tools.Util
import kotlin.math.max

object T1v1CallManager {

    // region RTC

    val rtcEngine: LiveEngine by lazy {
        // The engine is created once, on first access, and its poll interval of 1000 ms is set at
        // that point.
        val engine = LiveEngineImpl.getInstance()
        engine.setPollInterval(1000L)
        engine
    }

    val previewStreamView: LiveStreamView by lazy { LiveStreamView(Util.appContext) }

    /**
     * updateStatus passes this view to startPlaying with the other member's id, so it renders the
     * remote stream.
     */
    val localStreamView: LiveStreamView by lazy { LiveStreamView(Util.appContext) }

    // endregion

    // region Call Status

    private val callStatusRelay = MutableLiveData<T1v1StatusInfo?>()
    /**
     * This is a read-only view; only updateStatus writes through callStatusRelay.
     */
    val callStatusLiveData: LiveData<T1v1StatusInfo?> = callStatusRelay

    /** True while a call is being set up or is connected. */
    fun hasCallStatus(): Boolean = callStatusLiveData.value.let { it != null && it.callStatus != T1v1StatusInfo.T1v1_STATUS_NONE }

    /**
     * Set to the status when code 1 is reached and cleared at code 0; NetworkBadMessage handling
     * compares member ids against it.
     */
    val ringingStatusRelay = MutableLiveData<T1v1StatusInfo?>()

    /**
     * Written by updateDeduction and by Handler codes 225 and 226; null when no call is charged.
     */
    val deductionStatusRelay = MutableLiveData<T1v1StatusInfo?>()

    /**
     * true while acceptInvite is in flight, so a second sendHeartbeat returns early; false after
     * the reply and null after reset.
     */
    val acceptingRelay = MutableLiveData<Boolean?>()

    /**
     * first becomes false on each heartbeat and returns to true 10 s later; second becomes true on
     * NetworkBadMessage and returns to false 10 s later. null after reset, which readers treat as
     * (false, false).
     */
    val micStatusRelay = MutableLiveData<Pair<Boolean, Boolean>?>()

    /**
     * Set to 2 or 0 by HidePreviewMessage and cleared on reset.
     */
    var callRoomId: Int? = null

    /**
     * Follows the speaker mute state: 1 while joined muted at code 1, 0 once connected at code 3,
     * null after reset.
     */
    var callConnectedFlag: Int? = null

    // endregion

    private var lastCallTime = System.currentTimeMillis()
    var pendingCallId: Int? = null

    /**
     * true after this side's inviteCall succeeds, false when a code-1 status arrives with no
     * invite of ours, and null when there is no call. A code 2 or 3 status arriving while this is
     * null is cancelled.
     */
    var callAnswered: Boolean? = null
        private set

    /**
     * Follows the same pattern as callConnectedFlag: 1 at code 1, 0 at code 3, null after reset.
     */
    var speakerOn: Int? = null

    /**
     * Chat rooms joined after a successful accept or invite; code 0 exits each one and then clears
     * the list.
     */
    private val chatRoomIds = mutableListOf<String>()

    /**
     * Duplicate-request guard for cancelCallInvite; it is cleared on both success and failure.
     */
    private var requestInFlight = false

    /**
     * Duplicate-request guard for refuseInvite; it is cleared on both success and failure.
     */
    private var statusRequestPending = false

    /**
     * Duplicate-request guard for startCall; it is cleared on both success and failure, and a
     * failure also schedules a retry.
     */
    private var hangupPending = false

    var callResetAllowed = true

    // region Handler

    private const val MSG_BROADCAST_STATUS = 232
    /**
     * Code 232 expires the network-bad flag (second becomes false), and 233 expires the heartbeat
     * mic warning (first becomes true).
     */
    private const val MSG_CLEAR_MIC_WARNING = 233

    /**
     * Dispatch first drops any other queued message with the same code, so each code has at most
     * one pending copy once its message is handled.
     */
    private val mainHandler = Handler(Looper.getMainLooper(), Handler.Callback { msg ->
        msg.target.removeMessages(msg.what)
        when (msg.what) {
            // Count down the remaining time of the charged side
            224 -> {
                // Code 224 drives the charged side's countdown. The message carries a status, 490
                // ms is taken from its timeLeft (floored at 0), and updateDeduction reposts 224
                // with the new object. For example, timeLeft goes 5000 → 4510 → 4020.
                val status = msg.obj as T1v1StatusInfo
                updateDeduction(status.copy(
                    timeLeft = status.timeLeft?.let { max(0L, it - 490L) }
                ))
            }
            // Tick the call time when the other side is charged
            225, 226 -> {
                // Codes 225 and 226 are each posted once per updateDeduction call and do not
                // reschedule themselves. For example, callTime 60000 and timeLeft 30000 become
                // 61000/29000 after 1 s and 62000/28000 after 2 s.
                val status = deductionStatusRelay.value
                val callTime = status?.callTime?.let { max(0L, it + 1000) }
                val timeLeft = status?.timeLeft?.let { max(0L, it - 1000) }
                val newStatus = status?.copy(callTime = callTime, timeLeft = timeLeft)
                deductionStatusRelay.value = newStatus
            }
            227 -> {
                // Code 227 is the startCall retry, posted 3 s after a failure.
                requestCallAccept()
            }
            228 -> {
                // Code 228 calls checkCallActivity, which reposts itself while the call page is
                // missing.
                checkCallActivity()
            }
            229 -> {
                val status = callStatusLiveData.value
                // Code 229 closes overlay pages again 2 s after a launch, but only if the status
                // is still code 1.
                if (status != null && status.callStatus == 1) {
                    OneOnOneHelper.instance.closeOverlayPages()
                }
            }
            MSG_BROADCAST_STATUS -> {
                val status = micStatusRelay.value ?: Pair(false, false)
                micStatusRelay.value = status.copy(second = false)
            }
            MSG_CLEAR_MIC_WARNING -> {
                val status = micStatusRelay.value ?: Pair(false, false)
                micStatusRelay.value = status.copy(first = true)
            }
        }
        // Returning true marks the message as handled.
        return@Callback true
    })

    // endregion

    // region Register Listeners

    fun registerListeners() {
        // Must be called to receive IM and event-bus input; the heartbeat listener is registered
        // in init instead.
        RongIMManager.addMessageListener(callMessageListener)
        EventBusRegistry.register(callEventListener)
    }

    // endregion

    // region Launch Call Activity

    fun launchCallActivity() {
        // Does nothing without a status; the !! reads throw if the source, member id or call type
        // is null.
        val status = callStatusLiveData.value ?: return
        OneOnOneHelper.instance.closeOverlayPages()
        T1v1Activity.launchFromInvitation(
            ActivityStack.getInstance().getTopActivity() ?: Util.appContext,
            status.callSource!!,
            status.memberId!!,
            status.callType!!
        )
        // Both checks run 2 s later; updateStatus removes them once the status leaves code 1.
        mainHandler.sendEmptyMessageDelayed(229, 2000)
        mainHandler.sendEmptyMessageDelayed(228, 2000)
    }

    // endregion

    // region Update Status

    fun updateStatus(newStatus: T1v1StatusInfo?) {
        require(Util.isMainThread)
        // Sent before the duplicate check, so every call broadcasts, even a repeat; a null status
        // is sent as 0.
        LocalBroadcastManager.getInstance(App.getInstance()).sendBroadcast(
            Intent("action1V1StatusChanged").putExtra("status", newStatus?.callStatus ?: 0)
        )
        // A repeated code-3 status still refreshes the deduction, so each heartbeat resyncs the
        // timers; a change into code 3 reaches updateDeduction again below.
        if (newStatus?.callStatus == 3) {
            updateDeduction(newStatus)
        }
        val oldStatus = callStatusLiveData.value
        // Everything below runs only when the status code changes.
        if (oldStatus?.callStatus == newStatus?.callStatus) return

        // Leaving code 1 cancels the pending overlay and page checks.
        if (newStatus?.callStatus != 1) {
            mainHandler.removeMessages(229)
            mainHandler.removeMessages(228)
        }

        // A first code 1 with no invite of ours marks this side as the receiver.
        if (callAnswered == null && newStatus?.callStatus == 1) {
            callAnswered = false
        }
        // A code 2 or 3 status for a call this side neither placed nor received is closed on the
        // server and reset locally.
        if (callAnswered == null && (newStatus?.callStatus == 2 || newStatus?.callStatus == 3)) {
            cancelCall()
            return
        }

        // The old code is kept for the log and for the decision at code 0 on whether to leave the
        // RTC room.
        val oldStatusCode = callStatusRelay.value?.callStatus
        callStatusRelay.value = newStatus
        FamilyManager.logRecord("appLog1v1", "status changed: $oldStatusCode -> ${newStatus?.callStatus}")

        CallAlert.instance.onStatusChanged(callAnswered, newStatus)
        MessageRemindManager.onCallStatusChanged(newStatus)
        BlackScreenChecker.shared.scheduleTimeout(newStatus)
        AppBackgroundDaemonService.updateCallNotification(newStatus)

        val floatManager = T1v1FloatManager.instance
        // Called on every status transition, not only when a call ends.
        floatManager.onCallEnded(newStatus)

        when {
            newStatus?.callStatus == 1 -> {
                ringingStatusRelay.value = newStatus

                // Only the receiving side decides here between accepting automatically and showing
                // the invitation.
                if (callAnswered == false) {
                    val isQuickMatch = MatchManager.girlOnlineState.value ?: false
                    val is12309 = newStatus.callSource == 6
                    // An online match state, source 6 or autoAccept == 1 accepts at once;
                    // sendHeartbeat is the method that calls acceptInvite.
                    if (isQuickMatch || is12309 || newStatus.autoAccept == 1) {
                        sendHeartbeat()
                    } else {
                        // When the float view cannot show, the full call page opens and the 2 s
                        // checks are scheduled.
                        if (!floatManager.tryShow(newStatus)) {
                            OneOnOneHelper.instance.closeOverlayPages()
                            T1v1Activity.launchFromInvitation(
                                ActivityStack.getInstance().getTopActivity() ?: Util.appContext,
                                newStatus.callSource!!,
                                newStatus.memberId!!,
                                newStatus.callType!!
                            )
                            mainHandler.sendEmptyMessageDelayed(229, 2000)
                            mainHandler.sendEmptyMessageDelayed(228, 2000)
                        }
                    }
                }

                val roomId = when (callAnswered) {
                    true -> newStatus.roomNo!!
                    false -> Util.getSelfUserInfo().roomNo
                    null -> error("unreachable")
                }
                // The camera is published only for call type 1.
                val enableCamera = newStatus.callType == 1
                rtcEngine.joinRoom(roomId.toString(), true, "{\"enableANS\":true}")
                rtcEngine.startPublishing(Util.getSelfUserInfo().id.toString(), enableCamera, false, null)
                rtcEngine.startPlaying(roomId.toString(), newStatus.memberId!!.toString(), localStreamView, false, null)
                // Speaker and mic stay muted until code 3.
                rtcEngine.setSpeakerMuted(true)
                callConnectedFlag = 1
                rtcEngine.setMicMuted(true)
                speakerOn = 1
                HeartbeatManager.instance.switchMode(HeartbeatMode.T1v1Calling)
            }
            newStatus?.callStatus == 2 -> {
                // On the caller side, code 2 triggers startCall; the receiver waits.
                if (callAnswered == true) {
                    requestCallAccept()
                }
            }
            newStatus?.callStatus == 3 -> {
                // Unmutes speaker and mic now that the call is connected.
                rtcEngine.setSpeakerMuted(false)
                callConnectedFlag = 0
                rtcEngine.setMicMuted(false)
                speakerOn = 0
                callResetAllowed = true
                updateDeduction(newStatus)
                val isQuickMatch = MatchManager.girlOnlineState.value ?: false
                // If the receiving side is not already on the call page, it opens the quick-match
                // page or the invitation page, depending on the match state.
                val needLaunch = callAnswered == false && ActivityStack.getInstance().getTopActivity() !is T1v1Activity
                if (needLaunch) {
                    if (isQuickMatch) {
                        T1v1Activity.startQuickMatch(ActivityStack.getInstance().getTopActivity() ?: Util.appContext, false)
                    } else {
                        T1v1Activity.launchFromInvitation(
                            ActivityStack.getInstance().getTopActivity() ?: Util.appContext,
                            newStatus.callSource!!,
                            newStatus.memberId!!,
                            newStatus.callType!!
                        )
                    }
                }
            }
            newStatus?.callStatus == 0 -> {
                callAnswered = null
                // Read before reset to choose the heartbeat mode; it requires both the online
                // match state and gender 2.
                val isRecipientMatching = MatchManager.girlOnlineState.value == true && Util.getSelfUserInfo().gender == 2
                acceptingRelay.value = null
                ringingStatusRelay.value = null
                ChatMessageAdapter.clearMessages()
                updateDeduction(null)
                micStatusRelay.value = null
                // Cancels every pending tick, retry and flag expiry.
                mainHandler.removeMessages(224)
                mainHandler.removeMessages(225)
                mainHandler.removeMessages(226)
                mainHandler.removeMessages(227)
                mainHandler.removeMessages(MSG_CLEAR_MIC_WARNING)
                mainHandler.removeMessages(MSG_BROADCAST_STATUS)
                HeartbeatManager.instance.switchMode(if (isRecipientMatching) HeartbeatMode.T1v1ReceiverMatching else HeartbeatMode.Normal)
                CallNotifier.cancelAllNotifications()
                // Iterates over a copy and clears afterwards, so the list is not changed while it
                // is being walked.
                for (id in chatRoomIds.toList()) {
                    RongIMManager.exitChatRoom(id)
                }
                chatRoomIds.clear()
                // The RTC room is left only when a status was held before and the match state is
                // not online; while matching, the engine keeps running.
                if (oldStatusCode != null) {
                    if (MatchManager.girlOnlineState.value != true) {
                        rtcEngine.stopPublishing()
                        rtcEngine.stopPreview()
                        rtcEngine.leaveRoom()
                    }
                }
                // Observers first see NONE (set above) and then null, so hasCallStatus ends up
                // false.
                callStatusRelay.value = null
                callRoomId = null
                callConnectedFlag = null
                pendingCallId = null
                speakerOn = null
                callResetAllowed = true
                broadcastNullStatus()
            }
        }
    }

    // endregion

    // region Cancel Call

    fun cancelCall(callId: Int = 0) {
        // Resets locally before the request; the closeCall reply is ignored, and callId defaults
        // to 0.
        require(Util.isMainThread)
        updateStatus(T1v1StatusInfo.NONE)
        empty().closeCall(callId, RequestHolder<Any?>())
    }

    // endregion

    // region Send Heartbeat

    fun sendHeartbeat() {
        // Accepts the current invitation through acceptInvite, but only at code 1 and only when no
        // accept is already in flight.
        require(Util.isMainThread)
        val status = callStatusLiveData.value
        if (status?.callStatus != 1) return
        val accepting = acceptingRelay.value
        if (accepting == true) return
        acceptingRelay.value = true
        empty().acceptInvite(System.currentTimeMillis(), object : RequestHolder<T1v1StatusInfo>() {
            override fun onSuccess(response: T1v1StatusInfo) {
                acceptingRelay.value = false
                // The returned chat rooms are recorded so the code-0 reset can exit them.
                val rooms = response.chatRoomList ?: emptyList()
                chatRoomIds.addAll(rooms)
                for (id in rooms) {
                    RongIMManager.joinChatRoom(id)
                }
                updateStatus(response)
            }
            override fun onFailure(t: Throwable) {
                super.onFailure(t)
                acceptingRelay.value = false
                // Only server code 13002 resets the status; other failures keep the invitation.
                if (t is ServerException && t.code == 13002) {
                    updateStatus(T1v1StatusInfo.NONE)
                }
            }
            // The server time feeds setDurationSince, and updateDeduction subtracts the resulting
            // durationMillis.
            override fun invoke(response: BaseResponseBean<T1v1StatusInfo>) {
                OneOnOneHelper.instance.setDurationSince(response.serverTime)
            }
        })
    }

    // endregion

    // region Request Status Sync

    fun requestStatusSync(cancelType: Int) {
        // Sends refuseInvite; success resets and schedules the refuse tip, while failure only
        // clears the guard.
        require(Util.isMainThread)
        if (statusRequestPending) return
        statusRequestPending = true
        empty().refuseInvite(System.currentTimeMillis(), object : RequestHolder<Any?>() {
            override fun onSuccess(response: Any?) {
                statusRequestPending = false
                updateStatus(T1v1StatusInfo.NONE)
                RefuseRemindHelper.scheduleTip()
            }
            override fun onFailure(t: Throwable) {
                statusRequestPending = false
            }
        })
    }

    // endregion

    // region Request Call Config

    fun requestCallConfig() {
        // Sends cancelCallInvite; success resets the status, while failure keeps it and clears the
        // guard.
        require(Util.isMainThread)
        if (requestInFlight) return
        requestInFlight = true
        empty().cancelCallInvite(object : RequestHolder<Any?>() {
            override fun onSuccess(response: Any?) {
                requestInFlight = false
                updateStatus(T1v1StatusInfo.NONE)
            }
            override fun onFailure(t: Throwable) {
                super.onFailure(t)
                requestInFlight = false
            }
        })
    }

    // endregion

    // region Request Call

    fun requestCall(api2: AppApi, memberId: Int, callType: Int, source: Int, fakeId: Int?, fateInviteOrderId: Int = 0, hideCamera: Int = 0, callback: (code: Int) -> Unit = {}) {
        // Updating lastCallTime makes the heartbeat listener ignore responses to requests sent
        // before this one.
        require(Util.isMainThread)
        lastCallTime = System.currentTimeMillis()
        // The callback gets 0, a server code or -1; on failure it runs before the status is
        // handled.
        api2.inviteCall(memberId, callType, source, fakeId, fateInviteOrderId, hideCamera, object : RequestHolder<T1v1StatusInfo>() {
            override fun onSuccess(response: T1v1StatusInfo) {
                callAnswered = true
                val rooms = response.chatRoomList ?: emptyList()
                chatRoomIds.addAll(rooms)
                for (id in rooms) {
                    RongIMManager.joinChatRoom(id)
                }
                updateStatus(response)
                callback(0)
            }
            override fun onFailure(t: Throwable) {
                callback(if (t is ServerException) t.code else -1)
                // Codes 13006, 13003 (which starts real-person auth) and 4005 keep the status; any
                // other failure resets it.
                if (t is ServerException && t.code == 13006) {
                    return
                } else if (t is ServerException && t.code == 13003) {
                    OneOnOneHelper.instance.startRealPersonAuth()
                } else if (!(t is ServerException && t.code == 4005)) {
                    updateStatus(T1v1StatusInfo.NONE)
                }
            }
        })
    }

    // endregion

    // region Connect Call

    fun connectCall(memberId: Int, fakeId: Int) {
        // Resets first, then reports the refusal. On success the returned message is inserted into
        // the private conversation, and the tip is scheduled whatever the result.
        updateStatus(T1v1StatusInfo.NONE)
        empty().refuseFakeInvite(memberId, fakeId, object : RequestHolder<VvCallMessage>() {
            override fun onSuccess(response: VvCallMessage) {
                PrivateChatSender.instance.insertOutgoing(Conversation.ConversationType.PRIVATE, memberId, RongMessage.SentStatus.SENT, response) { }
            }
        })
        RefuseRemindHelper.scheduleTip()
    }

    // endregion

    // region Request Call Accept

    fun requestCallAccept() {
        // Runs only at code 2. After a failure it retries every 3 s through code 227 until a
        // request succeeds or the code changes.
        require(Util.isMainThread)
        val status = callStatusLiveData.value
        if (status?.callStatus != 2) return

        if (hangupPending) return
        hangupPending = true
        mainHandler.removeMessages(227)
        // Moves the heartbeat cutoff forward, so older heartbeat replies are ignored.
        lastCallTime = System.currentTimeMillis()

        empty().startCall(object : RequestHolder<T1v1StatusInfo>() {
            override fun onSuccess(response: T1v1StatusInfo) {
                hangupPending = false
                updateStatus(response)
            }
            override fun onFailure(t: Throwable) {
                hangupPending = false
                mainHandler.removeMessages(227)
                mainHandler.sendEmptyMessageDelayed(227, 3000)
            }
            override fun invoke(response: BaseResponseBean<T1v1StatusInfo>) {
                OneOnOneHelper.instance.setDurationSince(response.serverTime)
            }
        })
    }

    // endregion

    // region Check Call Activity

    fun checkCallActivity() {
        // Reposts itself every 2 s while the status is code 1 and no call page exists. It launches
        // only in the foreground, so a backgrounded app gets the page once it returns.
        val currentStatus = callStatusLiveData.value
        val isCallPageOpen = ActivityStack.getInstance().hasActivity(T1v1Activity::class.java)
        val isForeground = AppStateManager.isForeground()
        if (currentStatus != null && currentStatus.callStatus == 1 && !isCallPageOpen) {
            if (isForeground) {
                T1v1Activity.launchFromInvitation(
                    ActivityStack.getInstance().getTopActivity() ?: Util.appContext,
                    currentStatus.callSource!!,
                    currentStatus.memberId!!,
                    currentStatus.callType!!
                )
            }
            mainHandler.sendEmptyMessageDelayed(228, 2000)
        }
    }

    // endregion

    // region Update Deduction

    fun broadcastNullStatus() {
        // The null-status broadcast is skipped while the call page is on top.
        if (ActivityStack.getInstance().getTopActivity() !is T1v1Activity) {
            LocalBroadcastManager.getInstance(Util.appContext).sendBroadcast(Intent("action1v1StatusToNull"))
        }
    }

    fun updateDeduction(newStatus: T1v1StatusInfo?) {
        require(Util.isMainThread)
        // Clears all tick codes first, so only one timing chain runs.
        mainHandler.removeMessages(224)
        mainHandler.removeMessages(225)
        mainHandler.removeMessages(226)

        when {
            // No status
            newStatus == null -> {
                deductionStatusRelay.value = null
            }
            // This user is charged: derive the call time from the start time
            newStatus.deductionMemberId == Util.getSelfUserInfo().id -> {
                // For example, now 100000, start 40000 and durationMillis 500 give 59500 ms; a
                // missing start time makes the first two terms cancel.
                val diffTime = System.currentTimeMillis() - (newStatus.callStartTime ?: System.currentTimeMillis()) - OneOnOneHelper.instance.durationMillis
                deductionStatusRelay.value = newStatus.copy(callTime = diffTime)
                // The message carries the status, so code 224 counts down from its timeLeft.
                mainHandler.sendMessageDelayed(Message.obtain(mainHandler, 224, newStatus), 490L)
            }
            // The other side is charged
            !Util.isNullOrZero(newStatus.deductionMemberId) -> {
                // A null or zero deductionMemberId matches no branch, which leaves the relay
                // unchanged with its timers stopped.
                deductionStatusRelay.value = newStatus
                mainHandler.sendEmptyMessageDelayed(225, 1000)
                mainHandler.sendEmptyMessageDelayed(226, 2000)
            }
        }
    }

    // endregion

    // region Events

    private val callEventListener: (event: BaseMessage) -> Unit = { event ->
        Util.runOnMainThread {
            // Event-bus events are handled on the main thread.
            when {
                event is InviteRemindMessage -> {
                    T1v1Activity.launchFakeVideoInvite(
                        ActivityStack.getInstance().getTopActivity() ?: Util.appContext,
                        event.memberId, event.fakeId, event.videoUrl, event.callPrice)
                }
                event is CallStatusMessage -> {
                    // Drop updates older than the latest known server time
                    if (event.serverTime < HeartbeatManager.instance.lastServerTimeMillis) return@runOnMainThread
                    // Also compared with the shared watermark, which is raised by both this
                    // listener and the IM listener.
                    if (event.serverTime < lastHeartbeatTime) return@runOnMainThread
                    lastHeartbeatTime = event.serverTime
                    if (event.callInfo.callStatus == 1) {
                        // Drop expired invitations
                        if (Util.isNullOrZero(event.callInfo.inviteExpireTime)) return@runOnMainThread
                        if (System.currentTimeMillis() > event.callInfo.inviteExpireTime!!) return@runOnMainThread
                    }

                    // A direct call is reported only when no status was held before.
                    if (event.callInfo.callStatus == 1 && callStatusLiveData.value == null) {
                        ReceiveReporter.reportDirectCall(event.callInfo.memberId)
                    }
                    updateStatus(event.callInfo)
                }
                event is NetworkBadMessage -> {
                    // Only applies to the member in the ringing status; each message restarts the
                    // 10 s expiry.
                    if (ringingStatusRelay.value?.memberId == event.user?.memberId) {
                        val status = micStatusRelay.value ?: Pair(false, false)
                        micStatusRelay.value = status.copy(second = true)
                        mainHandler.removeMessages(MSG_BROADCAST_STATUS)
                        mainHandler.sendEmptyMessageDelayed(MSG_BROADCAST_STATUS, 10000)
                    }
                }
                event is MuteMessage -> {
                    // Ignored unless connected and invokeTime falls within the last 30 s; mute
                    // values other than 0 and 1 are ignored too.
                    if (callStatusLiveData.value?.callStatus == 3 && event.invokeTime > System.currentTimeMillis() - 30000) {
                        if (event.mute == 0 || event.mute == 1) {
                            rtcEngine.mutePublishStream(event.type, event.mute != 0)
                        }
                    }
                }
                event is TextMessage2 -> {
                    ChatMessageAdapter.addMessage(event)
                }
                event is HidePreviewMessage -> {
                    // This posts once more to the main thread although the block already runs
                    // there.
                    Util.runOnMainThread {
                        callRoomId = if (event.isHide) 2 else 0
                    }
                }
            }
        }
    }

    /**
     * The ordering watermark for server times; updateStatus does not reset it.
     */
    private var lastHeartbeatTime = 0L

    /**
     * The status reset is wrapped in runOnMainThread, while the toast is shown directly.
     */
    private val callMessageListener: (message: RongMessage) -> Unit = a@{ message ->
        // 1. Check the message validity
        if (Util.isNullOrZero(message.sentTime)) return@a
        // 2. Check the message timeliness (less than 60 seconds)
        if (System.currentTimeMillis() - message.sentTime > 60000) return@a
        val content = message.content
        if (content is VvCallMessage) {
            // 3. Drop messages older than the latest known server time
            if (content.serverTime < HeartbeatManager.instance.lastServerTimeMillis) return@a
            if (content.serverTime < lastHeartbeatTime) return@a
            // 4. Only handle messages of the current call
            val statusCallId = callStatusLiveData.value?.callId
            if (statusCallId == null || statusCallId != content.callId) return@a
            // Raised only after the call id matches, so messages for other calls leave it
            // unchanged.
            lastHeartbeatTime = content.serverTime
            // 5. The receiving side ignores messages sent by itself
            val fromSelf = content.memberId == Util.getSelfUserInfo().id
            if (callAnswered == false && fromSelf) return@a
            // 6. Skip messages deleted for the receiver
            if (content.receiveDelete == 1) return@a
            // 7. A busy-line close is only shown for own messages
            if (content.closeReason == 4 && !fromSelf) return@a
            // 8. No cancel notice while matching
            if (MatchManager.girlOnlineState.value == true && content.closeReason == 1) return@a

            // 9. Notify the user of cancellation or end of call
            val title = when (content.closeReason) {
                1 -> if (fromSelf) "已取消" else "对方已取消"
                2 -> if (fromSelf) "对方已拒绝" else "已拒绝"
                3 -> if (fromSelf) "对方无应答" else "未接听"
                4 -> if (fromSelf) "对方无应答" else "忙线未接听"
                5 -> if (fromSelf) "余额不足，通话结束" else "对方余额不足，通话结束"
                6 -> if (fromSelf) "网络异常，通话中断" else "对方网络异常，通话中断"
                7 -> if (content.violationClose == 1) (if (fromSelf) "您已涉嫌违规，通话结束" else "对方涉嫌违规，通话结束") else (if (fromSelf) "通话结束" else "对方已挂断，通话结束")
                else -> null
            }
            // Skipped in pure mode; an unknown reason gives a null title.
            if (!LaunchChecker.instance.isPureMode()) {
                Util.showToast(title)
            }
            Util.runOnMainThread {
                // Skips the reset and the reminder if the status was already cleared.
                if (callStatusRelay.value == null) return@runOnMainThread
                updateStatus(T1v1StatusInfo.NONE)
                MessageDialogs.scheduleRemind()
            }
        }
    }

    /**
     * Parses on a background thread. A missing requestTime counts as now, so it passes the cutoff,
     * while a missing data object drops the heartbeat.
     */
    private val heartbeatListener: (data: String) -> Unit = { data ->
        Util.runAsync {
            val requestTimeStr = JSONObject(data).optString("requestTime")
            val requestTime = requestTimeStr.toLongOrNull() ?: System.currentTimeMillis()
            // Drops replies to requests issued before the last requestCall or requestCallAccept.
            if (requestTime < lastCallTime) return@runAsync
            val callHeartInfo = JSONObject(data).optJSONObject("data")?.let { Gson().fromJson(it.toString(), HeartbeatInfo::class.java) } ?: return@runAsync
            Util.runOnMainThread {
                if (callStatusLiveData.value != null) {
                    // Each heartbeat clears the first flag during a call and schedules its return
                    // after 10 s.
                    val status = micStatusRelay.value ?: Pair(false, false)
                    micStatusRelay.value = status.copy(first = false)
                    mainHandler.removeMessages(MSG_CLEAR_MIC_WARNING)
                    mainHandler.sendEmptyMessageDelayed(MSG_CLEAR_MIC_WARNING, 10000)
                }
                val newStatus = callHeartInfo.callHeartInfo
                if (newStatus != null) {
                    if (newStatus.callStatus == 1 && callStatusLiveData.value == null) {
                        ReceiveReporter.reportVideoInvite(newStatus.memberId)
                    }
                    updateStatus(newStatus)
                } else if (callStatusLiveData.value != null) {
                    if (ActivityStack.getInstance().hasActivity(T1v1Activity::class.java)) {
                        updateStatus(T1v1StatusInfo.NONE)
                    }
                }
            }
        }
    }

    // endregion

    // region Init

    init {
        // Runs on first access to the object; ViolationChecker observes the status LiveData from
        // then on.
        HeartbeatManager.instance.addListener(heartbeatListener)
        ViolationChecker.instance.startMonitoring(callStatusLiveData)
    }

    // endregion

}
