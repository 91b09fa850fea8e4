/*
 * Loads the close-friend list page by page into one immutable ListState that the paging source
 * reads. loadPage runs on the main thread, marks LOADING and requests 20 items. LoadCallback then
 * moves to runAsyncSingle, builds the next state with applyPage or markFailed, swaps it into
 * pageState, invalidates the current source and posts SUCCESS or FAILURE to the main thread.
 */
package app.friends

import androidx.paging.DataSource
import app.api.empty
import app.adapter2.Cell
import app.adapter2.ListState
import app.adapter2.PagedCells
import app.adapter2.PagingSource
import app.api.RequestHolder
import app.core.LoadState
import app.registry.ProviderRegistry
import androidx.lifecycle.MutableLiveData
import zyx.unico.sdk.bean.CloseFriendInfo
import zyx.unico.sdk.tools.Util

// region ===== Repository =====

/**
 * 封装好友数据的分页加载逻辑
 *
 * 负责协调远程 API 调用与分页状态管理
 */

class FriendRepository {
    /**
     * Written only through setValue on the main thread.
     */
    private val loadState = MutableLiveData<LoadState>()
    /**
     * The source most recently built by the factory, so invalidation reaches the one in use; null
     * before the first create(), when invalidation is skipped.
     */
    private var dataSource: PagingSource? = null

    // 分页状态
    private var pageState = ListState<CloseFriendInfo>()

    // region Public API

    /**
     * 获取分页加载状态
     */
    fun getLoadState(): MutableLiveData<LoadState> = loadState


    /**
     * 根据页数加载好友列表
     *
     * @param reset 是否重置分页状态（true = 刷新，false = 追加）
     */
    fun loadPage(reset: Boolean) {
        // LiveData.setValue must run on the main thread, so calls from other threads fail here.
        require(Util.isMainThread)
        loadState.setValue(LoadState.LOADING)
        // pageState.page holds the last applied page: after pages 1 and 2 it is 2, so an append
        // asks for page 3, while a reset always asks for page 1.
        val targetPage = if (reset) 1 else pageState.page + 1
        empty().getCloseFriendList(targetPage, 20, LoadCallback(reset))
    }

    /**
     * 创建 DataSourceFactory
     *
     * 用于生成分页 LiveData
     */
    fun createDataSourceFactory(): DataSource.Factory<Int, Cell> {
        return object : DataSource.Factory<Int, Cell>() {
            override fun create(): DataSource<Int, Cell> {
                val dataSource = FriendPagingSource(this@FriendRepository)
                this@FriendRepository.dataSource = dataSource
                return dataSource
            }
        }
    }

    // endregion

    private inner class LoadCallback(
        private val reset: Boolean
    ) : RequestHolder<List<CloseFriendInfo>?>() {
        override fun onSuccess(value: List<CloseFriendInfo>?) {
            Util.runAsyncSingle {
                // A null body is treated as an empty page.
                applyPageTo(applyPage(reset,value ?: emptyList()))
            }
        }

        override fun onFailure(error: Throwable) {
            Util.runAsyncSingle {
                // Only a failed refresh reaches the base handler; a failed append just ends the
                // list.
                if (reset) super.onFailure(error);
                markFailuredTo(markFailed(reset));
            }
        }

    }

    /**
     * 从当前分页状态中切出 [Cell] 列表供 Adapter 使用
     */
    class FriendPagingSource(private val repository: FriendRepository) : PagingSource() {
        override fun totalCount(): Int =repository.pageState.list.size

        override fun loadRange(startPosition: Int, loadCount: Int): List<Cell> {
            return with(PagedCells) { repository.pageState.list.sliceCells(startPosition, loadCount) { memberId -> Cell(
                ProviderRegistry.dataViewType,
                memberId,
                repository.pageState.data[memberId]
            ) } }
        }
    }

    /**
     * 应用分页（不可在主线程执行）
     */
    private fun applyPage(reset: Boolean, list: List<CloseFriendInfo>): ListState<CloseFriendInfo> {
        require(!Util.isMainThread)
        if (reset) {
            if(list.size==0)
                // An empty first page becomes the single entry "id_empty" with an empty data map,
                // so its cell gets null data.
                return pageState.copy(page = 1, list= listOf("id_empty"), data = emptyMap())
            else{
                val newList= with(PagedCells.CellHelper) {
                    emptyList<String>().appendPage(list) { it.memberId.toString() }
                }
                return pageState.copy(page = 1, list=newList, data = emptyMap<String, CloseFriendInfo>().toMutableMap().apply {
                    putAll(list.map{
                        Pair(it.memberId.toString(), it)
                    })
                })
            }
        }
        else{
            if(list.size==0)
                // An empty appended page leaves page unchanged and ends the list through
                // replaceLoadingWithNoMore.
                return pageState.copy(list=with(PagedCells) { pageState.list.replaceLoadingWithNoMore() })
            else{
                val newList= with(PagedCells.CellHelper) {
                    pageState.list.appendPage(list) { it.memberId.toString() }
                }
                // page advances only here, and putAll overwrites, so a repeated memberId keeps the
                // newest object.
                return pageState.copy(page = pageState.page + 1, list=newList, data = pageState.data.toMutableMap().apply {
                    putAll(list.map{
                        Pair(it.memberId.toString(), it)
                    })
                })
            }
        }
    }

    /**
     * 标记失败（不可在主线程执行）
     */
    private fun markFailed(reset: Boolean):ListState<CloseFriendInfo> {
        require(!Util.isMainThread)
        // A failed refresh resets to page 1 with the "id_empty" entry but keeps the old data map.
        if(reset) return pageState.copy(page = 1, list = listOf("id_empty"))
        else return pageState.copy(list = with(PagedCells) { pageState.list.replaceLoadingWithNoMore() })
    }

    private fun markFailuredTo(value: ListState<CloseFriendInfo>) {
        pageState=value
        // pageState is replaced before invalidation so slices taken afterwards read the new state.
        dataSource?.invalidate()
        Util.runOnMainThread { loadState.setValue(LoadState.FAILURE) }
    }


    private fun applyPageTo(value: ListState<CloseFriendInfo>) {
        pageState=value
        dataSource?.invalidate()
        Util.runOnMainThread { loadState.setValue(LoadState.SUCCESS) }
    }

}
