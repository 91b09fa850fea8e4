/*
 * One call record: type, invite and call times, status, and member details; only callId is
 * non-null.
 */
package zyx.unico.sdk.bean

data class CallRecordInfo(
    val callId: Int,
    val callType: Int?,
    val inviteTime: Long?,
    val callTime: Long?,
    val callStatus: Int?,
    val profilePicture: String?,
    val memberId: Int?,
    val nickName: String?,
)
