package app.envelope

import app.api.RequestHolder
import app.api.empty
import app.cache.UserManager
import app.core.LoadState
import pa.f0.K2
import pa.f0.b

class SubmitViewModel : b() {

    private val resultState = K2<Any>()
    val result get() = resultState

    val loading = K2<LoadState>()

    fun submitRequest(count: Int, amount: Int, diamondType: Int, info: String) {
        loading.f8(LoadState.LOADING)
        empty().submit(
            count,
            amount,
            diamondType,
            info,
            object : RequestHolder<Any>() {
                override fun onFailure(e: Throwable) {
                    super.onFailure(e)
                    loading.f8(LoadState.FAILURE)
                }

                override fun onSuccess(t: Any?) {
                    // Charge data is refetched only after a successful submit; a failure leaves it
                    // as it was.
                    UserManager.instance.fetchChargeData()
                    loading.f8(LoadState.SUCCESS)
                    // A fresh Any() followed by null, the same emit-then-clear order the
                    // repository uses for error codes.
                    resultState.f8(Any())
                    resultState.f8(null)
                }
            }
        )
    }

}
