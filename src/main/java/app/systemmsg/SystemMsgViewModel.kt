/*
 * Loads system messages 20 per page and exposes them as a paged list of cells. A load goes from
 * loadPageOnMain through loadPage to the request callback, then to applyResult or reducingError.
 * Those replace the immutable state and call refresh, which invalidates the current data source.
 * The paging library then builds a new MessageDataSource that reads the latest state. When the
 * last cell shown is the "id_more_loading" marker, the boundary callback starts the next page.
 */
package app.systemmsg

import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import androidx.paging.PagedList
import app.adapter2.Cell
import app.adapter2.PagedCells
import app.adapter2.PagingSource
import app.api.RequestHolder
import app.api.empty
import app.core.LoadState
import app.core.isLoading
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import app.list.CollectionOps
import androidx.paging.toLiveData
import zyx.unico.sdk.bean.SystemMsgListBean
import zyx.unico.sdk.tools.Util

class SystemMsgViewModel: ViewModel() {

    /**
     * Observers only see status changes; it is always set on the main thread.
     */
    val loading = MutableLiveData<LoadState>()
    var state = SystemMsgState()
        private set

    private fun loadPage(reload: Boolean) {
        // A load is skipped while one is already marked as loading, so overlapping boundary
        // callbacks do not request the same page twice.
        if (isLoading(state.loading)) return
        setLoadingState(reload)
        // For example, with page 1 loaded, the next append requests page 2; a reload always asks
        // for page 1.
        empty().getSystemMsgList(
            page = if (reload) 1 else state.page + 1,
            pageSize = 20,
            callback = object: RequestHolder<SystemMsgListBean>() {
                override fun onFailure(e: Throwable) {
                    // State changes from both callbacks run through Util.runAsync, like loadPage
                    // itself.
                    Util.runAsync {
                        super.onFailure(e)
                        reducingError(reload)
                    }
                }

                override fun onSuccess(t: SystemMsgListBean) {
                    Util.runAsync {
                        applyResult(reload, t)
                    }
                }
            }
        )
    }

    private fun applyResult(reload: Boolean, bean: SystemMsgListBean) {
        // A null content is treated the same as an empty page.
        val list = bean.content ?: listOf()
        if (reload) {
            if (list.isEmpty()) {
                // An empty first page leaves only the "id_empty" marker; items already in data are
                // kept.
                state = state.copy(page = 1, list = listOf("id_empty"), loading = LoadState.SUCCESS)
            } else {
                // A short page means the end was reached, for example 7 results give 7 ids plus
                // "id_no_more".
                val noMore = list.size < 20
                val ids = list.map { it.id.toString() }
                val finalList = if (noMore) {
                    with(CollectionOps) { ids.appendItem("id_no_more") }
                } else {
                    with(CollectionOps) { ids.appendItem("id_more_loading") }
                }
                state = state.copy(
                    page = 1,
                    list = finalList,
                    data = with(CollectionOps) { state.data.plusMap(list.map { it.id.toString() to it }) },
                    loading = LoadState.SUCCESS
                )
            }
        } else {
            // An empty append page swaps the trailing loading marker for "id_no_more", so the
            // boundary callback stops firing.
            state = if (list.isEmpty()) {
                state.copy(list = with(CollectionOps) { with(CollectionOps) { state.list.minusItem("id_more_loading") }.appendItem("id_no_more") }, loading = LoadState.SUCCESS)
            } else {
                // An append always ends with "id_more_loading", even when the page is short. The
                // next, empty page then ends the list.
                val clear = with(CollectionOps) { state.list.minusItem("id_more_loading") }
                state.copy(
                    page = state.page + 1,
                    list = with(CollectionOps) { with(CollectionOps) { clear.plusAll(list.map { it.id.toString() }) }.appendItem("id_more_loading") },
                    data = with(CollectionOps) { state.data.plusMap(list.map { it.id.toString() to it }) },
                    loading = LoadState.SUCCESS,
                )
            }
        }
        refresh()
    }

    private fun reducingError(reload: Boolean) {
        state = if (reload) {
            // A failed reload replaces the whole list with the error marker.
            state.copy(list = listOf("id_error"), loading = LoadState.FAILURE)
        } else {
            state.copy(list = with(CollectionOps) { with(CollectionOps) { state.list.minusItem("id_more_loading") }.appendItem("id_no_more") }, loading = LoadState.FAILURE)
        }
        refresh()
    }

    private fun setLoadingState(reload: Boolean) {
        state = state.copy(loading = LoadState.LOADING)
        // Only reloads publish LOADING to observers; appends change just the state.
        if (reload) {
            Util.runOnMainThread { loading.value = LoadState.LOADING }
        }
    }

    fun refresh() {
        // Invalidating makes the paging library request a fresh data source, so the new list
        // becomes visible.
        dataSource?.invalidate()
        // The value is copied before posting, so the main thread gets the status as of this call.
        if (loading.value != state.loading) {
            val current = state.loading
            Util.runOnMainThread { loading.value = current }
        }
    }

    private inner class MessageDataSource: PagingSource() {
        override fun totalCount(): Int {
            return state.list.size
        }

        override fun loadRange(startIndex: Int, loadCount: Int): List<Cell> {
            // Indices are clamped to the list bounds, so a range past the end returns fewer cells.
            return with(PagedCells) { state.list.safeSubList(maxOf(0, startIndex), minOf(state.list.size, startIndex + loadCount)) }.map {
                // Marker ids get special cells first; any other id becomes a third-type cell
                // carrying its item from data.
                PagedCells.CellHelper.createSpecialCell(it) ?: Cell(ViewTypes.viewTypeThird, it, state.data[it])
            }
        }
    }

    /**
     * Holds the latest source created by the factory, so refresh invalidates the one in use.
     */
    private var dataSource: PagingSource? = null

    fun createDataSourceFactory(): DataSource.Factory<Int, Cell> {
        return object: DataSource.Factory<Int, Cell>() {
            override fun create(): DataSource<Int, Cell> {
                return MessageDataSource().also {
                    dataSource = it
                }
            }
        }
    }

    val pagedList: LiveData<PagedList<Cell>> = createDataSourceFactory().toLiveData(
        pageSize = 20,
        boundaryCallback = object: PagedList.BoundaryCallback<Cell>() {
            override fun onItemAtEndLoaded(itemAtEnd: Cell) {
                // Only the loading marker triggers a load, so the "id_no_more", "id_empty" and
                // "id_error" endings stop paging.
                if ("id_more_loading" == itemAtEnd.id) {
                    loadPageOnMain(false)
                }
            }
        }
    )

    fun loadPageOnMain(reload: Boolean) {
        // Despite its name, this hands loadPage to Util.runAsync.
        Util.runAsync { loadPage(reload) }
    }
}
