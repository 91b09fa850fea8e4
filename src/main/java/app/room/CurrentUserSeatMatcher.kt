/*
 * Predicate that is true when a seat's memberId equals the id from ToolsUtil.getSelfUserInfo().
 */
package app.room

import zyx.unico.sdk.bean.audio.SeatInfo
import zyx.unico.sdk.tools.Util as ToolsUtil

val CurrentUserSeatMatcher: (SeatInfo) -> Boolean = {
    it.memberId == ToolsUtil.getSelfUserInfo().id
}
