/*
 * Holds one reward entry with an icon, text and time description, all nullable.
 */
package zyx.unico.sdk.bean

data class SVipTodayRewardBean(

    val rewardIcon: String?,

    val rewardText: String?,

    val rewardTimeDesc: String?

)
