/*
 * Wraps one page of search results together with its paging counters.
 */
package zyx.unico.sdk.bean

data class SearchRespInfo(
    var number: Int = 0,
    var size: Int = 0,
    var totalElements: Int = 0,
    var content: MutableList<SearchInfo>? = null
)
