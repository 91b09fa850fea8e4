/*
 * Loads a member's user info, gift list and gift summary through the empty() request API and
 * publishes each result to its own LiveData for observers. Each load method is independent and
 * writes only on success; a failed request leaves the previous value in place.
 */
package app.prinolia

import app.api.RequestHolder
import app.api.empty
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import zyx.unico.sdk.bean.PrinoLiaItemInfo
import zyx.unico.sdk.bean.PrinoLiaUserInfo
import zyx.unico.sdk.bean.UserPrinoLiaInfo

class PrinoLiaViewModel : ViewModel() {
    val userInfoLiveData = MutableLiveData<PrinoLiaUserInfo?>()
    val giftListLiveData = MutableLiveData<List<PrinoLiaItemInfo>?>()
    val userPrinoLiaLiveData = MutableLiveData<UserPrinoLiaInfo?>()

    fun loadUserInfo(memberId: Int) {
        empty().getUserInfo(memberId, object : RequestHolder<PrinoLiaUserInfo>() {
            override fun onSuccess(t: PrinoLiaUserInfo) {
                // This uses setValue, not postValue, so the RequestHolder callback must run on the
                // main thread.
                userInfoLiveData.setValue(t)
            }
        })
    }

    fun loadGiftList(otherMemberId: Int, count: Int) {
        empty().getPrinoLiaList(otherMemberId, count, object : RequestHolder<List<PrinoLiaItemInfo>>() {
            override fun onSuccess(t: List<PrinoLiaItemInfo>) {
                giftListLiveData.setValue(t)
            }
        })
    }

    fun loadUserPrinoLia(otherMemberId: Int) {
        empty().getUserPrinoLia(otherMemberId, object : RequestHolder<UserPrinoLiaInfo>() {
            override fun onSuccess(t: UserPrinoLiaInfo) {
                userPrinoLiaLiveData.setValue(t)
            }
        })
    }
}
