package app.album

import app.adapter2.PagedCells

object IdGenerator {
    /**
     * Reads PagedCells.CellHelper.pageSize once, on first access, and increments it. getNextId returns that same
     * value every time.
     */
    private val nextId = PagedCells.CellHelper.pageSize++
    fun getNextId(): Int = nextId
}
