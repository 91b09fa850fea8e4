/*
 * Request callbacks for a room that write their results straight into the shared state held by
 * LantaRenManager. Some handle only success or failure, while others override invoke to read the
 * raw response code. List callbacks rebuild the held paged state and invalidate the registered
 * data source so the pager reloads. Status and settings callbacks replace the held value with an
 * updated copy.
 */
package app.room

import androidx.paging.DataSource
import app.adapter2.Cell
import app.adapter2.ListState
import app.adapter2.PagedCells
import app.api.RequestHolder
import app.core.LoadState
import app.registry.ProviderRegistry
import zyx.unico.sdk.basic.BaseResponseBean
import zyx.unico.sdk.bean.audio.ApplyListInfo
import zyx.unico.sdk.bean.audio.TpRoomOnlineMemberInfo
import zyx.unico.sdk.bean.audio.TpRoomSettingInfo
import zyx.unico.sdk.bean.audio.TpRoomStatusInfo
import zyx.unico.sdk.tools.Util

/** Mic apply list loaded for the message pager: same list updates as [ApplyListCallback], tracked by messageLoading. */
class ApplyListCallback2(private val isRefresh: Boolean) : RequestHolder<List<ApplyListInfo>>() {
    override fun onFailure(e: Throwable) {
        // The loading state is set at once, while the list update is handed to an async task.
        LantaRenManager.messageLoading.value = LoadState.FAILURE
        Util.runAsync(FailureStateUpdate(showLoading = isRefresh))
    }

    override fun onSuccess(t: List<ApplyListInfo>) {
        LantaRenManager.messageLoading.value = LoadState.SUCCESS
        Util.runAsync(SuccessStateUpdate(showLoading = isRefresh, list = t))
    }
}

/** After leaving the room on the server, an empty status makes the manager tear the room down. */
class FinishGroupCallback(private val roomId: Int) : RequestHolder<Any?>() {
    override fun invoke(it: BaseResponseBean<Any?>) {
        // Only a successful leave counts, and only while no room is current or the current room is
        // the one left; a room switched to in the meantime is left alone.
        if (it.code == 0 && (LantaRenManager.currentRoomId == null || LantaRenManager.currentRoomId == roomId)) {
            LantaRenManager.updateRoomStatus(TpRoomStatusInfo.none(it.serverTime))
        }
    }
}

/** Lock state of one seat: on success the held status takes [state] for that seat; [callback] gets the outcome. */
class MicSeatStateCallback(
    private val micIndex: Int,
    private val state: Int,
    private val callback: (Boolean) -> Unit
) : RequestHolder<Any?>() {
    override fun invoke(it: BaseResponseBean<Any?>) {
        if (it.code == 0) {
            // With no held status nothing is updated, but the callback still gets true. Only the
            // seat with the matching index changes its lock flag, and the status takes the server
            // time.
            LantaRenManager.roomStatusInfoMutable.value?.also { info ->
                LantaRenManager.updateRoomStatus(info.copy(
                    timestamp = it.serverTime,
                    micList = info.micList.map { seat -> if (seat.micIndex == micIndex) seat.copy(lockFlag = state) else seat }
                ))
            }
        }
        callback(it.code == 0)
    }
}

/**
 * Only success is handled; a failed count request leaves the held count unchanged.
 */
class OnlineCountCallback : RequestHolder<Int>() {
    override fun onSuccess(t: Int) {
        LantaRenManager.updateOnlineCount(t)
    }
}

/** One page of room members: a first page replaces the list, later pages are appended. */
class OnlineMemberCallback(private val initial: Boolean) : RequestHolder<List<TpRoomOnlineMemberInfo>>() {
    override fun onFailure(e: Throwable) {
        LantaRenManager.roomLoading.value = LoadState.FAILURE
        val state = LantaRenManager.onlineMemberList
        // A failed first page shows only the error cell. A failed later page strips the
        // placeholders and appends a retry cell, and keeps the page number so the retry asks for
        // the same page.
        LantaRenManager.onlineMemberList =
            if (initial) state.copy(page = 1, list = listOf("id_error"))
            else with(PagedCells) { state.copy(list = state.list.stripPlaceholders() + "id_more_retry") }
        LantaRenManager.roomMemberPagingDataSource?.invalidate()
    }

    override fun onSuccess(t: List<TpRoomOnlineMemberInfo>) {
        LantaRenManager.roomLoading.value = LoadState.SUCCESS
        val state = LantaRenManager.onlineMemberList
        val base = if (initial) emptyList() else state.list
        // A first page starts a new map and later pages merge into it. A member repeated across
        // pages keeps the latest entry.
        val data = (if (initial) emptyMap() else state.data) + t.associateBy { it.memberId.toString() }
        val ids = with(PagedCells) { base.appendPage(t) { it.memberId.toString() } }
        // The page number grows by one even when a later page is empty, and an empty first page
        // shows only the empty cell.
        LantaRenManager.onlineMemberList = ListState(
            page = if (initial) 1 else state.page + 1,
            list = if (initial && t.isEmpty()) listOf("id_empty") else ids,
            data = data
        )
        LantaRenManager.roomMemberPagingDataSource?.invalidate()
    }
}

/** Room settings changed on the server: the held settings take the values that were sent; [callback] gets the code. */
class RoomInfoUpdateCallback(
    private val lantaRenName: String?,
    private val backgroundImage: String?,
    private val applyReview: Int?,
    private val teamMode: Int?,
    private val enterLimit: Int?,
    private val callback: ((Int) -> Unit)?
) : RequestHolder<Any?>() {
    override fun invoke(it: BaseResponseBean<Any?>) {
        if (it.code == 0) {
            val old = LantaRenManager.roomSettingInfo.value
            // Fields not sent keep their old values; if only teamMode is sent, the other four come
            // from the held settings, or stay null when none are held. The arguments are
            // positional, so reordering them would assign values to the wrong fields.
            LantaRenManager.roomSettingInfo.value = TpRoomSettingInfo(
                lantaRenName ?: old?.lantaRenName,
                applyReview ?: old?.applyReview,
                teamMode ?: old?.teamMode,
                enterLimit ?: old?.enterLimit,
                backgroundImage ?: old?.backgroundImage
            )
        }
        // The callback gets the code on failure as well, so callers must check it for 0.
        callback?.invoke(it.code)
    }
}

/**
 * A success replaces the held settings whole.
 */
class RoomSettingCallback : RequestHolder<TpRoomSettingInfo>() {
    override fun onSuccess(t: TpRoomSettingInfo) {
        LantaRenManager.roomSettingInfo.value = t
    }
}

/** Pager over the ticket apply list. */
object TicketApplyPagerInitializer : () -> DataSource.Factory<Int, Cell> {
    /**
     * The count and slice lambdas read ticketApplyList each time they run, so a new source sees
     * the latest list. The last lambda stores each created source so it can be invalidated.
     */
    override fun invoke(): DataSource.Factory<Int, Cell> = PagedCells.createDataSourceFactory(
        { LantaRenManager.ticketApplyList.list.size },
        { start, count ->
            with(PagedCells) {
                LantaRenManager.ticketApplyList.list.sliceCells(start, count) { id ->
                    Cell(ProviderRegistry.applyDialogListViewType, id, LantaRenManager.ticketApplyList.data[id])
                }
            }
        },
        { LantaRenManager.ticketApplyDataSource = it }
    )
}
