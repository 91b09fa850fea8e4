package app.systemmsg

import app.adapter2.PagedCells

// Each view type takes the next free id from the shared counter.
object ViewTypes {
    /**
     * Ids depend on the order these are initialized, because each one takes the shared counter and
     * then advances it by one.
     */
    val viewTypeFirst = PagedCells.CellHelper.pageSize.also { PagedCells.CellHelper.pageSize += 1 }
    val viewTypeSecond = PagedCells.CellHelper.pageSize.also { PagedCells.CellHelper.pageSize += 1 }
    val viewTypeThird = PagedCells.CellHelper.pageSize.also { PagedCells.CellHelper.pageSize += 1 }
}
