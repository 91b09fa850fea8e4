/*
 * Holds the anchor data, tab data and load state in LiveData and fills them from network requests.
 * loadAnchor sets LOADING, then either SUCCESS with the new bean or FAILURE. loadTabs posts tabs
 * only on success. markTaskReceived rewrites the current anchor bean once the server confirms the
 * claim.
 */
package app.fenvalia.ui

import app.api.empty
import app.api.RequestHolder
import app.core.LoadState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import app.list.CollectionOps
import zyx.unico.sdk.bean.FenvaLiaNewAnchorBean
import zyx.unico.sdk.bean.FenvaLiaTabBean

class FenvaLiaViewModel : ViewModel() {
    val tabLiveData = MutableLiveData<FenvaLiaTabBean>()
    val loadStateLiveData = MutableLiveData<LoadState>()
    val anchorLiveData = MutableLiveData<FenvaLiaNewAnchorBean>()

    fun markTaskReceived(taskId: String) {
        empty().requestTaskReceived(taskId, object : RequestHolder<Any?>() {
            override fun onSuccess(t: Any?) {
                // A new bean is built with copy rather than edited in place, so observers get a
                // fresh value. The lambda returns a copy with taskStatus 2 for the matching taskId
                // and null for the others, and CollectionOps.mapList decides how those results
                // form the list. A null task list becomes an empty list. If no bean was loaded
                // yet, the value stays null.
                anchorLiveData.value = anchorLiveData.value?.copy(
                    taskList = anchorLiveData.value?.taskList?.let { taskList ->
                        with(CollectionOps) { taskList.mapList() { bean ->
                            if (bean.taskId == taskId) bean.copy(taskStatus = 2) else null
                        } }
                    } ?: listOf()
                )
            }
        })
    }

    fun loadAnchor() {
        loadStateLiveData.value = LoadState.LOADING
        empty().requestAnchor(object : RequestHolder<FenvaLiaNewAnchorBean>() {
            override fun onFailure(e: Throwable) {
                super.onFailure(e)
                loadStateLiveData.value = LoadState.FAILURE
            }

            override fun onSuccess(t: FenvaLiaNewAnchorBean) {
                loadStateLiveData.value = LoadState.SUCCESS
                anchorLiveData.value = t
            }
        })
    }

    fun loadTabs() {
        empty().requestTabs(object : RequestHolder<FenvaLiaTabBean>() {
            override fun onSuccess(t: FenvaLiaTabBean) {
                tabLiveData.value = t
            }
        })
    }
}
