/*
 * Holds one online room member: profile, levels, role and invite fields, with the host flag and
 * mic index allowed to be null.
 */
package zyx.unico.sdk.bean.audio

data class TpRoomOnlineMemberInfo(
    val inviteEnable: Int,
    val memberId: Int,
    val nickName: String,
    val gender: Int,
    val profilePicture: String,
    val age: Int,
    val roomNo: Int, //房号
    val realPersonStatus: Int, //用户真人状态
    val memberLevel: Int,
    val financeLevel: Int,
    val vipFlag: Int,
    val headframeUrl: String,
    val familyFlag: Int,
    val roomRole: Int,
    val isHost: Int?,
    val micIndex: String?,
)
