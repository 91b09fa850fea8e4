/*
 * Caches the group-invite condition for the current user in one shared LiveData. Users whose
 * gender is not 2 get null without a request; for others, a request runs and its callback
 * publishes the result.
 */
package app.friends2

import app.api.RequestHolder
import app.api.empty
import androidx.lifecycle.MutableLiveData
import zyx.unico.sdk.bean.T1v1GroupInviteConditionInfo
import zyx.unico.sdk.tools.Util

object GroupInviteCondition {

    val conditionLiveData = MutableLiveData<T1v1GroupInviteConditionInfo>()

    fun checkInviteCondition() {
        // setValue must run on the main thread, while clearCondition uses postValue and can be
        // called from any thread.
        if (Util.getSelfUserInfo().gender != 2) {
            conditionLiveData.setValue(null)
            return
        }
        empty().getT1v1GroupInviteCondition(ConditionCallback())
    }

    fun clearCondition() {
        conditionLiveData.postValue(null)
    }

    class ConditionCallback : RequestHolder<T1v1GroupInviteConditionInfo>() {
        override fun onSuccess(info: T1v1GroupInviteConditionInfo) {
            // The comparison uses the info class's equals, so an equal result does not re-notify
            // observers.
            if (conditionLiveData.value != info) {
                conditionLiveData.setValue(info)
            }
        }
    }


}
