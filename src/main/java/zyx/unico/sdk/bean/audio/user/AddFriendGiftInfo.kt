/*
 * Holds one gift's image, name, numeric price, and current and old price texts.
 */
package zyx.unico.sdk.bean.audio.user

data class AddFriendGiftInfo(
    val giftImgUrl: String?,
    val giftName: String?,
    val giftPrice: Int?,
    val giftPriceText: String?,
    val oldGiftPriceText: String?
)
