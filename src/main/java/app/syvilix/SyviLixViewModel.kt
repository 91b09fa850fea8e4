/*
 * Fetches dynamic messages page by page and exposes them as a PagedList of cells. Each response is
 * reduced into a new DynaRemindState, whose list holds message ids plus one trailing marker id.
 * refreshState then invalidates the current PagingSource, so paging rebuilds the source and it
 * re-reads that state. The boundary callback fetches the next page when the last cell is the
 * loading marker.
 */
package app.syvilix

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.DataSource
import androidx.paging.PagedList
import androidx.paging.toLiveData
import app.adapter2.Cell
import app.adapter2.PagedCells
import app.adapter2.PagingSource
import app.api.RequestHolder
import app.api.empty
import app.core.LoadState
import app.core.isLoading
import app.list.CollectionOps
import app.registry.ProviderRegistry
import zyx.unico.sdk.bean.DynamicMessageDto
import zyx.unico.sdk.bean.PageResult
import zyx.unico.sdk.tools.Util

class SyviLixViewModel : ViewModel() {
    /**
     * This is the source most recently built by the factory, and it is the one that refreshState
     * invalidates.
     */
    var dataSource: PagingSource? = null

    val loadingState = MutableLiveData<LoadState>()
    var state = DynaRemindState()
        private set
    /**
     * Pages of 20 match the request size and the end check in reducingResult.
     */
    val dataList = createDataSourceFactory().toLiveData(
        pageSize = 20,
        boundaryCallback = object : PagedList.BoundaryCallback<Cell>() {
            override fun onItemAtEndLoaded(itemAtEnd: Cell) {
                // Only the loading marker triggers a fetch. A list ending in the no-more, error or
                // empty marker stops here.
                if (itemAtEnd.id == ERR_LOADING) {
                    postLoad(false)
                }
            }
        }
    )

    private fun createDataSourceFactory(): DataSource.Factory<Int, Cell> =
        object : DataSource.Factory<Int, Cell>() {
            override fun create(): DataSource<Int, Cell> {
                val data =
                    object : PagingSource() {
                        // Ids with a predefined cell use it; the rest become message or tip cells by type.
                        override fun loadRange(start: Int, count: Int): List<Cell> =
                            with(state) {
                                val result = ArrayList<Cell>()
                                // Bounds are clamped to the list, so a range past the end yields
                                // fewer cells or none.
                                val sub = with(PagedCells) { list.safeSubList(Math.max(0, start), Math.min(list.size, start + count)) }
                                sub.forEach {
                                    result.add(
                                        PagedCells.createSpecialCell(it) ?: if (data[it]?.type == 2) {
                                            Cell(ProviderRegistry.dynamicTipType, it, data[it])
                                        } else {
                                            Cell(ProviderRegistry.dynamicMessageType, it, data[it])
                                        })
                                }
                                result
                            }

                        override fun totalCount(): Int = state.list.size
                    }
                dataSource = data
                return data
            }
        }

    private fun refreshState() {
        dataSource?.invalidate()
        if (loadingState.value != state.loading) loadingState.value = state.loading
    }

    private fun loadData(isRefresh: Boolean) {
        // Only a refresh sets the loading status, in markLoading.
        if (state.loading.isLoading()) return
        markLoading(isRefresh)
        // For example, with state.page 2, a load-more asks for page 3.
        val newPage = if (isRefresh) 1 else state.page + 1
        empty().getDynamicMessages(newPage, 20, object : RequestHolder<PageResult<DynamicMessageDto>>() {
            override fun onFailure(error: Throwable) {
                Util.runAsyncSingle { reducingError(isRefresh) }
            }

            override fun onSuccess(data: PageResult<DynamicMessageDto>) {
                Util.runAsyncSingle { reducingResult(isRefresh, data.content ?: emptyList()) }
            }
        })
    }

    private fun reducingError(isRefresh: Boolean) {
        // A failed refresh replaces the list with the error marker. A failed load-more swaps the
        // loading marker for no-more, so paging stops.
        state = if (isRefresh) state.copy(list = listOf(ERR_INIT), loading = LoadState.FAILURE)
        else state.copy(list = with(CollectionOps) { with(CollectionOps) { state.list.minusItem(ERR_LOADING) }.appendItem(ERR_NO_MORE) }, loading = LoadState.FAILURE)
        refreshState()
    }

    private fun reducingResult(isRefresh: Boolean, data: List<DynamicMessageDto>) {
        if (isRefresh) {
            state =
                if (data.isEmpty()) state.copy(page = 1, list = listOf(ERR_EMPTY), loading = LoadState.SUCCESS)
                else {
                    // Fewer than 20 results marks the last page. For example, 15 messages give 15
                    // ids plus no-more, while 20 give 20 ids plus the loading marker.
                    val end = data.size < 20
                    val ids = with(CollectionOps) { data.map { it.id.toString() }.appendItem(if (end) ERR_NO_MORE else ERR_LOADING) }
                    // The list restarts at page 1, but new messages are merged into the existing
                    // data map, so older entries stay in it.
                    state.copy(page = 1, list = ids, data = with(CollectionOps) { state.data.plusMap(data.map { it.id.toString() to it }) }, loading = LoadState.SUCCESS)
                }
        } else {
            state =
                if (data.isEmpty()) state.copy(list = with(CollectionOps) { with(CollectionOps) { state.list.minusItem(ERR_LOADING) }.appendItem(ERR_NO_MORE) })
                else {
                    val nextPage = state.page + 1
                    val withoutLoading = with(CollectionOps) { state.list.minusItem(ERR_LOADING) }
                    // For example, 20 ids plus the marker, followed by a full page of 20, becomes
                    // 40 ids plus the marker. This branch always re-adds the loading marker, so
                    // the list closes only once a later page comes back empty.
                    val newList = with(CollectionOps) { with(CollectionOps) { withoutLoading.plusAll(data.map { it.id.toString() }) }.appendItem(ERR_LOADING) }

                    state.copy(page = nextPage, list = newList, data = with(CollectionOps) { state.data.plusMap(data.map { it.id.toString() to it }) })
                }
        }
        refreshState()
    }

    private fun markLoading(isRefresh: Boolean) {
        // A load-more leaves the status unchanged.
        if (isRefresh) {
            state = state.copy(loading = LoadState.LOADING)
            loadingState.value = state.loading
        }
    }

    fun postLoad(isRefresh: Boolean) {
        Util.runAsyncSingle { loadData(isRefresh) }
    }

    companion object {
        /**
         * Marker ids share state.list with message ids and are matched by value, so they must not
         * equal any message id string.
         */
        private const val ERR_LOADING = "id_more_loading"
        private const val ERR_NO_MORE = "id_no_more"
        private const val ERR_INIT = "id_error"
        private const val ERR_EMPTY = "id_empty"
    }
}
