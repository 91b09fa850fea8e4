/*
 * Wraps the repository for the visitor screen. It exposes the repository's load state and a paged
 * cell list, and passes refresh and filter calls to it.
 */
package app.visitor

import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import app.adapter2.Cell
import app.adapter2.PagedCells
import androidx.lifecycle.ViewModel
import app.core.LoadState

class VisitorViewModel2(
    private val repository: VisitorViewModel
) : ViewModel() {

    val loadState: LiveData<LoadState> = repository.loadState

    /**
     * Cells are keyed by their id. The second lambda, which PagedCells receives through
     * toLiveData, loads the next page with refresh = false, while refresh() below reloads with
     * refresh = true.
     */
    val dataList: LiveData<PagedList<Cell>> = with(PagedCells) { repository.createPagingFactory().toLiveData({ it.id }, { repository.loadPage(refresh = false) }) }

    fun setFilter(filter: Int) = repository.markViewed(filter)

    fun refresh() = repository.loadPage(refresh = true)
}
