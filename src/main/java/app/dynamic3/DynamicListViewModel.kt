/*
 * Keeps a paged feed of posts for one member ID and feeds it to Android Paging. All screen data
 * lives in an immutable state object that every change swaps for a copy. That object holds an
 * ordered list of cell IDs, which mixes post IDs with marker IDs, plus a map from post ID to bean.
 * Page loads, deletions, comments, likes and follows each build a new state and then call
 * syncState. syncState invalidates the current paging source, so the factory makes a fresh one
 * that reads the new list, and the loading state is posted to the main thread.
 */
package app.dynamic3

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import androidx.paging.PagedList
import app.adapter2.Cell
import app.adapter2.PagedCells
import app.adapter2.PagingSource
import app.api.RequestHolder
import app.api.empty
import app.api.fromFragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.core.LoadState
import app.core.isLoading
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import app.list.CollectionOps
import androidx.paging.toLiveData
import app.registry.ProviderRegistry
import app.ui.loading.LoadingDialog
import kotlin.math.max
import kotlin.math.min
import zyx.unico.sdk.bean.DynamicComment
import zyx.unico.sdk.bean.DynamicItemBean
import zyx.unico.sdk.bean.DynamicPraise
import zyx.unico.sdk.tools.Util

class DynamicListViewModel(private val memberId: Int) : ViewModel() {

    /**
     * Replaced as a whole on every change and never changed in place. The paging source reads it
     * directly on every call.
     */
    var state = DynamicAllState()
    /**
     * Set only on the main thread, either by showLoading or by syncState.
     */
    val loading = MutableLiveData<LoadState>()

    /**
     * The most recent source built by the factory. syncState invalidates it so Paging asks the
     * factory for a new one.
     */
    var pagingSource: PagingSource? = null

    /**
     * Set while a load-more request is running, so that repeated end-of-list callbacks cannot
     * start a second one.
     */
    private var loadingMore = false

    /**
     * The page size of 10 matches the size requested from getDynamicList in loadPage.
     */
    val pagedList: LiveData<PagedList<Cell>> = pagingSourceFactory()
        .toLiveData(
            pageSize = 10,
            boundaryCallback = object : PagedList.BoundaryCallback<Cell>() {
                // Only the loading marker at the end of the list starts a new page. After
                // "id_no_more" or "id_error" there is no trigger, so loading stops.
                override fun onItemAtEndLoaded(itemAtEnd: Cell) {
                    if ("id_more_loading" == itemAtEnd.id) {
                        loadPageAsync(false)
                    }
                }
            }
        )

    fun loadPageAsync(refresh: Boolean) {
        Util.runAsyncSingle { loadPage(refresh) }
    }

    private fun loadPage(refresh: Boolean) {
        // A refresh still loading blocks every request, and a running load-more blocks further
        // load-mores. A refresh can still start while a load-more is running.
        if (state.loading.isLoading || (!refresh && loadingMore)) return
        showLoading(refresh)
        if (!refresh) loadingMore = true
        // For example, if page is 2, a load-more asks for page 3, while a refresh always asks for
        // page 1.
        val nextPage = if (refresh) 1 else state.page + 1 // 第1页, 常量
        empty().getDynamicList(memberId, nextPage, 10, object : RequestHolder<List<DynamicItemBean>>() {
            override fun onSuccess(beans: List<DynamicItemBean>) {
                // 将数据收集起来
                Util.runAsyncSingle {
                    // The reducer is sent through Util.runAsyncSingle, the same path as loadPage
                    // itself, rather than running inside the network callback.
                    reducingResult(refresh, beans)
                }
            }

            override fun onFailure(e: Throwable) {
                Util.runAsyncSingle {
                    reducingError(refresh)
                }
            }
        })
    }

    private fun reducingError(refresh: Boolean) {
        if (!refresh) loadingMore = false
        // A failed refresh shows only the error cell. A failed load-more keeps the posts it
        // already has and swaps the loading marker for the end marker.
        state = if (refresh) {
            state.copy(
                list = listOf("id_error"),
                loading = LoadState.FAILURE
            )
        } else state.copy(
            list = with(CollectionOps) { with(CollectionOps) { state.list.minusItem("id_more_loading") }.appendItem("id_no_more") },
            loading = LoadState.FAILURE
        )
        syncState()
    }

    private fun reducingResult(refresh: Boolean, beans: List<DynamicItemBean>) {
        if (!refresh) loadingMore = false
        // A refresh rebuilds the list from this batch alone. Bean data from earlier pages stays in
        // the map, because plusMap is called on state.data.
        if (refresh) {
            if (beans.isEmpty()) {
                state = state.copy(
                    page = 1,
                    pageDynamicIdUid = 0, // 重置
                    list = listOf("id_empty"),
                    loading = LoadState.SUCCESS
                )
            } else {
                val firstItem = beans.firstOrNull()
                // Despite the name, this is the ID of the first bean in the batch. For beans 9, 8,
                // 7 it is 9, and the list becomes "9", "8", "7", "id_more_loading".
                val lastId = firstItem?.dynamicId ?: 0
                val dynamicList = beans.map { it.dynamicId.toString() }
                state = state.copy(
                    page = 1, // 开始页
                    pageDynamicIdUid = lastId,
                    list = with(CollectionOps) { dynamicList.appendItem("id_more_loading") },
                    data = with(CollectionOps) { state.data.plusMap(beans.map { it.dynamicId.toString() to it }) },
                    loading = LoadState.SUCCESS
                )
            }
        } else {
            // An empty load-more resets page to 1 and ends the list with "id_no_more". It leaves
            // loading unchanged.
            if (beans.isEmpty()) {
                state = state.copy(
                    page = 1, // 到底了, 重新开始
                    list = with(CollectionOps) { with(CollectionOps) { state.list.minusItem("id_more_loading") }.appendItem(// 加载完了也要删除一个
                        "id_no_more") },

                )
            } else {
                // With page 1 and the list "9", "8", "id_more_loading", a batch of 7 and 6 gives
                // page 2 and the list "9", "8", "7", "6", "id_more_loading".
                val nextPage = state.page + 1
                val firstItem = beans.firstOrNull()
                val lastId = firstItem?.dynamicId ?: 0
                val dynamicList = beans.map { it.dynamicId.toString() }
                state = state.copy(
                    page = nextPage,
                    pageDynamicIdUid = lastId,
                    list = with(CollectionOps) { with(CollectionOps) { with(CollectionOps) { state.list.minusItem("id_more_loading") }.plusAll(dynamicList) }.appendItem("id_more_loading") },
                    data = with(CollectionOps) { state.data.plusMap(beans.map { it.dynamicId.toString() to it }) },
                )
            }
        }
        syncState()
    }

    private fun showLoading(refresh: Boolean) {
        // Load-more shows no loading state. Its progress is shown only by the marker cell at the
        // end of the list.
        if (refresh) { // 只在刷新时显示
            state = state.copy(loading = LoadState.LOADING)
            Util.runOnMainThread { loading.value = LoadState.LOADING }
        }
    }

    private fun pagingSourceFactory(): DataSource.Factory<Int, Cell> = object : DataSource.Factory<Int, Cell>() {
        override fun create(): DataSource<Int, Cell> {
            // The new source is stored before Paging uses it, so the next syncState invalidates
            // this one.
            return PagingSource().apply {
                this@DynamicListViewModel.pagingSource = this
            }
        }
    }

    /**
     * Each call reads the live state, so a source shows whatever list exists when Paging queries
     * it.
     */
    private fun PagingSource() = object : PagingSource() {

        override fun totalCount(): Int {
            return state.list.size
        }

        override fun loadRange(start: Int, count: Int): List<Cell> {
            // Clamps the range to the list. For example, with 5 IDs, start 0 and count 10 give the
            // range 0 to 5.
            val safeStart = max(0, start)
            val safeEnd = min(state.list.size, start + count)

            // Marker IDs become special cells. Any other ID becomes a popular-type cell whose bean
            // is looked up in data, and that bean can be null if the ID is missing from the map.
            return with(PagedCells) { state.list.safeSubList(safeStart, safeEnd) }
                .map { cellId ->
                    PagedCells.createSpecialCell(cellId)
                        ?: Cell(ProviderRegistry.SortTypeConstants.popularViewType, cellId, state.data[cellId])
                }
        }
    }

    private fun syncState() {
        // Invalidating makes Paging call the factory's create again, which reloads every visible
        // range from the new state.
        pagingSource?.invalidate()
        if (loading.value != state.loading) {
            // The value is captured before the post, so a later state swap cannot change what the
            // main thread sets.
            val current = state.loading
            Util.runOnMainThread { loading.value = current }
        }
    }

    fun indexOfDynamic(dynamicId: Int): Int {
        for (i in 0 until state.list.size) {
            val dynamic = state.list[i]
            if (dynamicId.toString() == dynamic) {
                return i
            }
        }
        // An ID that is not found also gives 0, the same as the first position.
        return 0
    }

    fun removeDynamic(dynamicId: String) {
        Util.runAsyncSingle {
            // Only the ID is removed from the list. Its bean stays in data.
            state = state.copy(
                list = with(CollectionOps) { state.list.removeWhere() { it == dynamicId } }
            )
            syncState()
        }
    }

    fun removeComment(dynamicId: Int, item: DynamicComment) {
        Util.runAsyncSingle {
            val dynamicItem = state.data[dynamicId.toString()] ?: return@runAsyncSingle
            val newCommentNum = dynamicItem.dynamicCommentNum - 1
            val commentTopThreeList = dynamicItem.commentTopThreeList
            // The comment is matched by id and removed. The preview list is then cut to at most 3
            // items, and toList copies the subList view.
            val newCommentTopThreeList = with(CollectionOps) { (commentTopThreeList ?: listOf()).removeWhere() { it.id == item.id } }
            val newItem = dynamicItem.copy(
                dynamicCommentNum = newCommentNum,
                commentTopThreeList = newCommentTopThreeList.subList(0, min(3, newCommentTopThreeList.size)).toList()
            )

            // 重新更新条目
            state = state.copy(
                data = with(CollectionOps) { state.data.plusEntry(newItem.dynamicId.toString(), newItem) }
            )
            syncState()
        }
    }

    fun followUser(item: DynamicItemBean) {
        // On success every loaded post by the same author is marked as followed, and a local
        // broadcast carries the author's ID.
        empty().follow(item.memberId, null, object : RequestHolder<Any?>() {
            override fun onSuccess(t: Any?) {
                this@DynamicListViewModel.updateFollowStatus(item.dynamicId.toString(), true)
                
                // 发送关注状态广播
                LocalBroadcastManager.getInstance(Util.appContext).sendBroadcast(
                    Intent("actionUserFollow")
                        .putExtra("memberId", item.memberId)
                        .putExtra("action", "followed")
                )
            }
        })
    }

    fun deleteComment(dynamicComment: DynamicComment, dynamicId: Int) {
        empty().deleteComment(dynamicComment.id, object : RequestHolder<Any?>() {
            override fun onSuccess(t: Any?) {
                // The local count and preview are changed only after the server confirms the
                // deletion.
                this@DynamicListViewModel.removeComment(dynamicId, dynamicComment)
            }
        })
    }

    // 删除动态
    fun deleteDynamic(fragment: Fragment, dynamicId: Int) {
        // With no context the method returns before showing a dialog or sending the request.
        val context = fragment.context ?: return
        val dialog = LoadingDialog.Builder(context).build()
        dialog.show()

        fromFragment(fragment)
            .deleteDynamic(dynamicId, object : RequestHolder<Any?>() {
                override fun onSuccess(t: Any?) {
                    removeDynamic(dynamicId.toString())
                    dialog.dismiss()
                }

                override fun onFailure(e: Throwable) {
                    // The dialog is dismissed on both success and failure, after the holder's
                    // default failure handling.
                    super.onFailure(e)
                    dialog.dismiss()
                }
            })
    }

    // 添加评论
    fun addComment(dynamicId: Int, item: DynamicComment) {
        Util.runAsyncSingle {
            val dynamicItem = state.data[dynamicId.toString()] ?: return@runAsyncSingle

            val newCommentNum = dynamicItem.dynamicCommentNum + 1
            val commentTopThreeList = dynamicItem.commentTopThreeList ?: listOf() // 防空
            // The new comment goes first and the list is cut to 3. For example, a, b, c plus d
            // gives d, a, b, and the count rises by 1.
            val newCommentTopThreeList = with(CollectionOps) { commentTopThreeList.insertItem(0, item) }

            val newItem = dynamicItem.copy(
                dynamicCommentNum =  newCommentNum,
                commentTopThreeList = newCommentTopThreeList.subList(0, min(3, newCommentTopThreeList.size)).toList()
            )

            // 重新更新条目
            state = state.copy(
                data = with(CollectionOps) { state.data.plusEntry(newItem.dynamicId.toString(), newItem) }
            )
            syncState()
        }
    }

    // 添加点赞
    fun addPraise(dynamicId: Int, item: DynamicPraise, isLiked: Boolean) {
        Util.runAsyncSingle {
            val dynamicItem = state.data[dynamicId.toString()] ?: return@runAsyncSingle // 非空

            // The like count rises by 1 and isPraise is set to 1. The new praise entry is put
            // first, and the list is capped at 50 entries.
            val newLikeNum = dynamicItem.dynamicPraiseNum + 1
            val newLikeUIds = dynamicItem.praiseMemberInfos ?: listOf() // 防空
            val newPraiseMemberInfos = with(CollectionOps) { newLikeUIds.insertItem(0, item) }

            val newItem = dynamicItem.copy(
                dynamicPraiseNum = newLikeNum,
                isPraise = 1,
                praiseMemberInfos = newPraiseMemberInfos.subList(0, min(50, newPraiseMemberInfos.size)).toList()
            )

            // 重新更新
            state = state.copy(
                data = with(CollectionOps) { state.data.plusEntry(newItem.dynamicId.toString(), newItem) }             )
            syncState()
        }
    }

    // 点赞动态（异步）
    fun praiseDynamic(dynamicId: Int, type: Int) {
        // This method changes no local state. On success it only broadcasts the post ID and the
        // praise serialized as JSON, and a null result sends nothing.
        empty().praise(dynamicId, type, object : RequestHolder<DynamicPraise?>() {
            override fun onSuccess(praiseBean: DynamicPraise?) {
                praiseBean ?: return
                LocalBroadcastManager.getInstance(Util.appContext).sendBroadcast(
                    Intent("actionDynamicDetailsLike")
                        .putExtra("dynamicId", dynamicId)
                        .putExtra("praiseBean", Util.toJson(praiseBean))
                )
            }
        })
    }

    // 更新关注状态
    private fun updateFollowStatus(dynamicId: String, follow: Boolean) {
        Util.runAsyncSingle { // 异步执行
            // This local memberId is the post author's ID and hides the constructor's memberId.
            // Every bean with that author gets the new follow flag.
            val memberId = state.data[dynamicId]?.memberId ?: return@runAsyncSingle // 非空
            try {
                state = state.copy(
                    data = with(CollectionOps) { state.data.mapValues() {
                        if (it.memberId == memberId) {
                            it.copy(isFollowMember = if (follow) 1 else 0)
                        } else null
                    } }
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // This runs even when the copy throws, so the source is invalidated in either case.
            syncState() // 刷新
        }
    }

}
