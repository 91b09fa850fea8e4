/*
 * Holds the noble and bag screen data in four LiveData fields, each written from a request's
 * success callback. The load methods replace a field with the server result, while equipItem and
 * unequipItem send a request and then rewrite the current bag content list instead of reloading
 * it. Only onSuccess is overridden, so these fields change only on success.
 */
package app.noble

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.api.RequestHolder
import app.api.empty
import zyx.unico.sdk.bean.ZennoRaBean
import zyx.unico.sdk.bean.ZennoRaContentBean
import zyx.unico.sdk.bean.ZennoRaDetailsBean
import zyx.unico.sdk.bean.NobleDetailsBean
import zyx.unico.sdk.bean.NoblePrivilegeBean

class NobleViewModel : ViewModel() {
    val nobleDetailLiveData = MutableLiveData<NobleDetailsBean>()
    val privilegeLiveData = MutableLiveData<NoblePrivilegeBean>()
    val bagListLiveData = MutableLiveData<List<ZennoRaBean>>()
    val bagContentLiveData = MutableLiveData<List<ZennoRaContentBean>>()

    // 更装备
    fun equipItem(data: ZennoRaContentBean) {
        // A null equipmentId is sent as 0.
        empty().useEquipment(data.equipmentId?:0, object : RequestHolder<Any?>() {
            override fun onSuccess(o: Any?) {
                // Marks only the matching item in use and clears the rest; ids [5, 7, 9] with 7
                // equipped give useFlag [0, 1, 0]. If no list is loaded yet the value stays null.
                bagContentLiveData.value = bagContentLiveData.value?.let { list ->
                    list.map {
                        if (it.equipmentId == data.equipmentId){
                            it.copy(useFlag = 1)
                        } else {
                            it.copy(useFlag = 0)
                        }
                    }
                }
            }
        })
    }

    fun unequipItem(data: ZennoRaContentBean) {
        empty().unuseEquipment(data.equipmentId?:0, object : RequestHolder<Any?>() {
            override fun onSuccess(o: Any?) {
                bagContentLiveData.value = bagContentLiveData.value?.let { list ->
                    list.map {
                        // Every item is cleared, not just the one passed: [0, 1, 0] becomes [0, 0,
                        // 0].
                        it.copy(useFlag = 0)
                    }
                }
            }
        })
    }

    fun loadBag() {
        empty().getTitleList(object : RequestHolder<List<ZennoRaBean>>() {
            override fun onSuccess(t: List<ZennoRaBean>) {
                bagListLiveData.value = t
            }
        })
    }

    fun loadPrivilege(id: Int) {
        empty().getNoblePrivilegeList(id, object : RequestHolder<NoblePrivilegeBean?>() {
            override fun onSuccess(bean: NoblePrivilegeBean?) {
                // A null bean is stored as is, so observers must handle null.
                privilegeLiveData.value = bean
            }
        })
    }


    fun loadNobleDetails() {
        empty().getNobleDetails(object : RequestHolder<NobleDetailsBean?>() {
            override fun onSuccess(bean: NobleDetailsBean?) {
                nobleDetailLiveData.value = bean
            }
        })
    }

    fun loadBagContents(id: Int) {
        empty().getMyEquipments(1, 20, id, 0, object : RequestHolder<ZennoRaDetailsBean>() {
            override fun onSuccess(t: ZennoRaDetailsBean) {
                // Null content becomes an empty list, so observers always get a list.
                bagContentLiveData.value = t.content ?: emptyList()
            }
        })
    }
}
