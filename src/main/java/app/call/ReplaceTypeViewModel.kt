/*
 * Turns nullable launch parameters into a ReplaceTypeAction and publishes it once through
 * LiveData, on the main thread only.
 */
package app.call

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import zyx.unico.sdk.tools.Util

class ReplaceTypeViewModel : ViewModel() {

    val actionLiveData = MutableLiveData<ReplaceTypeAction>()

    fun dispatch(launchType: Int?, memberId: Int?, selfSender: Int?, callType: Int?, ) {
        // Calling from any other thread throws before anything is published.
        if (Util.isMainThread == false) {
            throw IllegalArgumentException("Failed requirement.")
        }

        // A null launchType publishes nothing. Type 2 also needs a memberId; other types default a
        // missing memberId to 0. A missing selfSender or callType becomes 0.
        if (launchType != null) {
            if (launchType == 2) {
                if (memberId != null) {
                    val action = ReplaceTypeAction(
                        launchType = launchType,
                        memberId = memberId,
                        selfSender = selfSender ?: 0,
                        callType = callType ?: 0
                    )
                    // Setting the action and then null delivers it to current observers once, so
                    // observers attached later see null instead of a stale action. Observers must
                    // therefore handle null.
                    actionLiveData.value = action
                    actionLiveData.value = null
                }
            }
            else {
                val action = ReplaceTypeAction(
                    launchType = launchType,
                    memberId = memberId ?: 0,
                    selfSender = selfSender ?: 0,
                    callType = callType ?: 0
                )
                actionLiveData.value = action
                actionLiveData.value = null
            }
        }
    }
}
