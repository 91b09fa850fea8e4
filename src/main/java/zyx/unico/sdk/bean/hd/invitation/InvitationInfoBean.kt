package zyx.unico.sdk.bean.hd.invitation

/**
 * Only topImage, ruleUrl and invitationUserCount are declared nullable here.
 */
data class InvitationInfoBean(
    val topImage: String?,//顶部图片
    val ruleUrl: String?,//规则H5地址
    val invitationUserCount: Int?,//邀请用户数
    val totalProfit: Int,//累计收益
    val todayProfit: Int,//今日收益
    val invitationCode: String,//邀请码
    val receiveStatus: Int//领取状态
)
