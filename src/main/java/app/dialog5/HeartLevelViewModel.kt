/*
 * Requests heart level info on each loadHeartLevel call and publishes successful results to
 * heartLevelLiveData. Only onSuccess is overridden, so a failure leaves the previous value
 * unchanged.
 */
package app.dialog5

import app.api.RequestHolder
import app.api.empty
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import zyx.unico.sdk.bean.HeartLevelInfo

class HeartLevelViewModel : ViewModel() {
    val heartLevelLiveData = MutableLiveData<HeartLevelInfo>()

    fun loadHeartLevel() {
        empty().getHeartLevelInfo(object : RequestHolder<HeartLevelInfo>() {

            override fun onSuccess(t: HeartLevelInfo) {
                heartLevelLiveData.value = t
            }
        })
    }
}
