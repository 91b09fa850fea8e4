package pa.festival

import android.content.Intent
import app.api.RequestHolder
import app.api.empty
import app.list.CollectionOps.mapList
import app.list.CollectionOps.plusEntry
import pa.f0.K2
import pa.f0.b
import pa.j0.q5
import zyx.unico.sdk.basic.App
import zyx.unico.sdk.bean.hd.GqDetailInfo

/**
 * Keeps detail info in a map keyed by detailId.
 */
class MoonCakeViewModel : b() {
    val detailLiveData = K2<Map<Int,GqDetailInfo>>()
    
    fun markMoonCakeUsed(dbUuid: String,boxId: Int,detailId:Int) {
        empty().openDragonBoatBox(dbUuid, boxId,object :RequestHolder<Any>(){
            override fun onSuccess(t: Any?) {
                // If detailId has no cached entry, nothing is posted.
                detailLiveData.t9()?.get(detailId)?.let {
                    val moonCakeBags = it.moonCakeBags?.let { moons->
                        moons.mapList { m ->
                            if (m.boxId==boxId) {
                                // The bag whose boxId matches is copied with status 2.
                                m.copy(status = 2)
                            } else null
                        }
                    }
                    // A new map is posted with this detailId's entry replaced.
                    detailLiveData.f8(detailLiveData.t9().orEmpty().plusEntry(detailId, it.copy(moonCakeBags = moonCakeBags)))
                    q5.w4(App.getInstance()).r8(Intent("actionHD51StateRefresh"))
                }
            }
        })
    }

    fun requestDetail(detailId: Int){
        StyleConfig.runTask {
            empty().fetchCpDetail(detailId,object :RequestHolder<GqDetailInfo>(){
                override fun onSuccess(t: GqDetailInfo) {
                    super.onSuccess(t)
                    // Each fetch replaces any earlier entry for the same detailId.
                    detailLiveData.f8(detailLiveData.t9().orEmpty().plusEntry(detailId, t))
                }
            })
        }
    }
}
