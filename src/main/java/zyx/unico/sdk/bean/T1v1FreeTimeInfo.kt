/*
 * Holds two nullable Int values, freeMin and freeMatchMin, with no defaults given.
 */
package zyx.unico.sdk.bean

data class T1v1FreeTimeInfo(
    val freeMin: Int?,
    val freeMatchMin: Int?,
)
