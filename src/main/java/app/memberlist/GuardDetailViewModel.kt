/*
 * Holds the guard purchase screen's open info and the privilege list of whichever guard option is
 * selected, both as LiveData. loadOpenInfo fetches the info, shows the first option's privileges,
 * then applies any server-preselected option through selectGuard. selectGuard updates the
 * selection flags in place on the stored info and republishes it.
 */
package app.memberlist

import app.api.RequestHolder
import app.api.empty
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import zyx.unico.sdk.bean.SHDescItemInfo
import zyx.unico.sdk.bean.SHOpenInfo
import zyx.unico.sdk.bean.SHProductItemInfo

class GuardDetailViewModel : ViewModel() {
    val openInfo = MutableLiveData<SHOpenInfo>()
    val privileges = MutableLiveData<List<SHDescItemInfo?>?>()
    fun selectGuard(data: SHProductItemInfo) {
        // Does nothing until loadOpenInfo has stored a result.
        val openInfo = openInfo.value ?: return
        val ls = openInfo.guardConfigInfos ?: listOf()
        // Options are matched by id, so exactly one option ends with defaultSelected 1 only if ids
        // are distinct.
        ls.forEach {
            if (it.id == data.id) {
                it.defaultSelected = 1
                val ps = it.privilegeList ?: listOf()
                privileges.value = ps
            } else it.defaultSelected = 0
        }
        // The same mutated instance is assigned back so observers are notified of the changed
        // selection flags.
        this.openInfo.value = openInfo
    }

    fun loadOpenInfo(productId: Int) {
        empty().requestOpenInfo(productId, object : RequestHolder<SHOpenInfo>() {
            override fun onSuccess(data: SHOpenInfo) {
                val gs = data.guardConfigInfos
                val first = gs?.firstOrNull()
                val ps = first?.privilegeList ?: listOf()
                // The first option's privileges are shown by default and are replaced below if
                // another option is marked selected.
                privileges.value = ps
                openInfo.value = data
                val selected = data.guardConfigInfos?.firstOrNull { it.defaultSelected == 1 }
                if (selected != null) selectGuard(selected)
            }
        })
    }
}
