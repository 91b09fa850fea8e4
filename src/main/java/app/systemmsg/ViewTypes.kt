package app.systemmsg

import app.adapter2.PagedCells

// Each view type takes the next free id from the shared counter.
object ViewTypes {
    /**
     * Ids depend on the order these are initialized, because each one takes the shared counter and
     * then advances it by one.
     */
    val viewTypeFirst = PagedCells.helper.pageSize.also { PagedCells.helper.pageSize += 1 }
    val viewTypeSecond = PagedCells.helper.pageSize.also { PagedCells.helper.pageSize += 1 }
    val viewTypeThird = PagedCells.helper.pageSize.also { PagedCells.helper.pageSize += 1 }
}
