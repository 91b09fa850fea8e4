/*
 * Keeps the friend list as a ListState made of an ordered list of string ids and a map from id to
 * TpUserBean, and exposes it as LiveData of paged Cell lists. loadUsers requests a page through
 * the API with a UserPageCallback. The result comes back on the main thread, where applyUserPage
 * or showEmptyPlaceholder rebuilds userState and invalidates the current data source. The factory
 * then creates a new UserPagingSource that cuts userState.list into cells, and the boundary
 * callback calls loadUsers again when the list ends on the loading-more cell. Progress is posted
 * through loading.
 */
package app.home

import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import androidx.paging.PagedList
import app.adapter2.Cell
import app.adapter2.ListState
import app.adapter2.PagedCells
import app.adapter2.PagedCells.CellHelper.appendPage
import app.adapter2.PagingSource
import app.api.RequestHolder
import app.api.empty
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import app.core.LoadState
import app.core.isLoading
import app.registry.ProviderRegistry
import androidx.paging.toLiveData
import zyx.unico.sdk.bean.audio.user.TpUserBean
import zyx.unico.sdk.tools.Util

class UserListViewModel : ViewModel() {
    val loading = MutableLiveData<LoadState>()
    /**
     * The factory replaces this each time it creates a source, so invalidate reaches the newest
     * one; it stays null until the PagedList first asks for a source.
     */
    var dataSource: PagingSource? = null
    var userState = ListState<TpUserBean>()
        private set

    /**
     * On a refresh the list becomes only the empty marker and page resets to 1, while data is left
     * untouched; on load-more the trailing loading cell becomes a no-more cell and page stays the
     * same.
     */
    private fun showEmptyPlaceholder(isPullToRefresh: Boolean) {
        userState = if (isPullToRefresh) {
            userState.copy(page = 1, list = listOf("id_empty"))
        } else {
            userState.copy(list = with(PagedCells) { userState.list.replaceLoadingWithNoMore() })
        }
        dataSource?.invalidate()
        Util.runAsyncSingle { loading.postValue(LoadState.FAILURE) }
    }

    fun loadUsers(isPullToRefresh: Boolean) {
        // Skips the request while the last published state is loading, so repeated boundary
        // callbacks don't send duplicate page requests.
        if (loading.value.isLoading) return
        Util.runAsyncSingle { loading.postValue(LoadState.LOADING) }
        // Example: once page 3 has been applied, load-more asks for page 4, while a refresh always
        // asks for page 1.
        val page = if (isPullToRefresh) 1 else userState.page + 1
        val pageSize = 20
        empty().getFriendList(
            page = page,
            size = pageSize,
            callback = UserPageCallback(isPullToRefresh),
        )
    }

    val pagedList: LiveData<PagedList<Cell>> = createDataSourceFactory().toLiveData(
        pageSize = 20,
        boundaryCallback = object : PagedList.BoundaryCallback<Cell>() {
            override fun onItemAtEndLoaded(itemAtEnd: Cell) {
                // Reaching the "loading more" cell requests the next page
                if ("id_more_loading" == itemAtEnd.id) {
                    loadUsers(false)
                }
            }
        }
    )

    private inner class UserPageCallback(
        private val isPullToRefresh: Boolean
    ) : RequestHolder<List<TpUserBean>?>() {

        override fun onSuccess(data: List<TpUserBean>?) {
            // A null body is treated as an empty page.
            Util.runOnMainThread { applyUserPage(isPullToRefresh, data ?: emptyList()) }
        }

        override fun onFailure(throwable: Throwable) {
            Util.runOnMainThread {
                // Only refresh failures reach the base onFailure handler; a failed load-more just
                // ends the list with the no-more cell.
                if (isPullToRefresh) super.onFailure(throwable)
                showEmptyPlaceholder(isPullToRefresh)
            }
        }
    }

    /**
     * Example: a refresh returning members 7, 8 and 9 sets page 1, builds the list with appendPage
     * and maps "7", "8" and "9" to their beans; a load-more returning nothing keeps page and data
     * and swaps the loading cell for no-more.
     */
    private fun applyUserPage(isPullToRefresh: Boolean, newItems: List<TpUserBean>) {
        userState = if (isPullToRefresh) {
            if (newItems.isEmpty()) {
                userState.copy(page = 1, list = listOf("id_empty"), data = emptyMap())
            } else {
                userState.copy(
                    page = 1,
                    list = emptyList<String>().appendPage(newItems, id = FirstPageMemberIdMapper),
                    data = emptyMap<String, TpUserBean>().toMutableMap().apply {
                        // If two beans share a memberId, the later one overwrites the earlier one
                        // in the map.
                        putAll(newItems.map { it.memberId.toString() to it })
                    }
                )
            }
        } else {
            if (newItems.isEmpty()) {
                userState.copy(
                    page = userState.page,
                    list = with(PagedCells) { userState.list.replaceLoadingWithNoMore() },
                    data = userState.data
                )
            } else {
                // page advances only when a non-empty page arrives, so an empty reply never moves
                // it past the last page that held data.
                userState.copy(
                    page = userState.page + 1,
                    list = userState.list.appendPage(newItems, id = NextPageMemberIdMapper),
                    data = userState.data.toMutableMap().apply {
                        putAll(newItems.map { it.memberId.toString() to it })
                    }
                )
            }
        }
        Util.logDebug("friend====${userState.list.joinToString(",")}")
        dataSource?.invalidate()
        Util.runAsyncSingle { loading.postValue(LoadState.SUCCESS) }
    }

    private inner class UserPagingSource : PagingSource() {
        override fun totalCount(): Int {
            return userState.list.size
        }

        override fun loadRange(startPosition: Int, loadSize: Int): List<Cell> {
            // Clamps the start to 0 and the end to the list size; for example, with 25 ids, start
            // 20 and loadSize 20, it returns ids 20 to 24.
            return with(PagedCells) { userState.list.safeSubList(Math.max(0, startPosition), Math.min(userState.list.size, startPosition + loadSize)) }
                .map { cellId ->
                    // Special ids (empty, loading, ...) map to their own cells
                    PagedCells.createSpecialCell(cellId) ?: Cell(
                         ProviderRegistry.typeUser,
                         cellId,
                         userState.data[cellId]
                    )
                }
        }
    }

    /**
     * Uses the member id's string form as the cell id, the same key used for the data map.
     */
    private object FirstPageMemberIdMapper : (TpUserBean) -> String {
        override fun invoke(item: TpUserBean): String {
            return item.memberId.toString()
        }
    }

    /**
     * Produces the same key as the first-page mapper, so ids from later pages match their data
     * entries.
     */
    private object NextPageMemberIdMapper : (TpUserBean) -> String {
        override fun invoke(item: TpUserBean): String {
            return item.memberId.toString()
        }
    }

    private fun createDataSourceFactory(): DataSource.Factory<Int, Cell> {
        return object : DataSource.Factory<Int, Cell>() {
            override fun create(): DataSource<Int, Cell> {
                val ds = UserPagingSource()
                dataSource = ds
                return ds
            }
        }
    }
}
