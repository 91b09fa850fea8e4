/*
 * Loads the sign-in reward list and performs sign-in through the request API, publishing results
 * as LiveData. loadRewards fills signRewardResp; handleSignSuccess then edits that same value
 * locally, so the list it updates comes from an earlier load. setValue is used throughout, so the
 * request callbacks must arrive on the main thread.
 */
package app.task.ui

import app.api.RequestHolder
import app.api.empty
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import zyx.unico.sdk.basic.api.ServerException
import zyx.unico.sdk.bean.SignRewardInfo
import zyx.unico.sdk.bean.SignRewardRespInfo
import zyx.unico.sdk.bean.SignSuccesInfo

class SignViewModel : ViewModel() {
    // 签到数据
    val signRewardResp = MutableLiveData<SignRewardRespInfo>()

    // 签到成功
    val signSuccess = MutableLiveData<SignSuccesInfo>()

    // 签到失败时服务端返回的错误码
    val continuationDays = MutableLiveData<Int>()

    fun loadRewards() {
        empty().getSignRewardInfo(object : RequestHolder<SignRewardRespInfo>() {
            override fun onSuccess(info: SignRewardRespInfo) {
                applyRewardResp(info)
            }
        })
    }

    fun handleSignSuccess() {
        empty().signIn(object : RequestHolder<SignSuccesInfo?>() {
            // Only a ServerException with code 19003 is published; every other failure is dropped.
            override fun onFailure(exception: Throwable) {
                if (exception is ServerException) {
                    if (exception.code == 19003) {
                        continuationDays.setValue(exception.code)
                    }
                }
            }

            override fun onSuccess(info: SignSuccesInfo?) {
                info ?: return
                signSuccess.setValue(info)
                // With nothing loaded yet, the list is empty and the search below returns without
                // changing signRewardResp.
                val rewardResp = signRewardResp.value
                val list = rewardResp?.signAwardList ?: emptyList()
                val reArrayList = list.toMutableList()

                // The first reward still at state 0 is marked signed, e.g. states [1,1,0,0] become
                // [1,1,1,0] and continuationSignDays 2 becomes 3; if none is at 0, nothing
                // changes.
                val signItem = reArrayList.firstOrNull { it.stateReward == 0 } ?: return
                val index = reArrayList.indexOf(signItem)

                if (index >= 0) {
                    // copy replaces the element instead of mutating it, so the published list
                    // holds a new object.
                    reArrayList[index] = signItem.copy(stateReward = 1)
                }

                val resp = signRewardResp.value?.copy(
                    signAwardList = reArrayList,
                    todaySignFlag = 1,
                    continuationSignDays = (signRewardResp.value?.continuationSignDays ?: 0) + 1
                )
                signRewardResp.setValue(resp)
            }
        })
    }

    /**
     * Rewards are marked in place, e.g. with continuationSignDays 3, signDay 1 to 3 get state 1
     * and day 4 onward 0; a null day count marks everything 0. Observers are notified twice, first
     * before the states change and then after.
     */
    private fun applyRewardResp(info: SignRewardRespInfo) {
        signRewardResp.setValue(info)
        val cDay = info.continuationSignDays ?: 0
        val list = info.signAwardList ?: emptyList()
        list.forEach { item ->
            item.stateReward = if (cDay >= item.signDay) {
                // 连续签到天数 >= 签到天数，已签到
                1
            } else {
                0
            }
        }

        // 用更新后的列表重新赋值
        val updatedResp = signRewardResp.value?.copy(
            signAwardList = list
        )
        signRewardResp.setValue(updatedResp)
    }
}
