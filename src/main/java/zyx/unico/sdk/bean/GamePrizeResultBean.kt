/*
 * Prize outcome holding a status, text and icon-count pairs; prizeList defaults to empty.
 */
package zyx.unico.sdk.bean

data class GamePrizeResultBean(
    val status: Int,
    val prizeContent: String,
    val prizeList: List<PrizeBean> = listOf(),
) {
    data class PrizeBean(
        val prizeGiftIcon: String,
        val prizeGiftCount: Int
    )
}
