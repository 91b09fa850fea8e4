/*
 * Holds a string list, a string-keyed rank map and optional zp info, each defaulting to empty or
 * null.
 */
package app.zenbeza

import zyx.unico.sdk.bean.BestFriendRankInfo
import zyx.unico.sdk.bean.ZenbeZaZpInfo

data class BestFriendRankState(
    val list: List<String> = listOf(),
    val rank: Map<String, BestFriendRankInfo> = mapOf(),
    val zpInfo: ZenbeZaZpInfo? = null
) {
    companion object { }
}
