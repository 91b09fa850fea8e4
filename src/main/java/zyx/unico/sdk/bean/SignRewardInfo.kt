/*
 * Serializable per-day reward record whose stateReward alone is mutable and nullable.
 */
package zyx.unico.sdk.bean

import java.io.Serializable

data class SignRewardInfo(
    var stateReward:Int?,
    val signDay:Int,
    val giftImg:String,
    val giftCount:Int,
    val giftMoney:String?,
    val giftName:String?,
    val giftDetailsDesc:String?
): Serializable
