/*
 * Describes one game by type, name and picture URL, with an optional gift.
 */
package zyx.unico.sdk.bean

data class GameMainBean(
    val gameType: Int,
    val gameName: String,
    val pictureUrl: String,
    val gift: GiftListBean?,
)
