/*
 * Match card data for one member; only memberId and remindShowTime are non-null.
 */
package zyx.unico.sdk.bean

data class BoyMatchV3CardInfo(
    val memberId: Int,
    val nickName: String?,
    val profilePicture: String?,
    val remindShowTime: Long,
    val sendTime: Long?,
    val callType: Int?,
)
