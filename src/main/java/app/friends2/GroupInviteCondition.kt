package app.friends2

import app.api.GodDentRequestCallback
import app.api.empty
import pa.f0.K2
import zyx.unico.sdk.bean.T1v1GroupInviteConditionInfo
import zyx.unico.sdk.tools.Util

object GroupInviteCondition {

    val conditionLiveData = K2<T1v1GroupInviteConditionInfo>()

    fun checkInviteCondition() {
        // Only gender 2 queries the server; everyone else gets null without a request.
        if (Util.getSelfUserInfo().gender != 2) {
            conditionLiveData.f8(null)
            return
        }
        empty().getT1v1GroupInviteCondition(ConditionCallback())
    }

    fun clearCondition() {
        conditionLiveData.s6(null)
    }

    class ConditionCallback : GodDentRequestCallback<T1v1GroupInviteConditionInfo>() {
        override fun onSuccess(info: T1v1GroupInviteConditionInfo) {
            // Equal info is not posted again, so observers are not re-notified for the same
            // condition.
            if (conditionLiveData.t9() != info) {
                conditionLiveData.f8(info)
            }
        }
    }


}
