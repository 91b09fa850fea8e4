package app.room

import app.adapter2.PagedCells
import app.list.CollectionOps

// 移除已处理项后的列表更新
class SearchResultUpdate(private val key: Int?) : () -> Unit {
    /**
     * A null key is looked for as the string "null".
     */
    override fun invoke() {
        // 从列表中移除该项，列表为空时显示空状态
        val filteredList = CollectionOps.instance.removeElement(
            LantaRenManager.getApplyListState().list,
            key.toString()
        )
        // If no real items remain, the list becomes the single empty placeholder.
        val updatedList = filteredList.takeIf {
            !PagedCells.helper.hasNoRealItems(it)
        } ?: listOf("id_empty")
        LantaRenManager.setApplyListState(
            LantaRenManager.getApplyListState().copy(list = updatedList)
        )
        LantaRenManager.getPagingDataSource()?.invalidate()
    }
}
