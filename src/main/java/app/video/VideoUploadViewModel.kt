package app.video

import app.api.RequestHolder
import app.api.empty
import app.core.LoadState
import app.media.UploadManager
import pa.f0.K2
import pa.f0.b
import zyx.unico.sdk.bean.VideoBean
import zyx.unico.sdk.tools.Util

/**
 * 视频上传页 ViewModel。
 *
 * 使用 UploadManager 处理文件上传。
 */
class VideoUploadViewModel : b() {

    /** 视频数据，用于通知UI更新。 */
    val videoData = K2<VideoBean>()

    /** 视频列表加载状态（LOADING / SUCCESS / FAILURE）。 */
    val listLoadState = K2<LoadState>()

    /** 视频上传状态（LOADING / SUCCESS / FAILURE）。 */
    val uploadState = K2<LoadState>()

    /** 上传完成事件。 */
    val uploadFinished = K2<Any?>()

    /**
     * 加载视频列表。
     */
    fun loadVideoList() {
        // The list state goes to LOADING before the request, so it can only end as SUCCESS or
        // FAILURE afterwards.
        listLoadState.f8(LoadState.LOADING)
        empty().getVideoList(object : RequestHolder<ArrayList<VideoBean>>() {
            override fun onSuccess(t: ArrayList<VideoBean>) {
                // The fetched list is not posted as is; it goes through pa.pb.K2.v7 first.
                videoData.f8(pa.pb.K2.v7(t))
                listLoadState.f8(LoadState.SUCCESS)
            }

            override fun onFailure(e: Throwable) {
                super.onFailure(e)
                listLoadState.f8(LoadState.FAILURE)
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
        uploadState.f8(LoadState.LOADING)
        // Only SUCCESS and FAILED are handled. Every other status is ignored, so uploadState stays
        // LOADING until one of those two arrives.
        UploadManager.uploadFilePath(localFilePath) { status, _, _, remoteUrl ->
            when (status) {
                UploadManager.UploadStatus.SUCCESS -> {
                    // The remote URL from the upload is handed on, so the submit step starts only
                    // after the file upload succeeds.
                    retryUpload(type, index, this, remoteUrl)
                }
                UploadManager.UploadStatus.FAILED -> {
                    Util.showToast("上传失败")
                    // The state change is wrapped in runOnMainThread because this callback is not
                    // assumed to run on the main thread.
                    Util.runOnMainThread { uploadState.f8(LoadState.FAILURE) }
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
            // The three values are joined with '#', for example url "u", type 2, index 1 gives
            // "u#2#1".
            val videoParam = "$url#$type#$index"
            empty().submitVideo(videoParam, object : RequestHolder<Any?>() {
                override fun onSuccess(t: Any?) {
                    val video = VideoBean(0, 0, 0, url, 0, index, type, false)
                    // The new item is published right away, and then the full list is reloaded,
                    // which can replace it.
                    viewModel.videoData.f8(video)
                    viewModel.loadVideoList()
                    viewModel.uploadState.f8(LoadState.SUCCESS)
                    // A non-null value is posted and then cleared back to null, so the held value
                    // is null again after each finish.
                    viewModel.uploadFinished.f8(Any())
                    viewModel.uploadFinished.f8(null)
                }

                override fun onFailure(e: Throwable) {
                    super.onFailure(e)
                    viewModel.uploadState.f8(LoadState.FAILURE)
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
