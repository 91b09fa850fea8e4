/*
 * Describes one red envelope claim: who received it, how many diamonds, and when.
 */
package zyx.unico.sdk.bean

data class RedEnvelopeReceiveMemberInfo(
    val receiveMemberId: Int,
    val receiveProfilePicture: String?,
    val receiveNickname: String?,
    val receiveDiamond: Int,
    val receiveTime: Long,
    val bestLuck: Int?
)
