/*
 * Pairs an integer id with a betAmount that is held as a String, not a number.
 */
package zyx.unico.sdk.bean

data class GameMiningBuyItemInfo(
    val id: Int,
    val betAmount: String
)
