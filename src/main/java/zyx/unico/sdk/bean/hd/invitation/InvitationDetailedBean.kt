package zyx.unico.sdk.bean.hd.invitation

/**
 * Only detailedId and receiveStatus are declared non-null; every other field may be absent.
 */
data class InvitationDetailedBean(
    val memberId: Int?,//用户ID
    val detailedTitle: String?,//流水描述
    val detailedTime: Long?,//时间
    val detailedDesc: String?,//加入用户ID
    val profilePicture: String?,//图片url
    val roomNo: String?,//房间号
    val nickName: String?,//用户昵称
    val detailedId: Int,//流水记录id
    val receiveStatus: Int//领取状态
)
