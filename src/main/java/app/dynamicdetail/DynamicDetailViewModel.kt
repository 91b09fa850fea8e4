/*
 * Holds the detail screen for one dynamic item: a header bean plus a paged list of its comments,
 * kept in one DynamicDetailsState that is replaced by copy on each change. Each mutation builds a
 * new state and calls refresh, which invalidates the current PagingSource so the paged list is
 * rebuilt from state.list, an ordered list of string ids that map to header, footer and comment
 * cells. Comment pages come from loadData, whose result passes through reducingResult or
 * reducingError; the boundary callback asks for the next page when the more-loading footer is
 * reached. Praise, delete and jallaLix requests report success through local broadcasts, and
 * delete and jallaLix also edit the local state.
 */
package app.dynamicdetail

import android.content.Intent
import app.api.fromActivity
import app.api.empty
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import androidx.paging.PagedList
import app.adapter2.Cell
import app.adapter2.PagedCells
import app.adapter2.PagingSource
import app.api.RequestHolder
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.core.LoadState
import app.core.isLoading
import androidx.lifecycle.ViewModel
import app.lifecycle.StateLiveData
import app.list.CollectionOps
import app.media.AppLogAnalytics
import androidx.paging.toLiveData
import app.registry.ProviderRegistry
import app.ui.loading.LoadingDialog
import zyx.unico.sdk.basic.BaseResponseBean
import zyx.unico.sdk.bean.DynamicComment
import zyx.unico.sdk.bean.DynamicItemBean
import zyx.unico.sdk.bean.DynamicPraise
import zyx.unico.sdk.bean.PageResult
import zyx.unico.sdk.tools.Util

class DynamicDetailViewModel(
    private val dynamicId: Int
) : ViewModel() {

    /**
     * Load state for observers; setLoading posts LOADING from any thread, and refresh copies
     * state.loading here on the main thread only when it differs.
     */
    val loading = StateLiveData<LoadState>()
    /**
     * Single source for the list: list holds the ordered ids shown (header, comments, footer),
     * commentList holds only comment ids, and data maps a comment id to its bean. It is read and
     * replaced from both background blocks and the main thread.
     */
    var state = DynamicDetailsState()

    // Id of the last loaded comment, sent with the next page request
    var page = 0
    /**
     * Latest source built by the factory, kept so refresh can invalidate it.
     */
    var dataSource: PagingSource? = null
    /**
     * Set while a load-more request is in flight so a second one is skipped; cleared by
     * reducingResult or reducingError.
     */
    private var loadingMore = false

    /**
     * Pages of 20 cells. The factory reads state only when create runs, so every invalidate yields
     * a list that reflects the state at that moment.
     */
    val pagedList: LiveData<PagedList<Cell>> =
        createDataSourceFactory().toLiveData(
            20,
            boundaryCallback = object : PagedList.BoundaryCallback<Cell>() {
                override fun onItemAtEndLoaded(itemAtEnd: Cell) {
                    // Only the more-loading footer triggers the next page; the no-more, empty and
                    // error footers stop paging.
                    if ("id_more_loading" == itemAtEnd.id) {
                        loadDataAsync(false)
                    }
                }
            }
        )

    fun refresh() {
        // Invalidating makes the paged list call the factory again, so the new PagingSource serves
        // the current state.list.
        dataSource?.invalidate()
        if (loading.value != state.loading) {
            Util.runOnMainThread {
                loading.value = state.loading
            }
        }
    }

    /**
     * Also called with null when the detail request fails; the list is still refreshed and the
     * header cell then carries a null bean.
     */
    fun updateBean(itemBean: DynamicItemBean?) {
        state = state.copy(
            dynamicDetailsBean = itemBean,
            list = with(CollectionOps) { state.list.moveItem(0, "id_dynamic_details_top") }
        )
        refresh()
    }

    fun updateDynamicItem(itemBean: DynamicItemBean) {
        Util.runOnMainThread {
            // Copies the listed fields onto the existing bean (or a default one), so fields not
            // listed keep their old values; totalComment is taken from dynamicCommentNum.
            val oldBean = state.dynamicDetailsBean ?: DynamicItemBean()
            val newData = oldBean.copy(
                dynamicId = itemBean.dynamicId,
                memberId = itemBean.memberId,
                nickName = itemBean.nickName,
                profilePicture = itemBean.profilePicture,
                age = itemBean.age,
                gender = itemBean.gender,
                dynamicImgList = itemBean.dynamicImgList,
                createTime = itemBean.createTime,
                dynamicType = itemBean.dynamicType,
                dynamicContent = itemBean.dynamicContent,
                isPraise = itemBean.isPraise,
                dynamicPraiseNum = itemBean.dynamicPraiseNum,
                dynamicCommentNum = itemBean.dynamicCommentNum,
                praiseMemberInfos = itemBean.praiseMemberInfos,
                videoCoverPicture = itemBean.videoCoverPicture,
                vipFlag = itemBean.vipFlag,
                jallaLixStatus = itemBean.jallaLixStatus,
                realPersonStatus = itemBean.realPersonStatus,
                totalComment = itemBean.dynamicCommentNum,
                headframeUrl = itemBean.headframeUrl
            )
            state = state.copy(
                dynamicDetailsBean = newData,
                list = with(CollectionOps) { state.list.moveItem(0, "id_dynamic_details_top") }
            )
            refresh()
        }
    }

    /**
     * The dynamicId argument is not read; the comment is applied to this model's state.
     */
    fun addComment(dynamicId: Int, item: DynamicComment) {
        Util.runAsyncSingle {
            val detailsBean = state.dynamicDetailsBean ?: return@runAsyncSingle
            var totalComment = detailsBean.totalComment
            var dynamicCommentNum = detailsBean.dynamicCommentNum
            // The new comment id goes to the front of commentList, so newest comments appear
            // first, right below the header.
            val newComments = state.commentList.toMutableList()
            val newItemList = with(CollectionOps) { emptyList<DynamicComment>().appendItem(item) }
            newComments.addAll(0, newItemList.map { it.id.toString() })
            val newList = mutableListOf<String>().apply {
                add("id_dynamic_details_top")
                addAll(newComments)
            }
            // Both counters rise by one, and the bean is stored in data so the comment cell can
            // render it.
            totalComment++
            dynamicCommentNum++
            state = state.copy(
                dynamicDetailsBean = detailsBean.copy(
                    totalComment = totalComment,
                    dynamicCommentNum = dynamicCommentNum
                ),
                list = newList,
                commentList = newComments,
                data = with(CollectionOps) { state.data.plusMap(newItemList.map { it.id.toString() to it }) }
            )
            refresh()
        }
    }

    fun removeComment(dynamicId: Int, item: DynamicComment) {
        Util.runAsyncSingle {
            val detailsBean = state.dynamicDetailsBean ?: return@runAsyncSingle
            // Only totalComment is lowered; the bean stays in data but is no longer referenced
            // from list.
            val totalComment = detailsBean.totalComment
            val newComments = state.commentList.toMutableList()
            val removeIds = with(CollectionOps) { emptyList<DynamicComment>().appendItem(item) }.map { it.id.toString() }
            // Removes every entry equal to the comment's id string.
            newComments.removeAll(removeIds)
            val newList = mutableListOf<String>().apply {
                add("id_dynamic_details_top")
                addAll(newComments)
            }
            state = state.copy(
                dynamicDetailsBean = detailsBean.copy(totalComment = totalComment - 1),
                list = newList,
                commentList = newComments
            )
            refresh()
        }
    }

    fun addPraise(dynamicId: Int, praise: DynamicPraise, praised: Boolean) {
        Util.runAsyncSingle {
            val detailsBean = state.dynamicDetailsBean ?: return@runAsyncSingle
            val dynamicPraiseNum = detailsBean.dynamicPraiseNum
            // The new praise goes to the front, and the list is cut to at most 50: with 50 stored,
            // the insert gives 51 and subList keeps the first 50.
            var newPraises = with(CollectionOps) { (detailsBean.praiseMemberInfos ?: emptyList()).insertItem(0, praise) }
            val maxSize = 50.coerceAtMost(newPraises.size)
            newPraises = newPraises.subList(0, maxSize).toMutableList()
            state = state.copy(
                dynamicDetailsBean = detailsBean.copy(
                    dynamicPraiseNum = dynamicPraiseNum + 1,
                    isPraise = 1,
                    praiseMemberInfos = newPraises
                )
            )
            refresh()
        }
    }

    private fun reducingError(isRefresh: Boolean) {
        // Only a load-more clears loadingMore; a refresh is gated by the loading state instead.
        if (!isRefresh) loadingMore = false
        // A failed refresh replaces the whole list, header included, with the error cell; a failed
        // load-more swaps the more-loading footer for no-more so the boundary callback does not
        // keep retrying.
        state = if (isRefresh) {
            state.copy(
                list = listOf("id_error"),
                loading = LoadState.FAILURE
            )
        } else {
            state.copy(
                list = with(CollectionOps) { with(CollectionOps) { state.list.minusItem("id_more_loading") }.appendItem("id_no_more") },
                loading = LoadState.FAILURE
            )
        }
        refresh()
    }

    private fun reducingResult(isRefresh: Boolean, beans: List<DynamicComment>) {
        if (!isRefresh) loadingMore = false
        if (isRefresh) {
            // An empty first page shows the header and the empty cell and clears data.
            if (beans.isEmpty()) {
                val newList = with(CollectionOps) { emptyList<String>().moveItem(0, "id_dynamic_details_top") }
                state = state.copy(
                    page = 1,
                    list = with(CollectionOps) { newList.appendItem("id_empty") },
                    data = emptyMap(),
                    loading = LoadState.SUCCESS
                )
            } else {
                // A full page of 20 suggests more may follow: 20 beans end with the more-loading
                // footer, 19 with no-more.
                val hasNext = beans.size >= 20
                val commentIds = beans.map { it.id.toString() }
                val newList = mutableListOf<String>().apply {
                    add("id_dynamic_details_top")
                    addAll(commentIds)
                    if (!hasNext) {
                        add("id_no_more")
                    } else {
                        add("id_more_loading")
                    }
                }
                state = state.copy(
                    page = 1,
                    list = newList,
                    commentList = commentIds,
                    data = with(CollectionOps) { state.data.plusMap(beans.map { it.id.toString() to it }) },
                    loading = LoadState.SUCCESS
                )
            }
        } else {
            // An empty later page ends paging by swapping the footer for no-more.
            if (beans.isEmpty()) {
                val currentList = with(CollectionOps) { state.list.minusItem("id_more_loading") }
                state = state.copy(
                    page = 1,
                    list = with(CollectionOps) { currentList.appendItem("id_no_more") }
                )
            } else {
                // Later pages are appended after the existing comments, and the list is rebuilt
                // from the header, all comment ids and a new footer.
                val hasNext = beans.size >= 20
                val newComments = state.commentList.toMutableList()
                newComments.addAll(beans.map { it.id.toString() })
                val newList = mutableListOf<String>().apply {
                    add("id_dynamic_details_top")
                    addAll(newComments)
                    if (!hasNext) {
                        add("id_no_more")
                    } else {
                        add("id_more_loading")
                    }
                }
                state = state.copy(
                    page = state.page + 1,
                    list = newList,
                    commentList = newComments,
                    data = with(CollectionOps) { state.data.plusMap(beans.map { it.id.toString() to it }) }
                )
            }
        }
        refresh()
    }

    fun loadDataAsync(isRefresh: Boolean) {
        Util.runAsyncSingle { loadData(isRefresh) }
    }

    private fun loadData(isRefresh: Boolean) {
        // Skips while state.loading reports a load in progress, and skips a load-more while
        // another load-more is pending.
        if (state.loading.isLoading || (!isRefresh && loadingMore)) {
            return
        }

        setLoading(isRefresh)
        if (!isRefresh) loadingMore = true

        // A refresh requests page 1 and resets the id cursor to 0 so the server starts from the
        // top.
        val currentPage = if (isRefresh) 1 else state.page + 1
        if (currentPage == 1) {
            page = 0
        }

        // Sends the last-comment-id cursor, the page number and a page size of 20, matching the
        // size checks in reducingResult.
        empty().getDynamicComments(dynamicId, page, currentPage, 20, object : RequestHolder<PageResult<DynamicComment>>() {
            override fun onSuccess(t: PageResult<DynamicComment>) {
                // The state is reduced first and the cursor moved afterwards to the id of the last
                // comment received, e.g. comments with ids 40, 38, 35 set page to 35.
                Util.runAsyncSingle {
                    reducingResult(isRefresh, t.content ?: emptyList())
                    val comments = t.content
                    if (!comments.isNullOrEmpty()) {
                        page = comments[comments.size.minus(1)].id
                    }
                }
            }

            override fun onFailure(e: Throwable) {
                Util.runAsyncSingle {
                    super.onFailure(e)
                    reducingError(isRefresh)
                }
            }
        })
    }

    /**
     * Only a refresh switches to LOADING; a load-more is tracked by loadingMore and keeps the
     * current load state.
     */
    fun setLoading(isRefresh: Boolean) {
        if (isRefresh) {
            state = state.copy(loading = LoadState.LOADING)
            // postValue is used because loadData runs off the main thread.
            loading.postValue(state.loading)
        }
    }

    fun fetchDetail() {
        empty().getDynamicDetail(dynamicId, object : RequestHolder<DynamicItemBean>() {
            override fun onSuccess(t: DynamicItemBean) {
                Util.runAsyncSingle { updateBean(t) }
            }

            override fun onFailure(e: Throwable) {
                Util.runAsyncSingle {
                    super.onFailure(e)
                    updateBean(null)
                }
            }
        })
    }

    fun reload() {
        Util.runAsyncSingle { fetchDetail() }
    }

    /**
     * Each create returns a new PagingSource over the current state and stores it in dataSource,
     * replacing the invalidated one.
     */
    private fun createDataSourceFactory(): DataSource.Factory<Int, Cell> =
        object : DataSource.Factory<Int, Cell>() {
            override fun create(): DataSource<Int, Cell> {
                return object : PagingSource() {
                    override fun totalCount(): Int = state.list.size

                    override fun loadRange(start: Int, count: Int): List<Cell> {
                        // Clamps the requested range to the list, e.g. start 18 and count 20 on a
                        // 25-id list reads ids 18 to 24.
                        val startIndex = Math.max(0, start)
                        val endIndex = Math.min(state.list.size, start + count)
                        return with(PagedCells) { state.list.safeSubList(startIndex, endIndex) }.map { id ->
                            var cell = PagedCells.CellHelper.createSpecialCell(id)
                            // Ids that createSpecialCell does not turn into a cell are either the
                            // header or a comment id looked up in data; a missing comment gives a
                            // cell with null data.
                            if (cell == null) {
                                if (id == "id_dynamic_details_top") {
                                    cell = Cell(ProviderRegistry.detailsTopType, id, state.dynamicDetailsBean)
                                } else {
                                    cell = Cell(
                                        ProviderRegistry.commentViewType,
                                        id,
                                        withPraiseStatus(state.data[id])
                                    )
                                }
                            }
                            cell
                        }
                    }

                    private fun withPraiseStatus(data: DynamicComment?): DynamicComment? {
                        if (data == null) {
                            return null
                        }

                        val bean = state.dynamicDetailsBean
                        // Hot title is shown when the dynamic has any praise.
                        val showHotTitle = (bean?.dynamicPraiseNum ?: 0) > 0
                        val list = state.commentList
                        val isHotFirst = list.firstOrNull() == data.id.toString()
                        val isLastCell = list.lastOrNull() == data.id.toString()

                        // With praises shown above the comments, the first comment is not marked as first
                        val praiseStatus = when {
                            showHotTitle -> if (isLastCell) 2 else 0
                            isHotFirst && isLastCell -> 3
                            isHotFirst -> 1
                            isLastCell -> 2
                            else -> 0
                        }

                        // The status travels to the cell in the comment's viewType field on a
                        // copy, leaving the bean in data unchanged.
                        return data.copy(viewType = praiseStatus)
                    }
                }.apply { dataSource = this }
            }
        }

    fun praiseDynamic(dynamicId: Int, type: Int) {
        empty().praise(dynamicId, type, object : RequestHolder<DynamicPraise?>() {
            override fun onSuccess(praise: DynamicPraise?) {
                // A null praise ends here without a broadcast; this method never changes state
                // itself.
                if (praise == null) {
                    return
                }
                // The broadcast carries the dynamic id and the praise as JSON for any receiver
                // listening for this action.
                LocalBroadcastManager.getInstance(Util.appContext)
                    .sendBroadcast(
                        Intent("actionDynamicDetailsLike")
                            .putExtra("dynamicId", dynamicId)
                            .putExtra("praiseBean", Util.toJson(praise))
                    )
            }
        })
    }

    fun jallaLix(memberId: Int) {
        // On success the local status is updated, an analytics event is sent and other screens are
        // told through a broadcast carrying the member id.
        empty().jallaLix(memberId, object : RequestHolder<Any?>() {
            override fun onSuccess(t: Any?) {
                Util.showToast("聊天成功")
                markJallaLixDone()
                AppLogAnalytics.trackEvent("jallalix")
                LocalBroadcastManager.getInstance(Util.appContext)
                    .sendBroadcast(
                        Intent("actionJallalixHomeRefresh")
                            .putExtra("memberId", memberId)
                    )
            }
        })
    }

    fun markJallaLixDone() {
        Util.runAsyncSingle {
            // jallaLixStatus 2 is what this screen stores after a successful chat-up. The list
            // refreshes even when no bean is loaded.
            val bean = state.dynamicDetailsBean?.copy(jallaLixStatus = 2)
            if (bean != null) {
                state = state.copy(dynamicDetailsBean = bean)
            }
            refresh()
        }
    }

    fun requestWithDialog(activity: FragmentActivity, requestCode: Int, callback: (BaseResponseBean<Any>) -> Unit) {
        // The dialog is shown before the request and dismissed in both onSuccess and onFailure;
        // the raw response reaches the caller only through the invoke override.
        val dialog = LoadingDialog.Builder(activity).build()
        dialog.show()
        fromActivity(activity).requestByCode(
            requestCode,
            object : RequestHolder<Any>() {
                override fun onSuccess(response: Any) {
                    dialog.dismiss()
                }

                override fun onFailure(e: Throwable) {
                    super.onFailure(e)
                    dialog.dismiss()
                }

                override fun invoke(response: BaseResponseBean<Any>) {
                    callback.invoke(response)
                }
            }
        )
    }

    fun deleteComment(dynamicComment: DynamicComment, dynamicId: Int) {
        // On success other screens are told first through a broadcast with the comment as JSON,
        // then the comment is removed from this model's list.
        empty().deleteComment(dynamicComment.id, object : RequestHolder<Any?>() {
            override fun onSuccess(t: Any?) {
                LocalBroadcastManager.getInstance(Util.appContext).sendBroadcast(
                    Intent("actionDynamicCommentDelete")
                        .putExtra("dynamicId", dynamicId)
                        .putExtra("deleteCommentBean", Util.toJson(dynamicComment))
                )
                removeComment(dynamicId, dynamicComment)
            }
        })
    }
}
