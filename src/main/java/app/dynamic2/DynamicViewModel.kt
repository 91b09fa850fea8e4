/*
 * Keeps a feed as an immutable DynamicState, whose ordered list of string ids drives a paged list
 * and whose data map holds the beans by id. Public calls post their work to Util.runAsyncSingle,
 * replace state with a modified copy, then invalidate the current ListDataSource. Invalidating
 * makes the paged list read the new state. ListDataSource reads state.list on each loadRange and
 * turns every id into a Cell. Network calls report back through RequestHolder callbacks, which
 * re-enter the same async queue before they touch state. Invalidation has no effect until
 * dataSourceFactory has created a source, because dataSource is null until then.
 */
package app.dynamic2

import android.content.Intent
import app.api.fromFragment
import app.api.empty
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import androidx.paging.PagedList
import app.api.RequestHolder
import app.core.LoadState
import app.adapter2.Cell
import app.adapter2.PagedCells
import app.adapter2.PagingSource
import app.list.CollectionOps
import app.media.AppLogAnalytics
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.registry.ProviderRegistry
import app.ui.loading.LoadingDialog
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import zyx.unico.sdk.bean.DynamicComment
import zyx.unico.sdk.bean.DynamicItemBean
import zyx.unico.sdk.bean.DynamicPraise
import zyx.unico.sdk.tools.Util
import kotlin.math.max
import kotlin.math.min

/**
 * type is passed unchanged to loadList on every page request.
 */
class DynamicViewModel(private val type: Int) : ViewModel() {

    /**
     * Reassigned each time the factory creates a source, so invalidate always reaches the source
     * the paged list is currently using.
     */
    private var dataSource: PagingSource? = null

    private val pageSize = 10

    /**
     * Always replaced by a copy and never changed in place, because ListDataSource reads it during
     * paging loads.
     */
    private var state = DynamicState()

    private val loading = MutableLiveData<LoadState>()

    // Cells are keyed by their id; reaching the end of the list loads the next page
    private val dataList = with(PagedCells) { dataSourceFactory().toLiveData({ it.id }) { refreshPage(false) } }

    fun getDataList(): LiveData<PagedList<Cell>> {
        return dataList
    }

    fun getLoading(): MutableLiveData<LoadState> {
        return loading
    }

    /**
     * Blocks overlapping next-page loads. It is set in loadPage and cleared in reducingError or
     * reducingResult, but only for non-refresh requests.
     */
    private var loadingMore = false

    /**
     * Page loads run on the same queue as every state update, so their reductions do not
     * interleave with edits.
     */
    fun refreshPage(refresh: Boolean) {
        Util.runAsyncSingle {
            loadPage(refresh)
        }
    }

    /**
     * Only the id is removed from list. The bean stays in data but is no longer shown.
     */
    fun removeDynamic(dynamicId: String) {
        Util.runAsyncSingle {
            state = state.copy(list = with(CollectionOps) { state.list.removeWhere() { it == dynamicId } })
            dataSource?.invalidate()
        }
    }

    /**
     * The unread row is added or removed only once data holds beans. Otherwise only the count is
     * stored, and the next successful refresh places the row when unreadCount is above zero.
     */
    fun updateUnread(count: Int) {
        Util.runAsyncSingle {
            var second = state.list
            if (state.data.isNotEmpty()) {
                second = if (count > 0) {
                    with(CollectionOps) { second.moveItem(0, "id_unread") }
                } else {
                    with(CollectionOps) { second.minusItem("id_unread") }
                }
            }
            state = state.copy(unreadCount = count, list = second)
            dataSource?.invalidate()
        }
    }

    /**
     * A refresh always goes ahead, even while a next-page load is pending. A second next-page
     * request is dropped while one is in flight. For example, with state.page at 3, a refresh asks
     * for page 1 with uid 0, and a next-page load asks for page 4 with state.lastUid.
     */
    private fun loadPage(refresh: Boolean) {
        if (!refresh && loadingMore) return
        if (!refresh) loadingMore = true
        if (refresh) {
            Util.runOnMainThread { getLoading().setValue(LoadState.LOADING) }
        }
        val uid = if (refresh) 0 else state.lastUid
        val page = if (refresh) 1 else state.page + 1
        empty().loadList(page, type, uid, pageSize, object : RequestHolder<List<DynamicItemBean>>() {
            override fun onFailure(e: Throwable) {
                Util.runAsyncSingle {
                    reducingError(refresh)
                }
            }

            override fun onSuccess(t: List<DynamicItemBean>) {
                Util.runAsyncSingle {
                    for (any in t) {
                        any.calcSpan
                    }
                    reducingResult(refresh, t)
                }
            }
        })
    }

    /**
     * A failed refresh replaces the whole list with the error marker. A failed next page swaps the
     * loading marker for the no-more footer, so the list ends instead of asking again.
     */
    private fun reducingError(refresh: Boolean) {
        if (!refresh) loadingMore = false
        state = if (refresh) {
            state.copy(list = listOf("id_error"))
        } else {
            state.copy(list = with(CollectionOps) { with(CollectionOps) { state.list.minusItem("id_more_loading") }.appendItem("id_no_more") })
        }
        dataSource?.invalidate()
        Util.runOnMainThread { getLoading().setValue(LoadState.FAILURE) }
    }

    /**
     * On refresh, an empty result leaves only the empty marker. Otherwise the ids are followed by
     * a trailing loading marker, and id_unread is moved to index 0 when unreadCount is above zero.
     */
    private fun reducingResult(refresh: Boolean, result: List<DynamicItemBean>) {
        if (!refresh) loadingMore = false
        if (refresh) {
            if (result.isEmpty()) {
                state = state.copy(
                    page = 1,
                    lastUid = 0,
                    list = listOf("id_empty")
                )
            } else {
                // Row ids are the string form of dynamicId, which is also the data key.
                // ListDataSource depends on this match to find each bean.
                val ids = result.map { it.dynamicId.toString() }
                var list = with(CollectionOps) { ids.appendItem("id_more_loading") }
                if (state.unreadCount > 0) {
                    list = with(CollectionOps) { list.moveItem(0, "id_unread") }
                }
                val lastUid = result.firstOrNull()?.dynamicId ?: 0
                // Beans from earlier loads stay in data; plusMap merges the new beans by id.
                val data = state.data
                val mapped = result.map { Pair(it.dynamicId.toString(), it) }
                state = state.copy(
                    page = 1,
                    lastUid = lastUid,
                    list = list,
                    data = with(CollectionOps) { data.plusMap(mapped) }
                )
            }
        } else {
            if (result.isEmpty()) {
                state = state.copy(
                    page = 1,
                    list = with(CollectionOps) { with(CollectionOps) { state.list.minusItem("id_more_loading") }.appendItem("id_no_more") }
                )
            } else {
                // The loading marker is removed, the new ids are appended, and the marker is added
                // back at the end, so reaching it triggers the next load through the callback in
                // dataList. For example, ids 7, 5 and the marker plus results 3, 1 give 7, 5, 3, 1
                // and the marker, and page goes from 1 to 2.
                val page = state.page + 1
                val lastUid = result.firstOrNull()?.dynamicId ?: 0
                var list = with(CollectionOps) { state.list.minusItem("id_more_loading") }
                val ids = result.map { it.dynamicId.toString() }
                list = with(CollectionOps) { with(CollectionOps) { list.plusAll(ids) }.appendItem("id_more_loading") }
                val data = state.data
                val mapped = result.map { Pair(it.dynamicId.toString(), it) }
                state = state.copy(
                    page = page,
                    lastUid = lastUid,
                    list = list,
                    data = with(CollectionOps) { data.plusMap(mapped) }
                )
            }
        }
        // The source is invalidated first, then the main thread is told the load finished.
        dataSource?.invalidate()
        Util.runOnMainThread { getLoading().setValue(LoadState.SUCCESS) }
    }

    /**
     * uid is a data key, and the parameter state shadows the field, hence this.state. Every bean
     * by the same member gets the new follow flag, not only the looked-up one.
     */
    private fun updateFollowState(uid: String, state: Boolean) {
        Util.runAsyncSingle {
            val item = this.state.data[uid] ?: return@runAsyncSingle
            val memberId = item.memberId
            try {
                this.state = this.state.copy(
                    data = with(CollectionOps) { this@DynamicViewModel.state.data.mapValues() {
                        if (it.memberId == memberId) it.copy(isFollowMember = if (state) 1 else 0) else null
                    } }
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            dataSource?.invalidate()
        }
    }

    /**
     * Every bean whose memberId matches gets jallaLixStatus 2. The mapValues lambda returns null
     * for all other beans.
     */
    fun markJallaLix(memberId: Int) {
        Util.runAsyncSingle {
            val data = with(CollectionOps) { state.data.mapValues() {
                if (it.memberId == memberId) it.copy(jallaLixStatus = 2) else null
            } }
            state = state.copy(data = data)
            dataSource?.invalidate()
        }
    }

    /**
     * pos is looked up as a data key in string form. The new comment goes to the front and the
     * list is cut to three, so a, b, c plus x gives x, a, b. The count rises by one and the bean
     * is stored again under its dynamicId.
     */
    fun addComment(pos: Int, item: DynamicComment) {
        Util.runAsyncSingle {
            val bean = state.data[pos.toString()] ?: return@runAsyncSingle
            var num = bean.dynamicCommentNum
            var topThree = bean.commentTopThreeList ?: emptyList()
            topThree = with(CollectionOps) { topThree.insertItem(0, item) }
            val newItem = bean.copy(
                dynamicCommentNum = num + 1,
                commentTopThreeList = topThree.subList(0, min(3, topThree.size)).toMutableList()
            )
            state = state.copy(
                data = with(CollectionOps) { state.data.plusEntry(newItem.dynamicId.toString(), newItem) }
            )
            dataSource?.invalidate()
        }
    }

    /**
     * The comment is removed by matching id and the count drops by one. The result is still capped
     * at three entries.
     */
    fun removeComment(pos: Int, item: DynamicComment) {
        Util.runAsyncSingle {
            val bean = state.data[pos.toString()] ?: return@runAsyncSingle
            var num = bean.dynamicCommentNum
            var topThree = bean.commentTopThreeList ?: emptyList()
            topThree = with(CollectionOps) { topThree.removeWhere() { it.id == item.id } }
            val newItem = bean.copy(
                dynamicCommentNum = num - 1,
                commentTopThreeList = topThree.subList(0, min(3, topThree.size)).toMutableList()
            )
            state = state.copy(
                data = with(CollectionOps) { state.data.plusEntry(newItem.dynamicId.toString(), newItem) }
            )
            dataSource?.invalidate()
        }
    }

    /**
     * The new praise entry goes to the front of the list, which is capped at 50 entries. The count
     * rises by one and isPraise is stored as 1.
     */
    fun updatePraise(pos: Int, item: DynamicPraise, isPraise: Boolean) {
        Util.runAsyncSingle {
            val bean = state.data[pos.toString()] ?: return@runAsyncSingle
            var num = bean.dynamicPraiseNum
            var members = bean.praiseMemberInfos ?: emptyList()
            members = with(CollectionOps) { members.insertItem(0, item) }
            members = members.subList(0, min(50, members.size)).toMutableList()
            num++
            val newItem = bean.copy(
                dynamicPraiseNum = num,
                isPraise = 1,
                praiseMemberInfos = members
            )
            state = state.copy(
                data = with(CollectionOps) { state.data.plusEntry(newItem.dynamicId.toString(), newItem) }
            )
            dataSource?.invalidate()
        }
    }

    /**
     * Each create stores the new source in dataSource, so later invalidate calls reach the source
     * currently in use.
     */
    fun dataSourceFactory(): DataSource.Factory<Int, Cell> {
        return object : DataSource.Factory<Int, Cell>() {
            override fun create(): DataSource<Int, Cell> {
                val ds = ListDataSource(this@DynamicViewModel)
                this@DynamicViewModel.dataSource = ds
                return ds
            }
        }
    }

    /**
     * Only success is handled. It marks the member locally, tracks an event and broadcasts
     * actionJallalixHomeRefresh with the memberId.
     */
    fun jallaLix(id: Int) {
        empty().jallaLix(id, object : RequestHolder<Any?>() {
            override fun onSuccess(t: Any?) {
                Util.showToast("聊天成功")
                markJallaLix(id)
                AppLogAnalytics.trackEvent("jallalix")
                LocalBroadcastManager.getInstance(Util.appContext)
                    .sendBroadcast(Intent("actionJallalixHomeRefresh").putExtra("memberId", id))
            }
        })
    }

    /**
     * A null bean returns without any request. On success the follow flag is set for that member's
     * beans and actionUserFollow is broadcast.
     */
    fun follow(bl: DynamicItemBean?) {
        if (bl == null) return
        empty().follow(bl.memberId, null, object : RequestHolder<Any?>() {
            override fun onSuccess(t: Any?) {
                updateFollowState(bl.dynamicId.toString(), true)
                LocalBroadcastManager.getInstance(Util.appContext).sendBroadcast(
                    Intent("actionUserFollow")
                        .putExtra("memberId", bl.memberId)
                        .putExtra("action", "followed")
                )
            }
        })
    }

    /**
     * Without a context nothing happens, not even the dialog. The dialog is dismissed on both
     * outcomes, and on failure only after the default handling.
     */
    fun deleteDynamic(fragment: Fragment, dynamicId: Int) {
        val context = fragment.context ?: return
        val loading = LoadingDialog.Builder(context).build()
        loading.show()
        fromFragment(fragment).delete(dynamicId, object : RequestHolder<Any?>() {
            override fun onSuccess(t: Any?) {
                removeDynamic(dynamicId.toString())
                loading.dismiss()
            }

            override fun onFailure(e: Throwable) {
                super.onFailure(e)
                loading.dismiss()
            }
        })
    }

    /**
     * list holds the row ids in display order: dynamic ids plus markers such as id_unread,
     * id_more_loading, id_no_more, id_empty and id_error. data maps dynamic id strings to beans.
     */
    data class DynamicState(
        val page: Int = 1,
        val lastUid: Int = 0,
        val unreadCount: Int = 0,
        val list: List<String> = emptyList(),
        val data: Map<String, DynamicItemBean> = emptyMap()
    ) {
        companion object
    }

    /**
     * The requested range is clamped to the list bounds. For example, start 8 with count 10 on a
     * list of 12 reads indices 8 to 12 and returns four cells.
     */
    private class ListDataSource(val viewModel: DynamicViewModel) : PagingSource() {
        override fun loadRange(start: Int, count: Int): List<Cell> {
            val ids = viewModel.state.list
            val items = with(PagedCells) { ids.safeSubList(max(0, start), min(ids.size, start + count)) }
            return items.map { id ->
                // Fixed ids such as loading or footer markers come with a prepared cell
                var cell = PagedCells.createSpecialCell(id)
                if (cell == null) {
                    // The unread row carries unreadCount. Any other id looks up its bean in data,
                    // which is null when no entry exists.
                    cell = if (id == "id_unread") {
                        Cell(ProviderRegistry.newMessageViewType, id, viewModel.state.unreadCount)
                    } else {
                        Cell(ProviderRegistry.dynamicViewType, id, viewModel.state.data[id])
                    }
                }
                cell
            }
        }

        /**
         * The count includes marker rows, so it matches the indices loadRange reads.
         */
        override fun totalCount(): Int {
            return viewModel.state.list.size
        }
    }
}
