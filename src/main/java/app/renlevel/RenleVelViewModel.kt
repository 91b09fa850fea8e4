/*
 * Backs a publish-and-browse screen. Each action sends one request through empty(), and reports
 * the result through its own LiveData. Publishing, either directly or after a file upload, sets
 * stateData to LOADING, then to SUCCESS or FAILURE, then straight back to IDLE. Observers
 * therefore see each outcome once, and the state is ready for the next attempt. refreshData is
 * pulsed in the same way after a delete.
 */
package app.renlevel

import app.api.RequestHolder
import app.api.empty
import app.core.LoadState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import app.media.UploadManager
import zyx.unico.sdk.bean.RenleVelDetailBean
import zyx.unico.sdk.bean.RenleVelRandomBean
import zyx.unico.sdk.tools.Util

class RenleVelViewModel : ViewModel() {
    val tabsData = MutableLiveData<List<String>>()
    val detailData = MutableLiveData<RenleVelDetailBean>()
    val refreshData = MutableLiveData<Any>()
    val stateData = MutableLiveData<LoadState>()

    val randomContentData = MutableLiveData<String>()

    private fun submitContentRequest(type: Int, content: String, fileUrl: String?) {
        empty().publish(type, content, fileUrl, object : RequestHolder<Any?>() {
            override fun onSuccess(t: Any?) {
                // setValue dispatches synchronously, so active observers receive SUCCESS and then
                // IDLE, and IDLE is what remains stored.
                stateData.setValue(LoadState.SUCCESS)
                stateData.setValue(LoadState.IDLE)
            }

            override fun onFailure(e: Throwable) {
                super.onFailure(e)
                stateData.setValue(LoadState.FAILURE)
                stateData.setValue(LoadState.IDLE)
            }
        })
    }

    fun publishContent(type: Int, content: String, fileUrl: String? = null) {
        stateData.value = LoadState.LOADING
        submitContentRequest(type, content, fileUrl)
    }

    /**
     * The LOADING set here covers both the upload and the publish request that follows it.
     */
    fun uploadFile(type: Int, content: String, contentUrl: String, time: Long = 0) {
        stateData.value = LoadState.LOADING

        UploadManager.uploadFilePath(contentUrl) { status, currentProgress, totalProgress, fileUrl ->
            when (status) {
                UploadManager.UploadStatus.SUCCESS -> {
                    // For type 2 the time is appended as a query parameter: an uploaded url x with
                    // time 15 becomes "x?time=15".
                    val newFileUrl = if (type == 2) "$fileUrl?time=$time" else fileUrl
                    submitContentRequest(type, content, newFileUrl)
                }
                UploadManager.UploadStatus.FAILED -> {
                    Util.showToast("上传失败")
                    // setValue must run on the main thread, so the failure states are posted there
                    // from the upload callback.
                    Util.runOnMainThread {
                        stateData.value = LoadState.FAILURE
                        stateData.value = LoadState.IDLE
                    }
                }
                else -> {}
            }
        }
    }

    fun loadRandomBottle() {
        empty().getRandomBottle(object : RequestHolder<RenleVelRandomBean>() {
            override fun onSuccess(t: RenleVelRandomBean) {
                randomContentData.value = t.randomContent
            }
        })
    }

    fun deleteRenleVel(id: Int) {
        empty().deleteBottle(id, object : RequestHolder<Any?>() {
            override fun onSuccess(t: Any?) {
                // A non-null value followed by null acts as a one-shot refresh signal; observers
                // need to ignore the null.
                refreshData.value = Any()
                refreshData.value = null
            }
        })
    }

    fun loadTabTitles() {
        empty().getTabs(object : RequestHolder<List<String>?>() {
            override fun onSuccess(t: List<String>?) {
                tabsData.value = t ?: emptyList()
            }

            override fun onFailure(e: Throwable) {
                // Failure yields the same empty list as a null success, so observers always get a
                // list.
                tabsData.value = emptyList()
            }
        })
    }

    fun loadDetail(id: Int) {
        empty().getDetail(id, object : RequestHolder<RenleVelDetailBean>() {
            override fun onSuccess(t: RenleVelDetailBean) {
                detailData.value = t
            }
        })
    }
}
