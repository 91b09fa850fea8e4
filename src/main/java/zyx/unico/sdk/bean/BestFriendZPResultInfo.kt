/*
 * Carries an award identifier together with a message that may be null.
 */
package zyx.unico.sdk.bean

data class BestFriendZPResultInfo(
    val awardId: Int,
    val awardMessage: String?
)
