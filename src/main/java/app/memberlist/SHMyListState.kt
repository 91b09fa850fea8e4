/*
 * An immutable snapshot of the member list: page, ordered keys, top item, and items by id.
 */
package app.memberlist

import zyx.unico.sdk.bean.SHListItemInfo

data class SHMyListState(val page: Int = 1, val list: List<String> = listOf(), val top: SHListItemInfo? = null, val data: Map<String, SHListItemInfo> = mapOf()) {
    companion object
}
