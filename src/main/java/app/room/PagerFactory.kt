/*
 * Builds the paging data source factory for the apply list by handing PagedCells its count
 * provider, page loader and source handler.
 */
package app.room

import androidx.paging.DataSource
import app.adapter2.Cell
import app.adapter2.PagedCells

object PagerFactory : (() -> DataSource.Factory<Int, Cell>) {
    override fun invoke(): DataSource.Factory<Int, Cell> {
        return PagedCells.createDataSourceFactory(PagingCountProvider, PagingPageLoader, PagingItemHandler)
    }
}
