/*
 * Keeps one page state holding the page number, an ordered id list with marker ids, and an
 * id-to-info map, and serves it to Paging through a data source factory. requestPage runs on the
 * main thread, posts LOADING and fetches 20 rows. Each callback then rebuilds the state off the
 * main thread, invalidates the current source so Paging reads the new list, and posts SUCCESS or
 * FAILURE back on the main thread.
 */
package app.history

import androidx.paging.DataSource
import app.adapter2.Cell
import app.adapter2.ListState
import app.adapter2.PagedCells
import app.adapter2.PagingSource
import app.api.RequestHolder
import app.api.empty
import app.core.LoadState
import app.registry.ProviderRegistry
import androidx.lifecycle.MutableLiveData
import zyx.unico.sdk.bean.T1v1MatchedHistoryInfo
import zyx.unico.sdk.tools.Util

class HistoryRepository {
    /**
     * Never mutated in place; each handler swaps in a new copy.
     */
    private var pageState = ListState<T1v1MatchedHistoryInfo>()
    val loadState = MutableLiveData<LoadState>()

    /**
     * Only the latest source is kept, so invalidate reaches the one Paging is reading.
     */
    private var dataSource: PagingSource? = null

    fun createDataSourceFactory(): DataSource.Factory<Int, Cell> {
        return object : DataSource.Factory<Int, Cell>() {
            override fun create(): DataSource<Int, Cell> {
                return object : PagingSource() {
                    override fun loadRange(start: Int, count: Int): List<Cell> = with(PagedCells) { pageState.list.sliceCells(start, count) {
                        // The extra is data[id], so an id with no entry in data gives a null
                        // extra.
                        Cell(ProviderRegistry.itemViewType, it, pageState.data[it])
                    } }
                    override fun totalCount() = pageState.list.size
                }.also { dataSource = it }
            }
        }
    }

    fun requestPage(refresh: Boolean) {
        require(Util.isMainThread)
        loadState.setValue(LoadState.LOADING)
        // A refresh asks for page 1; otherwise it asks for the page after the last stored one, so
        // 2 leads to 3.
        empty().getMatchedHistory(page = if (refresh) 1 else pageState.page + 1, rows = 20, object : RequestHolder<List<T1v1MatchedHistoryInfo>>() {
            override fun onFailure(e: Throwable) {
                // Both callbacks move to a background thread, because the handlers require not
                // being on the main thread.
                Util.runAsyncSingle {
                    super.onFailure(e)
                    handleLoadFailure(refresh)
                }
            }

            override fun onSuccess(t: List<T1v1MatchedHistoryInfo>) {
                Util.runAsyncSingle { handleLoadedPage(refresh, t) }
            }
        })
    }

    private fun handleLoadFailure(refresh: Boolean) {
        require(!Util.isMainThread)
        // A failed refresh leaves only the id_empty marker. A failed later page runs
        // replaceLoadingWithNoMore and keeps the page number.
        pageState = if (refresh) {
            pageState.copy(page = 1, list = listOf("id_empty"))
        } else {
            pageState.copy(list = with(PagedCells) { pageState.list.replaceLoadingWithNoMore() })
        }

        dataSource?.invalidate()
        Util.runOnMainThread { loadState.setValue(LoadState.FAILURE) }
    }

    private fun handleLoadedPage(refresh: Boolean, list: List<T1v1MatchedHistoryInfo>) {
        require(!Util.isMainThread)

        pageState = if (refresh) {
            // An empty refresh also clears data. An empty later page runs replaceLoadingWithNoMore
            // without advancing the page.
            if (list.size == 0) {
                pageState.copy(page = 1, list = listOf("id_empty"), data = emptyMap())
            } else {
                val newList = with(PagedCells) { emptyList<String>().appendPage(list) { it.id.toString() } }
                val newData = emptyMap<String, T1v1MatchedHistoryInfo>().toMutableMap()
                newData.putAll(list.map { Pair(it.id.toString(), it) })
                pageState.copy(page = 1, list = newList, data = newData)
            }
        } else {
            if (list.size == 0) {
                pageState.copy(list = with(PagedCells) { pageState.list.replaceLoadingWithNoMore() })
            } else {
                // The page advances only when rows arrive. Keys are the id as a string, so a
                // repeated id overwrites its earlier data entry.
                val newPage = pageState.page + 1
                val newList = with(PagedCells) { pageState.list.appendPage(list) { it.id.toString() } }
                val newData = pageState.data.toMutableMap()
                newData.putAll(list.map { Pair(it.id.toString(), it) })
                pageState.copy(page = newPage, list = newList, data = newData)
            }
        }

        this.dataSource?.invalidate()
        Util.runOnMainThread { loadState.setValue(LoadState.SUCCESS) }
    }
}
