/*
 * Exposes wall data, its load state and a setting value as LiveData. Each is filled from callbacks
 * of requests started through empty().
 */
package app.prinolia.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.api.RequestHolder
import app.api.empty
import app.core.LoadState
import zyx.unico.sdk.bean.PrinoLiaBean
import zyx.unico.sdk.bean.PrinoLiaSettingBean

class PrinoLiaViewModel : ViewModel() {

    val wallData = MutableLiveData<PrinoLiaBean>()
    val loading = MutableLiveData<LoadState>()
    val settingData = MutableLiveData<PrinoLiaSettingBean>()

    fun loadPrinoLia(wallId: Int) {
        loading.value = LoadState.LOADING
        empty().requestPrinoLia(wallId, object : RequestHolder<PrinoLiaBean>() {
            override fun onFailure(e: Throwable) {
                loading.value = LoadState.FAILURE
                // Clearing wallData on failure stops observers from keeping stale content.
                wallData.value = null
            }

            override fun onSuccess(t: PrinoLiaBean) {
                loading.value = LoadState.SUCCESS
                wallData.value = t
            }

        })
    }

    /**
     * settingData changes only on success, and only if a setting was already loaded, because a
     * null value stays null. settingValue goes in as the first argument of copy.
     */
    fun updateSettingValue(settingValue: Int) {
        empty().updatePrinoLiaSetting(settingValue, object : RequestHolder<Any?>() {
            override fun onSuccess(o: Any?) {
                settingData.value = settingData.value?.copy(settingValue)
            }

        })
    }

    /**
     * There is no failure override, so on error settingData keeps its previous value.
     */
    fun loadPrinoLiaSetting() {
        empty().requestPrinoLiaSetting(object : RequestHolder<PrinoLiaSettingBean>() {
            override fun onSuccess(t: PrinoLiaSettingBean) {
                settingData.value = t
            }

        })
    }
}
