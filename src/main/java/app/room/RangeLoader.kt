/*
 * Cuts the start-to-end range of micQueueList ids into Cells, each built by ItemFactory.
 */
package app.room

import app.adapter2.PagedCells

val RangeLoader = { start: Int, end: Int ->
    with(PagedCells) { LantaRenManager.micQueueList.list.sliceCells(start, end, ItemFactory) }
}
