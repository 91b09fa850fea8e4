/*
 * Fetches the latest message summary through the request API and publishes it in a LiveData for
 * observers. Each subscribeLastMessage call sends one request.
 */
package app.message

import app.api.RequestHolder
import app.api.empty
import androidx.lifecycle.MutableLiveData
import zyx.unico.sdk.bean.LastMessageBean

object LastMessageHolder {
    val lastMessages = MutableLiveData<LastMessageBean>()

    fun subscribeLastMessage() {
        empty().getLastMessage(LastMessageCallback())
    }

    class LastMessageCallback : RequestHolder<LastMessageBean>() {
        override fun onSuccess(t: LastMessageBean) {
            // LiveData.setValue must run on the main thread.
            lastMessages.setValue(t)
        }
    }
}
