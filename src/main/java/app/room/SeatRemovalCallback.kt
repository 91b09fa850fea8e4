/*
 * On a reply with code 0, removes from the held mic list each seat whose memberId equals the given
 * seat. It then applies that status with the reply's server time and leaves the other fields
 * unchanged. Replies with any other code change nothing.
 */
package app.room

import app.api.RequestHolder
import app.list.CollectionOps
import zyx.unico.sdk.basic.BaseResponseBean

class SeatRemovalCallback(private val seat: Int?) : RequestHolder<Any>() {
    override fun invoke(it: BaseResponseBean<Any>) {
        when (it.code) {
            0 -> {
                // With no held status there is nothing to edit. A null seat is compared against
                // null, so it removes only seats whose memberId is null.
                LantaRenManager.roomStatusInfoMutable.value?.also { info ->
                    LantaRenManager.updateRoomStatus(
                        info.copy(
                            timestamp = it.serverTime,
                            micList = with(CollectionOps) { info.micList.removeWhere() { memberId ->
                                memberId.memberId == this@SeatRemovalCallback.seat
                            } }
                        )
                    )
                }
            }

            else -> {

            }
        }
    }
}
