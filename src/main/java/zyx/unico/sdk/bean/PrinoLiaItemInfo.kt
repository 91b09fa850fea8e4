package zyx.unico.sdk.bean

/**
 * 他人礼物墙item
 */
data class PrinoLiaItemInfo(
    val giftId: Int,
    val giftIcon: String,
    val giftPrice: Int,
    val giftName: String,
    val giftGetCount: Int,
    val isSend: Int?,
    val getFrom: String?,
    val nobleLevel: Int?, // 贵族等级
    val giftType: Int?,
)
