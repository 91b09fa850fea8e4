/*
 * Builds the paging factory whose size, ranges and source come from micQueueList-backed
 * ListSizeProvider, RangeLoader and ItemConsumer.
 */
package app.room

import androidx.paging.DataSource
import app.adapter2.Cell
import app.adapter2.PagedCells

val DataSourceFactory: () -> DataSource.Factory<Int, Cell> = {
    PagedCells.CellHelper.createDataSourceFactory(ListSizeProvider, RangeLoader, ItemConsumer)
}
