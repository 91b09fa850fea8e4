/*
 * Pairs a required integer id with optional text for one entry of rankTabList in GqDetailInfo.
 */
package zyx.unico.sdk.bean.hd

data class GqRankDateInfo(
    val id: Int,
    val text: String?
)
