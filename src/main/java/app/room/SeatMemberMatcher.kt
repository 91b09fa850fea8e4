/*
 * Predicate that is true when a seat's memberId equals the given, possibly null, memberId.
 */
package app.room

import zyx.unico.sdk.bean.audio.SeatInfo

class SeatMemberMatcher(
    private val memberId: Int?
) : (SeatInfo) -> Boolean {
    override fun invoke(it: SeatInfo): Boolean {
        return it.memberId == memberId
    }
}
