package zyx.unico.sdk.bean

import com.google.gson.annotations.SerializedName

/**
 * 奖励金币
 */
data class AwardGoldBean(
    @SerializedName("awardList")
    val rewardList: List<RewardBean>?,
    val registerAward: ImageInfoV3?
)
