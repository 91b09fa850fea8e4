/*
 * Applies seat status messages for the current room to the room status held by LantaRenManager. It
 * ignores other message types and other room numbers. Each accepted message is handled on the main
 * thread according to its type. Delete, add and refresh rebuild the mic list from the held status,
 * exit clears the status and leaves the room, and created starts an empty mic list under the new
 * zego id. Every status it builds uses the message's server time and sets the kick-out, mute and
 * apply flags to zero.
 */
package app.room

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.list.CollectionOps
import app.lantaren.message.RoomMessage
import app.lantaren.message.SeatStatusMessage
import zyx.unico.sdk.bean.audio.TpRoomStatusInfo
import zyx.unico.sdk.tools.Util

object RoomEventFilter : ((RoomMessage) -> Unit) {
    override fun invoke(it: RoomMessage) {
        filterEvent(it)
    }

    private fun filterEvent(it: RoomMessage) {
        // The room id is compared as a string. With no current room the comparison is against
        // null, so only messages without a room number pass.
        if (it is SeatStatusMessage && it.lantaRenNo == LantaRenManager.currentRoomId?.toString()) {
            Util.runOnMainThread {
                // Unknown types match no branch and change nothing. Each branch also needs its
                // payload (seat, room number or settings) to be non-null, and without a held
                // status the seat branches return from the whole main-thread block.
                when (it.type) {
                    "delete" -> it.seat?.also { seatInfo ->
                        val info = LantaRenManager.roomStatusInfoMutable.value ?: return@runOnMainThread
                        // Removes every seat whose memberId equals that of the message's seat; for
                        // example, a mic list [A, B] with a delete for B leaves [A].
                        val list =
                            with(CollectionOps) { info.micList.removeWhere() { seat -> seat.memberId == seatInfo.memberId } }
                        LantaRenManager.updateRoomStatus(
                            TpRoomStatusInfo(
                                timestamp = it.serverTime,
                                lantaRenZegoId = info.lantaRenZegoId,
                                micList = list,
                                kickOutFlag = 0,
                                muteFlag = 0,
                                applyStatus = 0
                            )
                        )
                    }

                    "add", "refresh" -> it.seat?.also { seatInfo ->
                        val info = LantaRenManager.roomStatusInfoMutable.value ?: return@runOnMainThread
                        // Any seat of the same member is removed before the new seat is appended,
                        // so a refresh replaces that member's entry instead of duplicating it; for
                        // example, [B, A] with a refreshed B gives [A, B'].
                        val list = with(CollectionOps) { with(CollectionOps) { info.micList.removeWhere() { seat -> seat.memberId == seatInfo.memberId } }.appendItem(seatInfo) }
                        LantaRenManager.updateRoomStatus(
                            TpRoomStatusInfo(
                                timestamp = it.serverTime,
                                lantaRenZegoId = info.lantaRenZegoId,
                                micList = list,
                                kickOutFlag = 0,
                                muteFlag = 0,
                                applyStatus = 0
                            )
                        )
                    }

                    "exit" -> it.lantaRenNo?.also { lantaRenNo ->
                        LantaRenManager.updateRoomStatus(TpRoomStatusInfo.none(it.serverTime))
                        // Sends "closeRefreshVoiceList" with no extras, then "finishGroup" with
                        // the room number in its "roomId" extra, before the room is left.
                        LocalBroadcastManager.getInstance(Util.appContext)
                            .sendBroadcast(Intent("closeRefreshVoiceList"))
                        LocalBroadcastManager.getInstance(Util.appContext).sendBroadcast(
                            Intent("finishGroup").putExtra(
                                "roomId",
                                lantaRenNo
                            )
                        )
                        // A room number that is not an integer is passed on as null.
                        LantaRenManager.quitLantaRen(lantaRenNo.toIntOrNull())
                        // The closed dialog appears only when the exiting room is not the user's
                        // own room number.
                        if (lantaRenNo != Util.getSelfUserInfo().roomNo.toString()) {
                            LantaRenManager.showRoomClosedDialog()
                        }
                    }

                    "created" -> it.settings?.also { newSettings ->
                        LantaRenManager.updateRoomStatus(
                            TpRoomStatusInfo(
                                timestamp = it.serverTime,
                                lantaRenZegoId = newSettings.lantaRenZegoId,
                                micList = emptyList(),
                                kickOutFlag = 0,
                                muteFlag = 0,
                                applyStatus = 0
                            )
                        )
                    }
                }
            }
        }
    }
}
