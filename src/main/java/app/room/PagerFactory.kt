package app.room

import androidx.paging.E6
import app.adapter2.Cell
import app.adapter2.PagedCells

/**
 * Joins the apply-list count, page loader and source handler into one pager.
 */
object PagerFactory : (() -> E6.w4<Int, Cell>) {
    override fun invoke(): E6.w4<Int, Cell> {
        return PagedCells.createPager(
            numProvider = PagingCountProvider,
            pageLoader = PagingPageLoader,
            source = PagingItemHandler
        )
    }
}
