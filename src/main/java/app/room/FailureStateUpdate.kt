/*
 * Rewrites LantaRenManager.applyList after a failed load, then invalidates the paging data source
 * so the list is rebuilt from the new state.
 */
package app.room

import app.adapter2.PagedCells

// 失败回调的 UI 层更新逻辑
class FailureStateUpdate(private val showLoading: Boolean) : () -> Unit {
    override fun invoke() {
        val state = LantaRenManager.applyList
        // A loading request resets to page 1 with only "id_empty"; a paged request keeps its ids
        // but passes them through replaceLoadingWithNoMore.
        LantaRenManager.applyList = 
            if (showLoading) state.copy(page = 1, list = listOf("id_empty"))
            else state.copy(list = with(PagedCells) { state.list.replaceLoadingWithNoMore() })
        
        LantaRenManager.pagingDataSource?.invalidate()
    }
}
