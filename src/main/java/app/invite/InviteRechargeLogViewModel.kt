/*
 * Drives a paged list of invite recharge records from an immutable state snapshot. In that
 * snapshot, idList gives the cell order and mixes record ids with marker ids such as
 * "id_more_loading", "id_no_more", "id_empty" and "id_error". The data map holds the records,
 * keyed by the record id string. The PagingSource from dataSourceFactory reads the current
 * snapshot. loadPage requests records from an offset, the reducers replace the state, and
 * invalidateAndNotify then makes paging rebuild from the new snapshot and publishes the load
 * state.
 */
package app.invite

import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import androidx.paging.PagedList
import app.adapter2.Cell
import app.adapter2.PagedCells
import app.adapter2.PagingSource
import app.api.RequestHolder
import app.api.empty
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import app.core.LoadState
import app.core.isLoading
import app.list.CollectionOps
import androidx.paging.toLiveData
import app.registry.ProviderRegistry
import kotlin.math.max
import kotlin.math.min
import zyx.unico.sdk.bean.InviteRechargeInfo
import zyx.unico.sdk.tools.Util

class InviteRechargeLogViewModel : ViewModel() {
    val pagedList: LiveData<PagedList<Cell>>
    val loadStateLiveData = MutableLiveData<LoadState>()

    data class InviteRechargeLogDataState(
        val page: Int = 1,
        val idList: List<String> = emptyList(),
        val data: Map<String, InviteRechargeInfo> = emptyMap(),
        val loading: LoadState = LoadState.IDLE,
    )

    /**
     * This is a cursor, not a count: it holds the recordId of the last record in the latest
     * successful response.
     */
    private var pageOffset = 0
    var state = InviteRechargeLogDataState()
        private set
    /**
     * Holds the most recently created source so that invalidateAndNotify can invalidate it. Each
     * invalidation makes the factory create a new source, which replaces this one.
     */
    var dataSource: PagingSource? = null

    init {
        val pageLoader = object : PagedList.BoundaryCallback<Cell>() {
            override fun onItemAtEndLoaded(itemAtEnd: Cell) {
                // More records are fetched only when the last cell is the loading marker. A list
                // ending in "id_no_more", "id_empty" or "id_error" stops further loads.
                if ("id_more_loading" == itemAtEnd.id) {
                    loadPageDeferred(false)
                }
            }
        }

        pagedList = dataSourceFactory().toLiveData(
            pageSize = 20,
            boundaryCallback = pageLoader
        )
    }

    fun dataSourceFactory() : DataSource.Factory<Int, Cell> {
        return object : DataSource.Factory<Int, Cell>() {
            override fun create(): DataSource<Int, Cell> {
                val pagingSource = object : PagingSource() {
                    // The count includes the marker ids, so a marker is paged like any other cell.
                    override fun totalCount(): Int = state.idList.size
                    override fun loadRange(startPosition: Int, loadCount: Int): List<Cell> {
                        val start = max(0, startPosition)
                        // The end is clamped to the list size. For example, with 45 ids, start 40
                        // and count 20 give end 45, so five cells are returned.
                        val end = min(state.idList.size, startPosition + loadCount)
                        val idSlice = with(PagedCells) { state.idList.safeSubList(start, end) }
                        return idSlice.map { cellId ->
                            PagedCells.createSpecialCell(cellId) ?: Cell(ProviderRegistry.TYPE_INVITE_RECHARGE_ITEM, cellId, state.data[cellId])
                        }
                    }
                }
                dataSource = pagingSource
                return pagingSource
            }
        }
    }

    private fun invalidateAndNotify() {
        dataSource?.invalidate()

        // 确保状态更新通知
        if (loadStateLiveData.value != state.loading) {
            loadStateLiveData.value = state.loading
        }
    }

    private fun setLoading(refresh : Boolean){
        // Only a refresh sets LOADING. An append leaves the loading state as it is, so the guard
        // in loadPage skips calls only while a refresh is in flight.
        if (refresh) {
            state = state.copy(loading = LoadState.LOADING)
            loadStateLiveData.value = state.loading
        }
    }

    private fun loadPage(refresh: Boolean) {
        if (state.loading.isLoading) return

        setLoading(refresh)

        // A refresh restarts from offset 0. An append continues from the recordId cursor.
        val offset = if (refresh) 0 else pageOffset
        empty().requestPage(offset, object : RequestHolder<List<InviteRechargeInfo>>(){
            override fun onFailure(e: Throwable) {
                Util.runOnMainThread {
                    super.onFailure(e)
                    reducingError(refresh)
                }
            }

            override fun onSuccess(t: List<InviteRechargeInfo>) {
                Util.runOnMainThread {
                    reducingResult(refresh, t)
                    // The next append starts from this page's last recordId; an empty response
                    // sets it to 0.
                    pageOffset = t.lastOrNull()?.recordId ?: 0
                }
            }
        })
    }

    private fun reducingError(refresh : Boolean){
        // A failed refresh replaces the whole list with a single "id_error" cell but keeps the
        // data map. A failed append swaps the trailing loading marker for "id_no_more", which ends
        // further loading.
        state = if (refresh) {
            state.copy(
                idList = listOf("id_error"),
                loading = LoadState.FAILURE
            )
        } else {
            state.copy(
                idList = with(CollectionOps) { with(CollectionOps) { state.idList.minusItem("id_more_loading") }.appendItem("id_no_more") },
                loading = LoadState.FAILURE
            )
        }
        invalidateAndNotify()
    }

    private fun reducingResult(refresh : Boolean, newData: List<InviteRechargeInfo>){
        state = if (refresh) {
            if (newData.isEmpty()) {
                // An empty refresh shows only the "id_empty" cell.
                state.copy(page = 1, idList = listOf("id_empty"), loading = LoadState.SUCCESS)
            } else {
                // Fewer than 20 records marks the last page. For example, 13 records give 13 ids
                // plus "id_no_more", while 20 records give 20 ids plus "id_more_loading". The data
                // map is merged, not replaced.
                val noMore = newData.size < 20
                state.copy(
                    page = 1,
                    idList = if (noMore) {
                        with(CollectionOps) { newData.map { "${it.recordId}" }.appendItem("id_no_more") }
                    } else {
                        with(CollectionOps) { newData.map { "${it.recordId}" }.appendItem("id_more_loading") }
                    },
                    data = with(CollectionOps) { state.data.plusMap(newData.map { "${it.recordId}" to it }) },
                    loading = LoadState.SUCCESS
                )
            }
        } else {
            // An empty append ends the list but leaves the page and loading state unchanged.
            if (newData.isEmpty()) {
                state.copy(
                    idList = with(CollectionOps) { with(CollectionOps) { state.idList.minusItem("id_more_loading") }.appendItem("id_no_more") }
                )
            } else {
                // A non-empty append re-adds "id_more_loading" whatever its size, so loading stops
                // only after an empty or failed append. For example, ids [1, 2, more] plus records
                // 3 and 4 become [1, 2, 3, 4, more].
                state.copy(
                    page = state.page + 1,
                    idList = with(CollectionOps) { with(CollectionOps) { with(CollectionOps) { state.idList.minusItem("id_more_loading") }.plusAll(newData.map { "${it.recordId}" }) }.appendItem("id_more_loading") },
                    data = with(CollectionOps) { state.data.plusMap(newData.map { "${it.recordId}" to it }) },
                )
            }
        }
        invalidateAndNotify()
    }

    /**
     * This is the entry point for both refreshes and appends. The boundary callback calls it with
     * false, and loadPage then runs on the main thread.
     */
    fun loadPageDeferred(refresh: Boolean) {
        Util.runOnMainThread {
            loadPage(refresh)
        }
    }
}
