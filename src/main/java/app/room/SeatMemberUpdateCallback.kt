/*
 * On code 0, drops the seats that SeatMemberMatcher matches for memberId from the room status's
 * micList. It saves the result, stamped with serverTime, through updateRoomStatus.
 */
package app.room

import app.api.RequestHolder
import app.list.CollectionOps
import zyx.unico.sdk.basic.BaseResponseBean

class SeatMemberUpdateCallback(
    private val memberId: Int?
) : RequestHolder<Any?>() {
    override fun invoke(response: BaseResponseBean<Any?>) {
        if (response.code == 0) {
            val serverTime = response.serverTime
            // With no current room status, the reply changes nothing.
            val current = LantaRenManager.roomStatusInfoMutable.value ?: return
            LantaRenManager.updateRoomStatus(
                status = current.copy(
                    timestamp = serverTime,
                    micList = with(CollectionOps) { current.micList.removeWhere(SeatMemberMatcher(memberId = memberId)) }
                )
            )
        }
    }
}
