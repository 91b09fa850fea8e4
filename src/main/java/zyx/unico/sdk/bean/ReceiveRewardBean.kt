package zyx.unico.sdk.bean

/**
 *  描述: 领取奖励
 */
data class ReceiveRewardBean(
    val giftType: Int = 0,
    val giftId: Int,
    val giftCount: Int,
    val giftImg: String?,
    val giftExpiryDay: Int,
    val giftName: String?,
    val num: Int,
)
