/*
 * Serializable data for a boy's task reward, with a one-line display text built from its name and
 * count.
 */
package zyx.unico.sdk.bean

import java.io.Serializable

/**
 * @description 男生的任务奖励信息
 */
data class BoyTaskRewardInfo(
    val rewardIcon: String?,
    val rewardName: String?,
    val rewardCount: Int?,
    val missionName: String?,
    val missionRecordId: Long?,
    val rewardType: Int?,
) : Serializable {
    /**
     * Joins rewardName and rewardCount with a plus and adds a trailing space, e.g. name "Coin"
     * with count 5 gives "Coin+5 ".
     */
    fun getRewardContent(): String {
        return "$rewardName+$rewardCount "
    }
}
