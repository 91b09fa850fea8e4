/*
 * Rewrites LantaRenManager.applyList after a successful load, then invalidates the paging data
 * source so the list is rebuilt from the new state. A loading request starts over at page 1. A
 * paged request builds on the current page, ids and data.
 */
package app.room

import app.adapter2.ListState
import app.adapter2.PagedCells
import zyx.unico.sdk.bean.audio.ApplyListInfo

// 成功回调的 UI 层更新逻辑
class SuccessStateUpdate(
    private val showLoading: Boolean,
    private val list: List<ApplyListInfo>
) : () -> Unit {
    override fun invoke() {
        val helper = PagedCells.CellHelper
        val state = LantaRenManager.applyList
        LantaRenManager.applyList = 
            if (showLoading) {
                // An empty first page becomes the single "id_empty" placeholder with an empty data
                // map.
                if (list.isEmpty()) {
                    ListState(
                        page = 1,
                        list = listOf("id_empty"),
                        data = emptyMap()
                    )
                } else {
                    // Ids come from MemberIdSelector and data keys from memberId.toString(), so
                    // ids and keys use the same form.
                    ListState(
                        page = 1,
                        list = with(helper) { emptyList<String>().appendPage(list, id = MemberIdSelector()) },
                        data = mutableMapOf<String, ApplyListInfo>().also { map ->
                            map.putAll(list.map { it.memberId.toString() to it })
                        }
                    )
                }
            } else {
                // An empty later page keeps page and data and only passes the ids through
                // replaceLoadingWithNoMore, so the page number does not advance.
                if (list.isEmpty()) {
                    state.copy(
                        page = state.page,
                        list = with(helper) { state.list.replaceLoadingWithNoMore() },
                        data = state.data
                    )
                } else {
                    // Example: state.page 2 with data for members 7 and 9, plus a reply holding
                    // member 12, gives page 3, id "12" appended, and data with all three. A member
                    // already in data is overwritten by the new entry.
                    ListState(
                        page = state.page + 1,
                        list = with(helper) { state.list.appendPage(list, id = MemberIdMapper()) },
                        data = state.data.toMutableMap().also { map ->
                            map.putAll(list.map { it.memberId.toString() to it })
                        }
                    )
                }
            }
        
        LantaRenManager.pagingDataSource?.invalidate()
    }
}
