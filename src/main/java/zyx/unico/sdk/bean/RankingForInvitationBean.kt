package zyx.unico.sdk.bean

/**
 *  描述: 邀请榜
 */
data class RankingForInvitationBean(
    var gender: Int = 0,
    var age: Int = 0,
    var allowInvite: Boolean = true,
    var headframeUrl: String? = null,
    val birthday: String = "",
    var liveStatus: Int = 0,
    var isFollowMember: Int = 0,
    var memberDescribe: String? = null,
    var memberId: Int = 0,
    var livingRemind: Int = 0,
    var nickName: String? = null,
    var rongCloudUserId: String = "",
    var vipLevel: Int = 0,
    var profilePicture: String? = null,
    var roomNo: Int? = null,
    var vipFlag: Int,
    val familyFlag: Int? = null,
    val lastOnlineTime: Long? = null,//最后在线时间
    val onlineStatus: Int? = null, // 在线状态
)
