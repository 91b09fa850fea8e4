/*
 * On response code 0, removes the seats matched by CurrentUserSeatMatcher from the room status's
 * micList and saves the copy, stamped with serverTime, through LantaRenManager.updateRoomStatus.
 */
package app.room

import app.api.RequestHolder
import app.list.CollectionOps
import zyx.unico.sdk.basic.BaseResponseBean

class CurrentUserSeatCallback : RequestHolder<Any?>() {
    override fun invoke(response: BaseResponseBean<Any?>) {
        if (response.code == 0) {
            val serverTime = response.serverTime
            // Without a current room status there is nothing to patch, so the reply is dropped.
            val current = LantaRenManager.roomStatusInfoMutable.value ?: return
            LantaRenManager.updateRoomStatus(
                status = current.copy(
                    timestamp = serverTime,
                    micList = with(CollectionOps) { current.micList.removeWhere(CurrentUserSeatMatcher) }
                )
            )
        }
    }
}
