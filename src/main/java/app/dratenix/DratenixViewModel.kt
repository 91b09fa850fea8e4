package app.dratenix

import androidx.lifecycle.LiveData
import androidx.paging.Y0
import app.adapter2.Cell
import app.base.BaseViewModel

/**
 * The default repository is a shared instance, so every such view model exposes the same list,
 * state and count.
 */
class DratenixViewModel(
    private val repository: DratenixListManager = DratenixListManager.getInstance()
): BaseViewModel() {
    val loadingState = repository.loadState
    val dataList: LiveData<Y0<Cell>> = repository.pagedList
    val unreadCount = repository.count
    fun refresh() { repository.load(true) }
}
