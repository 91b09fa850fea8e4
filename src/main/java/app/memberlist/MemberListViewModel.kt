/*
 * Loads the member list page by page and exposes it as paged cells. State is an immutable
 * snapshot: an ordered list of string keys and a map from member id to item. Each response is
 * reduced into a new snapshot through Util.runAsyncSingle. The current data source is then
 * invalidated, so paging re-reads the size and slices from the new snapshot.
 */
package app.memberlist

import androidx.paging.DataSource
import app.adapter2.Cell
import app.adapter2.PagedCells
import app.adapter2.PagingSource
import app.api.RequestHolder
import app.api.empty
import app.core.LoadState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import app.list.CollectionOps.appendItem
import app.list.CollectionOps.minusItem
import app.list.CollectionOps.plusMap
import app.registry.ProviderRegistry
import zyx.unico.sdk.bean.SHListItemInfo
import zyx.unico.sdk.tools.Util

class MemberListViewModel : ViewModel() {

    val loading = MutableLiveData<LoadState>()
    private var state = SHMyListState()
    /**
     * The factory reads whatever state is current at call time, and its last callback keeps the
     * created source so the reducers can invalidate it.
     */
    private val pagingSource: DataSource.Factory<Int, Cell> by lazy {
        PagedCells.createDataSourceFactory({ state.list.size }, { begin, end ->
                with(PagedCells) { state.list.sliceCells(begin, end) {
                    val data = state.data[it]
                    when {
                        // the "top" entry is rendered from the first item with its own view type
                        it == "top" -> Cell(ProviderRegistry.topId, it, state.top)
                        else -> Cell(ProviderRegistry.memberTypeId, it, data)
                    }
                } }
            }, { dataSource = it })
    }
    /**
     * The callback given here requests the next page without refreshing.
     */
    val dataList = with(PagedCells) { pagingSource.toLiveData({ it.id }, {
        loadPage(isRefresh = false)
    }) }

    fun loadPage(isRefresh: Boolean = true) {
        // Throws IllegalArgumentException if called off the main thread.
        require(Util.isMainThread)
        if (isRefresh) Util.runOnMainThread { loading.value = LoadState.LOADING }
        val request = empty()
        // After page 2 has been stored, a load-more asks for page 3, because state.page only
        // advances in reducingResult.
        val page = if (isRefresh) 1 else state.page + 1
        request.loadList(page, 20, object : RequestHolder<List<SHListItemInfo>>() {
            override fun onSuccess(body: List<SHListItemInfo>) {
                if (isRefresh) Util.runOnMainThread { loading.value = LoadState.SUCCESS }
                Util.runAsyncSingle { reducingResult(isRefresh, body) }
            }

            override fun onFailure(e: Throwable) {
                super.onFailure(e)
                if (isRefresh) Util.runOnMainThread { loading.value = LoadState.FAILURE }
                Util.runAsyncSingle { reducingError(isRefresh) }
            }
        })
    }

    private fun reducingResult(isRefresh: Boolean, body: List<SHListItemInfo>) {
        if (isRefresh) {
            if (body.isEmpty()) {
                state = state.copy(page = 1, list = listOf("id_empty"), data = mapOf())
            } else {
                // For members 7 and 9 this gives ["top", "9", "id_more_loading"]; the first member
                // is shown only as the top entry.
                val list = body.mapIndexed { idx, item -> if (idx == 0) "top" else "${item.memberId}" }.appendItem("id_more_loading")
                val top = body.firstOrNull()
                // New items are merged into the existing map, not swapped in for it.
                val data = state.data.plusMap(body.map { "${it.memberId}" to it })
                state = state.copy(page = 1, list = list, top = top, data = data)
            }
        } else {
            if (body.isEmpty()) {
                // An empty next page swaps the loading marker for the end marker.
                val list = state.list.minusItem("id_more_loading").appendItem("id_no_more")
                state = state.copy(list = list)
            } else {
                val list = state.list.toMutableList()
                list.addAll(body.map { "${it.memberId}" }.toList())
                // keep the loading marker as the last entry
                list.remove("id_more_loading")
                list.add("id_more_loading")
                val page = state.page + 1
                val data = state.data.plusMap(body.map { "${it.memberId}" to it })
                state = state.copy(page = page, list = list, data = data)
            }
        }
        // This runs after the snapshot is replaced, so the new source sees the updated list.
        dataSource?.invalidate()
    }

    private fun reducingError(isRefresh: Boolean) {
        if (isRefresh) {
            // A failed refresh shows only the error key, while page and data are kept.
            val list = listOf("id_error")
            state = state.copy(list = list)
        } else {
            // A failed load-more is shown the same way as reaching the end of the list.
            val list = state.list.minusItem("id_more_loading").appendItem("id_no_more")
            state = state.copy(list = list)
        }
        dataSource?.invalidate()
    }

    /**
     * Stays null until the factory creates a source, and invalidation is skipped until then.
     */
    private var dataSource: PagingSource? = null
}
