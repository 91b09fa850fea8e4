package zyx.unico.sdk.bean

/**
 *  描述: 充值奖励实体类
 */
data class RechargeAwardInfo(
    val awardImg: String?,
    val postion: Int?,
    val awardDesc: String?
)
