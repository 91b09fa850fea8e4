/*
 * Keeps the friends list as an immutable ListState holding the page number, ordered cell ids and
 * an id-to-bean map. It exposes that list as a PagedList whose data source slices the current
 * state. Loads run through Util.runAsyncSingle, and loadInFlight blocks a second fetch while one
 * is pending. Each success or failure replaces pageState, invalidates the latest data source so
 * paging re-reads it, clears the flag and posts a LoadState to loading. The next page is requested
 * when the boundary callback sees the "id_more_loading" placeholder as the last item.
 */
package app.ui.friends

import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import androidx.paging.PagedList
import app.adapter2.Cell
import app.adapter2.ListState
import app.adapter2.PagedCells
import app.adapter2.PagingSource
import app.api.RequestHolder
import app.api.empty
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import app.core.LoadState
import app.core.isLoading
import androidx.paging.toLiveData
import app.registry.ProviderRegistry
import kotlin.math.max
import kotlin.math.min
import zyx.unico.sdk.bean.HomeFriendsBean
import zyx.unico.sdk.tools.Util

class FriendsViewModel : ViewModel() {
    var pageState = ListState<HomeFriendsBean>()
        private set
    val loading = MutableLiveData<LoadState>()
    /**
     * Set in loadPage and cleared only when a response reaches applyPageData or showFailure.
     */
    private var loadInFlight = false
    /**
     * The newest source built by the factory; kept so that every state change can invalidate it.
     */
    var dataSource: PagingSource? = null
    val pagedList: LiveData<PagedList<Cell>> = createDataSourceFactory().toLiveData(
        pageSize = 20,
        boundaryCallback = object : PagedList.BoundaryCallback<Cell>() {
            override fun onItemAtEndLoaded(itemAtEnd: Cell) {
                // the loading placeholder reached the end: fetch the next page
                if ("id_more_loading" == itemAtEnd.id) {
                    scheduleLoad(false)
                }
            }
        }
    )

    fun reportClick(index: Int, clickType: String) {
        empty().reportClick(index, clickType, ReportClickCallback())
    }

    private class ReportClickCallback : RequestHolder<Any>()

    /**
     * Carries refresh so the response either replaces the list from page 1 or appends to it.
     */
    private inner class PageLoadCallback(private val refresh: Boolean) : RequestHolder<List<HomeFriendsBean>>() {
        override fun onFailure(e: Throwable) {
            Util.runAsyncSingle {
                if (refresh) {
                    // The base failure handling runs only for a refresh; a failed next-page load
                    // just updates the list.
                    super.onFailure(e)
                }
                showFailure(refresh)
            }
        }

        override fun onSuccess(t: List<HomeFriendsBean>) {
            Util.runAsyncSingle { applyPageData(refresh, t) }
        }
    }

    fun scheduleLoad(refresh: Boolean) {
        Util.runAsyncSingle { loadPage(refresh) }
    }

    private fun loadPage(refresh: Boolean) {
        if (loadInFlight) return
        loadInFlight = true
        Util.runOnMainThread { loading.value = LoadState.LOADING }
        // A refresh always asks for page 1; otherwise page 3 becomes a request for page 4.
        val targetPage = if (refresh) 1 else pageState.page + 1
        empty().fetchFriends(targetPage, 20, PageLoadCallback(refresh))
    }

    private fun applyPageData(refresh: Boolean, data: List<HomeFriendsBean>) {
        val current = pageState
        pageState = if (refresh) {
            if (data.size == 0) {
                // An empty first page becomes the single "id_empty" cell, and the bean map is
                // cleared.
                current.copy(page = 1, list = listOf("id_empty"), data = emptyMap())
            } else {
                // Beans are keyed by memberId as a string, so a duplicate memberId keeps the later
                // bean.
                current.copy(page = 1, list = with(PagedCells) { emptyList<String>().appendPage(data) { it.memberId.toString() } }, data = emptyMap<String, HomeFriendsBean>().toMutableMap().also { target ->
                    target.putAll(data.map { item -> Pair(item.memberId.toString(), item) })
                })
            }
        } else {
            if (data.size == 0) {
                // An empty next page keeps the page number and swaps the loading placeholder for
                // the no-more marker.
                current.copy(list = with(PagedCells) { current.list.replaceLoadingWithNoMore() })
            } else {
                current.copy(page = current.page + 1, list = with(PagedCells) { current.list.appendPage(data) { it.memberId.toString() } }, data = current.data.toMutableMap().also { target ->
                    target.putAll(data.map { item -> Pair(item.memberId.toString(), item) })
                })
            }
        }
        // Runs after pageState is reassigned, so the replacement source reads the new list.
        dataSource?.invalidate()
        loadInFlight = false
        Util.runOnMainThread { loading.value = LoadState.SUCCESS }
    }

    private fun showFailure(refresh: Boolean) {
        val current = pageState
        pageState = if (refresh) {
            // A failed refresh shows the empty cell but leaves the previous bean map in place.
            current.copy(page = 1, list = listOf("id_empty"))
        } else {
            current.copy(list = with(PagedCells) { current.list.replaceLoadingWithNoMore() })
        }
        dataSource?.invalidate()
        loadInFlight = false
        Util.runOnMainThread { loading.value = LoadState.FAILURE }
    }

    fun createDataSourceFactory(): DataSource.Factory<Int, Cell> = object : DataSource.Factory<Int, Cell>() {
        override fun create(): DataSource<Int, Cell> = FriendsPagedDataSource().also { dataSource = it }
    }

    private inner class FriendsPagedDataSource : PagingSource() {
        override fun totalCount(): Int = pageState.list.size

        /**
         * The range is clamped to the list: start 15, count 10 and size 20 give ids 15 to 19.
         * Special ids become their own cells; the other ids become friends items carrying the bean
         * looked up in the map.
         */
        override fun loadRange(start: Int, count: Int): List<Cell> {
            return with(PagedCells) { pageState.list.safeSubList(max(0, start), min(pageState.list.size, start + count)) }.map { cellId ->
                PagedCells.CellHelper.createSpecialCell(cellId) ?: Cell(ProviderRegistry.friendsItemType, cellId, pageState.data[cellId])
            }
        }
    }
}
