/*
 * Immutable mining history award record; equality and copy come from the data class.
 */
package zyx.unico.sdk.bean

data class GameMiningHistoryInfo(
    val id: Int,
    val awardImg: String,
    val awardName:String,
    val appIndex: Int
)
