/*
 * Holds one history record with required time, gift count and prize status, and nullable id, title
 * and icon.
 */
package zyx.unico.sdk.bean

data class GameHistoryBean(
    val recordId: Int?,
    val titleName: String?,
    val time: Long,
    val giftIcon: String?,
    val giftCount: Int,
    val prizeStatus: Int
)
