/*
 * Describes one gift pack by id, preview URL and icon, expiry time, price and pay type;
 * isNewGiftPack defaults to 0 when omitted.
 */
package zyx.unico.sdk.bean.hd

data class TimeGiftPackBean(
    val giftPackId: Long,
    val previewUrl: String,
    val previewIcon: String,
    val expireTime: Long,
    val giftPackPrice: Double,
    val wxPayType: Int,
    val isNewGiftPack: Int = 0
)
