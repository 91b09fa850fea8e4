/*
 * Removes the handled key from LantaRenManager.applyList, then invalidates the paging data source
 * so the list is rebuilt.
 */
package app.room

import app.adapter2.PagedCells
import app.list.CollectionOps

// 移除已处理项后的列表更新
class SearchResultUpdate(private val key: Int?) : () -> Unit {
    override fun invoke() {
        // 从列表中移除该项，列表为空时显示空状态
        val filteredList = with(CollectionOps) { LantaRenManager.applyList.list.minusItem(key.toString()) }
        val updatedList = filteredList.takeIf {
            !with(PagedCells) { it.hasNoRealItems() }
        } ?: listOf("id_empty")
        LantaRenManager.applyList = 
            LantaRenManager.applyList.copy(list = updatedList)
        
        LantaRenManager.pagingDataSource?.invalidate()
    }
}
