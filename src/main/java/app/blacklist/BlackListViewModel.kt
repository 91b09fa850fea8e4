/*
 * Holds the block list as an immutable BlackedListsState (an ordered list of ids plus a map from
 * id to bean) and serves it through a PagedList whose source reads that state directly. Each
 * change replaces state and calls publishState, which invalidates the source so paging rebuilds.
 * Refresh loads page 1. A next page of 20 is fetched when the id_more_loading marker is reached at
 * the end of the list. Marker ids sit in the list beside member ids.
 */
package app.blacklist

import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import androidx.paging.PagedList
import app.adapter2.Cell
import app.adapter2.PagingSource
import app.adapter2.PagedCells
import app.api.RequestHolder
import app.api.empty
import app.core.LoadState
import app.core.isLoading
import app.list.CollectionOps
import androidx.paging.toLiveData
import app.registry.ProviderRegistry
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import com.quaratia.xiaohuanle.R
import kotlin.math.max
import kotlin.math.min
import zyx.unico.sdk.bean.BlackListBean
import zyx.unico.sdk.tools.Util

class BlackListViewModel : ViewModel() {

    var state = BlackedListsState()
    private val loadingState = MutableLiveData<LoadState>()
    /**
     * Stops next-page requests from overlapping; refreshes are guarded by state.loading instead.
     */
    private var loadingMore = false
    /**
     * Replaced each time the factory creates a source, so publishState invalidates the newest one.
     */
    var dataSource: PagingSource? = null

    val loading: MutableLiveData<LoadState> get() = loadingState

    val pagedList: LiveData<PagedList<Cell>> = createDataSourceFactory().toLiveData(
        pageSize = 20,
        boundaryCallback = object : PagedList.BoundaryCallback<Cell>() {
            override fun onItemAtEndLoaded(itemAtEnd: Cell) {
                // Only the loading marker in last place triggers another page; id_no_more or
                // id_empty end the list.
                if ("id_more_loading" == itemAtEnd.id) {
                    loadPageAsync(false)
                }
            }
        },
    )

    private fun publishState() {
        dataSource?.invalidate()
        val current = loadingState.value
        if (current != state.loading) {
            loadingState.value = state.loading
        }
    }
    
    fun loadPageAsync(refresh: Boolean) {
        Util.runOnMainThread { loadPage(refresh) }
    }

    private fun loadPage(refresh: Boolean) {
        // While state.loading counts as loading, every load is dropped. A next-page load is also
        // dropped while another next-page load is pending.
        if (state.loading.isLoading()) return
        if (!refresh && loadingMore) return
        if (refresh) {
            state = state.copy(loading = LoadState.LOADING)
            loadingState.value = state.loading
        }
        // For example, after two pages state.page is 2, so a next-page call asks for page 3.
        val targetPage = if (refresh) 1 else state.page + 1
        if (!refresh) loadingMore = true
        empty().getBlackListPage(targetPage, 20, object : RequestHolder<BlackListBean>() {
            override fun onSuccess(t: BlackListBean) {
                Util.runOnMainThread {
                    if (!refresh) loadingMore = false
                    onPageLoaded(refresh, t)
                }
            }
            override fun onFailure(e: Throwable) {
                Util.runOnMainThread {
                    if (!refresh) loadingMore = false
                    // Only refresh failures are passed on to the base RequestHolder handling.
                    if (refresh) super.onFailure(e)
                    reducingError(refresh)
                }
            }
        })
    }

    private fun onPageLoaded(refresh: Boolean, bean: BlackListBean) {
        val list = bean.content ?: emptyList()
        if (refresh) {
            if (list.isEmpty()) {
                state = state.copy(page = 1, list = listOf("id_empty"), loading = LoadState.SUCCESS)
            } else {
                // A full page may have more behind it. For example, 12 items end the list with
                // id_no_more, while 20 items end it with id_more_loading.
                val hasMore = list.size >= 20
                val newList = with(CollectionOps) { list.map { it.memberId.toString() }.appendItem(if (!hasMore) "id_no_more" else "id_more_loading") }
                state = state.copy(
                    page = 1,
                    list = newList,
                    data = with(CollectionOps) { state.data.plusMap(list.map { Pair(it.memberId.toString(), it) }) },
                    loading = LoadState.SUCCESS
                )
            }
        } else {
            // An empty next page swaps the loading marker for id_no_more and leaves page
            // unchanged.
            if (list.isEmpty()) {
                state = state.copy(
                    list = with(CollectionOps) { with(CollectionOps) { state.list.minusItem("id_more_loading") }.appendItem("id_no_more") }
                )
            } else {
                // The marker is removed, the new ids are appended and the marker is added back
                // last, so reaching the end again requests the following page.
                state = state.copy(
                    page = state.page + 1,
                    list = with(CollectionOps) { with(CollectionOps) { with(CollectionOps) { state.list.minusItem("id_more_loading") }.plusAll(list.map { it.memberId.toString() }) }.appendItem("id_more_loading") },
                    data = with(CollectionOps) { state.data.plusMap(list.map { Pair(it.memberId.toString(), it) }) }
                )
            }
        }
        publishState()
    }

    private fun reducingError(refresh: Boolean) {
        // A failed refresh replaces every row with the error marker. A failed next page keeps the
        // loaded rows and ends the list with id_no_more.
        state = if (refresh) {
            state.copy(list = listOf("id_error"), loading = LoadState.FAILURE)
        } else {
            state.copy(
                list = with(CollectionOps) { with(CollectionOps) { state.list.minusItem("id_more_loading") }.appendItem("id_no_more") },
                loading = LoadState.FAILURE
            )
        }
        publishState()
    }

    // Puts the member back into the list and the data map.
    fun removeItem(memberId: String, userBean: BlackListBean.ContentBean) {
        Util.runOnMainThread {
            // The id goes to the end of the list, not back to its old position, and the bean is
            // added to data.
            val beans = with(CollectionOps) { emptyList<BlackListBean.ContentBean>().appendItem(userBean) }
            state = state.copy(
                list = with(CollectionOps) { state.list.plusAll(beans.map { it.memberId.toString() }) },
                data = with(CollectionOps) { state.data.plusMap(beans.map { Pair(it.memberId.toString(), it) }) }
            )
            publishState()
        }
    }

    fun unblock(roomNo: String, memberId: String, blackType: String = "1") {
        empty().unblockMember(roomNo, memberId, blackType, object : RequestHolder<Any?>() {
            override fun onSuccess(t: Any?) {
                Util.runOnMainThread {
                    Util.showToastRes(R.string.unblocked)
                    // Only the id leaves the list; the bean stays in data.
                    removeMember(memberId)
                }
            }
        })
    }

    fun removeMember(memberId: String) {
        state = state.copy(list = with(CollectionOps) { state.list.minusItem(memberId) })
        publishState()
    }

    private fun createDataSourceFactory(): DataSource.Factory<Int, Cell> {
        return object : DataSource.Factory<Int, Cell>() {
            override fun create(): DataSource<Int, Cell> {
                return object : PagingSource() {
                    override fun totalCount(): Int = state.list.size
                    override fun loadRange(startPos: Int, count: Int): List<Cell> {
                        val all = state.list
                        // The bounds are clamped to the list, so a range past the end yields fewer
                        // cells.
                        val ids = with(PagedCells) { all.safeSubList(max(0, startPos), min(all.size, startPos + count)) }
                        // Ids that createSpecialCell recognises become marker cells. Other ids
                        // become block-list cells carrying the bean from data, or null if that id
                        // has no entry.
                        return ids.map { id ->
                            PagedCells.createSpecialCell(id) ?: Cell(
                                ProviderRegistry.blackListType, id,
                                 state.data[id]
                            )
                        }
                    }
                }.also { dataSource = it }
            }
        }
    }
}
