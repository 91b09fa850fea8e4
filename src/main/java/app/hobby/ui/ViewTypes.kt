package app.hobby.ui

import app.adapter2.PagedCells

/**
 * The val is read once, on first use, so the type stays fixed for the process.
 */
object ViewTypes {
    // Takes the next free view type from the shared counter
    val viewType = PagedCells.CellHelper.pageSize++
}
