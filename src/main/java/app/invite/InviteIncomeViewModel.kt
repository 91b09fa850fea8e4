/*
 * Drives a paged list of invite income records, fetched 20 at a time and folded into an immutable
 * state of ordered ids, records keyed by member id and a load status. The id list also holds
 * placeholder ids for the empty, error, loading-more and end rows. Each state change invalidates
 * the current paging source, and the factory then builds a new one that reads the new list.
 * Fetches and network results are both posted to the main looper, so state is replaced only there.
 */
package app.invite

import android.os.Handler
import android.os.Looper
import androidx.paging.DataSource
import androidx.paging.PagedList
import app.adapter2.Cell
import app.adapter2.PagedCells
import app.adapter2.PagingSource
import app.api.RequestHolder
import androidx.lifecycle.ViewModel
import app.lifecycle.StateLiveData
import app.core.LoadState
import app.core.isLoading
import app.list.CollectionOps
import androidx.paging.toLiveData
import app.registry.ProviderRegistry
import zyx.unico.sdk.bean.InviteIncomeInfo
import zyx.unico.sdk.tools.Util

class InviteIncomeViewModel : ViewModel() {

    val stateSubject = StateLiveData<LoadState>()
    var state = InviteRechargeLogDataState()
        private set
    private var dataSource: PagingSource? = null
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Page size 20 matches the request size. Only when the last loaded item is the loading-more
     * placeholder is the next page requested; an end or error row as the last item stops paging.
     */
    val pagedList = dataSourceFactory().toLiveData(20,
        boundaryCallback = object : PagedList.BoundaryCallback<Cell>() {
            override fun onItemAtEndLoaded(itemAtEnd: Cell) {
                when (itemAtEnd.id) {
                    "id_more_loading" -> {
                        postFetch(false)
                    }
                }
            }
        })

    private fun fetchPage(reload: Boolean) {
        // Skips the request when the current status counts as loading; here only a reload sets the
        // status to LOADING.
        if (state.loading.isLoading) return
        setLoadingState(reload)
        // A reload always asks for page 1; otherwise the page after the last one stored, e.g. page
        // 3 after two pages.
        val page = if (reload) 1 else state.page + 1
        app.api.empty().fetchInvites(page = page, pageSize = 20, callback = InviteListCallback(this, reload))
    }

    private fun setLoadingState(reset: Boolean) {
        if (reset) {
            state = state.copy(loading = LoadState.LOADING)
            stateSubject.value = state.loading
        }
    }

    /**
     * A failed reload replaces the whole list with the single error row; a failed append keeps the
     * shown rows and swaps the trailing placeholder for the end row, so the boundary callback
     * stops firing.
     */
    private fun reducingError(reset: Boolean) {
        state = if (reset) {
            state.copy(
                idList = listOf("id_error"),
                loading = LoadState.FAILURE
            )
        } else {
            state.copy(
                idList = with(CollectionOps) { with(CollectionOps) { state.idList.minusItem("id_more_loading") }.appendItem("id_no_more") },
                loading = LoadState.FAILURE
            )
        }
        notifyChanges()
    }

    private fun reducingResult(reset: Boolean, list: List<InviteIncomeInfo>) {
        state = if (reset) {
            if (list.isEmpty()) {
                state.copy(
                    page = 1,
                    idList = listOf("id_empty"),
                    loading = LoadState.SUCCESS
                )
            } else {
                // A short page means there is nothing left to load
                val lastPage = list.size < 20
                val oldState = state
                // For example, 20 records give 20 member ids plus the loading-more placeholder (21
                // rows); 7 records give 7 ids plus the end row.
                val newIdList = list.map { it.memberId.toString() }
                    .let {
                        if (lastPage) with(CollectionOps) { it.appendItem("id_no_more") }
                        else with(CollectionOps) { it.appendItem("id_more_loading") }
                    }
                // The old map is the base the new records are combined into; only ids in the new
                // list are displayed.
                val oldDataMap = oldState.data
                val newDataMap = list.map { Pair(it.memberId.toString(), it) }
                oldState.copy(
                    page = 1,
                    idList = newIdList,
                    data = with(CollectionOps) { oldDataMap.plusMap(newDataMap) },
                    loading = LoadState.SUCCESS
                )
            }
        } else if (list.isEmpty()) state.copy(
            idList = with(CollectionOps) { with(CollectionOps) { state.idList.minusItem("id_more_loading") }.appendItem("id_no_more") }
        ) else state.run {
            // An empty append, in the branch above, turns the placeholder into the end row; a
            // non-empty one bumps the page, removes the placeholder, adds the new ids and appends
            // the placeholder again.
            copy(
                page = page + 1,
                idList = with(CollectionOps) { idList.minusItem("id_more_loading") }
                    .let {
                        with(CollectionOps) { it.plusAll(list.map { it.memberId.toString() }) }
                            .let { with(CollectionOps) { it.appendItem("id_more_loading") } }
                    },
                data = let {
                    val oldDataMap = it.data
                    val newDataMap = list.map { Pair(it.memberId.toString(), it) }
                    with(CollectionOps) { oldDataMap.plusMap(newDataMap) }
                }
            )
        }
        notifyChanges()
    }

    private fun notifyChanges() {
        // Invalidating makes the paging library drop this source and call the factory, whose
        // create registers the replacement via setDataSource.
        dataSource?.invalidate()
        if (stateSubject.value != state.loading) stateSubject.value = state.loading
    }

    fun setDataSource(dataSource: PagingSource?) {
        this.dataSource = dataSource
    }

    private fun dataSourceFactory() = object : DataSource.Factory<Int, Cell>() {
        override fun create(): DataSource<Int, Cell> {
            val dataSource = InviteDataSource(viewModel = this@InviteIncomeViewModel)
            setDataSource(dataSource)
            return dataSource
        }
    }

    fun postFetch(reset: Boolean) {
        mainHandler.post { fetchPage(reset) }
    }

    private class InviteDataSource(
        private val viewModel: InviteIncomeViewModel
    ) : PagingSource() {
        override fun totalCount(): Int = viewModel.state.idList.size

        /**
         * The range is clamped to the current id list. Placeholder ids become special cells; when
         * createSpecialCell returns null the id is a member row and its record comes from the data
         * map.
         */
        override fun loadRange(startIndex: Int, count: Int): MutableList<Cell> {
            val idList = viewModel.state.idList
            val safeStart = kotlin.math.max(0, startIndex)
            val safeEnd = kotlin.math.min(idList.size, startIndex + count)
            return with(PagedCells) { idList.safeSubList(safeStart, safeEnd) }
                .map { id ->
                    PagedCells.CellHelper.createSpecialCell(id)
                        ?: Cell(ProviderRegistry.TYPE_INVITE_INCOME_ITEM, id, viewModel.state.data[id])
                }
                .toMutableList()
        }
    }

    /**
     * fetchFlag carries the reload flag from fetchPage into the matching reducer.
     */
    private class InviteListCallback(
        private val viewModel: InviteIncomeViewModel,
        private val fetchFlag: Boolean
    ) : RequestHolder<List<InviteIncomeInfo>>() {

        override fun onFailure(e: Throwable) {
            viewModel.mainHandler.post {
                super.onFailure(e)
                viewModel.reducingError(fetchFlag)
            }
        }

        override fun onSuccess(result: List<InviteIncomeInfo>) {
            viewModel.mainHandler.post { viewModel.reducingResult(fetchFlag, result) }
        }
    }

    data class InviteRechargeLogDataState(
        val page: Int = 1,
        val idList: List<String> = emptyList(),
        val data: Map<String, InviteIncomeInfo> = emptyMap(),
        val loading: LoadState = LoadState.IDLE
    )
}
