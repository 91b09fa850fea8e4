package zyx.unico.sdk.bean

/**
 * 礼物详情
 */
data class GiftDetail(
    val giftCount: Int = 0,
    val giftName: String?,
)
