package app.visitor

import androidx.lifecycle.LiveData
import androidx.paging.Y0
import app.adapter2.Cell
import app.adapter2.PagedCells
import app.base.BaseViewModel
import app.core.LoadState

class VisitorViewModel2(
    private val repository: VisitorViewModel
) : BaseViewModel() {

    val loadState: LiveData<LoadState> = repository.loadState

    /**
     * Rows are identified by cellId. On reconnect, a non-refresh page load runs.
     */
    val dataList: LiveData<Y0<Cell>> = PagedCells.createPagedLiveData(
        pagingSourceFactory = repository.createPagingFactory(),
        keySelector = { it.cellId },
        refreshOnReconnect = { repository.loadPage(isRefresh = false) }
    )

    /**
     * Forwards the value to markViewed; nothing is kept here.
     */
    fun setFilter(filter: Int) = repository.markViewed(filter)

    fun refresh() = repository.loadPage(isRefresh = true)
}
