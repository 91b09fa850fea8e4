/*
 * Describes one box entry; only boxId is non-null, and the other fields may be absent.
 */
package zyx.unico.sdk.bean.hd

data class GqMoonCakeInfo(
    val boxId: Int,
    val giftDescIcon: String?,
    val balloonCount: Int?,
    val boxStatus: Int?
)
