/*
 * Keeps a paged list of fan members for one room as an immutable state of ordered keys, a member
 * map by key, a page number and a load state, and replaces that state whole on every change.
 * fetchPage results are merged by onMembersLoaded or reducingError. refreshState then invalidates
 * the current PagingSource, so the factory builds a new one that reads the latest state. Keys such
 * as id_more_loading, id_no_more, id_empty and id_error stand for placeholder rows, and reaching
 * id_more_loading at the list end fetches the next page.
 */
package app.selnelix

import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import androidx.paging.PagedList
import androidx.paging.toLiveData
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
import app.registry.ProviderRegistry
import zyx.unico.sdk.bean.FanMemberListBean
import zyx.unico.sdk.tools.Util

/**
 * 粉丝成员列表的分页状态管理。
 */
class FanMemberViewModel(val roomNo: Int) : ViewModel() {

    var state = LiveContactFollowsState()

    /** 加载状态 */
    val loading: MutableLiveData<LoadState> = MutableLiveData()

    /** Paging 数据源引用（用于 invalidate 刷新） */
    var dataSource: PagingSource? = null

    /** 创建数据源工厂，并记录最近创建的数据源 */
    fun createDataSourceFactory(): DataSource.Factory<Int, Cell> {
        return object : DataSource.Factory<Int, Cell>() {
            override fun create(): DataSource<Int, Cell> {
                val source: PagingSource = object : PagingSource() {
                    // Clamps the requested range to the key list, then turns each key into a cell.
                    // A key gets a special cell when PagedCells.createSpecialCell returns one;
                    // otherwise it becomes an invitation-ranking cell whose id is the key and
                    // whose extra is state.data[key]. For example, start 15 and count 10 with 18
                    // keys yield keys 15 to 17.
                    override fun loadRange(start: Int, count: Int): List<Cell> {
                        val keys = with(PagedCells) { state.list.safeSubList(Math.max(0, start), Math.min(state.list.size, start + count)) }
                        return keys.map {
                            PagedCells.createSpecialCell(it) ?: Cell(ProviderRegistry.invitationRankingType, it, state.data[it])
                        }
                    }

                    override fun totalCount(): Int = state.list.size
                }
                // Stored so that refreshState invalidates the source handed out most recently.
                dataSource = source
                return source
            }
        }
    }

    /** 分页列表，每页 20 条；加载到 id_more_loading 项时加载下一页。 */
    val pagedList: LiveData<PagedList<Cell>> = createDataSourceFactory().toLiveData(
        pageSize = 20,
        boundaryCallback = object : PagedList.BoundaryCallback<Cell>() {
            override fun onItemAtEndLoaded(itemAtEnd: Cell) {
                // Only the load-more placeholder starts a non-refresh fetch; id_no_more or
                // id_error at the end does nothing.
                if (itemAtEnd.id == "id_more_loading") loadMoreLater(false)
            }
        },
    )

    // ────────────────────────────────────────────────────────────────────
    // Paging 刷新入口
    // ────────────────────────────────────────────────────────────────────────

    fun refreshState() {
        dataSource?.invalidate()
        // Invalidation runs on every call, but the load-state LiveData is posted only when its
        // value changed, which avoids repeated emissions.
        if (loading.value != state.loading) {
            loading.postValue(state.loading)
        }
    }

    fun showLoading(refresh: Boolean) {
        // Only a refresh marks the state LOADING; a load-more leaves the load state unchanged.
        if (refresh) {
            state = state.copy(loading = LoadState.LOADING)
            loading.postValue(state.loading)
        }
    }

    // ────────────────────────────────────────────────────────────────────────
    // 网络请求
    // ────────────────────────────────────────────────────────────────────────

    /**
     * 请求一页粉丝成员；refresh 为 true 时从第 1 页开始，否则请求下一页。
     * 正在加载时忽略。
     */
    fun fetchPage(refresh: Boolean) {
        if (state.loading.isLoading) return
        showLoading(refresh)
        // Refresh asks for page 1, otherwise for page + 1, so after pages 1 and 2 the next request
        // is page 3. The page size of 20 matches the last-page test in onMembersLoaded.
        val nextPage = if (refresh) 1 else state.page + 1
        empty().requestFanMembers(nextPage, 20, roomNo, object : RequestHolder<FanMemberListBean>() {
            override fun onSuccess(bean: FanMemberListBean) {
                Util.runAsyncSingle { onMembersLoaded(refresh, bean) }
            }

            override fun onFailure(e: Throwable) {
                Util.runAsyncSingle {
                    super.onFailure(e)
                    reducingError(refresh)
                }
            }
        })
    }

    fun loadMoreLater(refresh: Boolean) {
        Util.runAsyncSingle { fetchPage(refresh) }
    }

    fun reducingError(refresh: Boolean) {
        // A failed refresh replaces the whole list with the error row. A failed load-more keeps
        // the rows and swaps the placeholder for id_no_more, so paging stops.
        val newState = if (refresh) {
            state.copy(list = listOf("id_error"), loading = LoadState.FAILURE)
        } else {
            state.copy(list = with(CollectionOps) { state.list.minusItem("id_more_loading").appendItem("id_no_more") }, loading = LoadState.FAILURE)
        }
        state = newState
        refreshState()
    }

    fun onMembersLoaded(refresh: Boolean, bean: FanMemberListBean) {
        val content = bean.content ?: emptyList()
        if (refresh) {
            if (content.isEmpty()) {
                state = state.copy(page = 1, list = listOf("id_empty"), loading = LoadState.SUCCESS)
            } else {
                // Fewer than 20 results marks the last page: a page of 20 members ends with
                // id_more_loading, while a page of 7 ends with id_no_more.
                val isLastPage = content.size < 20
                val current = state
                val keys = content.map { it.memberId.toString() }
                val newState = if (isLastPage) current.copy(
                    page = 1, list = with(CollectionOps) { keys.appendItem("id_no_more") },
                    data = with(CollectionOps) { current.data.plusMap(content.map { it.memberId.toString() to it }) },
                    loading = LoadState.SUCCESS,
                ) else current.copy(
                    page = 1, list = with(CollectionOps) { keys.appendItem("id_more_loading") },
                    data = with(CollectionOps) { current.data.plusMap(content.map { it.memberId.toString() to it }) },
                    loading = LoadState.SUCCESS,
                )
                state = newState
            }
        } else {
            // loadMore
            if (content.isEmpty()) {
                // An empty load-more page ends paging by swapping the placeholder for id_no_more,
                // and page and load state stay as they were.
                state = state.copy(list = with(CollectionOps) { with(CollectionOps) { state.list.minusItem("id_more_loading") }.appendItem("id_no_more") })
            } else {
                val current = state
                val nextPage = current.page + 1
                // The placeholder is removed and then appended again after the new keys, so it
                // stays last. Any non-empty page keeps paging open, whatever its size.
                val rest = with(CollectionOps) { current.list.minusItem("id_more_loading") }
                val keys = with(CollectionOps) { rest.plusAll(content.map { it.memberId.toString() }) }
                val placeholder = with(CollectionOps) { keys.appendItem("id_more_loading") }
                // New members are merged into the existing map, so keys from earlier pages still
                // resolve in loadRange.
                val newState = current.copy(
                    page = nextPage, list = placeholder,
                    data = with(CollectionOps) { current.data.plusMap(content.map { it.memberId.toString() to it }) }
                )
                state = newState
            }
        }
        refreshState()
    }

    // ────────────────────────────────────────────────────────────────────────
    // Mark / Unmark
    // ────────────────────────────────────────────────────────────────────────

    /** 在本地状态中将指定会员的标记置为 0 */
    fun markMember(memberId: Int) {
        // Runs through Util.runAsyncSingle like the network callbacks. Only the local member map
        // changes, and no request is sent.
        Util.runAsyncSingle {
            state = state.copy(
                data = with(CollectionOps) { state.data.mapValues() { if (it.memberId == memberId) it.copy(isFollowMember = 0) else null } }
            )
            refreshState()
        }
    }

    /** 在本地状态中将指定会员的标记置为 1 */
    fun unmarkMember(memberId: Int) {
        Util.runAsyncSingle {
            state = state.copy(
                data = with(CollectionOps) { state.data.mapValues() { if (it.memberId == memberId) it.copy(isFollowMember = 1) else null } }
            )
            refreshState()
        }
    }
}
