/*
 * Exposes one red envelope's repository state (detail, load states, error code, paged receiver
 * list) to the UI and forwards claim and refresh calls to it. The nested factory gets the
 * repository from its id-keyed cache, so screens built for the same id share one repository while
 * it stays cached.
 */
package app.envelope

import androidx.lifecycle.LiveData
import app.core.LoadState
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class RedEnvelopeDetailViewModel(private val repository: RedEnvelopeRepository) : ViewModel() {

    class RedEnvelopeViewModelFactory(private val redEnvelopeId: Int) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Unchecked cast: the factory returns this ViewModel whatever modelClass asks for.
            return RedEnvelopeDetailViewModel(RedEnvelopeRepository.getRepository(redEnvelopeId)) as T
        }
    }

    val detailLoading: LiveData<LoadState> = repository.detailLoading
    val errorCode: LiveData<Int> = repository.errorCode
    val receiveLoading: LiveData<LoadState> = repository.receiveLoading
    val detailState = repository.detail
    val dataList = repository.pagedList

    val pendingCodeState = MutableLiveData<Int>()

    private val receiveResultState = MutableLiveData<LoadState>()
    /**
     * The getter returns the MutableLiveData itself, so callers can also write to it.
     */
    val receiveResult get() = receiveResultState

    fun receiveRedEnvelope(id: Int) {
        repository.claimRedEnvelope(id)
    }

    fun loadDetail() {
        repository.refreshDetail()
    }

    /**
     * Only resets the local receive result to LOADING; the repository is not called.
     */
    fun setReceiveLoading(id: Int, cacheRedEnvelopeId: Int) {
        receiveResult.setValue(LoadState.LOADING)
    }

}
