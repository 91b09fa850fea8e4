/*
 * Makes sure one remote file exists in a "files/gift" folder next to the app's external cache
 * folder, downloading it only if missing. The absolute paths of downloads in progress are kept in
 * a plain list, so a file that is already downloading is not requested twice. Failed or cancelled
 * downloads are retried every ten seconds from the main thread until the file exists.
 */
package app.media

import android.os.Handler
import android.os.Looper
import java.io.File
import zyx.unico.sdk.tools.Util

object GiftDownloader {

    val instance get() = this
    private val pendingUrls = mutableListOf<String>()

    fun fetchGiftFile() {
        val giftDir = File(Util.appContext.externalCacheDir!!.parent, "files/gift")
        val giftFile = File(giftDir, fileNameFor(AppConfig.instance.tpXyMp4))
        downloadIfMissing(AppConfig.instance.tpXyMp4, giftFile)
    }

    fun fileNameFor(url: String): String {
        return if (url.lastIndexOf("/") < 0) url.hashCode().toString() else url.substring(url.lastIndexOf("/") + 1)
    }

    fun downloadIfMissing(remoteUrl: String, localFile: File) {
        // The pending list is unsynchronized, so every call must come from the main thread,
        // including the retries posted to the main looper.
        require(Util.isMainThread)
        if (localFile.exists()) return
        if (pendingUrls.contains(localFile.absolutePath)) return

        pendingUrls.add(localFile.absolutePath)
        DownloadUtil.download(remoteUrl, localFile) { status, progress, total ->
            if (status != DownloadUtil.DownloadStatus.DOWNLOADING) {
                // Any status other than downloading ends the attempt and clears the path, so the
                // retry call can start again.
                pendingUrls.remove(localFile.absolutePath)
            }
            // retry after 10 seconds when the download failed or was cancelled
            if (status == DownloadUtil.DownloadStatus.DOWNLOAD_FAILED || status == DownloadUtil.DownloadStatus.DOWNLOAD_CANCEL) {
                Handler(Looper.getMainLooper()).postDelayed({ downloadIfMissing(remoteUrl, localFile) }, 10000)
            }
        }
    }
}
