/*
 * Weekly ranking entry with nullable avatar and nickname, a count, and per-gift image-count pairs.
 */
package zyx.unico.sdk.bean

data class GameWeekBean(
    val profilePicture: String?,
    val nickName: String?,
    val tianDouCount: Int,
    val giftList: List<LuckLotteryRankBean>
) {

    data class LuckLotteryRankBean(
        val giftImgUrl: String?,
        val prizeGiftCount: Int
    )
}
