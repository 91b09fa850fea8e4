/*
 * Publishes each pair of resource type and info through the shared events LiveData, posting it
 * from inside Util.runAsync.
 */
package app.wallet.events

import androidx.lifecycle.MutableLiveData
import zyx.unico.sdk.tools.Util

object WalletEventReporter {

    private val pendingEvents = MutableLiveData<Pair<String, String>>()

    val events: MutableLiveData<Pair<String, String>>
        get() = pendingEvents

    fun reportEvent(resType: String, info: String) {
        Util.runAsync {
            events.postValue(Pair(resType, info))
        }
    }

}
