/*
 * Holds the wallet record list as an ordered id list plus an id-to-record map inside uiState, and
 * exposes it as a PagedList whose data sources read that state directly. A refresh or the boundary
 * callback calls loadPage. The fetch result or error is reduced into a new uiState on the main
 * thread, and invalidateData then drops the current source so a fresh one is built from the new
 * state. Marker ids in the list stand for the empty, error, end and loading-more rows.
 */
package app.wallet.history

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
import app.registry.ProviderRegistry
import kotlin.math.max
import kotlin.math.min
import zyx.unico.sdk.bean.WalletDetailRecordBean
import zyx.unico.sdk.tools.Util

class WalletHistoryViewModel : ViewModel() {

    companion object {
        private const val ID_EMPTY = "id_empty"

        private const val ID_ERROR = "id_error"

        private const val ID_NO_MORE = "id_no_more"

        private const val ID_MORE_LOADING = "id_more_loading"

        private const val PAGE_SIZE = 20
    }

    private val stateLiveData = MutableLiveData<LoadState>()

    var uiState = GoldRecordViewDataState()
        private set

    var dataSource: PagingSource? = null

    var currentPage = 0
        private set

    val pagedList = dataSourceFactory().toLiveData(
        pageSize = PAGE_SIZE,
        boundaryCallback = object : PagedList.BoundaryCallback<Cell>() {
            // Acts only when the last row is the loading marker, so once a reducer replaces that
            // marker no further pages are requested.
            override fun onItemAtEndLoaded(itemAtEnd: Cell) {
                // The trailing placeholder cell signals that the next page should be fetched.
                if (ID_MORE_LOADING == itemAtEnd.id) {
                    postLoadPage(currentPage, false)
                }
            }
        },
    )

    private fun loadPage(page: Int, isRefresh: Boolean) {
        // setLoading marks LOADING only for refreshes, so this check skips calls only while a
        // refresh is in flight.
        if (uiState.loading.isLoading) return
        currentPage = page
        setLoading(isRefresh)
        // The page sent is 1 on refresh and otherwise one past the last stored page, so
        // uiState.page 2 asks for page 3.
        empty().fetchPage(page, if (isRefresh) 1 else uiState.page + 1, PAGE_SIZE, object : RequestHolder<List<WalletDetailRecordBean>>() {
            override fun onFailure(e: Throwable) {
                // Both callbacks move to the main thread before reducing, because the reducers
                // replace uiState and set stateLiveData.value.
                Util.runOnMainThread {
                    super.onFailure(e)
                    reducingError(isRefresh)
                }
            }

            override fun onSuccess(t: List<WalletDetailRecordBean>) {
                Util.runOnMainThread { reducingResult(isRefresh, t) }
            }
        })
    }

    fun postLoadPage(page: Int, isRefresh: Boolean) {
        Util.runOnMainThread { loadPage(page, isRefresh) }
    }

    fun setLoading(isRefresh: Boolean) {
        if (isRefresh) {
            uiState = uiState.copy(loading = LoadState.LOADING)
            stateLiveData.value = uiState.loading
        }
    }

    private fun reducingError(isRefresh: Boolean) {
        if (isRefresh) {
            uiState = uiState.copy(
                idList = listOf(ID_ERROR),
                loading = LoadState.FAILURE,
            )
        } else {
            // A failed append keeps the rows already loaded and swaps the loading marker for the
            // end marker, which stops the boundary callback.
            uiState = uiState.copy(
                idList = with(CollectionOps) { with(CollectionOps) { uiState.idList.minusItem(ID_MORE_LOADING) }.appendItem(ID_NO_MORE) },
                loading = LoadState.FAILURE,
            )
        }
        invalidateData()
    }

    private fun reducingResult(isRefresh: Boolean, result: List<WalletDetailRecordBean>) {
        if (isRefresh) {
            if (result.isEmpty()) {
                uiState = uiState.copy(
                    page = 1,
                    idList = listOf(ID_EMPTY),
                    loading = LoadState.SUCCESS,
                )
            } else {
                // A full page means more may follow: 20 results end the list with ID_MORE_LOADING,
                // and 15 results end it with ID_NO_MORE.
                val noMore = result.size < PAGE_SIZE
                // The record map is merged onto the existing one rather than replaced, and only
                // idList decides which records are shown.
                uiState = uiState.copy(
                    page = 1,
                    idList = result.map { it.id.toString() }.let { if (noMore) with(CollectionOps) { it.appendItem(ID_NO_MORE) } else with(CollectionOps) { it.appendItem(ID_MORE_LOADING) } },
                    data = with(CollectionOps) { uiState.data.plusMap(result.map { Pair(it.id.toString(), it) }) },
                    loading = LoadState.SUCCESS,
                )
            }
        } else {
            if (result.isEmpty()) {
                // An empty append leaves page unchanged and ends the list.
                uiState = uiState.copy(idList = with(CollectionOps) { with(CollectionOps) { uiState.idList.minusItem(ID_MORE_LOADING) }.appendItem(ID_NO_MORE) })
            } else {
                // Every non-empty append, even one shorter than PAGE_SIZE, ends with the loading
                // marker again, so the end marker appears only after a later empty page.
                uiState = uiState.copy(
                    page = uiState.page + 1,
                    idList = with(CollectionOps) { with(CollectionOps) { with(CollectionOps) { uiState.idList.minusItem(ID_MORE_LOADING) }.plusAll(result.map { it.id.toString() }) }.appendItem(ID_MORE_LOADING) },
                    data = with(CollectionOps) { uiState.data.plusMap(result.map { Pair(it.id.toString(), it) }) },
                )
            }
        }
        invalidateData()
    }

    fun invalidateData() {
        // Invalidating makes the PagedList request a new source, which reads the uiState just set.
        // stateLiveData is written only when the load state changes.
        dataSource?.invalidate()
        if (stateLiveData.value != uiState.loading) stateLiveData.value = uiState.loading
    }

    fun dataSourceFactory() = object : DataSource.Factory<Int, Cell>() {
        // also keeps the newest source in dataSource so invalidateData can invalidate it.
        override fun create() = object : PagingSource() {
            override fun totalCount() = uiState.idList.size

            override fun loadRange(start: Int, count: Int): List<Cell> {
                // Bounds are clamped to 0 and idList.size. Marker ids become cells from
                // createSpecialCell, and any other id becomes a wallet record cell carrying its
                // record from data.
                return with(PagedCells) { uiState.idList.safeSubList(max(0, start), min(uiState.idList.size, start + count)) }
                    .map { PagedCells.createSpecialCell(it) ?: Cell(ProviderRegistry.walletRecordViewType, it, uiState.data[it]) }
            }
        }.also { dataSource = it }
    }

}
