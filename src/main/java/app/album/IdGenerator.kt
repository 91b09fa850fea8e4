package app.album

import app.adapter2.PagedCells

object IdGenerator {
    /**
     * Reads PagedCells.count once, on first access, and increments it. getNextId returns that same
     * value every time.
     */
    private val nextId = PagedCells.count++
    fun getNextId(): Int = nextId
}
