/*
 * Describes one red envelope: sent versus received diamond totals and packet counts, a receive
 * status, and the list of receivers.
 */
package zyx.unico.sdk.bean

data class RedEnvelopeDetailInfo(
    val redPacketId: Int,
    val senderProfilePicture: String?,
    val senderNickname: String?,
    val senderMemberId: Int,
    val sendTitle: String?,
    val title: String?,
    val totalDiamond: Int,
    val receivedDiamond: Int,
    val receiveStatus: Int,
    val packetCount: Int,
    val receivedCount: Int,
    val receivedList: List<RedEnvelopeReceiveMemberInfo>?
)
