/*
 * Runs a paged search and exposes the results as a PagedList of cells plus a loading state for the
 * first page. Each response is folded into a new ListState snapshot of ordered ids and an
 * id-to-result map. The current data source is then invalidated so a fresh SearchPagingSource
 * slices that snapshot. A loading marker reaching the end of the list requests the next page with
 * the last key.
 */
package app.search

import androidx.lifecycle.LiveData
import app.api.empty
import androidx.paging.DataSource
import androidx.paging.PagedList
import app.adapter2.Cell
import app.adapter2.ListState
import app.adapter2.PagedCells
import app.adapter2.PagingSource
import app.api.RequestHolder
import app.core.LoadState
import androidx.paging.toLiveData
import app.registry.ProviderRegistry
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import kotlin.math.max
import kotlin.math.min
import zyx.unico.sdk.bean.SearchInfo
import zyx.unico.sdk.bean.SearchRespInfo
import zyx.unico.sdk.tools.Util

class SearchViewModel : ViewModel() {
    val loading = MutableLiveData<LoadState>()

    /**
     * Snapshot that SearchPagingSource reads; each update swaps in a copy and then calls
     * dataSource?.invalidate().
     */
    private var searchPage = ListState<SearchInfo>()

    private var searchContent = ""
    /**
     * Set by the factory each time paging creates a source; while null, invalidate calls do
     * nothing.
     */
    private var dataSource: PagingSource? = null
    val pagedList: LiveData<PagedList<Cell>> = createDataSourceFactory().toLiveData(
        pageSize = 20,
        boundaryCallback = object : PagedList.BoundaryCallback<Cell>() {
            override fun onItemAtEndLoaded(itemAtEnd: Cell) {
                // Only the loading marker id triggers a fetch; any other last cell ends paging.
                if ("id_more_loading" == itemAtEnd.id) loadSearch(searchContent, false)
            }
        })

    /**
     * 搜索：showLoading 时加载第一页，否则加载下一页
     */
    fun search(key: String, showLoading: Boolean) {
        searchContent = key
        showLoading.takeIf { it }?.also {
            Util.runOnMainThread { loading.value = LoadState.LOADING }
        }
        // First page is always 1; otherwise one past the stored page, e.g. searchPage.page 1
        // requests page 2.
        val page = showLoading.takeIf { it }?.let { 1 } ?: (searchPage.page + 1)
        empty().requestSearch(key, page, 20, object : RequestHolder<SearchRespInfo>() {
            override fun onSuccess(result: SearchRespInfo) {
                Util.runAsyncSingle {
                    onSearchResult(showLoading, result)
                }
            }

            override fun onFailure(e: Throwable) {
                Util.runAsyncSingle {
                    reducingError(showLoading)
                    // Only first-page failures reach RequestHolder's own onFailure; a failed later
                    // page is handled only by reducingError.
                    if (showLoading) super.onFailure(e)
                }
            }
        })
    }

    private fun onSearchResult(
        showLoading: Boolean,
        info: SearchRespInfo
    ) {
        val list = info.content ?: emptyList()
        with(PagedCells.CellHelper) {
            searchPage = if (showLoading) {
                // An empty first page shows only the empty marker and clears data.
                list.takeIf { it.size > 0 }?.let {
                    searchPage.copy(
                        page = 1,
                        list = emptyList<String>().appendPage(list) { v -> v.id.toString() },
                        data = emptyMap<String, SearchInfo>().toMutableMap().apply {
                            putAll(list.map { v -> v.id.toString() to v })
                        }
                    )
                } ?: searchPage.copy(
                    page = 1,
                    list = listOf("id_empty"),
                    data = emptyMap()
                )
            } else {
                // The page advances from the stored value, not the requested one, and only when
                // rows arrive; an empty later page keeps it.
                list.takeIf { it.size > 0 }?.let {
                    searchPage.copy(
                        page = searchPage.page + 1,
                        list = searchPage.list.appendPage(list) { v -> v.id.toString() },
                        data = searchPage.data.toMutableMap().apply {
                            putAll(list.map { v -> v.id.toString() to v })
                        }
                    )
                } ?: searchPage.copy(
                    page = searchPage.page,
                    list = searchPage.list.replaceLoadingWithNoMore()
                )
            }
        }
        // Makes the PagedList rebuild from the new snapshot through a new source.
        dataSource?.invalidate()
        showLoading.takeIf { it }?.also {
            Util.runOnMainThread { loading.value = LoadState.SUCCESS }
        }
    }

    private fun reducingError(
        showLoading: Boolean
    ) {
        searchPage = with(PagedCells.CellHelper) {
            if (showLoading) {
                searchPage.copy(
                    page = 1,
                    list = listOf("id_empty")
                )
            } else {
                searchPage.copy(
                    list = searchPage.list.replaceLoadingWithNoMore()
                )
            }
        }
        dataSource?.invalidate()
        showLoading.takeIf { it }?.also {
            Util.runOnMainThread { loading.value = LoadState.FAILURE }
        }
    }

    fun loadSearch(searchContent: String, showLoading: Boolean) = Util.runAsyncSingle { search(searchContent, showLoading) }

    /**
     * Clears ids, data and page on the same async path as result handling; searchContent is kept.
     */
    fun reset() {
        Util.runAsyncSingle {
            searchPage = searchPage.copy(
                page = 1,
                list = emptyList(),
                data = emptyMap()
            )
            dataSource?.invalidate()
        }
    }

    fun createDataSourceFactory() = object : DataSource.Factory<Int, Cell>() {
        // Stores each new source so later invalidate calls reach the latest one.
        override fun create() = SearchPagingSource().apply {
            dataSource = this
        }
    }

    inner class SearchPagingSource : PagingSource() {
        /**
         * Offset and end are clamped to the id list, e.g. 45 ids, offset 40, limit 20 gives ids 40
         * to 44. Ids that createSpecialCell rejects become search-user cells whose data is null if
         * the id is unmapped.
         */
        override fun loadRange(offset: Int, limit: Int): List<Cell> {
            return searchPage.list.run {
                let { ids -> with(PagedCells) { ids.safeSubList(max(0, offset), min(ids.size, offset + limit)) } }
            }.map {
                PagedCells.createSpecialCell(it) ?: Cell(ProviderRegistry.searchUserType, it, searchPage.data[it])
            }
        }

        override fun totalCount() = searchPage.list.size
    }
}
