package app.room

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import app.adapter2.Cell
import app.api.ApiService
import app.api.RequestCallback
import app.broadcast.LocalBroadcastHelper
import app.core.LoadState
import zyx.unico.sdk.basic.BaseResponseBean
import zyx.unico.sdk.bean.audio.TpRoomStatusInfo
import zyx.unico.sdk.bean.audio.user.AddFriendInfo
import zyx.unico.sdk.tools.Util

/**
 * Process-wide room state. Values are set through LiveData.value, so these methods must run on the
 * main thread.
 */
object LantaRenManager {

    var currentRoomId: Int? = null

    private val roomStatusData = MutableLiveData<TpRoomStatusInfo?>()

    val roomLoadState = MutableLiveData<LoadState?>()

    val eventData = MutableLiveData<Any?>()

    fun updateRoomStatus(info: TpRoomStatusInfo) {
        roomStatusData.value = info
    }

    /**
     * Two-step fetch: RoomStatusCallback handles the first reply and issues a second getRoomStatus
     * with RoomStatusRefresh only on code 0.
     */
    private fun dispatchFetchRoomStatus(roomId: Int) {
        ApiService.instance().getRoomStatus(roomId, RoomStatusCallback(roomId))
    }

    /**
     * Keys a cell by id alone, so cells that differ only in type or extra map to the same string.
     */
    object CellIdMapper : Function1<Cell, String> {
        override fun invoke(cell: Cell) = cell.id
    }

    class RoomStatusCallback(private val roomId: Int) : RequestCallback<Any>() {

        override fun invoke(it: BaseResponseBean<Any>) {
            // On 30008 the cached status keeps its data but gets status 1 and the new serverTime;
            // with nothing cached, nothing changes.
            if (it.code == 0) ApiService.instance().getRoomStatus(roomId, RoomStatusRefresh())
            else if (it.code == 30008) roomStatusData.value?.also { info ->
                updateRoomStatus(info.copy(
                    serverTime = it.serverTime,
                    status = 1,
                ))
            }
        }

        class RoomStatusRefresh : RequestCallback<List<Any>>() {

            override fun invoke(it: BaseResponseBean<List<Any>>) {
                // Patches only an existing cached status. A null data returns from invoke inside
                // copy, leaving the old value untouched.
                if (it.code == 0) roomStatusData.value?.also { info ->
                    updateRoomStatus(info.copy(
                        serverTime = it.serverTime,
                        data = it.data ?: return,
                        status = 0,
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
    ) : RequestCallback<AddFriendInfo>() {

        override fun invoke(it: BaseResponseBean<AddFriendInfo>) {
            if (it.code == 0) {
                // Status is refreshed only when the friend was added in the current room; the
                // toast, broadcast and callback(true) happen regardless.
                if (roomId == currentRoomId) dispatchFetchRoomStatus(roomId)
                FriendInfoHelper.notifyAddFriend(it.data)
                LocalBroadcastHelper.getInstance(Util.getContext()).sendBroadcast(Intent("actionAddFriend").
                        putExtra("memberId", memberId).
                        putExtra("roomId", roomId))
                callback(true)
            } else callback(false)
        }
    }

    class LoadStateCallback : RequestCallback<Any>() {

        override fun invoke(it: BaseResponseBean<Any>) {
            // With no current room the refresh is skipped.
            if (it.code == 0) currentRoomId?.also { roomId -> dispatchFetchRoomStatus(roomId) }
        }

        override fun onFailure(e: Throwable) {
            roomLoadState.value = LoadState.FAILURE
            // A new object followed by null makes each call a distinct change, and a later
            // observer does not replay the old event.
            eventData.value = Any()
            eventData.value = null
        }

        override fun onSuccess(data: Any?) {
            roomLoadState.value = LoadState.SUCCESS
            eventData.value = Any()
            eventData.value = null
        }
    }
}
