/*
 * Loads one page of online member cells by passing the load size and key to sliceCells over the
 * member id list, with AltPagingItemFactory building each cell.
 */
package app.room

import app.adapter2.Cell
import app.adapter2.PagedCells

object AltPagingPageLoader : ((Int, Int) -> List<Cell>) {
    override fun invoke(p1: Int, p2: Int): List<Cell> {
        return loadPage(p1, p2)
    }

    private fun loadPage(loadSize: Int, nextKey: Int): List<Cell> {
        return with(PagedCells) { LantaRenManager.onlineMemberList.list.sliceCells(loadSize, nextKey, AltPagingItemFactory) }
    }
}
