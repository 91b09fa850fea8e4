/*
 * An immutable rank-list state with defaults: page 1, empty list and map, and null top and self.
 */
package app.rank

import zyx.unico.sdk.bean.RankListInfo
import zyx.unico.sdk.bean.RankUserInfo

data class RankListState(
    val page: Int = 1,
    val list: List<String> = emptyList(),
    val top: RankUserInfo? = null,
    val self: RankListInfo? = null,
    val data: Map<String, RankUserInfo> = emptyMap(),
) {
    companion object {}
}
