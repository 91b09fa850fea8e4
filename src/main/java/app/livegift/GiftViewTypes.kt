package app.livegift

import app.adapter2.PagedCells

/**
 * viewType is fixed once on first access, so access order decides its value.
 */
object GiftViewTypes {
    // takes the next free value from the shared counter
    val viewType: Int = PagedCells.pageSize++
}
