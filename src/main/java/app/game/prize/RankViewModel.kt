/*
 * Shows game history records as a paged list, fed by a single ListState that holds the ordered
 * cell ids, a page counter and a map from id to record. requestPage hands loadPage to
 * Util.runAsyncSingle, which stores offset and limit, marks loading and calls fetchList. The
 * result goes to onLoadSuccess or onLoadFailure, which replace listState and invalidate the
 * current PagingSource. The factory then creates a new source, and its loadRange reads the new
 * listState. The boundary callback asks for the next page, with the last offset and limit,
 * whenever the final loaded cell is the "id_more_loading" cell.
 */
package app.game.prize

import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import androidx.paging.PagedList
import app.adapter2.Cell
import app.adapter2.ListState
import app.adapter2.PagedCells
import app.adapter2.PagingSource
import app.api.RequestHolder
import app.api.empty
import app.core.LoadState
import app.core.isLoading
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import androidx.paging.toLiveData
import app.registry.ProviderRegistry
import kotlin.math.max
import kotlin.math.min
import zyx.unico.sdk.bean.GameHistoryBean
import zyx.unico.sdk.tools.Util

class RankViewModel : ViewModel() {

    /**
     * Set to each source the factory creates, so invalidate always hits the one the PagedList is
     * currently reading.
     */
    var dataSource: PagingSource? = null
    /**
     * While this holds a loading state, loadPage drops new requests. onLoadSuccess or
     * onLoadFailure clears it on the main thread.
     */
    val loading = MutableLiveData<LoadState>()
    var listState = ListState<GameHistoryBean>()
        private set
    /**
     * Kept from the last accepted request so the boundary callback can repeat them, and read by
     * loadRange to choose the cell type.
     */
    private var offset: Int = 0
    private var limit: Int = 0

    val pagedList: LiveData<PagedList<Cell>> = createDataSourceFactory()
        .toLiveData(
            pageSize = 20,
            boundaryCallback = object : PagedList.BoundaryCallback<Cell>() {
                override fun onItemAtEndLoaded(itemAtEnd: Cell) {
                    // Only the loading marker starts another fetch; a real record or any other
                    // marker at the end does not.
                    if ("id_more_loading" == itemAtEnd.id)
                        requestPage(false, offset, limit)
                }
            }
        )

    private fun onLoadFailure(refresh: Boolean) {
        val helper = PagedCells.CellHelper
        // A failed refresh leaves one "id_empty" id on page 1. A failed append keeps the rows
        // already loaded.
        listState = if (refresh) listState.copy(1, listOf("id_empty"))
        else            listState.copy(list = with(helper) { listState.list.replaceLoadingWithNoMore() })
        // Without this the PagedList keeps showing the old snapshot; the next source reads the new
        // listState.
        dataSource?.invalidate()
        Util.runOnMainThread { loading.value = LoadState.FAILURE }
    }

    private fun onLoadSuccess(refresh: Boolean, list: List<GameHistoryBean>) {
        val helper = PagedCells.CellHelper
        // Example: a refresh with 3 records gives page 1, their 3 recordId strings and a 3-entry
        // map. A later append of 5 gives page 2 and 8 entries.
        listState = if (refresh) {
            if (list.isEmpty()) listState.copy(1, listOf("id_empty"), emptyMap())
            else listState.copy(
                page = 1,
                list = with(helper) { emptyList<String>().appendPage(list) { it.recordId.toString() } },
                data = emptyMap<String, GameHistoryBean>().toMutableMap().apply { putAll(list.map { it.recordId.toString() to it }) }
            )
        } else {
            if (list.isEmpty()) {
                // An empty append keeps the page and the data unchanged.
                listState.copy(listState.page, with(helper) { listState.list.replaceLoadingWithNoMore() }, listState.data)
            } else {
                listState.copy(
                    page = listState.page + 1,
                    list = with(helper) { listState.list.appendPage(list) { it.recordId.toString() } },
                    data = listState.data.toMutableMap().apply { putAll(list.map { it.recordId.toString() to it }) }
                )
            }
        }
        dataSource?.invalidate()
        Util.runOnMainThread { loading.value = LoadState.SUCCESS }
    }

    private fun loadPage(refresh: Boolean, offset: Int, limit: Int) {
        // A request that arrives while loading is ignored, together with its offset and limit.
        if(loading.value.isLoading()) return
        this.offset = offset
        this.limit = limit

        Util.runOnMainThread { loading.value = LoadState.LOADING }

        // listState.page only grows in onLoadSuccess, so two loaded pages make the next append ask
        // for page 3.
        val page = if(refresh) 1 else listState.page + 1

        empty()
            .fetchList( offset, limit, page, 20, object: RequestHolder<List<GameHistoryBean>?>() {

                override fun onFailure(e: Throwable) {
                    Util.runAsyncSingle {
                        // The base failure handling runs only for a refresh. A failed append only
                        // updates listState.
                        if(refresh) super.onFailure(e)
                        onLoadFailure(refresh)
                    }
                }

                override fun onSuccess(list: List<GameHistoryBean>?) {
                    Util.runAsyncSingle {
                        // A null result counts as an empty list, so it takes the empty branches
                        // above.
                        onLoadSuccess(refresh, list ?: emptyList())
                    }
                }
            })
    }

    fun requestPage(refresh: Boolean, offset: Int, limit: Int) {
        Util.runAsyncSingle { loadPage(refresh, offset, limit) }
    }

    fun createDataSourceFactory(): DataSource.Factory<Int, Cell> = object : DataSource.Factory<Int, Cell>() {
        override fun create(): DataSource<Int, Cell> = object : PagingSource() {

            override fun loadRange(start: Int, count: Int): List<Cell> {
                // Offset 0 gives every record cell the status type; any other offset gives the
                // plain history type.
                val type = if(offset==0) ProviderRegistry.typeGameHistoryStatus else ProviderRegistry.typeGameHistory
                return with(listState) {
                    // The range is clamped to the list. For example, start 40, count 20 and size
                    // 45 take ids 40 through 44.
                    val ids = with(PagedCells) { list.safeSubList(max(0, start), min(list.size, start + count)) }
                    ids.map { id ->
                        PagedCells.CellHelper.createSpecialCell(id) ?: Cell(type, id, data[id])
                    }
                }
            }

            override fun totalCount(): Int = listState.list.size

        }.apply { dataSource = this }
    }
}
