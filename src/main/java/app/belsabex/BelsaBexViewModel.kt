/*
 * Loads page style info and a paged CP list for the BelsaBex screen. List state lives in one
 * ListState value that is replaced, never mutated, on every result. fetchPage sends a request, and
 * CpListCallback hands the result to a single background worker, which builds the new state. The
 * current PagingSource is then invalidated, so the factory builds a fresh source that reads the
 * new state. Loading status is posted to the main thread. The boundary callback asks for the next
 * page when the loading placeholder cell reaches the end.
 */
package app.belsabex

import androidx.lifecycle.LiveData
import app.api.empty
import androidx.paging.DataSource
import androidx.paging.PagedList
import app.adapter2.Cell
import app.adapter2.ListState
import app.adapter2.PagedCells
import app.adapter2.PagingSource
import app.api.RequestHolder
import app.core.LoadState
import app.core.isLoading
import pa.festival.StyleConfig
import androidx.paging.toLiveData
import app.registry.ProviderRegistry
import androidx.lifecycle.ViewModel
import app.lifecycle.StateLiveData
import zyx.unico.sdk.bean.hd.belsaBex.BelsaBexCpBean
import zyx.unico.sdk.bean.hd.belsaBex.BelsaBexInfoBean
import zyx.unico.sdk.tools.Util

class BelsaBexViewModel: ViewModel()  {

    /**
     * 记录列表数据 [PagingSource] 实例
     */
    var dataSource: PagingSource? = null

    val infoLiveData = StateLiveData<BelsaBexInfoBean>()

    val loading = StateLiveData<LoadState>()

    /**
     * list holds the cell ids in order, including placeholder ids such as "id_empty"; data maps
     * each cpId to its bean.
     */
    var cpListState: app.adapter2.ListState<BelsaBexCpBean> =
        app.adapter2.ListState<BelsaBexCpBean>()
        private set

    val cpPagedList: LiveData<PagedList<Cell>>

    /**
     * The last value given to fetchPage, reused by the boundary callback when it requests more.
     */
    private var pageNo = 0

    /**
     * Style is saved before the bean is published, so observers can read the saved style; no
     * failure handling is set here.
     */
    fun loadBelsaBexInfo() {
        empty().getBelsaBexInfo(object : app.api.RequestHolder<BelsaBexInfoBean>() {
            override fun onSuccess(t: BelsaBexInfoBean) {
                StyleConfig.saveStyle(t)
                infoLiveData.setValue(t)
            }
        })
    }

    /**
     * pageNo is stored before the loading check, so even a skipped call updates it. The request
     * asks for 20 items: a refresh asks for page 1, and otherwise, if state is on page 3, it asks
     * for page 4.
     */
    fun fetchPage(isRefresh: Boolean, pageNo: Int) {
        this.pageNo = pageNo
        if (isLoading(loading.value)) return
        Util.runOnMainThread { loading.setValue(LoadState.LOADING) }
        val targetPage = if (isRefresh) 1 else cpListState.page + 1
        empty()
            .requestCpList(targetPage, 20, pageNo, CpListCallback(isRefresh))
    }

    /**
     * Keeps isRefresh, so the result knows whether to reset the list or append to it.
     */
    private inner class CpListCallback internal constructor(private val isRefresh: Boolean) :
        app.api.RequestHolder<List<BelsaBexCpBean>?>() {

        override fun onFailure(e: Throwable) {
            Util.runAsyncSingle {
                // The base failure handling runs only for refresh failures; a failed load-more
                // just ends the list.
                if (isRefresh) super.onFailure(e)
                applyFailure(isRefresh)
            }
        }

        override fun onSuccess(t: List<BelsaBexCpBean>?) {
            // A null list is treated as empty.
            Util.runAsyncSingle { applyLoadResult(isRefresh, t ?: emptyList()) }
        }
    }

    /**
     * For example, a refresh with three beans gives page 1, their three ids in list and a map of
     * three. An empty load-more keeps the page and swaps the loading marker for the no-more
     * marker. A non-empty load-more raises the page by one. In data, a repeated cpId keeps the
     * later bean.
     */
    private fun applyLoadResult(isRefresh: Boolean, list: List<BelsaBexCpBean>) {
        cpListState = if (isRefresh) {
            if (list.size == 0) cpListState.copy(
                page = 1,
                list = listOf("id_empty"),
                data = emptyMap()
            ) else cpListState.copy(
                page = 1,
                list = with(PagedCells.CellHelper) {
                    emptyList<String>().appendPage(list) { it.cpId }
                },
                data = emptyMap<String, BelsaBexCpBean>().toMutableMap().apply {
                    putAll(list.map { Pair(it.cpId, it) })
                }
            )
        } else {
            if (list.size == 0) cpListState.copy(
                list = with(PagedCells) { cpListState.list.replaceLoadingWithNoMore() }
            ) else cpListState.copy(
                page = cpListState.page + 1,
                list = with(PagedCells.CellHelper) {
                    cpListState.list.appendPage(list) { it.cpId }
                },
                data = cpListState.data.toMutableMap().apply {
                    putAll(list.map { Pair(it.cpId, it) })
                }
            )
        }
        // Invalidation makes the factory build a new source over the replaced state; without it,
        // the list would keep showing old cells.
        dataSource?.invalidate()
        Util.runOnMainThread { loading.setValue(LoadState.SUCCESS) }
    }

    /**
     * A refresh failure shows only the empty marker on page 1 but leaves data as it was.
     */
    private fun applyFailure(isRefresh: Boolean) {
        cpListState = if (isRefresh) cpListState.copy(
            page = 1,
            list = listOf("id_empty")
        ) else cpListState.copy(
            list = with(PagedCells) { cpListState.list.replaceLoadingWithNoMore() }
        )
        dataSource?.invalidate()
        Util.runOnMainThread { loading.setValue(LoadState.FAILURE) }
    }

    private fun createPagingSourceFactory(): DataSource.Factory<Int, Cell> {
        return object : DataSource.Factory<Int, Cell>() {
            override fun create(): DataSource<Int, Cell> {
                val newDataSource: PagingSource =
                    object : PagingSource() {
                        // The range is clamped to the list. With 25 ids, start 20 and count 20
                        // give ids 20–24, so five cells. Special ids become their own cells; other
                        // ids become CP cells whose bean comes from data and may be null.
                        override fun loadRange(start: Int, count: Int): MutableList<Cell> {
                            val list: List<String> = cpListState.list
                            val sub: List<String> = with(PagedCells) { list.safeSubList(Math.max(0, start), Math.min(list.size, start + count)) }
                            val cells: MutableList<Cell> = ArrayList<Cell>(sub.size)
                            for (item: String in sub) {
                                val special: Cell? =
                                    PagedCells.CellHelper.createSpecialCell(
                                        item
                                    )
                                if (special != null) {
                                    cells.add(special)
                                } else {
                                    cells.add(
                                        Cell(
                                            ProviderRegistry.cpViewType,
                                            item,
                                            cpListState.data[item]
                                        )
                                    )
                                }
                            }
                            return cells
                        }

                        override fun totalCount(): Int = cpListState.list.size
                    }
                // Records the new source so later state updates can invalidate it.
                dataSource = newDataSource
                return newDataSource
            }
        }
    }

    init {
        // The page size is 20, matching the request size in fetchPage.
        cpPagedList = createPagingSourceFactory()
            .toLiveData(
                20, boundaryCallback = object : PagedList.BoundaryCallback<Cell>() {
                    override fun onItemAtEndLoaded(itemAtEnd: Cell) {
                        // Only the loading placeholder at the end starts a fetch, so a list that
                        // ends in the empty or no-more marker stops paging.
                        if ("id_more_loading" == itemAtEnd.id) {
                            fetchPage(false, pageNo)
                        }
                    }
                }
            )
    }
}
