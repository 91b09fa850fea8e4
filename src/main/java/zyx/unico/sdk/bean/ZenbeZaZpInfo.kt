/*
 * Bundles rule text and a lottery count with a non-null list of award pool items.
 */
package zyx.unico.sdk.bean

data class ZenbeZaZpInfo(
    val ruleContent: String,
    val lotteryNumber: Int,
    val awardPoolList: List<ZenbeZaZpItemInfo>
)
