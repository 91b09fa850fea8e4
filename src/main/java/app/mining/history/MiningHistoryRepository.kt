/*
 * Keeps two cached paged lists of mining play history, one for each history type, and serves the
 * type that filterFlag selects through one shared paging source. refresh picks the type and
 * requests a page of 20. On the main thread it then builds an immutable ListState copy, stores it
 * back in its slot and invalidates the data source. setFiltered switches the visible slot before
 * reloading it, because the loader only ever reads currentPages.
 */
package app.mining.history

import app.adapter2.Cell
import app.adapter2.ListState
import app.adapter2.PagedCells
import app.adapter2.PagingSource
import app.api.RequestHolder
import app.api.empty
import app.core.LoadState
import app.registry.ProviderRegistry
import androidx.lifecycle.MutableLiveData
import zyx.unico.sdk.bean.SelfMiningPlayHistoryInfo
import zyx.unico.sdk.tools.Util

/**
 * 挖矿历史记录数据仓库
 * 按过滤状态分别维护两份分页数据
 */
class MiningHistoryRepository {

    companion object {
        @Volatile
        private var instance: MiningHistoryRepository? = null

        /**
         * Double-checked locking: the volatile field makes a finished instance visible to other
         * threads, and the second check inside the lock stops a second instance from being
         * created.
         */
        fun getInstance(): MiningHistoryRepository =
            instance ?: synchronized(this) {
                instance ?: MiningHistoryRepository().also { instance = it }
            }
    }

    // 分页数据源
    private var dataSource: PagingSource? = null

    // 过滤状态
    val filterFlag = MutableLiveData(true)

    /**
     * Each slot keeps its own page number, row ids and id-to-record map, so a filter switch can
     * show rows that were already loaded.
     */
    private var allPages = ListState<SelfMiningPlayHistoryInfo>()
    private var filteredPages = ListState<SelfMiningPlayHistoryInfo>()
    private var currentPages = allPages

    /**
     * Both lambdas read currentPages when they are called, so each invalidate picks up the state
     * assigned last; createdInstance keeps the newest source so that it can be invalidated.
     */
    private val pagingSourceLazy = lazy {
        PagedCells.CellHelper.createDataSourceFactory(
            totalSize = { currentPages.list.size },
            loader = { start, end ->
                with(PagedCells) { currentPages.list.sliceCells(start, end) { index ->
                    Cell(ProviderRegistry.selfMiningPlayHistoryViewType, index, currentPages.data[index])
                } }
            },
            createdInstance = { dataSource = it }
        )
    }

    val pagingSource by pagingSourceLazy

    val loadState = MutableLiveData<LoadState>()

    /**
     * Rows are keyed by cell id, and the second lambda calls refresh(false) to fetch the next
     * page.
     */
    val pagingData = with(PagedCells) { pagingSource.toLiveData({ it.id }, { refresh(false) }) }

    /**
     * 刷新或加载更多数据
     * @param pullRefresh true=刷新（从第一页开始），false=加载下一页
     */
    fun refresh(pullRefresh: Boolean = true) {
        if (pullRefresh) loadState.value = LoadState.LOADING
        // 0 对应 filterFlag 不为 false，1 对应 filterFlag 为 false
        val historyType = if (filterFlag.value == false) 1 else 0
        currentPages = if (historyType == 0) allPages else filteredPages
        // Pull refresh always asks for page 1; otherwise the request is the slot's page plus one,
        // e.g. page 3 loaded gives a request for page 4.
        val index = if (pullRefresh) 1 else currentPages.page + 1
        empty()
            .fetchHistory(historyType, index, 20, object : RequestHolder<List<SelfMiningPlayHistoryInfo>>() {
                override fun onFailure(e: Throwable) {
                    super.onFailure(e)
                    if (pullRefresh) loadState.value = LoadState.FAILURE
                    Util.runOnMainThread {
                        // A failed refresh leaves only the "id_empty" row with page 1; a failed
                        // load-more turns the loading row into a no-more row. Only currentPages
                        // receives this copy.
                        currentPages = if (pullRefresh) {
                            currentPages.copy(
                                page = 1,
                                list = listOf("id_empty")
                            )
                        } else {
                            currentPages.copy(
                                list = with(PagedCells) { currentPages.list.replaceLoadingWithNoMore() }
                            )
                        }
                        dataSource?.invalidate()
                    }
                }

                override fun onSuccess(resp: List<SelfMiningPlayHistoryInfo>) {
                    if (pullRefresh) loadState.value = LoadState.SUCCESS
                    Util.runOnMainThread {
                        // Saves the visible state so it can be put back if the filter changed
                        // while the request was running.
                        val shownPages = currentPages
                        // Builds from the slot of the requested type, because the visible slot may
                        // belong to the other type by now.
                        currentPages = if (historyType == 0) allPages else filteredPages
                        currentPages = if (pullRefresh) {
                            if (resp.isEmpty()) {
                                currentPages.copy(
                                    page = 1,
                                    list = listOf("id_empty"),
                                    data = emptyMap()
                                )
                            } else {
                                // Rows are recordId strings that match the map keys the loader
                                // looks up; if a recordId repeats, the map keeps the later record.
                                currentPages.copy(
                                    page = 1,
                                    list = with(PagedCells) { emptyList<String>().appendPage(resp, 0, { it.recordId.toString() }) },
                                    data = emptyMap<String, SelfMiningPlayHistoryInfo>().toMutableMap().apply {
                                        putAll(resp.map { info -> info.recordId.toString() to info })
                                    }
                                )
                            }
                        } else {
                            // An empty next page keeps page and data and only marks the end of the
                            // list; a non-empty one raises page, e.g. 2 to 3, and merges in the
                            // new records.
                            if (resp.isEmpty()) {
                                currentPages.copy(
                                    page = currentPages.page,
                                    list = with(PagedCells) { currentPages.list.replaceLoadingWithNoMore() },
                                    data = currentPages.data
                                )
                            } else {
                                currentPages.copy(
                                    page = currentPages.page + 1,
                                    list = with(PagedCells) { currentPages.list.appendPage(resp, 0, { it.recordId.toString() }) },
                                    data = currentPages.data.toMutableMap().apply {
                                        putAll(resp.map { info -> info.recordId.toString() to info })
                                    }
                                )
                            }
                        }
                        if (historyType == 0) {
                            allPages = currentPages
                        } else {
                            filteredPages = currentPages
                        }
                        // If the filter now points at the other type, the result is only cached
                        // and the visible rows stay.
                        if ((if (filterFlag.value == false) 1 else 0) != historyType) currentPages = shownPages
                        dataSource?.invalidate()
                    }
                }
            })
    }

    /**
     * 设置过滤状态
     */
    fun setFiltered(filtered: Boolean) {
        if (filterFlag.value == filtered) return
        filterFlag.value = filtered
        // true maps to type 0, so allPages is shown; invalidating first displays the cached rows
        // while refresh() reloads page 1.
        currentPages = if (filtered) allPages else filteredPages
        dataSource?.invalidate()
        refresh()
    }
}
