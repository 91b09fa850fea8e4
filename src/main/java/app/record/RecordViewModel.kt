/*
 * Holds the wallet record list state and drives paging. loadPage sends a request, and
 * RecordLoadCallback passes the result to reducingResult or reducingError. Those methods replace
 * RecordViewState and call dispatchState, which invalidates the current RecordDataSource and
 * publishes the load state. The id list mixes record ids with marker ids. When the paged list
 * reaches the id_more_loading cell, the boundary callback requests the next page.
 */
package app.record

import androidx.paging.DataSource
import app.api.empty
import androidx.paging.PagedList
import app.adapter2.Cell
import app.adapter2.PagingSource
import androidx.lifecycle.ViewModel
import app.lifecycle.StateLiveData
import app.core.LoadState
import app.core.isLoading
import app.list.CollectionOps
import androidx.paging.toLiveData
import zyx.unico.sdk.bean.WalletDetailRecordBean
import zyx.unico.sdk.tools.Util

class RecordViewModel : ViewModel() {

    /**
     * This is the page value last passed to loadPage. It is sent to the request along with the
     * computed _page, and the boundary callback reuses it.
     */
    var page = 0
        private set
    /**
     * Holds the id of the last record from the latest successful page. It is null before any load
     * and after an empty page.
     */
    internal var lastId: Int? = null
    /**
     * Replaced each time the factory creates a source, so dispatchState always invalidates the
     * newest one.
     */
    var pagingSource: PagingSource? = null

    val stateLiveData = StateLiveData<LoadState>()
    var state = RecordViewState()
        private set
    /**
     * A page size of 20 matches the request size and the no_more threshold in reducingResult.
     */
    val pagedList = dataSourceFactory().toLiveData(20, boundaryCallback = object : PagedList.BoundaryCallback<Cell>() {
        override fun onItemAtEndLoaded(itemAtEnd: Cell) {
            // The loading cell at the end triggers the next page
            if ("id_more_loading" == itemAtEnd.id) {
                requestPage(page, false)
            }
        }
    })

    fun setLoadingState(reset: Boolean) {
        // Only reset loads publish LOADING. Next-page loads leave state.loading as it was.
        if (reset) {
            state = state.copy(loading = LoadState.LOADING)
            stateLiveData.value = state.loading
        }
    }

    fun loadPage(page: Int, reset: Boolean) {
        // If a load is already marked as loading, this call does nothing.
        if (state.loading.isLoading) {
            return
        }
        this.page = page
        setLoadingState(reset)
        // A reset requests page 1. Otherwise it requests the page after state.page, so a
        // state.page of 3 requests 4.
        val _page = if (reset) 1 else state.page + 1
        // A reset sends 0 as the last id. Otherwise it sends the stored lastId, which may be null.
        val lastIdInt = if (reset) 0 else lastId
        empty().walletDetailRecords(lastIdInt, page, _page, 20, RecordLoadCallback(this, reset))
    }

    fun dispatchState() {
        // After invalidation, the factory builds a new RecordDataSource that reads the updated
        // idList.
        pagingSource?.invalidate()
        // The load state is posted only when it changed, so observers do not see the same value
        // twice.
        if (stateLiveData.value != state.loading) {
            stateLiveData.value = state.loading
        }
    }

    // Reducing error
    fun reducingError(reset: Boolean) {
        // A failed reset replaces the whole list with the id_error marker. A failed next page
        // swaps id_more_loading for id_no_more, so paging stops.
        state = if (reset) {
            state.copy(idList = listOf("id_error"), loading = LoadState.FAILURE)
        } else {
            state.copy(idList = with(CollectionOps) { state.idList.minusItem("id_more_loading").appendItem("id_no_more") }, loading = LoadState.FAILURE)
        }
        dispatchState()
    }

    /**
     * We need to reduce the Paging Framework's data.
     * The basic Data is :
     *  1. List<String> idList
     *  2. Map<String, WalletDetailRecordBean> data
     * @param reset whether the first page is being loaded
     * @param data the loaded records
     */
    fun reducingResult(reset: Boolean, data: List<WalletDetailRecordBean>) {
        if (reset) {
            if (data.isEmpty()) {
                state = state.copy(page = 1, idList = listOf("id_empty"), loading = LoadState.SUCCESS)
            } else {
                // Fewer than 20 records ends the list. For example, 12 records give 12 ids plus
                // id_no_more, while 20 records give 20 ids plus id_more_loading.
                val no_more = data.size < 20
                val last = state
                var new_id_list = data.map {
                    it.id.toString()
                }
                if (no_more) {
                    new_id_list = with(CollectionOps) { new_id_list.appendItem("id_no_more") }
                } else {
                    new_id_list = with(CollectionOps) { new_id_list.appendItem("id_more_loading") }
                }
                // New records are merged into last.data through plusMap, keyed by the id string.
                val new_data = with(CollectionOps) { last.data.plusMap(data.map {
                    Pair(it.id.toString(), it)
                }) }
                state = last.copy(page = 1, idList = new_id_list, data = new_data, loading = LoadState.SUCCESS)
            }
        } else {
            // An empty next page replaces id_more_loading with id_no_more and leaves page and
            // loading unchanged.
            if (data.isEmpty()) {
                val last = state
                val loadingRemoved = with(CollectionOps) { last.idList.minusItem("id_more_loading") }
                val noMore = with(CollectionOps) { loadingRemoved.appendItem("id_no_more") }
                state = last.copy(idList = noMore)
            } else {
                val last = state
                val copyPage = last.page + 1
                val loadingRemoved = with(CollectionOps) { last.idList.minusItem("id_more_loading") }
                // A non-empty next page always adds id_more_loading again, even with fewer than 20
                // records. The end is therefore reached only when a later page comes back empty.
                val newIdList = with(CollectionOps) { loadingRemoved.plusAll(data.map {
                    it.id.toString()
                }) }
                val newIdListAppendLoading = with(CollectionOps) { newIdList.appendItem("id_more_loading") }
                val newData = with(CollectionOps) { last.data.plusMap(data.map {
                    Pair(it.id.toString(), it)
                }) }
                // Unlike the reset branch, this copy does not set loading.
                state = last.copy(page = copyPage, idList = newIdListAppendLoading, data = newData)
            }
        }
        dispatchState()
    }

    fun requestPage(page: Int, reset: Boolean) {
        // Posting to the main thread keeps loadPage and the state changes on that thread.
        Util.runOnMainThread {
            loadPage(page, reset)
        }
    }

    fun dataSourceFactory(): DataSource.Factory<Int, Cell> {
        return object : DataSource.Factory<Int, Cell>() {
            override fun create(): DataSource<Int, Cell> {
                val dataSource = RecordDataSource(this@RecordViewModel)
                // The source is stored so that dispatchState can invalidate it when the state
                // changes.
                this@RecordViewModel.pagingSource = dataSource
                return dataSource
            }

        }
    }
}
