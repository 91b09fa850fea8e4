/*
 * Holds a member's video list and drives upload and delete for it. Upload runs in two steps:
 * uploadLocalFile sends the file through UploadManager, and UploadCallback receives the result. On
 * success, uploadVideo builds a key from the remote URL and the video size, and submitUpload
 * registers that key with the server. A successful submit or delete reloads the list through
 * loadVideos, which updates videos, videoCount and listState together.
 */
package app.video.edit

import app.api.RequestHolder
import app.api.empty
import app.core.LoadState
import app.media.UploadManager
import app.ui.loading.LoadingDialog
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import zyx.unico.sdk.bean.VideoBean
import zyx.unico.sdk.main.personal.profile.userinfo.video.EditVideoActivity
import zyx.unico.sdk.tools.Util

class VideoEditViewModel : ViewModel() {

    val videos = MutableLiveData<List<VideoBean>>()
    val listState = MutableLiveData<LoadState>()
    val uploadState = MutableLiveData<LoadState>()
    /**
     * Set to a fresh object and then to null at once, so active observers see a non-null pulse and
     * later observers see only null.
     */
    val refreshSignal = MutableLiveData<Any?>()

    private val _selectedIndex = MutableLiveData<Int>()

    val busyFlag = MutableLiveData<Boolean>()

    // 视频数量
    val videoCount = MutableLiveData<Int>()

    /**
     * On failure, videos and videoCount keep their previous values and only listState changes.
     */
    fun loadVideos(memberId: Int) {
        listState.setValue(LoadState.LOADING)
        empty().fetchVideos(memberId, object : RequestHolder<List<VideoBean>>() {
            override fun onSuccess(data: List<VideoBean>) {
                videos.setValue(data)
                videoCount.setValue(data.size) // 更新视频数量
                listState.setValue(LoadState.SUCCESS)
            }

            override fun onFailure(e: Throwable) {
                super.onFailure(e)
                listState.setValue(LoadState.FAILURE)
            }
        })
    }

    fun uploadLocalFile(localFilePath: String, width: Int, height: Int, videoType: Int) {
        uploadState.setValue(LoadState.LOADING)
        UploadManager.uploadFilePath(localFilePath, UploadCallback(width, height, videoType, this))
    }

    /**
     * Carries the size, type and view model because UploadManager reports only status, progress,
     * total and the remote URL.
     */
    class UploadCallback(
        private val width: Int,
        private val height: Int,
        private val videoType: Int,
        private val viewModel: VideoEditViewModel
    ) : Function4<UploadManager.UploadStatus, Long, Long, String, Unit> {
        override fun invoke(
            status: UploadManager.UploadStatus,
            progress: Long,
            total: Long,
            remoteUrl: String
        ) {
            // Only SUCCESS and FAILED act, and any other status is ignored.
            when (status) {
                UploadManager.UploadStatus.SUCCESS -> uploadVideo(width, height, videoType, viewModel, remoteUrl)
                UploadManager.UploadStatus.FAILED -> {
                    Util.showToast("上传失败")
                    // LiveData.setValue must run on the main thread, so the state change is posted
                    // there.
                    Util.runOnMainThread {
                        viewModel.uploadState.setValue(LoadState.FAILURE)
                    }
                }
                else -> {}
            }
        }
    }

    companion object {
        fun uploadVideo(
            width: Int,
            height: Int,
            videoType: Int,
            viewModel: VideoEditViewModel,
            filePath: String
        ) {
            // For example, "v/a.mp4", 720 and 1280 give the key "v/a.mp4#720#1280".
            val key = "$filePath#$width#$height"
            submitUpload(width, height, videoType, viewModel, key)
        }

        fun submitUpload(
            width: Int,
            height: Int,
            videoType: Int,
            viewModel: VideoEditViewModel,
            key: String
        ) {
            empty().submitVideo(key, videoType, object : RequestHolder<Any?>() {
                override fun onSuccess(data: Any?) {
                    // loadVideos only starts the reload, so SUCCESS is set before the new list
                    // arrives.
                    viewModel.loadVideos(Util.getSelfUserInfo().id)
                    viewModel.uploadState.setValue(LoadState.SUCCESS)
                    viewModel.refreshSignal.setValue(Any())
                    viewModel.refreshSignal.setValue(null)
                }

                override fun onFailure(e: Throwable) {
                    super.onFailure(e)
                    viewModel.uploadState.setValue(LoadState.FAILURE)
                }
            })
        }
    }

    fun deleteVideo(activity: EditVideoActivity, video: VideoBean?) {
        if (video == null) return
        // A new dialog is built on each call and is cancelable by default, so the user can close
        // it while the delete is pending.
        val loadingDialog = LoadingDialog.Builder(activity).build()
        loadingDialog.show()
        empty().deleteVideoById(video.id.toString(), object : RequestHolder<Any?>() {
            override fun onSuccess(data: Any?) {
                super.onSuccess(data)
                Util.showToast("删除成功")
                loadVideos(Util.getSelfUserInfo().id) // 刷新视频列表
                // The dialog closes on both outcomes and does not wait for the reload to finish.
                loadingDialog.dismiss()
            }

            override fun onFailure(e: Throwable) {
                super.onFailure(e)
                loadingDialog.dismiss()
            }
        })
    }

    // 设置选中的索引
    fun setSelectedIndex(index: Int) {
        // An equal value skips setValue, so observers are not notified again.
        if (_selectedIndex.value != index) {
            _selectedIndex.setValue(index)
        }
    }
}
