package app.label

import android.content.Intent
import app.api.RequestHolder
import app.api.empty
import app.core.LoadState
import pa.f0.K2
import pa.f0.b
import pa.j0.q5
import zyx.unico.sdk.basic.App
import zyx.unico.sdk.bean.UserLabelBean

class UserLabelViewModel : b() {
    val label = K2<UserLabelBean>()
    val status = K2<LoadState>()
    fun saveLabel(labelString: String) {
        // LOADING is set before the request and later replaced by SUCCESS or FAILURE from the
        // callback.
        status.f8(LoadState.LOADING)
        empty().setUserLabel(labelString,object :RequestHolder<Any?>(){
            override fun onSuccess(success: Any?) {
                super.onSuccess(success)
                status.f8(LoadState.SUCCESS)
                // The Intent with action "actionUserSetLabelChange" is sent only after a
                // successful save.
                q5.w4(App.instance).r8(Intent("actionUserSetLabelChange"))
            }

            override fun onFailure(failure: Throwable) {
                super.onFailure(failure)
                status.f8(LoadState.FAILURE)
            }
        })
    }
    /**
     * No failure handling here, so label only changes when the request succeeds.
     */
    fun loadLabels(){
        empty().getUserLabel(object :RequestHolder<UserLabelBean>(){
            override fun onSuccess(success: UserLabelBean) {
                label.f8(success)
            }
        })
    }

}
