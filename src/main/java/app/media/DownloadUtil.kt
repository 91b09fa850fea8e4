package app.media

import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors

/** Downloads a URL to a file on a worker thread, reporting (status, bytes read, total bytes) as it goes. */
object DownloadUtil {

    val instance get() = this

    enum class DownloadStatus { DOWNLOADING, DOWNLOAD_SUCCESS, DOWNLOAD_FAILED, DOWNLOAD_CANCEL }

    private val executor = Executors.newFixedThreadPool(3)

    fun download(url: String?, file: File, callback: (DownloadStatus, Int, Int) -> Unit) {
        executor.execute {
            // The data goes to a temporary file first, so a failed download never leaves a partial target.
            val temp = File(file.parentFile, file.name + ".tmp")
            try {
                file.parentFile?.mkdirs()
                val connection = URL(url).openConnection() as HttpURLConnection
                try {
                    val total = connection.contentLength
                    connection.inputStream.use { input ->
                        temp.outputStream().use { output ->
                            val buffer = ByteArray(8192)
                            var read = 0
                            while (true) {
                                val n = input.read(buffer)
                                if (n < 0) break
                                output.write(buffer, 0, n)
                                read += n
                                callback(DownloadStatus.DOWNLOADING, read, total)
                            }
                        }
                    }
                    if (!temp.renameTo(file)) throw java.io.IOException("cannot move download to $file")
                    callback(DownloadStatus.DOWNLOAD_SUCCESS, file.length().toInt(), total)
                } finally {
                    connection.disconnect()
                }
            } catch (e: Exception) {
                temp.delete()
                callback(DownloadStatus.DOWNLOAD_FAILED, 0, 0)
            }
        }
    }
}
