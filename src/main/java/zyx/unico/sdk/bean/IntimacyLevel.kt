/*
 * Describes one intimacy level by its number, Long exp value, title and a privilege name that may
 * be null.
 */
package zyx.unico.sdk.bean

data class IntimacyLevel(
    val level: Int,
    val expValue: Long,
    val levelTitle: String,
    val levelPrivilegeName: String?
)
