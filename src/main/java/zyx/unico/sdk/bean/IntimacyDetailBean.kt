/*
 * Pairs an intimacy amount, stored as a Long, with an integer level.
 */
package zyx.unico.sdk.bean

data class IntimacyDetailBean(
    val intimacy: Long,
    val intimacyLevel: Int
)
