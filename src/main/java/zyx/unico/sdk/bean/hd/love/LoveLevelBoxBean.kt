/*
 * Holds one level box and the rewards it contains; the reward list defaults to empty but its type
 * still allows null.
 */
package zyx.unico.sdk.bean.hd.love

data class LoveLevelBoxBean(
    val boxId: Int,
    val boxIcon: String,
    val boxLevel: Int,
    val boxName: String,
    val boxCharmValue: Int,
    val boxStatus: Int,
    val boxRewardList: MutableList<RewardItemBean>? = mutableListOf()
) {
    data class RewardItemBean(
        val rewardId: Int,
        val rewardIcon: String?,
        val rewardDesc: String?,
        val prizeStatus: Int?,
    )
}
