/*
 * Immutable record of one invite recharge entry: recordId and memberId are required, and every
 * other field may be null.
 */
package zyx.unico.sdk.bean

data class InviteRechargeInfo(
    val recordId: Int,
    val memberId: Int,
    val roomNo: Int?,
    val nickName: String?,
    val profilePicture: String?,
    val detailedTitle: String?,
    val detailedDesc: String?,
    val detailedTime: Long?,
    val receiveStatus: Int?
)
