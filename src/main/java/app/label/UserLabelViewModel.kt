/*
 * Loads the user's labels into label and saves a chosen set. Saving reports progress through
 * status: LOADING first, then SUCCESS or FAILURE. After a successful save it sends a local
 * broadcast with action "actionUserSetLabelChange" so other parts of the app can react.
 */
package app.label

import android.content.Intent
import app.api.RequestHolder
import app.api.empty
import app.core.LoadState
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import zyx.unico.sdk.basic.App
import zyx.unico.sdk.bean.UserLabelBean

class UserLabelViewModel : ViewModel() {
    val label = MutableLiveData<UserLabelBean>()
    val status = MutableLiveData<LoadState>()
    fun saveLabel(labelString: String) {
        status.setValue(LoadState.LOADING)
        empty().setUserLabel(labelString,object :RequestHolder<Any?>(){
            override fun onSuccess(success: Any?) {
                super.onSuccess(success)
                status.setValue(LoadState.SUCCESS)
                LocalBroadcastManager.getInstance(App.getInstance()).sendBroadcast(Intent("actionUserSetLabelChange"))
            }

            override fun onFailure(failure: Throwable) {
                super.onFailure(failure)
                status.setValue(LoadState.FAILURE)
            }
        })
    }
    /**
     * Does not touch status. label changes only on success, so a failed load leaves it as it was.
     */
    fun loadLabels(){
        empty().getUserLabel(object :RequestHolder<UserLabelBean>(){
            override fun onSuccess(success: UserLabelBean) {
                label.setValue(success)
            }
        })
    }

}
