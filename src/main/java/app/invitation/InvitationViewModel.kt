/*
 * Holds the invitation summary and a paged list of invitation rows for one page type. loadPage
 * runs the request on a background single-thread executor. applyPage or markFailed then builds a
 * new immutable ListState and invalidates the current PagingSource, which makes the factory create
 * a fresh source that reads the new state. The boundary callback asks for the next page when the
 * last cell is the loading placeholder. The loading LiveData acts as a guard so that only one
 * request runs at a time.
 */
package app.invitation

import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import androidx.paging.PagedList
import androidx.paging.toLiveData
import app.adapter2.Cell
import app.adapter2.PagingSource
import app.adapter2.ListState
import app.adapter2.PagedCells
import app.adapter2.PagedCells.CellHelper.appendPage
import app.api.RequestHolder
import app.api.empty
import app.core.LoadState
import app.core.isLoading
import app.registry.ProviderRegistry
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import zyx.unico.sdk.bean.hd.invitation.InvitationDetailedBean
import zyx.unico.sdk.bean.hd.invitation.InvitationInfoBean
import zyx.unico.sdk.main.hd.invitation.data.InviteMemberLayout
import zyx.unico.sdk.tools.Util

class InvitationViewModel : ViewModel() {

    val infoLiveData = MutableLiveData<InvitationInfoBean>()
    /**
     * list holds cell ids in display order, either detail ids as strings or placeholders such as
     * "id_empty"; data maps only real ids to beans, so placeholder cells get a null payload.
     */
    var pageState = ListState<InvitationDetailedBean>()
    /**
     * The page type last requested; 0 renders cells with invitationType, and any other value uses
     * invitationDetailType.
     */
    var currentPage: Int = 0
    val loading = MutableLiveData<LoadState>()
    /**
     * The most recent source built by the factory; invalidating it is the only way new pageState
     * reaches the list.
     */
    var dataSource: PagingSource? = null

    /**
     * The page size of 20 matches the 20 items requested per server page.
     */
    val pagedList: LiveData<PagedList<Cell>> = dataSourceFactory().toLiveData(
        pageSize = 20,
        boundaryCallback = object : PagedList.BoundaryCallback<Cell>() {
            override fun onItemAtEndLoaded(itemAtEnd: Cell) {
                // Only the "id_more_loading" placeholder at the end triggers a load, so a list
                // that ends in a no-more or empty marker stops paging.
                if ("id_more_loading" == itemAtEnd.id) {
                    loadPage(false, currentPage)
                }
            }
        },
    )

    fun dataSourceFactory(): DataSource.Factory<Int, Cell> {
        return object : DataSource.Factory<Int, Cell>() {
            override fun create(): DataSource<Int, Cell> {
                val s = object : PagingSource() {
                    // The count is the number of ids, placeholders included, so each source is a
                    // snapshot of pageState taken when it was created.
                    override fun totalCount(): Int = pageState.list.size
                    override fun loadRange(
                        startPosition: Int,
                        loadCount: Int
                    ): List<Cell> {
                        // The rule is read on each load, so after currentPage changes and the
                        // source is invalidated, every cell renders with the new type.
                        val ruleId = if (currentPage == 0) {
                            ProviderRegistry.invitationType
                        } else {
                            ProviderRegistry.invitationDetailType
                        }
                        return with(PagedCells) { pageState.list.sliceCells(startPosition, loadCount) { cellId ->
                            Cell(ruleId, cellId, pageState.data[cellId])
                        } }
                    }
                }
                dataSource = s
                return s
            }
        }
    }

    fun loadPage(reset: Boolean, pageType: Int) {
        // Set before the async hop so the boundary callback and loadRange see the new type
        // straight away.
        currentPage = pageType
        Util.runAsyncSingle {
            requestPage(reset, pageType)
        }
    }

    private fun requestPage(reset: Boolean, pageType: Int) {
        // A load already in progress drops this call, so repeated boundary triggers do not request
        // the same page twice.
        if (loading.value.isLoading) {
            return
        }
        Util.runOnMainThread {
            loading.setValue(LoadState.LOADING)
        }
        // A reset always asks for page 1; otherwise the next page is requested, so page 2 already
        // loaded leads to a request for page 3.
        val targetPage = if (reset) 1 else pageState.page + 1
        empty().getInvitationDetails(targetPage, 20, pageType, object : RequestHolder<List<InvitationDetailedBean>?>() {
            override fun onSuccess(t: List<InvitationDetailedBean>?) {
                applyPage(reset, t ?: listOf<InvitationDetailedBean>())
            }

            override fun onFailure(t: Throwable) {
                // Only failures of a reset reach the base failure handling; a failed further page
                // just ends the list quietly.
                if (reset) super.onFailure(t)
                markFailed(reset)
            }

        })
    }

    private fun applyPage(reset: Boolean, newList: List<InvitationDetailedBean>) {
        pageState = if (reset) {
            // An empty first page becomes a single "id_empty" cell, and old data is cleared.
            if (newList.isEmpty()) {
                pageState.copy(
                    page = 1,
                    list = listOf("id_empty"),
                    data = emptyMap()
                )
            } else {
                pageState.copy(
                    page = 1,
                    list = emptyList<String>().appendPage(newList) { it.detailedId.toString() },
                    data = emptyMap<String, InvitationDetailedBean>().toMutableMap().apply { putAll(newList.associateBy { it.detailedId.toString() }) }
                )
            }
        } else {
            // An empty further page turns the trailing loading cell into a no-more cell, which
            // stops the boundary callback.
            if (newList.isEmpty()) {
                pageState.copy(
                    list = with(PagedCells) { pageState.list.replaceLoadingWithNoMore() }
                )
            } else {
                // A full page 1 followed by 20 more items moves page from 1 to 2. A repeated
                // detailedId overwrites the earlier bean in data.
                val nextPage = pageState.page + 1
                pageState.copy(
                    page = nextPage,
                    list = pageState.list.appendPage(newList) { it.detailedId.toString() },
                    data = pageState.data.toMutableMap().apply { putAll(newList.associateBy { it.detailedId.toString() }) }
                )
            }
        }
        dataSource?.invalidate()
        Util.runOnMainThread {
            loading.setValue(LoadState.SUCCESS)
        }
    }

    private fun markFailed(reset: Boolean) {
        pageState = if (reset) {
            // On a failed reset the list shows only the empty cell while data keeps its old
            // entries.
            pageState.copy(
                page = 1,
                list = listOf("id_empty")
            )
        } else {
            pageState.copy(
                list = with(PagedCells) { pageState.list.replaceLoadingWithNoMore() }
            )
        }
        dataSource?.invalidate()
        Util.runOnMainThread {
            loading.setValue(LoadState.FAILURE)
        }
    }

    /**
     * The result is set on infoLiveData from the callback, which observers of the summary read.
     */
    fun fetchInfo() {
        empty().getInvitationInfo(object : RequestHolder<InvitationInfoBean>() {
            override fun onSuccess(t: InvitationInfoBean) {
                infoLiveData.setValue(t)
            }
        })
    }

    fun loadInfo() {
        empty().receiveInvitationReward(object : RequestHolder<Any?>() {
            override fun onSuccess(t: Any?) {
                // Marks the reward as received right away, then refetches the info and reloads
                // the current list from page 1.
                infoLiveData.setValue((infoLiveData.value?.copy(receiveStatus = 1)))
                fetchInfo()
                requestPage(true, currentPage)
                InviteMemberLayout.emitEarlyEvent()
            }
        })
    }
}
