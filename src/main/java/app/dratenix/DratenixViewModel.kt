/*
 * Exposes the shared DratenixListManager's load state, paged cells and count as fields, and
 * refresh asks it for a reload through load(true).
 */
package app.dratenix

import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import app.adapter2.Cell
import androidx.lifecycle.ViewModel

class DratenixViewModel(
    private val repository: DratenixListManager = DratenixListManager.get()
): ViewModel() {
    val loadingState = repository.loadState
    val dataList: LiveData<PagedList<Cell>> = repository.pagedList
    val unreadCount = repository.count
    fun refresh() { repository.load(true) }
}
