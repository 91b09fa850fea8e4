/*
 * Immutable member record in which only memberId is non-null, and totalCharm is held as text.
 */
package zyx.unico.sdk.bean

data class InviteUserInfo(
    val memberId: Int,
    val roomNo: Int?,
    val nickName: String?,
    val profilePicture: String?,
    val totalCharm: String?
)
