/*
 * Exposes the repository's load state and a paged cell list built from its data source factory.
 * The list uses requestPage(false) as its load-more callback, and refresh reloads page 1.
 */
package app.history

import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import app.adapter2.Cell
import app.adapter2.PagedCells
import app.core.LoadState
import androidx.lifecycle.ViewModel

/**
 * HistoryViewModel 类：用于管理历史记录页面的数据
 */
class HistoryViewModel(private val repository: HistoryRepository) : ViewModel() {

    val loadState: LiveData<LoadState> = repository.loadState
    val dataList: LiveData<PagedList<Cell>> = with(PagedCells) { repository.createDataSourceFactory().toLiveData({ it.id }, { repository.requestPage(false) }) }

    fun refresh() {
        repository.requestPage(true)
    }
}
