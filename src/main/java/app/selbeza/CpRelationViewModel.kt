package app.selbeza

import app.api.RequestHolder
import app.api.empty
import pa.f0.K2
import pa.f0.b
import zyx.unico.sdk.bean.audio.user.CpRelationBean
import zyx.unico.sdk.bean.audio.user.UserCpDetailBean

class CpRelationViewModel : b() {
    val detailLiveData = K2<UserCpDetailBean>()

    class RelationCallback(val callback: (CpRelationBean) -> Unit) :
        RequestHolder<CpRelationBean>() {
        override fun onSuccess(t: CpRelationBean) {
            callback(t)
        }
    }

    fun fetchCpRelation(memberId: Int, userId: Int, callback: (CpRelationBean) -> Unit) {
        val api = empty()
        api.getCpRelation(memberId, userId, RelationCallback(callback))
    }

    fun updateDetail(bean: UserCpDetailBean) {
        detailLiveData.f8(detailLiveData.t9()?.copy(
            intimacy = bean.intimacy,
            cpIntimacyLimit = bean.cpIntimacyLimit,
            sevenDayIntimacy = bean.sevenDayIntimacy
        ))
    }

    fun fetchCpDetail(memberId: Int) {
        val api = empty()
        api.getCpDetail(memberId, object : RequestHolder<UserCpDetailBean>() {
            override fun onSuccess(t: UserCpDetailBean) {
                detailLiveData.f8(t)
            }
        })
    }
}
