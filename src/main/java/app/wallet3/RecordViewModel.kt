/*
 * Keeps the wallet record list as one immutable state, made of ordered row ids and beans keyed by
 * id, and shows it through a paged list. loadPage sends a request for a batch of 20.
 * RecordLoadCallback folds the reply into the state on the main thread. dispatchState then
 * invalidates the current WalletRecordSource, so the factory builds a new one that reads the new
 * idList. Special ids such as "id_more_loading", "id_no_more", "id_error" and "id_empty" stand for
 * marker rows. When the trailing loading row is reached, the next batch is requested.
 */
package app.wallet3

import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import androidx.paging.PagedList
import androidx.paging.toLiveData
import app.adapter2.Cell
import app.adapter2.PagingSource
import app.api.RequestHolder
import app.api.empty
import app.core.LoadState
import app.core.isLoading
import app.list.CollectionOps
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import zyx.unico.sdk.bean.WalletDetailRecordBean
import zyx.unico.sdk.tools.Util

class RecordViewModel : ViewModel() {
    /**
     * Goes to requestRecords as its second argument, and is kept so the boundary callback can ask
     * for the next batch with the same value.
     */
    var pageIndex: Int = 0
        private set
    private val stateLiveData: MutableLiveData<LoadState> =  MutableLiveData()
    var state: PropRecordViewDataState = PropRecordViewDataState()
        private set
    private var dataSource: PagingSource? = null
    /**
     * Id of the first bean in the last reply, sent as firstId on append loads. A refresh sends 0
     * instead.
     */
    private var lastId: Int? = null
    /**
     * The page size of 20 matches the batch size requested and the full-batch test in
     * reducingResult.
     */
    val pagedList: LiveData<PagedList<Cell>> = dataSourceFactory()
        .toLiveData(20, boundaryCallback = object: PagedList.BoundaryCallback<Cell>() {
            override fun onItemAtEndLoaded(itemAtEnd: Cell) {
                // the trailing loading cell came into view: fetch the next page
                if (itemAtEnd.id == "id_more_loading") {
                    postLoadPage(pageIndex, false)
                }
            }
        })

    /**
     * Only a refresh moves loading to LOADING, so the guard in loadPage blocks new calls only
     * while that status holds.
     */
    private fun showLoading(refresh: Boolean) {
        if (refresh) {
            state = state.copy(loading = LoadState.LOADING)
            stateLiveData.postValue(state.loading)
        }
    }

    fun loadPage(pageIndex: Int, refresh: Boolean) {
        if (isLoading(state.loading)) return

        this.pageIndex = pageIndex
        showLoading(refresh)

        // Example: after a refresh state.page is 1, so the next append asks for page 2, and
        // state.page becomes 2 once that reply holds records.
        val page = if (refresh) 1 else state.page + 1
        val firstId = if (refresh) 0 else lastId

        empty().requestRecords(firstId, pageIndex, page, 20, callback = RecordLoadCallback(this, refresh))
    }

    /**
     * Runs loadPage later on the main thread; the boundary callback goes through this.
     */
    fun postLoadPage(pageIndex: Int, refresh: Boolean) {
        Util.runOnMainThread { loadPage(pageIndex, refresh) }
    }

    /*------- PRIVATE STATE ---------*/
    private fun reducingError(refresh: Boolean) {
        // A failed refresh replaces every row with one error row. A failed append keeps the rows
        // and swaps the trailing loading marker for the no-more marker.
        state = if (refresh) {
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
        dispatchState()
    }

    private fun reducingResult(refresh: Boolean, list: List<WalletDetailRecordBean>) {
        if (refresh) {
            if (list.isEmpty()) {
                // The data map is kept as it was; only idList becomes a single empty row.
                state = state.copy(
                    page = 1,
                    idList = listOf("id_empty"),
                    loading = LoadState.SUCCESS,
                )
            } else {
                // A batch of fewer than 20 ends the list. For example, 13 records give 13 id rows
                // plus "id_no_more", 14 rows in all.
                val hasNoMore = list.size < 20
                val idList = list.map { it.id.toString() }.run {
                    if (hasNoMore) {
                        let { ids -> with(CollectionOps) { ids.appendItem("id_no_more") } }
                    } else {
                        let { ids -> with(CollectionOps) { ids.appendItem("id_more_loading") } }
                    }
                }
                state = state.copy(
                    page = 1,
                    idList = idList,
                    data = with(CollectionOps) { state.data.plusMap(list.map { (it.id.toString() to it )}) },
                    loading = LoadState.SUCCESS,
                )
            }
        } else {
            if (list.isEmpty()) {
                // An empty append reply ends the list and leaves page unchanged.
                state = state.copy(idList = with(CollectionOps) { with(CollectionOps) { state.idList.minusItem("id_more_loading") }.appendItem("id_no_more") })
            } else {
                state = state.copy(
                    page = state.page + 1,
                    idList = with(CollectionOps) { state.idList.minusItem("id_more_loading") }.run {
                        let { ids -> with(CollectionOps) { ids.plusAll(list.map { it.id.toString() }) } }
                    }.run {
                        let { ids -> with(CollectionOps) { ids.appendItem("id_more_loading") } }
                    },
                    data = with(CollectionOps) { state.data.plusMap(list.map { (it.id.toString() to it)
                    }) }
                )
            }
        }

        dispatchState()
    }

    /**
     * Invalidating makes the paged list reload from a fresh source built on the new state. Loading
     * is re-posted only when it differs from the current LiveData value.
     */
    private fun dispatchState() {
        dataSource?.invalidate()
        if (stateLiveData.value != state.loading) {
            stateLiveData.postValue(state.loading)
        }
    }

    private fun dataSourceFactory(): DataSource.Factory<Int, Cell> {
        return object : DataSource.Factory<Int, Cell>() {
            override fun create(): DataSource<Int, Cell> {
                // Each new source replaces the stored one, so dispatchState always invalidates the
                // newest.
                this@RecordViewModel.dataSource = WalletRecordSource(this@RecordViewModel)
                return this@RecordViewModel.dataSource!!
            }
        }
    }

    /**
     * refresh is captured when the request is sent, so the reply is folded into the state in the
     * mode it was asked in.
     */
    private class RecordLoadCallback(private val viewModel: RecordViewModel, private val refresh: Boolean) : RequestHolder<List<WalletDetailRecordBean>> () {
        override fun onSuccess(t: List<WalletDetailRecordBean>) {
            Util.runOnMainThread {
                viewModel.reducingResult(refresh, t)
                // Set after reducing. An empty reply makes it null.
                viewModel.lastId = t.firstOrNull()?.id
            }
        }

        override fun onFailure(e: Throwable) {
            Util.runOnMainThread {
                super.onFailure(e)
                viewModel.reducingError(refresh)
            }
        }
    }
}
