package zyx.unico.sdk.bean

/**
 *  列表
 */
data class SHListItemInfo(
    val memberId: Int,    //用户ID
    val ranking: Int?,       //  排行
    val nickName: String?,          //  昵称
    val profilePicture: String?, // 头像
    val vipFlag: Int?,     //  是否贵宾
    val intimacy: Int?,    //  亲密值
    val expireTime: Long?,  //  到期时间
)
