/*
 * Immutable paging snapshot holding the page number, ordered ids and data for each id.
 */
package app.adapter2

data class ListState<T>(
    val page: Int = 1,
    val list: List<String> = emptyList(),
    val data: Map<String, T> = mapOf()
)
