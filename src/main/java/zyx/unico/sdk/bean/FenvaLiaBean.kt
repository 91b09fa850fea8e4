/*
 * Holds profit, activity and reward text plus a task list whose entries are FenvaLiaTaskBean
 * values.
 */
package zyx.unico.sdk.bean

/**
 * Every field is nullable; only taskList has a default, an empty ArrayList, and it can still be
 * given null.
 */
data class FenvaLiaBean(

    val totalProfit: String?,

    val totalProfitDesc: String?,

    val activeTimeOrCompleteCount: String?,

    val activeTimeOrCompleteCountDesc: String?,

    val getReward: String?,

    val descUrl: String?,

    val titleImageUrl1: String?,

    val titleImageUrl2: String?,

    val rewardSendTimeDesc: String?,

    val taskList: List<FenvaLiaTaskBean>? = ArrayList(),

    val receiveRewardDesc: String?,

    val receiveReward: String?,

    val receiveRewardStatus: Int?

){
    /**
     * taskName, taskReward and taskType are required; taskStatus and taskReceiveCount default to 0
     * but accept null.
     */
    data class FenvaLiaTaskBean(

        val taskName: String,

        val taskReward: String,

        val taskStatus: Int? = 0,

        val taskReceiveCount: Int? = 0,

        val taskType: Int,

        val taskItemList: List<String> = ArrayList()
    )
}
