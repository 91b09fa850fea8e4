/*
 * A thin ViewModel that passes through the repository's LiveData and can reload from page 1. The
 * factory always builds it on the singleton repository, so every instance shares one list and one
 * load state.
 */
package app.callrecord

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagedList
import app.adapter2.Cell
import app.core.LoadState

class CallRecordViewModel(
    private val repository: CallRecordRepository
) : ViewModel() {

    val loadState: LiveData<LoadState> = repository.retriveLoadState()

    val dataList: LiveData<PagedList<Cell>> = repository.retrievePagingData()

    fun refresh() {
        // This must be called on the main thread, because loadPage requires it.
        repository.loadPage(true)
    }

    class CallRecordViewModelFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return CallRecordViewModel(CallRecordRepository.requireRepository()) as T
        }
    }

}
