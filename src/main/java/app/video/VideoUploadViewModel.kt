/*
 * Loads the video list and uploads a local video in two steps. UploadManager first sends the file,
 * then the returned remote URL is submitted to the server with its type and index. Each step
 * reports through uploadState. A successful submit posts a local VideoBean, reloads the list and
 * fires uploadFinished.
 */
package app.video

import app.api.RequestHolder
import app.api.empty
import app.core.LoadState
import app.media.UploadManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import zyx.unico.sdk.bean.VideoBean
import zyx.unico.sdk.tools.Util

/**
 * 视频上传页 ViewModel。
 *
 * 使用 UploadManager 处理文件上传。
 */
class VideoUploadViewModel : ViewModel() {

    /** 视频数据，用于通知UI更新。 */
    val videoData = MutableLiveData<VideoBean>()

    /** 视频列表加载状态（LOADING / SUCCESS / FAILURE）。 */
    val listLoadState = MutableLiveData<LoadState>()

    /** 视频上传状态（LOADING / SUCCESS / FAILURE）。 */
    val uploadState = MutableLiveData<LoadState>()

    /** 上传完成事件。 */
    val uploadFinished = MutableLiveData<Any?>()

    /**
     * 加载视频列表。
     */
    fun loadVideoList() {
        // setValue requires the main thread, so this must be called from it.
        listLoadState.setValue(LoadState.LOADING)
        empty().getVideoList(object : RequestHolder<ArrayList<VideoBean>>() {
            override fun onSuccess(t: ArrayList<VideoBean>) {
                // The fetched list is not posted as is; only its first item is.
                videoData.setValue(t.firstOrNull())
                listLoadState.setValue(LoadState.SUCCESS)
            }

            override fun onFailure(e: Throwable) {
                super.onFailure(e)
                listLoadState.setValue(LoadState.FAILURE)
            }
        })
    }

    /**
     * 上传本地文件并提交到服务器。
     *
     * @param localFilePath 本地文件路径
     * @param type 视频类型
     * @param index 视频索引
     */
    fun uploadLocalFile(localFilePath: String, type: Int, index: Int) {
        uploadState.setValue(LoadState.LOADING)
        // Only the SUCCESS and FAILED statuses are handled; any other status is ignored.
        UploadManager.uploadFilePath(localFilePath) { status, _, _, remoteUrl ->
            when (status) {
                UploadManager.UploadStatus.SUCCESS -> {
                    // retryUpload only forwards to uploadVideo with the remote URL.
                    retryUpload(type, index, this, remoteUrl)
                }
                UploadManager.UploadStatus.FAILED -> {
                    Util.showToast("上传失败")
                    // The failure state is set through runOnMainThread because LiveData.setValue
                    // is only allowed on the main thread.
                    Util.runOnMainThread { uploadState.setValue(LoadState.FAILURE) }
                }
                else -> {}
            }
        }
    }

    private companion object {
        fun uploadVideo(
            type: Int,
            index: Int,
            viewModel: VideoUploadViewModel,
            url: String
        ) {
            // The fields are joined with '#': url a.mp4, type 2 and index 1 give "a.mp4#2#1".
            val videoParam = "$url#$type#$index"
            empty().submitVideo(videoParam, object : RequestHolder<Any?>() {
                override fun onSuccess(t: Any?) {
                    val video = VideoBean(0, 0, 0, url, 0, index, type, false)
                    viewModel.videoData.setValue(video)
                    // The locally built VideoBean shows first; loadVideoList then replaces
                    // videoData with the first item of the refreshed list.
                    viewModel.loadVideoList()
                    viewModel.uploadState.setValue(LoadState.SUCCESS)
                    viewModel.uploadFinished.setValue(Any())
                    // Resetting to null right away makes the event one-shot: current observers see
                    // a non-null value once, and later observers get null.
                    viewModel.uploadFinished.setValue(null)
                }

                override fun onFailure(e: Throwable) {
                    super.onFailure(e)
                    viewModel.uploadState.setValue(LoadState.FAILURE)
                }
            })
        }

        fun retryUpload(
            type: Int,
            index: Int,
            viewModel: VideoUploadViewModel,
            url: String
        ) = uploadVideo(type, index, viewModel, url)
    }
}
