/*
 * Holds two optional TaskBean entries that default to null, plus nullable total and today chat
 * counts.
 */
package zyx.unico.sdk.bean

data class FristTaskBean(
    val commMission: TaskBean? = null,
    val newMission: TaskBean? = null,
    val totalChatNum: Int?,
    val todayChatNum: Int?,
)
