/*
 * Holds one past mining play record with its award message and time.
 */
package zyx.unico.sdk.bean

data class SelfMiningPlayHistoryInfo(
    val recordId: Int,
    val awardMsg: String?,
    val time: Long?,
)
