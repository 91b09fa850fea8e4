/*
 * Holds GqDetailInfo records keyed by detail id in one LiveData map. requestDetail loads a record
 * into that map. After the server accepts a box opening, markMoonCakeUsed updates the loaded
 * record and then sends a local refresh broadcast.
 */
package pa.festival

import android.content.Intent
import app.api.RequestHolder
import app.api.empty
import app.list.CollectionOps.mapList
import app.list.CollectionOps.plusEntry
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import zyx.unico.sdk.basic.App
import zyx.unico.sdk.bean.hd.GqDetailInfo

class MoonCakeViewModel : ViewModel() {
    val detailLiveData = MutableLiveData<Map<Int,GqDetailInfo>>()
    
    fun markMoonCakeUsed(dbUuid: String,boxId: Int,detailId:Int) {
        empty().openDragonBoatBox(dbUuid, boxId,object :RequestHolder<Any?>(){
            override fun onSuccess(t: Any?) {
                // Nothing is updated or broadcast when this detail id has no loaded record.
                detailLiveData.value?.get(detailId)?.let {
                    // The lambda gives a copy with boxStatus 2 for the bag whose boxId matches and
                    // null for every other bag; mapList decides how those nulls shape the new
                    // list.
                    val moonCakeBags = it.moonCakeBags?.let { moons->
                        moons.mapList { m ->
                            if (m.boxId==boxId) {
                                m.copy(boxStatus = 2)
                            } else null
                        }
                    }
                    detailLiveData.setValue(detailLiveData.value.orEmpty().plusEntry(detailId, it.copy(moonCakeBags = moonCakeBags)))
                    LocalBroadcastManager.getInstance(App.getInstance()).sendBroadcast(Intent("actionHD51StateRefresh"))
                }
            }
        })
    }

    fun requestDetail(detailId: Int){
        StyleConfig.runTask {
            empty().fetchCpDetail(detailId,object :RequestHolder<GqDetailInfo>(){
                override fun onSuccess(t: GqDetailInfo) {
                    super.onSuccess(t)
                    detailLiveData.setValue(detailLiveData.value.orEmpty().plusEntry(detailId, t))
                }
            })
        }
    }
}
