/*
 * Parses a room status JSON reply in a background task and pushes it into LantaRenManager. Replies
 * without a numeric serverTime are ignored. When data.lantaRenInfo is present, its mic list, zego
 * id and flags become a new status, which is applied on the main thread. When it is absent, the
 * room may be closed and left, depending on the heartbeat mode and on whether a zego id was held.
 */
package app.room

import app.cache.HeartbeatManager
import app.cache.HeartbeatMode
import org.json.JSONObject
import zyx.unico.sdk.bean.audio.SeatInfo
import zyx.unico.sdk.bean.audio.TpRoomStatusInfo
import zyx.unico.sdk.tools.Util
import com.google.gson.reflect.TypeToken

object RoomInfoParser : (String) -> Unit {
    override fun invoke(it: String) {
        Util.runAsync {
            // A missing serverTime reads as an empty string, so toLongOrNull gives null and the
            // whole reply is skipped.
            val serverTime = JSONObject(it).optString("serverTime").toLongOrNull()
            if (null != serverTime) {
                // Room status is read from data.lantaRenInfo.
                val jo = JSONObject(it).optJSONObject("data")
                    ?.optJSONObject("lantaRenInfo")
                if (null != jo) {
                    val ja = jo.optJSONArray("micList")
                    // A missing micList is parsed as an empty array, and if the parse still yields
                    // null an empty list is used when the status is built.
                    val list =
                        (Util.fromJsonType(
                            ja?.toString() ?: "[]",
                            object : TypeToken<List<SeatInfo>>() {}.type
                        ) as List<SeatInfo>?)
                    val lantaRenZegoId = jo.optString("lantaRenZegoId")
                    // optInt returns 0 for a missing flag, so absent kick-out, mute and apply
                    // flags are stored as 0.
                    val kickOutFlag = jo.optInt("kickOutFlag")
                    val muteFlag = jo.optInt("muteFlag")
                    val applyStatus = jo.optInt("applyStatus")
                    // An empty lantaRenZegoId where the held room info had one shows the closed
                    // dialog. The status is still applied below.
                    if (lantaRenZegoId.isNullOrEmpty()) {
                        // The held room info is read on the background thread, before the new
                        // status is posted, so it still holds the previous zego id.
                        val oldData = LantaRenManager.roomInfo.value
                        if (!oldData?.lantaRenZegoId.isNullOrEmpty())
                            LantaRenManager.showRoomClosedDialog()
                    }
                    // The status update is moved to the main thread, as RoomEventFilter's updates
                    // are.
                    Util.runOnMainThread {
                        LantaRenManager.updateRoomStatus(
                            TpRoomStatusInfo(
                                timestamp = serverTime,
                                lantaRenZegoId = lantaRenZegoId,
                                micList = list ?: listOf(),
                                kickOutFlag = kickOutFlag,
                                muteFlag = muteFlag,
                                applyStatus = applyStatus
                            )
                        )
                    }
                } else {
                    // Without lantaRenInfo, the dialog and leave happen only in TpRoom mode and
                    // only when a lantaRenZegoId was held.
                    if (HeartbeatManager.instance.currentMode == HeartbeatMode.TpRoom) {
                        val oldData = LantaRenManager.roomInfo.value
                        if (!oldData?.lantaRenZegoId.isNullOrEmpty()) {
                            LantaRenManager.showRoomClosedDialog()
                            // Passes currentRoomId as held, whereas RoomEventFilter parses a room
                            // number string.
                            LantaRenManager.quitLantaRen(LantaRenManager.currentRoomId)
                        }
                    }
                }
            }
        }
    }
}
