/*
 * Gift totals plus a gift list that defaults to empty but is still nullable.
 */
package zyx.unico.sdk.bean

data class UserPrinoLiaInfo (
    val giftGetTotalCount: Int,
    val giftTotalCount: Int,
    val giftList: List<PrinoLiaItemInfo>? = ArrayList()
)
