/*
 * On code 0, rebuilds the room status's micList through mapList with SeatClearMatcher, which gives
 * memberId's seat muteFlag 0. It then saves the result, stamped with serverTime, via
 * updateRoomStatus.
 */
package app.room

import app.api.RequestHolder
import app.list.CollectionOps
import zyx.unico.sdk.basic.BaseResponseBean

class SeatClearCallback(private val memberId: Int) : RequestHolder<Any?>() {
    override fun invoke(response: BaseResponseBean<Any?>) {
        if (response.code == 0) {
            val serverTime = response.serverTime
            // With no current room status, the reply changes nothing.
            val current = LantaRenManager.roomStatusInfoMutable.value ?: return
            LantaRenManager.updateRoomStatus(
                status = current.copy(
                    timestamp = serverTime,
                    micList = with(CollectionOps) { current.micList.mapList(SeatClearMatcher(memberId = memberId)) }
                )
            )
        }
    }
}
