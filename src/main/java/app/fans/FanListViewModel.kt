package app.fans

import androidx.paging.E6
import androidx.paging.Y0
import app.adapter2.Cell
import app.adapter2.PagedCells
import app.adapter2.PagingSource
import app.api.LifecycleWrapKt
import app.api.RequestHolder
import app.core.LoadState
import app.core.isLoading
import app.list.CollectionOps
import app.registry.ProviderRegistry
import kotlin.math.max
import kotlin.math.min
import pa.f0.K2
import pa.f0.b
import app.paging.w4
import zyx.unico.sdk.bean.FanMemberListBean
import zyx.unico.sdk.bean.RankingForInvitationBean
import zyx.unico.sdk.tools.Util

class FanListViewModel constructor(private val roomNo: Int) : b() {

    var dataSource: PagingSource? = null
    val loading = K2<LoadState?>()
    var state = FansState()

    /**
     * Pages of 20; the next page loads only when the last cell is the "id_more_loading" marker, so
     * the no-more, error and empty markers end paging.
     */
    val pagedList = createPagingFactory().w4(20, boundaryCallback = object : Y0.E6<Cell>() {
        override fun onItemAtEndLoaded(itemAtEnd: Cell) {
            if ("id_more_loading" == itemAtEnd.cellId) {
                loadPage(false)
            }
        }
    })

   fun showLoading(isRefresh: Boolean) {
        if (isRefresh) {
            state = state.copy(loading = LoadState.LOADING)
            loading.s6(state.loading)
        }
    }

     private fun fetchPage(isRefresh: Boolean) {
        // Skips the request while state shows LOADING, which only a refresh sets.
        if (state.loading.isLoading()) return
        showLoading(isRefresh)
        // A refresh restarts at page 1; an append asks for state.page + 1, and page advances only
        // on success.
        val page = if (isRefresh) 1 else (state.page + 1)
        LifecycleWrapKt.empty().requestList(page, 20, roomNo, PageCallback(isRefresh))
        return
    }

    fun loadPage(isRefresh: Boolean) {
        // State is read and replaced inside Util.runAsyncSingle, as in every callback below.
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
        dataSource?.invalidate()
        // Invalidating makes the factory build a new FanPagingSource over the current state;
        // loading is posted only when it changed.
        if (loading.t9() != state.loading) loading.s6(state.loading)
    }

    private fun reducingError(isRefresh: Boolean) {
        if (isRefresh) {
            // A failed refresh replaces the list with one error cell; a failed append ends it with
            // "id_no_more", stopping further paging.
            state = state.copy(list = listOf("id_error"), loading = LoadState.FAILURE)
        } else {
            state = state.copy(list = CollectionOps.instance.appendItem(state.list, "id_no_more"), loading = LoadState.FAILURE)
        }
        refresh()
    }

    private fun onPageLoaded(isRefresh: Boolean, result: FanMemberListBean) {
        val memberids = result.content ?: listOf<RankingForInvitationBean>()
        if (isRefresh) {
            if (memberids.isEmpty()) {
                state = state.copy(
                    page = 1,
                    list = listOf("id_empty"),
                    loading = LoadState.SUCCESS,
                )
            } else {
                // Fewer than 20 results means the last page: 7 beans give 7 ids plus "id_no_more",
                // 20 give 20 ids plus "id_more_loading".
                val noMore = 20 > memberids.size
                val nextList = memberids.map { it.memberId.toString() }
                val pageList = if (noMore) CollectionOps.instance.appendItem(nextList, "id_no_more")
                else CollectionOps.instance.appendItem(nextList, "id_more_loading")
                state = state.copy(
                    page = 1,
                    list = pageList,
                    data = CollectionOps.instance.plusMap(
                        state.data,
                        memberids.map { (it.memberId.toString() to it) }),
                    loading = LoadState.SUCCESS,
                )
            }

        } else {
            state = if (memberids.isEmpty()) {
                // An empty append swaps the trailing loading marker for "id_no_more".
                state.copy(list = CollectionOps.instance.appendItem(CollectionOps.instance.minusItem(state.list, "id_more_loading"), "id_no_more"))
            } else {
                val page = state.page + 1
                // The marker is removed before new ids are added so it appears only at the end.
                val nextList = CollectionOps.instance.minusItem(state.list, "id_more_loading")
                val pageList = CollectionOps.instance.appendItem(
                    CollectionOps.instance.plusAll(nextList, memberids.map { it.memberId.toString() }),
                    "id_more_loading"
                )
                state.copy(
                    page = page,
                    list = pageList,
                    data = CollectionOps.instance.plusMap(state.data, memberids.map { (it.memberId.toString() to it) })
                )
            }
        }

        refresh()
    }

    fun unmarkMemberFollowed(id: Int) {
        Util.runAsyncSingle {
            state = state.copy(
                data = CollectionOps.instance.mapValues(state.data) {
                    // Only the matching member's followed flag changes.
                    if (it.memberId == id) it.copy(followed = 0) else null
                }
            )
            refresh()
        }
    }

    fun markMemberFollowed(id: Int) {
        Util.runAsyncSingle {
            state = state.copy(
                data = CollectionOps.instance.mapValues(state.data) {
                    if (it.memberId == id) it.copy(followed = 1) else null
                }
            )
            refresh()
        }
    }

    fun createPagingFactory(): E6.w4<Int, Cell> {
        return object : E6.w4<Int, Cell>() {
            override fun create(): E6<Int, Cell> {
                // Each new source is stored so refresh() invalidates the one in use.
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
            // Bounds are clamped to the list: start 40, count 20, size 45 gives items 40 to 44.
            val memberListIds = PagedCells.helper.subList(
                state.list,
                max(0, startPosition),
                min(state.list.size, startPosition + loadCount)
            )

            val memberList = memberListIds.map {
                // Ids findCell doesn't resolve become ranking rows carrying their bean, null if
                // absent from data.
                PagedCells.helper.findCell(it) ?: Cell(ProviderRegistry.rankingItemType, it, state.data[it])
            }

            return memberList.toMutableList()

        }

    }

}
