/*
 * Keeps the visitor list as an immutable ListState: an ordered list of position keys plus a
 * key-to-item map. It exposes that list to paging through a DataSource factory whose sources read
 * the current state on demand. loadPage fetches 20 items per page. Each result or failure becomes
 * a new ListState, then the current source is invalidated so paging reloads, and SUCCESS or
 * FAILURE is posted. markViewed rewrites matching items the same way.
 */
package app.visitor

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import app.adapter2.Cell
import app.adapter2.ListState
import app.adapter2.PagedCells
import app.adapter2.PagingSource
import app.api.RequestHolder
import app.api.empty
import app.core.LoadState
import app.list.CollectionOps
import app.registry.ProviderRegistry
import zyx.unico.sdk.bean.MineVisitorInfo
import zyx.unico.sdk.tools.Util

class VisitorViewModel {
    val loadState = MutableLiveData<LoadState>()

    /**
     * Replaced whole through copy rather than mutated, so a source always reads one consistent
     * snapshot.
     */
    private var pagedItems: ListState<MineVisitorInfo> = ListState()
    /**
     * The source created most recently; invalidating it makes paging ask the factory for a new
     * one.
     */
    private var dataSource: PagingSource? = null

    fun createPagingFactory(): DataSource.Factory<Int, Cell> = object : DataSource.Factory<Int, Cell>() {
        override fun create(): DataSource<Int, Cell> = object : PagingSource() {
            // Each key becomes a Cell holding the key and its item from data. Placeholder keys
            // such as "id_empty" have no entry there and get null.
            override fun loadRange(start: Int, count: Int): List<Cell> = with(PagedCells) { pagedItems.list.sliceCells(start, count) {
                Cell(ProviderRegistry.visitorViewType, it, pagedItems.data[it])
            } }

            override fun totalCount(): Int = pagedItems.list.size
        }.also { dataSource = it }
    }

    fun applyLoadResult(refresh: Boolean, items: List<MineVisitorInfo>) {
        pagedItems = if (refresh) {
            // An empty first page shows only the "id_empty" placeholder and drops all earlier
            // items.
            if (items.size == 0) {
                pagedItems.copy(
                    page = 1,
                    list = listOf("id_empty"),
                    data = emptyMap(),
                )
            } else {
                // A non-empty refresh rebuilds both list and data from scratch, keyed by the
                // positions set in loadPage, such as "1_0" to "1_19".
                pagedItems.copy(
                    page = 1,
                    list = with(PagedCells) { emptyList<String>().appendPage(items) { it.position } },
                    data = emptyMap<String, MineVisitorInfo>().toMutableMap().apply {
                        putAll(items.map { it.position to it })
                    },
                )
            }
        } else {
            // An empty later page ends the list: the loading marker becomes a no-more marker, and
            // page stays the same.
            if (items.size == 0) {
                pagedItems.copy(
                    list = with(PagedCells) { pagedItems.list.replaceLoadingWithNoMore() },
                )
            } else {
                // Advancing page makes the next load-more request page + 1; new items are merged
                // into data by key.
                pagedItems.copy(
                    page = pagedItems.page + 1,
                    list = with(PagedCells) { pagedItems.list.appendPage(items) { it.position } },
                    data = pagedItems.data.toMutableMap().apply {
                        putAll(items.map { it.position to it })
                    },
                )
            }
        }
        // Without this invalidation the paged list would keep showing the previous snapshot.
        dataSource?.invalidate()
        loadState.postValue(LoadState.SUCCESS)
    }

    fun applyLoadFailure(refresh: Boolean) {
        // A failed refresh shows the placeholder but keeps the old data entries, which no key then
        // points to.
        pagedItems = if (refresh) {
            pagedItems.copy(
                page = 1,
                list = listOf("id_empty"),
            )
        } else {
            pagedItems.copy(
                list = with(PagedCells) { pagedItems.list.replaceLoadingWithNoMore() },
            )
        }
        dataSource?.invalidate()
        loadState.postValue(LoadState.FAILURE)
    }

    fun loadPage(refresh: Boolean) {
        // Required because loadState.setValue below may only be called on the main thread.
        require(Util.isMainThread)
        if (refresh) {
            loadState.setValue(LoadState.LOADING)
        }
        // Example: after two loaded pages, page is 2, so a load-more asks for page 3; a refresh
        // always asks for page 1.
        val queryPage = if (refresh) 1 else (pagedItems.page + 1)
        empty().fetchVisitors(queryPage, 20, object : RequestHolder<List<MineVisitorInfo>>() {
            override fun onFailure(e: Throwable) {
                this@VisitorViewModel.applyLoadFailure(refresh)
            }

            override fun onSuccess(t: List<MineVisitorInfo>) {
                // Position key is the page number followed by the index within the page.
                t.indices.forEach { i -> t[i].position = "" + queryPage + "_" + i }
                this@VisitorViewModel.applyLoadResult(refresh, t)
            }
        })
    }

    fun markViewed(memberId: Int) {
        Util.runAsyncSingle {
            // Items whose memberId matches get manyTimesViewFlag = 2, which hides the repeat-visit
            // badge in VisitorViewHolder. The lambda yields null for all others, and
            // CollectionOps.mapValues decides how null is handled.
            pagedItems = pagedItems.copy(
                data = with(CollectionOps) { pagedItems.data.mapValues() { entry ->
                    if (entry.memberId == memberId) entry.copy(manyTimesViewFlag = 2) else null
                } },
            )
            dataSource?.invalidate()
        }
    }
}
