package app.dratenix

import app.adapter2.PagedCells

object ItemTypes {
    // Each id takes the next value of the shared counter.
    val firstTypeId   = PagedCells.pageSize ++
    val secondTypeId = PagedCells.pageSize ++
}
