/*
 * Keeps shared game-screen state as LiveData: game info, one pending zp request at a time, the
 * week list, and a paged history list. History pages are requested off the main thread and merged
 * into an immutable ListState of cell ids plus an id-to-bean map. The current PagingSource is then
 * invalidated so the paged list reads the new state. The boundary callback asks for the next page
 * when the last cell is the loading marker.
 */
package app.game.rank

import androidx.lifecycle.LiveData
import app.api.empty
import androidx.paging.DataSource
import androidx.paging.PagedList
import androidx.paging.toLiveData
import app.adapter2.Cell
import app.adapter2.ListState
import app.adapter2.PagedCells
import app.adapter2.PagingSource
import app.api.RequestHolder
import app.core.LoadState
import app.core.isLoading
import androidx.lifecycle.MutableLiveData
import app.registry.ProviderRegistry
import kotlin.math.max
import kotlin.math.min
import zyx.unico.sdk.bean.GameHistoryBean
import zyx.unico.sdk.bean.GameInfo
import zyx.unico.sdk.bean.GameWeekBean
import zyx.unico.sdk.bean.ZpResultInfo
import zyx.unico.sdk.tools.Util

object GameHistoryRepository {

    val gameInfo = MutableLiveData<GameInfo>()

    val selectedId = MutableLiveData<Int?>()
    val zpSuccess = MutableLiveData<Boolean>()
    val zpResult = MutableLiveData<ZpResultInfo?>()

    val weeks = MutableLiveData<List<GameWeekBean>?>()
    val weekLoadState = MutableLiveData<LoadState>()

    val historyLoadState = MutableLiveData<LoadState>()

    var history = ListState<GameHistoryBean>()
        private set
    /**
     * Set each time the factory creates a source; invalidating it makes the paged list build a new
     * source over the current history.
     */
    var dataSource: PagingSource? = null

    val historyPagedList: LiveData<PagedList<Cell>> = createPageSourceFactory().toLiveData(
        pageSize = 20,
        boundaryCallback = object : PagedList.BoundaryCallback<Cell>() {
            override fun onItemAtEndLoaded(itemAtEnd: Cell) {
                // Only a trailing loading-marker cell requests another page, using the category
                // stored by the last request.
                if (itemAtEnd.id == "id_more_loading") {
                    reloadHistory(false, categoryId)
                }
            }
        }
    )

    /**
     * Written by requestHistory so the boundary callback continues with the same category.
     */
    private var categoryId: Int = 0

    private fun requestHistory(reload: Boolean, categoryId: Int) {
        // Skips a new request while one is still marked as loading.
        if (historyLoadState.value.isLoading) return
        this.categoryId = categoryId
        Util.runOnMainThread { historyLoadState.value = LoadState.LOADING }
        // A reload starts at page 1; otherwise the next page follows the last one stored, for
        // example page 3 after two pages have loaded.
        val page = if (reload) 1 else history.page + 1
        empty().getGameHistory(categoryId, page, 20, HistoryCallback(reload))
    }

    class HistoryCallback(private val reload: Boolean) : RequestHolder<List<GameHistoryBean>?>() {
        override fun onSuccess(t: List<GameHistoryBean>?) {
            // A null body is treated as an empty page, and merging runs through Util.runAsync.
            Util.runAsync { applyHistoryResult(reload, t ?: emptyList()) }
        }

        override fun onFailure(e: Throwable) {
            Util.runAsync {
                // Errors are passed to the base handler only for a reload; a failed next-page
                // request just ends the list.
                if (reload) super.onFailure(e)
                setEmptyState(reload)
            }
        }
    }

    private fun setEmptyState(reload: Boolean) {
        // On a failed reload the list becomes the single empty marker; on a failed append the
        // trailing loading entry is swapped through replaceLoadingWithNoMore.
        history = if (reload) {
            history.copy(page = 1, list = listOf("id_empty"))
        } else {
            history.copy(
                list = with(PagedCells) { history.list.replaceLoadingWithNoMore() }
            )
        }
        dataSource?.invalidate()
        Util.runOnMainThread { historyLoadState.value = LoadState.FAILURE }
    }

    fun loadGameInfo() {
        empty().getGameInfo(GameInfoCallback())
    }

    class GameInfoCallback : RequestHolder<GameInfo>() {
        override fun onSuccess(t: GameInfo) {
            gameInfo.value = t
        }
    }

    fun loadZpResult(id: Int, startDate: Int, endDate: Int) {
        // A non-null selectedId means a request is pending, so further calls are ignored until a
        // callback clears it.
        if (selectedId.value != null) return
        selectedId.value = id
        empty().requestZpResult(id, startDate, endDate, ZpResultCallback())
    }

    class ZpResultCallback : RequestHolder<ZpResultInfo>() {
        override fun onSuccess(t: ZpResultInfo) {
            // Deliver the result once, then clear it so it is not delivered again
            zpResult.value = t
            zpResult.value = null
            selectedId.value = null
            zpSuccess.value = true
            // After a successful result the week list is fetched again.
            loadWeeks()
        }

        override fun onFailure(e: Throwable) {
            selectedId.value = null
            zpSuccess.value = false
            super.onFailure(e)
        }
    }

    fun loadWeeks() {
        weekLoadState.value = LoadState.LOADING
        empty().getGameWeeks(WeekListCallback())
    }

    class WeekListCallback : RequestHolder<List<GameWeekBean>?>() {
        override fun onSuccess(t: List<GameWeekBean>?) {
            // A null body becomes an empty list, so observers get a non-null value.
            weeks.value = t ?: emptyList()
            weekLoadState.value = LoadState.SUCCESS
        }

        override fun onFailure(e: Throwable) {
            super.onFailure(e)
            weeks.value = emptyList()
            weekLoadState.value = LoadState.FAILURE
        }
    }

    /**
     * A reload replaces page, ids and map. An empty append keeps the page and marks the end. A
     * non-empty append increments the page, appends ids and merges beans into the existing map. A
     * later bean with the same recordId overwrites the earlier one.
     */
    private fun applyHistoryResult(reload: Boolean, data: List<GameHistoryBean>) {
        history = if (reload) {
            if (data.isEmpty()) {
                history.copy(page = 1, list = listOf("id_empty"), data = mapOf())
            } else {
                // Folding over this one-element list puts each bean into the map under its
                // recordId string.
                val rawPages = listOf(data)
                history.copy(
                    page = 1,
                    list = with(PagedCells) { emptyList<String>().appendPage(data) { it.recordId.toString() } },
                    data = rawPages.fold(mutableMapOf()) { acc, bl -> acc.apply { putAll(bl.map { g -> g.recordId.toString() to g }) } }
                )
            }
        } else {
            if (data.isEmpty()) {
                history.copy(
                    list = with(PagedCells) { history.list.replaceLoadingWithNoMore() },
                    page = history.page,
                    data = history.data
                )
            } else {
                val rawPages = listOf(data)
                history.copy(
                    page = history.page + 1,
                    list = with(PagedCells) { history.list.appendPage(data) { it.recordId.toString() } },
                    data = rawPages.fold(history.data.toMutableMap()) { acc, bl ->
                        acc.apply { putAll(bl.map { g -> g.recordId.toString() to g }) }
                    }
                )
            }
        }
        dataSource?.invalidate()
        Util.runOnMainThread { historyLoadState.value = LoadState.SUCCESS }
    }

    private fun createPageSourceFactory(): DataSource.Factory<Int, Cell> = HistoryPageSourceFactory()

    class HistoryPageSourceFactory : DataSource.Factory<Int, Cell>() {
        override fun create(): DataSource<Int, Cell> = HistoryPageSource().also {
            dataSource = it
        }

        class HistoryPageSource : PagingSource() {
            /**
             * The range is clamped to the id list: start 40 and count 20 over 45 ids gives indices
             * 40 to 45, which is five cells. Special ids become special cells, and other ids
             * become cells holding the matching bean from the map.
             */
            override fun loadRange(start: Int, count: Int): List<Cell> {
                val list = history.list
                val safeStart = max(0, start)
                val safeEnd = min(list.size, start + count)
                return with(PagedCells) { list.safeSubList(safeStart, safeEnd) }.map { id ->
                    PagedCells.CellHelper.createSpecialCell(id) ?: Cell(ProviderRegistry.gameLootHistoryViewType, id, history.data[id])
                }
            }

            override fun totalCount(): Int = history.list.size
        }
    }

    /**
     * Public entry point; the request runs through Util.runAsync.
     */
    fun reloadHistory(reload: Boolean, categoryId: Int) {
        Util.runAsync { requestHistory(reload, categoryId) }
    }
}
