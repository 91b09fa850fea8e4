/*
 * Pairs a single recharge award with an award list; either may be null.
 */
package zyx.unico.sdk.bean

class RechargeZPResultInfo(
    val giftInfo: RechargeAwardInfo?,
    val giftListInfo: List<RechargeAwardInfo>?
)
