/*
 * Holds a list of rank items (empty by default) and one separate nullable rank item.
 */
package zyx.unico.sdk.bean.hd

data class GqRankListInfo(
    val dbList: List<GqRankItemInfo> = ArrayList(),
    val meDbInfo: GqRankItemInfo?
)
