/*
 * Sends a new group red envelope and reports progress through loading. On success it also asks for
 * the user's charge data again and emits a one-shot result signal.
 */
package app.envelope

import app.api.RequestHolder
import app.api.empty
import app.cache.UserManager
import app.core.LoadState
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SubmitViewModel : ViewModel() {

    private val resultState = MutableLiveData<Any>()
    val result get() = resultState

    val loading = MutableLiveData<LoadState>()

    fun submitRequest(groupId: Int, count: Int, amount: Int, info: String) {
        loading.setValue(LoadState.LOADING)
        empty().sendRedEnvelope(
            groupId,
            count,
            amount,
            info,
            object : RequestHolder<Any?>() {
                override fun onFailure(e: Throwable) {
                    super.onFailure(e)
                    loading.setValue(LoadState.FAILURE)
                }

                override fun onSuccess(t: Any?) {
                    // Charge data is requested before loading turns SUCCESS; this call does not
                    // wait for it.
                    UserManager.instance.fetchChargeData()
                    loading.setValue(LoadState.SUCCESS)
                    // A fresh object followed by null, so current observers get one event and
                    // later observers see only null.
                    resultState.setValue(Any())
                    resultState.setValue(null)
                }
            }
        )
    }

}
