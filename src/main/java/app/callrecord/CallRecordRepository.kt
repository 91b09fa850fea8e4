/*
 * A process-wide singleton that loads call records page by page and exposes them as a paged list
 * of cells, along with a load-state LiveData. loadPage runs on the main thread and fires a
 * request. RecordsCallback moves the result to a single background thread, where applyResult or
 * applyFailure builds a new immutable pageState (ordered ids plus an id-to-record map),
 * invalidates the current source and posts the state back on the main thread. After each
 * invalidation the factory creates a fresh PositionalSource that reads the latest pageState. The
 * lambda given to toLiveData asks for the next page with loadPage(false).
 */
package app.callrecord

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import androidx.paging.PagedList
import app.adapter2.Cell
import app.adapter2.ListState
import app.adapter2.PagedCells
import app.adapter2.PagingSource
import app.api.RequestHolder
import app.api.empty
import app.core.LoadState
import app.dratenix.ItemTypes
import zyx.unico.sdk.bean.CallRecordInfo
import zyx.unico.sdk.tools.Util

class CallRecordRepository private constructor() {

    companion object {

        private val instance by lazy { CallRecordRepository() }

        fun requireRepository() = instance

    }

    /**
     * This is the most recently created source, kept so that the result handlers can invalidate
     * it. It stays null until the paged list first asks the factory for a source, and until then
     * invalidation is skipped.
     */
    private var dataSource: PagingSource? = null

    private var pageState = ListState<CallRecordInfo>()

    private val loadState = MutableLiveData<LoadState>()

    private val pagingData: LiveData<PagedList<Cell>> = with(PagedCells) { createDataSourceFactory().toLiveData({ it.id }) { loadPage(false) } }

    fun loadPage(isFirstTime: Boolean) {
        require(Util.isMainThread)
        loadState.value = LoadState.LOADING
        // For example, after pages 1 and 2 have loaded, pageState.page is 2, so the next request
        // asks for page 3. A first-time load always asks for page 1, with 20 records per page.
        val page = if (isFirstTime) 1 else pageState.page + 1
        empty().requestPage(page, 20, RecordsCallback(isFirstTime))
    }

    fun retrievePagingData(): LiveData<PagedList<Cell>> = pagingData

    fun retriveLoadState(): MutableLiveData<LoadState> = loadState

    private fun createDataSourceFactory() = object : DataSource.Factory<Int, Cell>() {
        override fun create(): DataSource<Int, Cell> {
            return PositionalSource().also {
                dataSource = it
            }
        }
    }

    private fun applyResult(isRefresh: Boolean, result: List<CallRecordInfo>) {
        require(!Util.isMainThread)
        pageState = if (isRefresh) {
            // An empty refresh drops all records and leaves the single id "id_empty", which has no
            // entry in the data map. Its cell is therefore built with a null extra.
            if (result.isEmpty()) pageState.copy(
                page = 1,
                list = listOf("id_empty"),
                data = mapOf()
            ) else pageState.copy(
                page = 1,
                list = with(PagedCells) { emptyList<String>().appendPage(result) { it.callId.toString() } },
                data = mapOf<String, CallRecordInfo>().plus(result.map { it.callId.toString() to it })
            )
        } else {
            // An empty later page keeps the page number and the records, and only passes the id
            // list through replaceLoadingWithNoMore.
            if (result.isEmpty()) pageState.copy(
                page = pageState.page,
                list = with(PagedCells) { pageState.list.replaceLoadingWithNoMore() },
                data = pageState.data
            ) else pageState.copy(
                page = pageState.page + 1,
                list = with(PagedCells) { pageState.list.appendPage(result) { it.callId.toString() } },
                data = pageState.data.plus(result.map { it.callId.toString() to it })
            )
        }
        // Without this invalidation, the current PagedList would keep reading from the old source
        // and would not show the new pageState.
        dataSource?.invalidate()
        Util.runOnMainThread { loadState.value = LoadState.SUCCESS }
    }

    private fun applyFailure(isFirstTime: Boolean) {
        require(!Util.isMainThread)
        pageState = if (isFirstTime) {
            pageState.copy(page = 1, list = listOf("id_empty"))
        } else {
            pageState.copy(list = with(PagedCells) { pageState.list.replaceLoadingWithNoMore() })
        }
        dataSource?.invalidate()
        Util.runOnMainThread { loadState.value = LoadState.FAILURE }
    }

    private inner class RecordsCallback(
        private val isFirstTime: Boolean
    ) : RequestHolder<List<CallRecordInfo>>() {

        override fun onSuccess(t: List<CallRecordInfo>) {
            Util.runAsyncSingle {
                applyResult(isFirstTime, t)
            }
        }

        override fun onFailure(e: Throwable) {
            Util.runAsyncSingle {
                // Only a failed first-time load reaches the base onFailure. A failed later page
                // only rewrites the list and reports FAILURE.
                if (isFirstTime) super.onFailure(e)
                applyFailure(isFirstTime)
            }
        }

    }

    private inner class PositionalSource : PagingSource() {
        /**
         * Both methods read pageState when they are called, so each new source sees the state that
         * was current when it was created.
         */
        override fun totalCount(): Int = pageState.list.size
        override fun loadRange(offset: Int, size: Int): List<Cell> =
            with(PagedCells) { pageState.list.sliceCells(offset, size) { id ->
                Cell(ItemTypes.secondTypeId, id, pageState.data[id])
            } }
    }

}
