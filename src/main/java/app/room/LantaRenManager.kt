/*
 * Keeps the state of the single voice room the user is in and drives the voice engine from it.
 * Status updates from onJoinRoom and the status callbacks all go through updateRoomStatus, which
 * orders them by timestamp, diffs the old and new mic lists to start or stop publishing and
 * playing, and then stores the result in roomStatusInfo. The mic, count and member LiveData are
 * derived from that value. Paged lists for members, mic applications, the mic queue and ticket
 * applications come from lazily built DataSource factories. The init block attaches the heartbeat
 * and sound-level listeners on first access, while init() must be called to register the room
 * event listener.
 */
package app.room

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.paging.DataSource
import androidx.paging.PagedList
import app.adapter2.Cell
import app.adapter2.ListState
import app.adapter2.PagedCells
import app.adapter2.PagingSource
import app.alert.MessageDialog2
import app.api.AppApi
import app.api.empty
import app.api.fromActivity
import app.api.fromFragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.cache.HeartbeatManager
import app.cache.HeartbeatMode
import app.call.T1v1CallManager
import app.chat3.RongIMManager
import app.core.ActivityStack
import app.core.LoadState
import app.dialog4.EventBusRegistry
import app.home.HomeRoomRecommendHelper
import app.live.LiveEngine
import app.live.LiveEngineImpl
import app.media.FamilyManager
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.ui.loading.LoadingDialog
import app.lantaren.message.RoomMessage
import zyx.unico.sdk.basic.AppBackgroundDaemonService
import zyx.unico.sdk.bean.UserInfo
import zyx.unico.sdk.bean.audio.ApplyListInfo
import zyx.unico.sdk.bean.audio.SeatInfo
import zyx.unico.sdk.bean.audio.TpRoomInfo
import zyx.unico.sdk.bean.audio.TpRoomOnlineMemberInfo
import zyx.unico.sdk.bean.audio.TpRoomSettingInfo
import zyx.unico.sdk.bean.audio.TpRoomStatusInfo
import zyx.unico.sdk.tools.Util
import app.api.RequestHolder
import zyx.unico.sdk.basic.BaseResponseBean
import zyx.unico.sdk.bean.audio.user.AddFriendInfo

/**
 * 文件描述：单例管理同一时间只能进入一个语音房
 */
object LantaRenManager {

    private val onlineCountMutable = MutableLiveData<Int>()
    val onlineCount: LiveData<Int> = onlineCountMutable

    val voiceEngine: LiveEngine by lazy(LiveEngineProvider)

    val roomSettingInfo = MutableLiveData<TpRoomSettingInfo>()

    val roomInfo = MutableLiveData<TpRoomInfo?>()

    internal val roomStatusInfoMutable = MutableLiveData<TpRoomStatusInfo?>()
    val roomStatusInfo: LiveData<TpRoomStatusInfo?> = roomStatusInfoMutable

    val onMicList: LiveData<List<SeatInfo>> = Transformations.map(roomStatusInfo) {
        it?.micList ?: emptyList()
    }

    /**
     * Counts the seats whose micIndex is 0, 1 or 2; for example, seats at indexes 0, 2 and 5 give
     * 2.
     */
    val onFixedMicCount: LiveData<Int> = Transformations.map(roomStatusInfo) {
        val micList = it?.micList ?: emptyList()
        micList.count { micInfo -> micInfo.micIndex == 0 || micInfo.micIndex == 1 || micInfo.micIndex == 2 }
    }

    /**
     * 当前麦位是否启用
     */
    private val micEnabledMutable = MutableLiveData(false)

    /**
     * Each id here is passed to RongIMManager.exitChatRoom when the room closes, and the list is
     * cleared afterwards.
     */
    internal val publishingStreamIds = mutableListOf<String>()

    val micInviteLoading = MutableLiveData<LoadState>()

    val roomUpdateEvent = MutableLiveData<Any>()

    internal var onlineMemberList = ListState<TpRoomOnlineMemberInfo>()

    val roomMemberPager: DataSource.Factory<Int, Cell> by lazy(AltPagerFactory)

    val roomLoading = MutableLiveData<LoadState>()

    val pendingApplyCount = MutableLiveData(0)

    val onlineMemberPagedList: LiveData<PagedList<Cell>> =
        with(PagedCells) { roomMemberPager.toLiveData(ItemIdGetter, EmptyAction) }

    /**
     * Drops the placeholder cells first (the empty, error, no-more and more-loading ids), then
     * drops members with roomRole 1 and members currently on a seat. The seat check reads
     * roomStatusInfo only when the paged list emits, so a mic change on its own does not re-filter
     * this list.
     */
    val onlineMemberListLiveData: LiveData<List<Cell>> = Transformations.map(onlineMemberPagedList) {
        val realItems = ArrayList<Cell>()
        it.forEach { cell ->
            if (cell.id != "id_empty" && cell.id != "id_error" && cell.id != "id_no_more" && cell.id != "id_more_loading") {
                realItems.add(cell)
            }
        }
        realItems.filter {
            val roomMember = it.extra as? TpRoomOnlineMemberInfo
            if (roomMember?.roomRole == 1) return@filter false
            if (isOnRoomStatusMicList(roomMember?.memberId)) return@filter false
            return@filter true
        }
    }

    val messagePager: DataSource.Factory<Int, Cell> by lazy(PagerFactory)

    val messageLoading = MutableLiveData<LoadState>()

    val messageListLiveData: LiveData<PagedList<Cell>> =
        with(PagedCells) { messagePager.toLiveData(ItemIdGetter, EmptyAction) }

    /**
     * Counts only real application cells by skipping the same four placeholder ids; a list that
     * holds just the id_empty cell gives 0.
     */
    val applyListCountLiveData: LiveData<Int> = Transformations.map(messageListLiveData) {
        it.filter { cell ->
            cell.id != "id_empty" && cell.id != "id_error" && cell.id != "id_no_more" && cell.id != "id_more_loading"
        }.size
    }

    internal var applyList = ListState<ApplyListInfo>()

    private val roomEventListener: (RoomMessage) -> Unit = RoomEventFilter

    /**
     * Registered with HeartbeatManager in the init block.
     */
    private val streamListener: (String) -> Unit = RoomInfoParser

    val messageImageLiveData = MutableLiveData<Pair<Int, Float>>()

    /**
     * Forwards each batch of sound levels from the engine to updateMicVolumes; it is attached in
     * the init block.
     */
    private val soundLevelListener = object : LiveEngine.LiveEventListener() {
        override fun onSoundLevels(soundLevels: Map<String, Float>) {
            updateMicVolumes(soundLevels)
        }
    }

    val micQueuePager: DataSource.Factory<Int, Cell> by lazy(DataSourceFactory)

    private val micQueueLoading = MutableLiveData<LoadState>()

    val micQueuePagedList: LiveData<PagedList<Cell>> =
        with(PagedCells) { micQueuePager.toLiveData(ItemIdGetter, RefreshAction) }

    internal var micQueueList = ListState<ApplyListInfo>()

    val ticketApplyPager: DataSource.Factory<Int, Cell> by lazy(TicketApplyPagerInitializer)

    val ticketApplyLoading = MutableLiveData<LoadState>()

    val ticketApplyListLiveData: LiveData<PagedList<Cell>> =
        with(PagedCells) { ticketApplyPager.toLiveData(ItemIdGetter, EmptyAction) }

    internal var ticketApplyList = ListState<ApplyListInfo>()

    internal var pagingDataSource: PagingSource? = null
    internal var roomMemberPagingDataSource: PagingSource? = null
    internal var micQueueDataSource: PagingSource? = null
    internal var ticketApplyDataSource: PagingSource? = null

    /**
     * Timestamp of the last accepted status. updateRoomStatus drops any status older than this
     * value but still accepts one with an equal timestamp.
     */
    internal var lastStatusUpdate = 0L

    /**
     * Set by onJoinRoom and cleared when the room closes. currentRoomId exposes it only while the
     * cached status carries a voice id.
     */
    private var joinedRoomId: Int? = null

    /** 通话中收到的状态更新，通话结束后需要重新进房 */
    private var hasBonus = false

    /**
     * Records the room whose member pages loadRoomMemberList last requested.
     */
    internal var pendingRoomId: Int? = null

    /**
     * Guards showRoomClosedDialog so that only one room-closed dialog is open at a time; it is
     * reset when that dialog is dismissed.
     */
    private var kickOutDialogShowing = false

    /**
     * Runs on the first access of this object, so both listeners are attached once, whether or not
     * init() is ever called.
     */
    init {
        HeartbeatManager.addListener(streamListener)
        LiveEngineImpl.getInstance().addListener(soundLevelListener)
    }

    /** 房间语音ID为空时视为不在房间内 */
    val currentRoomId: Int?
        get() = if (roomStatusInfo.value?.lantaRenZegoId.isNullOrEmpty()) null else joinedRoomId

    fun isInRoom(): Boolean {
        return currentRoomId != null
    }

    /**
     * Must be called explicitly: it registers the room event listener and the recommendation
     * events, which the init block does not do.
     */
    fun init() {
        EventBusRegistry.addListener(roomEventListener)
        HomeRoomRecommendHelper.registerEventListener()
    }

    /**
     * Compares each seat's memberId with the user's own id; with no status cached the result is
     * false.
     */
    fun isSelfOnMic(): Boolean {
        return roomStatusInfo.value?.micList?.any {
            it.memberId == Util.getSelfUserInfo().id
        } ?: false
    }

    /**
     * 加入语音房时应该调用此方法初始化麦位状态
     */
    internal fun onJoinRoom(timestamp: Long, roomId: Int, lantaRenZegoId: String) {
        // Carries the old mic list over only when the voice id is unchanged, so rejoining the same
        // voice room keeps its seats while a different room starts with none.
        val oldStatus = roomStatusInfoMutable.value
        val oldMicList: List<SeatInfo> = if (lantaRenZegoId == oldStatus?.lantaRenZegoId) {
            oldStatus?.micList ?: emptyList()
        } else emptyList()
        // This status still passes through updateRoomStatus, so it is discarded when a call is
        // active or when its timestamp is older than lastStatusUpdate.
        val newRoomStatusInfo =
            TpRoomStatusInfo(timestamp, lantaRenZegoId, oldMicList, 0, 0, 0)
        // Set before the update so that currentRoomId resolves to roomId once the new status has
        // been stored.
        joinedRoomId = roomId
        updateRoomStatus(newRoomStatusInfo)
        postOnlineCount(roomId)
    }

    internal fun postOnlineCount(roomId: Int) {
        empty().getOnlineCount(roomId, OnlineCountCallback())
    }

    fun updateOnlineCount(count: Int) {
        onlineCountMutable.value = count
    }

    /**
     * RoomStatusInfo的更新 用于根据返回的麦位信息开播拉流
     */
    fun updateRoomStatus(status: TpRoomStatusInfo) {
        // LiveData values are set directly below, so this must run on the main thread; otherwise
        // require throws IllegalArgumentException.
        require(Util.isMainThread)
        // While a call is active, the status is discarded and hasBonus is set. The next accepted
        // status with the same voice id then rejoins the room and restarts every seat's stream.
        if (T1v1CallManager.hasCallStatus()) {
            hasBonus = true
            return
        }

        // Out-of-order responses are ignored: a status with timestamp 100 arriving after one with
        // timestamp 120 is dropped.
        if (status.timestamp < lastStatusUpdate) {
            return
        }

        val kickOutFlag = status.kickOutFlag
        // On a kick the status is not stored and lastStatusUpdate is left unchanged. quitLantaRen
        // receives the current room id, which may be null, and in that case it does nothing.
        if (kickOutFlag != null && kickOutFlag == 1) {
            // 被踢出房间
            onKickedOut()
            quitLantaRen(currentRoomId)
            return
        }

        // With no room cached, an empty voice id leaves nothing to close, so the status is
        // ignored.
        if (roomStatusInfoMutable.value == null && status.lantaRenZegoId.isEmpty()) {
            return
        }
        lastStatusUpdate = status.timestamp
        val oldRoomStatus: TpRoomStatusInfo? = roomStatusInfoMutable.value
        AppBackgroundDaemonService.updateRoomNotification(status)
        // An empty or "0" voice id for a cached room means the room ended. Streams stop, the
        // engine leaves, the cached room data and apply list are cleared, the paging source is
        // invalidated and the heartbeat returns to normal mode.
        if (oldRoomStatus != null && (status.lantaRenZegoId.isEmpty() || status.lantaRenZegoId == "0")) {
            //关闭所有会话和对话
            LocalBroadcastManager.getInstance(Util.appContext)
                .sendBroadcast(Intent("finishGroup").putExtra("roomId", currentRoomId))
            voiceEngine.stopPublishing()
            voiceEngine.leaveRoom()
            micEnabledMutable.value = false
            roomStatusInfoMutable.value = null
            roomInfo.value = null
            applyList = applyList.copy(list = emptyList())
            pagingDataSource?.invalidate()
            // Iterates over a snapshot, so changes to publishingStreamIds during exitChatRoom
            // cannot disturb the loop.
            publishingStreamIds.toList().forEach { streamId ->
                RongIMManager.exitChatRoom(streamId)
            }
            publishingStreamIds.clear()
            joinedRoomId = null
            HeartbeatManager.switchMode(HeartbeatMode.Normal)
        } else {
            //语音房更新模式
            HeartbeatManager.switchMode(HeartbeatMode.TpRoom)
            FamilyManager.logRecord("appLogVoice",
                "语音房 状态更新 -> status $status oldStatus $oldRoomStatus")
            // A new voice id means a new engine room: the engine joins it and the current mic
            // setting is applied to the engine again.
            if (oldRoomStatus?.lantaRenZegoId != status.lantaRenZegoId) {
                voiceEngine.joinRoom(status.lantaRenZegoId,
                    false,
                    "{\"streamSuffix\":\"voiceRoom\"}")
                setMicEnabled(micEnabledMutable.value ?: false)
            } else if (hasBonus) {
                hasBonus = false
                voiceEngine.joinRoom(status.lantaRenZegoId,
                    false,
                    "{\"streamSuffix\":\"voiceRoom\"}")
                setMicEnabled(micEnabledMutable.value ?: false)
                status.micList.forEach { seat ->
                    if (seat.memberId == Util.getSelfUserInfo().id) {
                        voiceEngine.startPublishing(
                            Util.getSelfUserInfo().id.toString(),
                            true,
                            false,
                            null
                        )
                    } else {
                        voiceEngine.startPlaying(status.lantaRenZegoId, seat.memberId.toString(), null, false, null)
                    }
                }
            }
            val oldMicList = oldRoomStatus?.micList ?: emptyList()
            val newMicList = status.micList
            // Seats are diffed by memberId. With old members A and B and new members B and C, C is
            // started, A is stopped and B keeps its stream.
            val needStartPlay = newMicList.filter { seatInfo ->
                oldMicList.none { oldSeat -> oldSeat.memberId == seatInfo.memberId }
            }
            val needStopPlay = oldMicList.filter { oldSeatInfo ->
                newMicList.none { newSeat -> oldSeatInfo.memberId == newSeat.memberId }
            }

            // The own seat publishes under the user's own id; every other seat plays the stream
            // named by its memberId in this voice room.
            needStartPlay.forEach { seat ->
                if (seat.memberId == Util.getSelfUserInfo().id) {
                    voiceEngine.startPublishing(
                        Util.getSelfUserInfo().id.toString(),
                        true,
                        false,
                        null,
                    )
                } else {
                    voiceEngine.startPlaying(status.lantaRenZegoId, seat.memberId.toString(), null, false, null)
                }
            }
            needStopPlay.forEach { seat ->
                if (seat.memberId == Util.getSelfUserInfo().id) {
                    voiceEngine.stopPublishing()
                } else {
                    voiceEngine.stopPlaying(status.lantaRenZegoId, seat.memberId.toString())
                }
            }
            // Mute flags are applied again for every seat on each update. A muteFlag of 1 mutes,
            // while any other value or null unmutes, and the own seat mutes the local mic instead
            // of a play stream.
            newMicList.forEach { newSeat ->
                val memberId = newSeat.memberId
                val muted = newSeat.muteFlag != null && newSeat.muteFlag == 1
                if (memberId != Util.getSelfUserInfo().id) {
                    voiceEngine.mutePlayStream(
                        muted,
                        status.lantaRenZegoId,
                        newSeat.memberId.toString(),
                    )
                } else {
                    voiceEngine.setMicMuted(muted)
                }
            }
            // Stored last, so observers see the new status only after the engine has been updated.
            roomStatusInfoMutable.value = status
        }
    }

    /**
     * Matches engine stream ids against each seat's memberId as a string and posts a level only
     * for seat indexes 0 to 2. For example, a seat with memberId 42 at index 1 and a level of 0.6
     * for stream "42" posts Pair(1, 0.6f). A stream without a matching seat gets index -1 and is
     * skipped.
     */
    private fun updateMicVolumes(streams: Map<String, Float>) {
        val roomStatus = roomStatusInfoMutable.value ?: return
        val micList = roomStatus.micList ?: return
        streams.keys.forEach { streamId ->
            val index =
                micList.find { seat -> seat.memberId.toString() == streamId }?.micIndex
                    ?: -1
            if (index >= 0 && index < 3) {
                messageImageLiveData.value = Pair(
                    index,
                    streams[streamId] ?: 0f,
                )
            }
        }
    }

    /**
     * 判断成员是否在麦位上
     */
    fun isOnRoomStatusMicList(memberId: Int?): Boolean {
        // A null member or an absent status gives false.
        if (memberId == null) return false
        return roomStatusInfo.value?.micList?.any {
            it.memberId == memberId
        } ?: false
    }

    /** 判断目标用户是否处于闭麦状态。 */
    fun isClientMuted(memberId: Int?): Boolean {
        if (memberId == null) return false
        val roomStatus = roomStatusInfo.value ?: return false

        // True only when the member sits on a seat whose muteFlag is exactly 1.
        return roomStatus.micList?.any {
            it.memberId == memberId && it.muteFlag == 1
        } ?: false
    }

    fun addRoomManager(memberId: Int?) {
        if (memberId == null) return
        // Both manager calls go to banLantaRenMember and differ only in the first argument (1 here
        // and 2 in removeRoomManager) and in the callback.
        empty().banLantaRenMember(1, memberId, SeatRemovalCallback(memberId))
    }

    fun removeRoomManager(memberId: Int?) {
        if (memberId == null) return
        empty().banLantaRenMember(2, memberId, EmptyCallback())
    }

    fun kickMic(memberId: Int?) {
        if (memberId == null) return
        empty().kickMic(memberId, SeatMemberUpdateCallback(memberId))
    }

    fun leaveMic(groupId: Int?) {
        if (groupId == null) return
        empty().leaveMic(groupId, CurrentUserSeatCallback())
    }

    /**
     * 离开房间
     */
    fun quitLantaRen(roomId: Int?) {
        if (roomId == null) return
        // Ignored when a different room is current; with no current room it still proceeds for the
        // given id.
        if (roomId != currentRoomId && currentRoomId != null) {
            return
        }
        // Leaving the seat and exiting the room are sent as separate requests, and the exit does
        // not wait for the first request to finish.
        if (isSelfOnMic()) {
            empty().leaveMic(roomId, EmptyCallback())
        }
        empty().exitLantaRen(roomId, FinishGroupCallback(roomId))
    }

    fun acceptMicInvite(inviteId: Int?) {
        if (inviteId == null) return
        // LOADING is posted before the request. LoadStateCallback sets this LiveData again when
        // the request completes.
        micInviteLoading.value = LoadState.LOADING
        empty().acceptMicInvite(inviteId, LoadStateCallback())
    }

    fun declineMicInvite(inviteId: Int?) {
        if (inviteId == null) return
        empty().refuseMicInvite(inviteId, EmptyCallback())
    }

    fun acceptMicApply(fragment: Fragment, memberId: Int?) {
        if (memberId == null) return
        val context = fragment.context ?: return
        // A loading dialog is shown before the request and is handed to the callback together with
        // the member id.
        val c = LoadingDialog.Builder(context).build()
        c.show()
        fromFragment(fragment).acceptMicApply(memberId, DismissingCallback(c, memberId))
    }

    fun refuseMicApply(fragment: Fragment, memberId: Int?) {
        if (memberId == null) return
        val context = fragment.context ?: return
        val c = LoadingDialog.Builder(context).build()
        c.show()
        fromFragment(fragment).refuseMicApply(memberId, DismissCallback(c, memberId))
    }

    /**
     * 申请上麦，指定麦位
     */
    fun applyMicSeat(index: Int) {
        // applyMicSeat, updateMicSeat and changeMicSeat all use MicListUpdateCallback.
        empty().connectMicApply(index, MicListUpdateCallback())
    }

    fun updateMicSeat(memberId: Int, micIndex: Int) {
        empty().updateMicSeat(memberId, micIndex, MicListUpdateCallback())
    }

    fun changeMicSeat(memberId: Int, micIndex: Int) {
        empty().changeMicSeat(memberId, micIndex, MicListUpdateCallback())
    }

    fun setMicSeatState(api: AppApi, micIndex: Int, state: Int, callback: (Boolean) -> Unit) {
        api.setMicSeatState(micIndex, state, MicSeatStateCallback(micIndex, state, callback))
    }

    /**
     * 设置开麦状态
     */
    fun setMicEnabled(enabled: Boolean) {
        // The LiveData is set only when the value changes, but the engine mute is always applied.
        // This lets the rejoin paths in updateRoomStatus resync the engine by passing the current
        // value.
        if (micEnabledMutable.value != enabled) {
            micEnabledMutable.value = enabled
        }
        voiceEngine.setMicMuted(!enabled)
    }

    fun sendRoomMessage(text: String) {
        empty().sendLantaRenMessage(text, EmptyCallback())
    }

    fun createLantaRen(context: FragmentActivity, roomTitle: String?, roomTip: String?, callback: (TpRoomInfo?) -> Unit) {
        fromActivity(context).createLantaRen(roomTitle, roomTip, RoomInfoCallback(callback))
        // Sent right after the create request, without waiting for it to finish.
        getLantaRenSetting()
    }

    fun enterLantaRen(context: FragmentActivity, roomId: Int, roomToken: Int?, callback: (TpRoomInfo?) -> Unit) {
        fromActivity(context).enterLantaRen(roomId, roomToken,
            JoinRoomCallback(
                context,
                roomId,
                callback
            )
        )
    }

    fun getLantaRenSetting() {
        empty().getLantaRenSetting(RoomSettingCallback())
    }

    fun setLantaRenSetting(
        api: AppApi,
        lantaRenName: String? = null,
        applyReview: Int? = null,
        teamMode: Int? = null,
        enterLimit: Int? = null,
        backgroundImage: String? = null,
        callback: ((Int) -> Unit)? = null,
    ) {
        // The same field values go to both the request and the callback; any field the caller
        // omits stays null.
        api.setLantaRenSetting(
            lantaRenName,
            applyReview,
            teamMode,
            enterLimit,
            backgroundImage,
            RoomInfoUpdateCallback(
                lantaRenName,
                backgroundImage,
                applyReview,
                teamMode,
                enterLimit,
                callback,
            ),
        )
    }

    /**
     * 加载成员
     */
    fun loadRoomMemberList(initial: Boolean, roomId: Int?) {
        if (roomId == null) return
        pendingRoomId = roomId
        // An initial load requests page 1; later loads request the page after
        // onlineMemberList.page, at 20 members per page. For example, with page 3 stored, a
        // non-initial load asks for page 4.
        val currentPage = if (initial) 1 else onlineMemberList.page + 1
        roomLoading.value = LoadState.LOADING
        empty().getLantaRenMemberList(roomId, currentPage, 20, OnlineMemberCallback(initial))
    }

    fun loadMessage(isRefresh: Boolean) {
        messageLoading.value = LoadState.LOADING
        empty().getMicApplyList(ApplyListCallback2(isRefresh))
    }

    fun loadApplyList(showLoading: Boolean) {
        ticketApplyLoading.value = LoadState.LOADING
        // Uses the same getMicApplyList request as loadMessage; the two differ only in the
        // LiveData and the callback they use.
        empty().getMicApplyList(ApplyListCallback(showLoading))
    }

    fun openUserOperationDialog(activity: Activity?, info: UserInfo?) {
        if (info == null) return
        if (activity == null) return
        // Shows a loading dialog and sends a mic invite for the user's id; the dialog and the user
        // info both go to InviteMicCallback.
        val c = LoadingDialog.Builder(activity).build()
        c.show()
        empty().inviteToMic(info.id,
            InviteMicCallback(c, info)
        )
    }

    fun onKickedOut() {
        // Posts to the main looper with a 500 ms delay and uses whichever activity is on top at
        // that moment; if there is none, no dialog appears.
        Handler(Looper.getMainLooper()).postDelayed({
            val currentActivity = ActivityStack.getInstance().getTopActivity()
            if (currentActivity != null) {
                MessageDialog2.MessageDialogBuilder(currentActivity)
                    .setTitle("提示")
                    .setMessage("你已被踢出房间.")
                    .setPositiveButton("确认") { dialog, which ->
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which)
                    }
                    .createDialog()
                    .show()
            }
        }, 500L)
    }

    internal fun showRoomClosedDialog() {
        Handler(Looper.getMainLooper()).postDelayed({
            val currentActivity = ActivityStack.getInstance().getTopActivity()
            // Unlike onKickedOut, this is guarded by kickOutDialogShowing, so repeated calls while
            // a dialog is open add no second one.
            if (currentActivity != null && !kickOutDialogShowing) {
                val dialog = MessageDialog2.MessageDialogBuilder(currentActivity)
                    .setTitle("提示")
                    .setMessage("房间已关闭，去别的房间看看吧")
                    .setPositiveButton("确认") { dialog, which ->
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which)
                    }
                    .createDialog()
                dialog.setOnDismissListener {
                    kickOutDialogShowing = false
                }
                dialog.show()
                kickOutDialogShowing = true
            }
        }, 500L)
    }

    val roomLoadState = MutableLiveData<LoadState?>()

    val eventData = MutableLiveData<Any?>()

    private fun dispatchFetchRoomStatus(roomId: Int) {
        // RoomStatusCallback turns the response into an updateRoomStatus call.
        empty().getRoomStatus(roomId, RoomStatusCallback(roomId))
    }

    object CellIdMapper : Function1<Cell, String> {
        override fun invoke(cell: Cell) = cell.id
    }

    /**
     * On code 0, a second getRoomStatus request follows, and its RoomStatusRefresh patches the
     * fetched mic list into the cached status.
     */
    class RoomStatusCallback(private val roomId: Int) : RequestHolder<Any>() {

        override fun invoke(it: BaseResponseBean<Any>) {
            // On 30008 the cached status keeps its data and takes the new serverTime as its
            // timestamp; with nothing cached, nothing changes.
            if (it.code == 0) empty().getRoomStatus(roomId, RoomStatusRefresh())
            else if (it.code == 30008) roomStatusInfoMutable.value?.also { info ->
                updateRoomStatus(info.copy(
                    timestamp = it.serverTime,
                ))
            }
        }

        class RoomStatusRefresh : RequestHolder<List<SeatInfo>>() {

            override fun invoke(it: BaseResponseBean<List<SeatInfo>>) {
                // Patches only an existing cached status with the fetched mic list. A null data
                // returns from invoke inside copy, leaving the old value untouched.
                if (it.code == 0) roomStatusInfoMutable.value?.also { info ->
                    updateRoomStatus(info.copy(
                        timestamp = it.serverTime,
                        micList = it.data ?: return,
                    ))
                }
            }
        }
    }

    @Suppress("unused")
    class AddFriendCallback(
        private val roomId: Int,
        private val memberId: Int,
        private val callback: (Boolean) -> Unit
    ) : RequestHolder<AddFriendInfo>() {

        /**
         * On code 0, it fetches the status again if the user is still in that room, shows the
         * friend result, broadcasts actionAddFriend with memberId and roomId, and reports true.
         * Any other code reports false.
         */
        override fun invoke(it: BaseResponseBean<AddFriendInfo>) {
            if (it.code == 0) {
                if (roomId == currentRoomId) dispatchFetchRoomStatus(roomId)
                FriendInfoHelper.notifyAddFriend(it.data)
                LocalBroadcastManager.getInstance(Util.appContext).sendBroadcast(Intent("actionAddFriend").
                        putExtra("memberId", memberId).
                        putExtra("roomId", roomId))
                callback(true)
            } else callback(false)
        }
    }

    /**
     * Completes a mic invite accept. Code 0 triggers a status fetch for the current room, and the
     * success and failure hooks set both load states and send a pulse through eventData.
     */
    class LoadStateCallback : RequestHolder<Any>() {

        override fun invoke(it: BaseResponseBean<Any>) {
            if (it.code == 0) currentRoomId?.also { roomId -> dispatchFetchRoomStatus(roomId) }
        }

        override fun onFailure(e: Throwable) {
            roomLoadState.value = LoadState.FAILURE
            micInviteLoading.value = LoadState.FAILURE
            // Setting a non-null value and then null gives active observers a one-off signal and
            // leaves null for observers that attach later.
            eventData.value = Any()
            eventData.value = null
        }

        override fun onSuccess(t: Any) {
            roomLoadState.value = LoadState.SUCCESS
            micInviteLoading.value = LoadState.SUCCESS
            eventData.value = Any()
            eventData.value = null
        }
    }
}
