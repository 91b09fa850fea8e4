package app.dialog5

import app.api.ApiService
import app.api.RequestHolder
import app.base.BaseViewModel
import app.base.LiveValue
import zyx.unico.sdk.bean.HeartLevelInfo

class HeartLevelViewModel : BaseViewModel() {
    val heartLevelLiveData = LiveValue<HeartLevelInfo>()

    /**
     * Only onSuccess is handled, so a failed request leaves heartLevelLiveData unchanged.
     */
    fun loadHeartLevel() {
        ApiService.instance().request(object : RequestHolder<HeartLevelInfo>() {

            override fun onSuccess(t: HeartLevelInfo) {
                heartLevelLiveData.value = t
            }
        })
    }
}
