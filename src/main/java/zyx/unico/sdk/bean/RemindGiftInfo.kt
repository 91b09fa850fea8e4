package zyx.unico.sdk.bean

/**
 * One gift offered on a reminder card (private chat "remind gift" card, love invitation).
 * animate 1 makes the card pulse that gift's slot.
 */
data class RemindGiftInfo(
    val giftId: Int = 0,
    val giftImgUrl: String? = null,
    val giftPrice: Int? = null,
    val animate: Double? = null,
)
