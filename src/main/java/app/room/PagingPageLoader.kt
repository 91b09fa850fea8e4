/*
 * Loads one page of apply list cells by passing the load size and key to sliceCells over the apply
 * id list, with PagingItemFactory building each cell.
 */
package app.room

import app.adapter2.Cell
import app.adapter2.PagedCells

object PagingPageLoader : ((Int, Int) -> List<Cell>) {
    override fun invoke(p1: Int, p2: Int): List<Cell> {
        return loadPage(p1, p2)
    }

    private fun loadPage(loadSize: Int, nextKey: Int): List<Cell> {
        return with(PagedCells) { LantaRenManager.applyList.list.sliceCells(loadSize, nextKey, PagingItemFactory) }
    }
}
