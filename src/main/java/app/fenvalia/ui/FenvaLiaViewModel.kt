package app.fenvalia.ui

import app.api.ApiCallback
import app.api.RequestHolder
import app.core.LoadState
import app.lifecycle.BaseViewModel
import app.lifecycle.MutableLiveData
import app.list.CollectionOps
import zyx.unico.sdk.bean.FenvaLiaNewAnchorBean
import zyx.unico.sdk.bean.FenvaLiaTabBean

class FenvaLiaViewModel : BaseViewModel() {
    val tabLiveData = MutableLiveData<FenvaLiaTabBean>()
    val loadStateLiveData = MutableLiveData<LoadState>()
    val anchorLiveData = MutableLiveData<FenvaLiaNewAnchorBean>()

    /**
     * On success, the task with this id gets taskStatus 2 in the current anchor data. With no
     * anchor data loaded, the value stays null. Failure changes nothing.
     */
    fun markTaskReceived(taskId: String) {
        RequestHolder.empty().requestTaskReceived(taskId, object : ApiCallback<Any?>() {
            override fun onSuccess(t: Any?) {
                anchorLiveData.value = anchorLiveData.value?.copy(
                    taskList = anchorLiveData.value?.taskList?.let { taskList ->
                        CollectionOps.mapList(taskList) { bean ->
                            if (bean.taskId == taskId) bean.copy(taskStatus = 2) else null
                        }
                    } ?: listOf()
                )
            }
        })
    }

    /**
     * State goes to LOADING, then SUCCESS or FAILURE. On success the state is set before the data.
     */
    fun loadAnchor() {
        loadStateLiveData.value = LoadState.LOADING
        RequestHolder.empty().requestAnchor(object : ApiCallback<FenvaLiaNewAnchorBean>() {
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

    /**
     * Tabs have no load state. tabLiveData only changes on success.
     */
    fun loadTabs() {
        RequestHolder.empty().requestTabs(object : ApiCallback<FenvaLiaTabBean>() {
            override fun onSuccess(t: FenvaLiaTabBean) {
                tabLiveData.value = t
            }
        })
    }
}
