/*
 * Holds the current user's CP detail in LiveData and fetches CP relation data for callers.
 * fetchCpDetail replaces the whole detail value, while updateDetail merges only the intimacy
 * fields into the detail already held.
 */
package app.selbeza

import app.api.RequestHolder
import app.api.empty
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import zyx.unico.sdk.bean.audio.user.CpRelationBean
import zyx.unico.sdk.bean.audio.user.UserCpDetailBean

class CpRelationViewModel : ViewModel() {
    val detailLiveData = MutableLiveData<UserCpDetailBean>()

    class RelationCallback(val callback: (CpRelationBean) -> Unit) :
        RequestHolder<CpRelationBean>() {
        // Passes the successful relation result unchanged to the caller's lambda.
        override fun onSuccess(t: CpRelationBean) {
            callback(t)
        }
    }

    fun fetchCpRelation(memberId: Int, userId: Int, callback: (CpRelationBean) -> Unit) {
        val api = empty()
        api.getCpRelation(memberId, userId, RelationCallback(callback))
    }

    fun updateDetail(bean: UserCpDetailBean) {
        // Copies only intimacy, limit and seven-day intimacy into the held value. If no detail has
        // been stored yet, copy is skipped and the LiveData is set to null.
        detailLiveData.setValue(detailLiveData.value?.copy(
            intimacy = bean.intimacy,
            cpIntimacyLimit = bean.cpIntimacyLimit,
            sevenDayIntimacy = bean.sevenDayIntimacy
        ))
    }

    fun fetchCpDetail(memberId: Int) {
        val api = empty()
        api.getCpDetail(memberId, object : RequestHolder<UserCpDetailBean>() {
            override fun onSuccess(t: UserCpDetailBean) {
                detailLiveData.setValue(t)
            }
        })
    }
}
