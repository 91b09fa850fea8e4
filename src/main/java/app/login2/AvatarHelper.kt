/*
 * Holds process-wide helpers for avatar login steps: a confirm-only tip dialog on the current top
 * activity, a LiveData channel for pending messages, and a chain that downloads a remote avatar to
 * the cache and uploads it. The upload result reaches the caller as a URL string on the main
 * thread.
 */
package app.login2

import app.core.ActivityStack
import app.dialog2.FreezingLogoutTipDialog
import androidx.lifecycle.MutableLiveData
import app.media.DownloadUtil
import app.media.UploadManager
import zyx.unico.sdk.tools.Util
import java.io.File

object AvatarHelper {
    /**
     * postMessage uses postValue, so any thread may publish. If several posts land before the main
     * thread runs, observers see only the latest.
     */
    val pendingMessages = MutableLiveData<String?>()


    fun showUploadDialog(content: String?, callback: () -> Unit) {
        // With no top activity the method returns at once and callback never runs.
        val activity = ActivityStack.getInstance().getTopActivity() ?: return
        FreezingLogoutTipDialog.FreezingTipBuilder(activity).withCallbackAndContent(
            object : FreezingLogoutTipDialog.FreezingTipCallback {
                override fun onConfirm() {
                    // Only confirmation triggers callback. The builder is given no other action
                    // here.
                    callback()
                }
            },
            content ?: ""
        ).show()
    }

    fun postMessage(message: String) {
        pendingMessages.postValue(message)
    }

    // 下载头像并上传到服务器
    fun downloadAvatar(avatarUrl: String?, callback: (String) -> Unit) {
        // A null or empty URL answers synchronously with an empty string on the caller's thread,
        // without the main-thread hop the other paths use.
        if (avatarUrl.isNullOrEmpty()) {
            callback("")
            return
        }

        // A millisecond timestamp gives each download its own file name under cacheDir/avatars.
        val file = File(Util.appContext.cacheDir, "avatars/${System.currentTimeMillis()}.jpg")
        DownloadUtil.download(avatarUrl, file) { status, _, _ ->
            when (status) {
                DownloadUtil.DownloadStatus.DOWNLOAD_SUCCESS -> {
                    // 上传到服务器
                    UploadManager.uploadPaths(
                        listOf(file.absolutePath).toTypedArray()
                    ) { uploadStatus, _, _, urls ->
                        if (uploadStatus == UploadManager.UploadStatus.SUCCESS) {
                            // SUCCESS and FAILED both report the first returned URL, or an empty
                            // string when there is none. Any other upload status produces no
                            // callback.
                            Util.runOnMainThread {
                                callback(urls.firstOrNull() ?: "")
                            }
                        } else if (uploadStatus == UploadManager.UploadStatus.FAILED) {
                            Util.runOnMainThread {
                                callback(urls.firstOrNull() ?: "")
                            }
                        }
                    }
                }

                DownloadUtil.DownloadStatus.DOWNLOAD_FAILED -> {
                    // A failed download skips the upload and reports an empty string.
                    Util.runOnMainThread { callback("") }
                }

                else -> {
                    // 其他状态不处理
                }
            }
        }
    }
}
