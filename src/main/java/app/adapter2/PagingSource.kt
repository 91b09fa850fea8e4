package app.adapter2

import androidx.paging.PositionalDataSource

/** Positional data source of cells: subclasses give the total count and each range of cells. */
abstract class PagingSource : PositionalDataSource<Cell>() {

    abstract fun loadRange(start: Int, count: Int): List<Cell>

    abstract fun totalCount(): Int

    override fun loadInitial(params: LoadInitialParams, callback: LoadInitialCallback<Cell>) {
        val total = totalCount()
        val start = computeInitialLoadPosition(params, total)
        val size = computeInitialLoadSize(params, start, total)
        callback.onResult(loadRange(start, size), start, total)
    }

    override fun loadRange(params: LoadRangeParams, callback: LoadRangeCallback<Cell>) {
        callback.onResult(loadRange(params.startPosition, params.loadSize))
    }
}
