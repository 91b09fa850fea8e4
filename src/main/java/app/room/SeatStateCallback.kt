/*
 * On code 0, maps micList through SeatStateMatcher so memberId's seat gets muteFlag 1, then saves
 * it with serverTime. It differs from SeatClearCallback only in that flag value.
 */
package app.room

import app.api.RequestHolder
import app.list.CollectionOps
import zyx.unico.sdk.basic.BaseResponseBean

// 麦位状态更新回调
class SeatStateCallback(private val memberId: Int) : RequestHolder<Any?>() {
    override fun invoke(response: BaseResponseBean<Any?>) {
        if (response.code == 0) {
            val serverTime = response.serverTime
            // With no current room status, the reply changes nothing.
            val current = LantaRenManager.roomStatusInfoMutable.value ?: return
            LantaRenManager.updateRoomStatus(
                status = current.copy(
                    timestamp = serverTime,
                    micList = with(CollectionOps) { current.micList.mapList(SeatStateMatcher(memberId = memberId)) }
                )
            )
        }
    }
}
