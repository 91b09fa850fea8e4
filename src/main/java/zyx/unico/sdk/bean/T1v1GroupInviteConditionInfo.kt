/*
 * Holds two nullable Int values with no defaults, so callers must supply both.
 */
package zyx.unico.sdk.bean

data class T1v1GroupInviteConditionInfo(
    val quickInviteFlag: Int?,
    val nicePageFlag: Int?,
)
