/*
 * On response code 0, replaces the room status's whole micList with the returned seats and saves
 * it, stamped with serverTime, via LantaRenManager.updateRoomStatus.
 */
package app.room

import app.api.RequestHolder
import zyx.unico.sdk.basic.BaseResponseBean
import zyx.unico.sdk.bean.audio.SeatInfo

class MicListUpdateCallback : RequestHolder<List<SeatInfo>>() {
    override fun invoke(response: BaseResponseBean<List<SeatInfo>>) {
        if (response.code == 0) {
            val serverTime = response.serverTime
            val current = LantaRenManager.roomStatusInfoMutable.value ?: return
            // A null response.data hits the return inside the copy arguments, so invoke exits
            // before updateRoomStatus and the status stays as it was.
            LantaRenManager.updateRoomStatus(
                status = current.copy(
                    timestamp = serverTime,
                    micList = response.data ?: return
                )
            )
        }
    }
}
