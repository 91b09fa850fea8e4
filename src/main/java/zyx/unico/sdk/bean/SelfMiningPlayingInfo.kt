/*
 * Describes one mining game round: its bets, its bet and game timing, and an optional result.
 */
package zyx.unico.sdk.bean

data class SelfMiningPlayingInfo(
    val id: Int,
    val betTotalAmount: Int?,
    val betInfos: List<GameMiningItemInfo>?,
    val betStartTime: Long,
    val betEndTime: Long,
    val gameEndTime: Long,
    val resultDto: GameResultInfo?
)
