/*
 * Keeps the sign-in reward state in three LiveData fields and updates them from the reward-info
 * and sign-in requests. checkSignStatus and loadSignRewards fetch reward info, and
 * updateSignRewards recomputes each entry's stateReward from the streak. requestSign publishes the
 * success result and then marks the first unclaimed entry and extends the streak locally. That
 * local update only applies if reward info was loaded first. Failures report false to the caller,
 * publish one error code, or are ignored.
 */
package app.sign

import androidx.fragment.app.FragmentActivity
import app.api.RequestHolder
import app.api.empty
import app.api.fromActivity
import androidx.lifecycle.MutableLiveData
import zyx.unico.sdk.basic.api.ServerException
import zyx.unico.sdk.bean.SignRewardRespInfo
import zyx.unico.sdk.bean.SignSuccesInfo
import zyx.unico.sdk.tools.Util

object SignRewardManager {
    val signRewardRespData = MutableLiveData<SignRewardRespInfo?>()
    val signSuccessData = MutableLiveData<SignSuccesInfo?>()
    val errorCodeData = MutableLiveData<Int?>()
    
    class SignSuccessObserver : RequestHolder<SignSuccesInfo?>() {
        override fun onFailure(e: Throwable) {
            // Only a ServerException with code 19003 is published. Any other failure leaves all
            // three LiveData values unchanged.
            if (e is ServerException && e.code == 19003) {
                errorCodeData.value = e.code
            }
        }
        override fun onSuccess(info: SignSuccesInfo?) {
            info ?: return
            signSuccessData.value = info
            // If no reward info is loaded, the list is empty and the method returns after
            // publishing signSuccessData.
            val signRewardDataList = signRewardRespData.value?.signAwardList ?: emptyList()
            val newSignRewardDataList = signRewardDataList.toMutableList()
            // Mark the first unclaimed reward as claimed and extend the streak locally
            val newData = newSignRewardDataList.firstOrNull { data -> data.stateReward == 0 }
            newData ?: return
            val index = newSignRewardDataList.indexOf(newData)
            // Example: states [1,1,0,0] become [1,1,1,0], continuationSignDays goes from 2 to 3,
            // and todaySignFlag becomes 1.
            if (index >= 0) newSignRewardDataList[index] = newData.copy(stateReward = 1)
            signRewardRespData.value = signRewardRespData.value?.copy(todaySignFlag = 1, continuationSignDays = (signRewardRespData.value?.continuationSignDays ?: 0) + 1, signAwardList = newSignRewardDataList)
        }
    }

    private fun updateSignRewards(info: SignRewardRespInfo) {
        // The value is published twice, first as the raw server info and then as a copy holding
        // the same entry objects after their stateReward is changed in place.
        signRewardRespData.value = info
        val signAwardList = info.signAwardList ?: emptyList()
        val continuationSignDays = info.continuationSignDays ?: 0
        // Rewards up to the consecutive sign-in count are treated as claimed
        signAwardList.forEach {
            // Example: a streak of 3 marks days 1 to 3 as 1 and later days as 0. A null streak
            // counts as 0, so every entry becomes 0.
            it.stateReward = if (continuationSignDays >= it.signDay) 1 else 0
        }
        signRewardRespData.value = signRewardRespData.value?.copy(signAwardList = signAwardList)
    }

    class SignStatusObserver(private val callback: (Boolean) -> Unit) : RequestHolder<SignRewardRespInfo>() {
        override fun onFailure(e: Throwable) {
            callback(false)
        }
        override fun onSuccess(t: SignRewardRespInfo) {
            updateSignRewards(t)
            // The callback gets true only when todaySignFlag is 0 and showSignWindow is 1.
            val shouldSign = t.todaySignFlag == 0 && t.showSignWindow == 1
            callback(shouldSign)
        }
    }
    
    class SignRewardObserver : RequestHolder<SignRewardRespInfo>() {
        override fun onSuccess(t: SignRewardRespInfo) {
            updateSignRewards(t)
        }
    }

    fun checkSignStatus(activity: FragmentActivity, callback: (Boolean) -> Unit) {
        // Any gender other than 1 gets false at once and no request is sent.
        if (Util.getSelfUserInfo().gender != 1) {
            callback(false)
            return
        }
        fromActivity(activity).getSignRewardInfo(SignStatusObserver(callback))
    }
    
    fun requestSign() {
        empty().signIn(SignSuccessObserver())
    }
    
    fun loadSignRewards() {
        empty().getSignRewardInfo(SignRewardObserver())
    }
}
