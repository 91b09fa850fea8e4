/*
 * Bundles nullable call, match and room statuses with a nullable calling flag.
 */
package zyx.unico.sdk.bean

import zyx.unico.sdk.bean.audio.TpRoomStatusInfo

data class HeartbeatInfo(
    val callHeartInfo: T1v1StatusInfo?,
    val matchHeartInfo: MatchHeartInfo?,
    val lantaRenInfo: TpRoomStatusInfo?,
    val isCalling: Int?
)
