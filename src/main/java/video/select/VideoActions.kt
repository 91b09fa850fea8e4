/*
 * Runs the server requests for the video list on behalf of a FragmentActivity. deleteVideos,
 * auditVideo and downloadVideo each show a LoadingDialog, send the request through
 * fromActivity(activity), and dismiss the dialog on success or failure. The caller's callback runs
 * only on success. loadVideos shows no dialog and hands the received list to its callback.
 */
package video.select

import androidx.fragment.app.FragmentActivity
import app.api.fromActivity
import app.api.RequestHolder
import androidx.lifecycle.MutableLiveData
import app.ui.loading.LoadingDialog
import zyx.unico.sdk.bean.VideoBean
import zyx.unico.sdk.tools.Util

object VideoActions {
    val loadingIds = MutableLiveData<String>()

    fun deleteVideos(
        activity: FragmentActivity,
        videoIds: String,
        callback: Function0<Unit>
    ) {
        val loadingDialog = LoadingDialog.Builder(activity)
            .build()
        loadingDialog.show()
        // On success the callback runs while the dialog is still showing and is dismissed
        // afterwards. On failure the base RequestHolder handling runs and the callback is not
        // called.
        fromActivity(activity).deleteVideos(
            videoIds,
            object : RequestHolder<Any?>() {
                override fun onSuccess(result: Any?) {
                    callback()
                    loadingDialog.dismiss()
                }

                override fun onFailure(e: Throwable) {
                    super.onFailure(e)
                    loadingDialog.dismiss()
                }
            }
        )
    }

    /**
     * Same flow as deleteVideos, for a single numeric id.
     */
    fun auditVideo(
        activity: FragmentActivity,
        videoId: Int,
        callback: Function0<Unit>
    ) {
        val loadingDialog = LoadingDialog.Builder(activity)
            .build()
        loadingDialog.show()
        fromActivity(activity).auditVideo(
            videoId,
            object : RequestHolder<Any?>() {
                override fun onSuccess(result: Any?) {
                    callback()
                    loadingDialog.dismiss()
                }

                override fun onFailure(e: Throwable) {
                    super.onFailure(e)
                    loadingDialog.dismiss()
                }
            }
        )
    }

    fun downloadVideo(
        activity: FragmentActivity,
        videoUrl: String,
        startMargin: Int,
        endMargin: Int,
        callback: Function0<Unit>
    ) {
        // Building the dialog and sending the request are posted to the main thread, so this may
        // be called from another thread, and the dialog may appear only after this method returns.
        Util.runOnMainThread {
            val loadingDialog = LoadingDialog.Builder(activity)
                .build()
            loadingDialog.show()
            // url and both numbers are sent as one '#'-separated value
            fromActivity(activity)
                .downloadVideo(
                    "${videoUrl}#${startMargin}#${endMargin}",
                    object : RequestHolder<Any?>() {
                        // Here the dialog is dismissed before the callback runs, the reverse order
                        // of deleteVideos and auditVideo.
                        override fun onSuccess(result: Any?) {
                            loadingDialog.dismiss()
                            callback()
                        }

                        override fun onFailure(e: Throwable) {
                            super.onFailure(e)
                            loadingDialog.dismiss()
                        }
                    }
                )
        }
    }

    fun loadVideos(
        activity: FragmentActivity,
        showLoading: Boolean,
        callback: Function1<ArrayList<VideoBean>, Unit>
    ) {
        // Only onSuccess is overridden, so a failure gets the base RequestHolder handling and the
        // callback is not called.
        fromActivity(activity).loadVideos(
            object : RequestHolder<ArrayList<VideoBean>>() {
                override fun onSuccess(
                    result: ArrayList<VideoBean>
                ) {
                    callback(result)
                }
            }
        )
    }
}
