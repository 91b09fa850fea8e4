/*
 * Maps the seat of memberId to a copy with muteFlag 0 and returns null for other seats.
 */
package app.room

import zyx.unico.sdk.bean.audio.SeatInfo

class SeatClearMatcher(
    private val memberId: Int
) : (SeatInfo) -> SeatInfo? {
    override fun invoke(it: SeatInfo): SeatInfo? {
        return if (it.memberId == memberId) {
            it.copy(muteFlag = 0)
        } else {
            null
        }
    }
}
