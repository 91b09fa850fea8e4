package app.room

import androidx.paging.E6
import app.adapter2.Cell
import app.adapter2.PagedCells

/**
 * Online-member counterpart of PagerFactory, built from the Alt count, loader and source handler.
 */
object AltPagerFactory : (() -> E6.w4<Int, Cell>) {
    override fun invoke(): E6.w4<Int, Cell> {
        return PagedCells.createPager(
            numProvider = AltPagingCountProvider,
            pageLoader = AltPagingPageLoader,
            source = AltPagingItemHandler
        )
    }
}
