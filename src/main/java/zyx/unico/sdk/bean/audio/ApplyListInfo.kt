package zyx.unico.sdk.bean.audio

// 家族申请信息实体类
data class ApplyListInfo(
    val memberId: Int,
    val nickName: String,
    val profilePicture: String,
    // 会员等级
    val memberLevel: Int,
    // 真人状态, 1未认证，2，认证中， 3已认证，-1未通过
    val realPersonStatus: Int,
    // 0女，1男
    val gender: Int,
    val age: Int,
    // vip 标识，0未激活，1激活
    val vipFlag: Int,
    // 申请时间，时间戳
    val applyTime: Long,
)
