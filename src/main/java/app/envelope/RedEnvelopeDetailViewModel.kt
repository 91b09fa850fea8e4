package app.envelope

import androidx.lifecycle.LiveData
import app.core.LoadState
import pa.f0.K2
import pa.f0.b
import pa.f0.d

class RedEnvelopeDetailViewModel(private val repository: RedEnvelopeRepository) : b() {

    class RedEnvelopeViewModelFactory(private val redEnvelopeId: Int) : d.w4 {
        override fun <T : b> create(modelClass: Class<T>): T {
            // Goes through the repository cache, so view models for the same id share one
            // repository and its state.
            return RedEnvelopeDetailViewModel(RedEnvelopeRepository.getRepository(redEnvelopeId)) as T
        }
    }

    /**
     * These are the repository's own holders, so a view model and the repository observe the same
     * values.
     */
    val detailLoading: LiveData<LoadState> = repository.detailLoading
    val errorCode: LiveData<Int> = repository.errorCode
    val receiveLoading: LiveData<LoadState> = repository.receiveLoading
    val detailState = repository.detailState2
    val dataList = repository.pagedList

    val pendingCodeState = K2<Int>()

    private val receiveResultState = K2<LoadState>()
    val receiveResult get() = receiveResultState

    fun receiveRedEnvelope(id: Int) {
        // Only id is passed on. The request itself uses the repository's redEnvelopeId.
        repository.claimRedEnvelope(id)
    }

    fun loadDetail() {
        repository.refreshDetail()
    }

    fun setReceiveLoading(id: Int, cacheRedEnvelopeId: Int) {
        receiveResult.f8(LoadState.LOADING)
    }

}
