/*
 * Loads a room's fans in pages of 20 into one immutable FansState that is only ever replaced by
 * copies. PageCallback folds each response or failure into state, and refresh() invalidates the
 * current FanPagingSource so the pager rebuilds its rows from that state. state.list holds the row
 * order as member id strings plus marker ids, and state.data holds the beans by id.
 */
package app.fans

import androidx.paging.DataSource
import app.api.empty
import androidx.paging.PagedList
import app.adapter2.Cell
import app.adapter2.PagedCells
import app.adapter2.PagingSource
import app.api.RequestHolder
import app.core.LoadState
import app.core.isLoading
import app.list.CollectionOps
import app.registry.ProviderRegistry
import kotlin.math.max
import kotlin.math.min
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.toLiveData
import zyx.unico.sdk.bean.FanMemberListBean
import zyx.unico.sdk.bean.RankingForInvitationBean
import zyx.unico.sdk.tools.Util

class FanListViewModel constructor(private val roomNo: Int) : ViewModel() {

    var dataSource: PagingSource? = null
    val loading = MutableLiveData<LoadState?>()
    var state = FansState()

    /**
     * The boundary callback loads more only when the last cell is "id_more_loading", so a list
     * ending in "id_no_more", "id_error" or "id_empty" stops paging.
     */
    val pagedList = createPagingFactory().toLiveData(20, boundaryCallback = object : PagedList.BoundaryCallback<Cell>() {
        override fun onItemAtEndLoaded(itemAtEnd: Cell) {
            if ("id_more_loading" == itemAtEnd.id) {
                loadPage(false)
            }
        }
    })

   fun showLoading(isRefresh: Boolean) {
        if (isRefresh) {
            state = state.copy(loading = LoadState.LOADING)
            loading.postValue(state.loading)
        }
    }

     private fun fetchPage(isRefresh: Boolean) {
        // Only a refresh sets LOADING, through showLoading, so this skips any fetch while a
        // refresh is in flight; next-page loads never change the load state.
        if (state.loading.isLoading()) return
        showLoading(isRefresh)
        // A refresh always asks for page 1; otherwise it asks for the page after the last one
        // loaded, e.g. 3 after page 2.
        val page = if (isRefresh) 1 else (state.page + 1)
        empty().requestList(page, 20, roomNo, PageCallback(isRefresh))
        return
    }

    fun loadPage(isRefresh: Boolean) {
        // Fetching, both callbacks and the follow updates all go through Util.runAsyncSingle, so
        // every state write takes that one path.
        Util.runAsyncSingle {
            fetchPage(isRefresh)
        }
    }

    inner class PageCallback(private val isRefresh: Boolean) : RequestHolder<FanMemberListBean>() {
        override fun onFailure(e: Throwable) {
            Util.runAsyncSingle {
                super.onFailure(e)
                reducingError(isRefresh)
            }
        }

        override fun onSuccess(response: FanMemberListBean) = Util.runAsyncSingle {
            onPageLoaded(isRefresh, response)
        }

    }

    private fun refresh() {
        // Invalidating makes the factory create a fresh source that reads the current state;
        // loading is posted only when its value differs.
        dataSource?.invalidate()
        if (loading.value != state.loading) loading.postValue(state.loading)
    }

    private fun reducingError(isRefresh: Boolean) {
        if (isRefresh) {
            // A failed refresh replaces every row with the error marker.
            state = state.copy(list = listOf("id_error"), loading = LoadState.FAILURE)
        } else {
            // A failed next page swaps the loading marker for "id_no_more", so the boundary
            // callback stops firing.
            state = state.copy(list = with(CollectionOps) { with(CollectionOps) { state.list.minusItem("id_more_loading") }.appendItem("id_no_more") }, loading = LoadState.FAILURE)
        }
        refresh()
    }

    private fun onPageLoaded(isRefresh: Boolean, result: FanMemberListBean) {
        // A null content list counts as empty.
        val memberids = result.content ?: listOf<RankingForInvitationBean>()
        if (isRefresh) {
            if (memberids.isEmpty()) {
                state = state.copy(
                    page = 1,
                    list = listOf("id_empty"),
                    loading = LoadState.SUCCESS,
                )
            } else {
                // Fewer than 20 results ends the list: 12 members give 12 ids plus "id_no_more",
                // and 20 members give 20 ids plus "id_more_loading".
                val noMore = 20 > memberids.size
                val nextList = memberids.map { it.memberId.toString() }
                val pageList = if (noMore) with(CollectionOps) { nextList.appendItem("id_no_more") }
                else with(CollectionOps) { nextList.appendItem("id_more_loading") }
                // Beans are merged into the existing map, so entries from earlier loads remain.
                state = state.copy(
                    page = 1,
                    list = pageList,
                    data = with(CollectionOps) { state.data.plusMap(memberids.map { (it.memberId.toString() to it) }) },
                    loading = LoadState.SUCCESS,
                )
            }

        } else {
            // An empty next page turns the loading marker into "id_no_more".
            state = if (memberids.isEmpty()) {
                state.copy(list = with(CollectionOps) { with(CollectionOps) { state.list.minusItem("id_more_loading") }.appendItem("id_no_more") })
            } else {
                val page = state.page + 1
                val nextList = with(CollectionOps) { state.list.minusItem("id_more_loading") }
                // The loading marker is appended whatever the page size, so the end is found only
                // when a later request returns no members.
                val pageList = with(CollectionOps) { with(CollectionOps) { nextList.plusAll(memberids.map { it.memberId.toString() }) }.appendItem("id_more_loading") }
                state.copy(
                    page = page,
                    list = pageList,
                    data = with(CollectionOps) { state.data.plusMap(memberids.map { (it.memberId.toString() to it) }) }
                )
            }
        }

        refresh()
    }

    fun unmarkMemberFollowed(id: Int) {
        Util.runAsyncSingle {
            // The lambda gives a copy with isFollowMember 0 for the matching member and null for
            // every other entry.
            state = state.copy(
                data = with(CollectionOps) { state.data.mapValues() {
                    if (it.memberId == id) it.copy(isFollowMember = 0) else null
                } }
            )
            refresh()
        }
    }

    fun markMemberFollowed(id: Int) {
        Util.runAsyncSingle {
            // Same as unmarkMemberFollowed, but sets isFollowMember to 1.
            state = state.copy(
                data = with(CollectionOps) { state.data.mapValues() {
                    if (it.memberId == id) it.copy(isFollowMember = 1) else null
                } }
            )
            refresh()
        }
    }

    fun createPagingFactory(): DataSource.Factory<Int, Cell> {
        return object : DataSource.Factory<Int, Cell>() {
            override fun create(): DataSource<Int, Cell> {
                // Each new source is stored so that refresh() invalidates the one the pager is
                // using.
                dataSource = FanPagingSource()
                return dataSource!!
            }
        }
    }

    inner class FanPagingSource() :
        PagingSource() {

        override fun totalCount(): Int {
            return state.list.size
        }

        override fun loadRange(startPosition: Int, loadCount: Int): MutableList<Cell> {
            // The range is clamped to the list: with 21 rows, start 20 and count 20 return only
            // row 20.
            val memberListIds = with(PagedCells) { state.list.safeSubList(max(0, startPosition), min(state.list.size, startPosition + loadCount)) }

            val memberList = memberListIds.map {
                // Ids with no special cell become ranking cells carrying their bean from
                // state.data, which may be null.
                PagedCells.createSpecialCell(it) ?: Cell(ProviderRegistry.rankingItemType, it, state.data[it])
            }

            return memberList.toMutableList()

        }

    }

}
