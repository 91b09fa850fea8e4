/*
 * Uploads local files to object storage and reports progress and the resulting URLs through
 * callbacks. Each upload gets an id from taskCounter and stays in pendingTaskIds while it runs.
 * Once cancelTask or a final status removes the id, later progress and result callbacks are
 * dropped. startUpload sends one file with the account credentials, builds its public URL and
 * reports that URL to the server. uploadSingleFile wraps it for one file, while uploadFileArray
 * chains files one after another through uploadNext and sums progress over the whole set.
 */
package app.media

import app.api.RequestHolder
import app.api.empty
import app.cache.UserManager
import com.tencent.bugly.crashreport.CrashReport
import cn.ucloud.ufile.UfileClient
import cn.ucloud.ufile.api.ApiError
import cn.ucloud.ufile.auth.UfileObjectLocalAuthorization
import cn.ucloud.ufile.auth.sign.UfileSigner
import cn.ucloud.ufile.http.BaseHttpCallback
import cn.ucloud.ufile.util.MimeTypeUtil
import app.media.UploadManager.UploadStatus.FAILED
import app.media.UploadManager.UploadStatus.SUCCESS
import app.media.UploadManager.UploadStatus.UPLOADING
import cn.ucloud.ufile.api.`object`.ObjectConfig
import cn.ucloud.ufile.bean.PutObjectResultBean
import cn.ucloud.ufile.bean.UfileErrorBean
import kotlin.jvm.internal.Ref
import zyx.unico.sdk.basic.exceptions.UFileUploadFailureException
import java.io.File

/**
 * 文件上传管理器
 */
object UploadManager {

    /**
     * Status passed to every callback: SUCCESS and FAILED end a task, while UPLOADING may arrive
     * many times.
     */
    enum class UploadStatus {
        UPLOADING, SUCCESS, FAILED
    }

    /**
     * Ids of tasks still running; once an id is missing here, callbacks for that task stop and no
     * further file is started.
     */
    private val pendingTaskIds = ArrayList<Int>()
    /**
     * Last id handed out; ids start at 1 and are shared by single and multi-file uploads, so the
     * -1 returned by uploadFilePath never matches a real task.
     */
    private var taskCounter = 0

    /**
     * Returns true only if the task was still pending; nothing here aborts a request already sent,
     * it only silences its callbacks.
     */
    fun cancelTask(taskId: Int): Boolean = synchronized(this) { pendingTaskIds.remove(taskId) }

    fun uploadSingleFile(file: File, callback: (status: UploadStatus, uploadedBytes: Long, totalBytes: Long, url: String) -> Unit): Int {
        // Increment and registration happen under one lock; for example, a counter of 4 yields id
        // 5 and leaves the counter at 5.
        val taskId = synchronized(this) { (taskCounter + 1).also { taskCounter += 1 }.also { pendingTaskIds.add(it) } }
        // Wraps the caller's callback so the id is dropped once a final status arrives, after
        // which cancelTask returns false.
        val legalCallback: (status: UploadStatus, uploadedBytes: Long, totalBytes: Long, url: String) -> Unit = { status, uploadedBytes, totalBytes, url ->
            if (status == SUCCESS || status == FAILED) {
                synchronized(this) { pendingTaskIds.remove(taskId) }
            }
            callback(status, uploadedBytes, totalBytes, url)
        }
        startUpload(taskId, file, legalCallback)
        return taskId
    }

    /**
     * 上传文件
     *
     * @param files 需要上传的文件路径
     * @param callback 上传进度更新或上传成功后的回调
     */
    fun uploadPaths(files: Array<String>, callback: (status: UploadStatus, uploadedBytes: Long, totalBytes: Long, urls: List<String>) -> Unit): Int {
        // An empty array is only sent to the crash reporter; the call still goes on and returns a
        // task id.
        if (files.isEmpty())
            CrashReport.postCatchedException(NullPointerException("upload files count is NULL"))
        val filesArray = files.map { File(it) }.toTypedArray()
        return uploadFileArray(filesArray) { status, uploadedBytes, totalBytes, urls: List<String> ->
            callback.invoke(status, uploadedBytes, totalBytes, urls)
        }
    }

    fun uploadFilePath(filePath: String, callback: (status: UploadStatus, uploadedBytes: Long, totalBytes: Long, url: String) -> Unit): Int {
        val file = File(filePath)
        // A missing file fails at once through the callback, with a message in the url argument,
        // and -1 is returned instead of an id.
        return if (file.exists())
            uploadSingleFile(file, callback)
        else {
            callback.invoke(FAILED, 0, 0, "upload file is not exist: $filePath")
            -1
        }
    }

    /**
     * 上传文件
     *
     * @param files 需要上传的文件
     * @param callback 上传进度更新或上传成功后的回调
     */
    fun uploadFileArray(files: Array<File>, callback: (status: UploadStatus, uploadedBytes: Long, totalBytes: Long, urls: List<String>) -> Unit): Int {
        // Progress is measured against the sum of all file lengths; files of 100 and 300 bytes
        // give 400.
        val totalSize = files.map { it.length() }.sum()
        val uploadedBlockUrls = ArrayList<String>()
        // Collects each file's URL in upload order and is handed over with the final SUCCESS.
        val uploadedUrls = ArrayList<String>()

        // Ref holders let the nested callbacks share and update the index and byte count across
        // the chain of uploads.
        val uploadedSize = Ref.LongRef()
        val currentTaskIndex = Ref.IntRef()
        // Same id allocation as uploadSingleFile, kept in a Ref so it can be passed down the
        // chain.
        val taskId = synchronized(this) { Ref.IntRef().also { it.element = taskCounter + 1 }.also { taskCounter += 1 }.also { pendingTaskIds.add(it.element) } }

        uploadNext(this, currentTaskIndex, files, taskId, uploadedSize, callback, totalSize, uploadedBlockUrls, uploadedUrls)

        return taskId.element
    }

    /**
     * Called from a file's SUCCESS callback, so each file starts only after the previous one has
     * finished.
     */
    private fun continueUpload(uploadManager: UploadManager, currentUploadIndex: Ref.IntRef, files: Array<File>, taskId: Ref.IntRef, uploadedSize: Ref.LongRef, callback: (status: UploadStatus, uploadedBytes: Long, totalBytes: Long, urls: List<String>) -> Unit, totalSize: Long, uploadedBlockUrls: ArrayList<String>, uploadedUrls: ArrayList<String>) {
        uploadNext(uploadManager, currentUploadIndex, files, taskId, uploadedSize, callback, totalSize, uploadedBlockUrls, uploadedUrls)
    }

    // 依次上传下一个文件, 任务已取消或结束时不再继续
    private fun uploadNext(uploadManager: UploadManager, currentUploadIndex: Ref.IntRef, files: Array<File>, taskId: Ref.IntRef, uploadedSize: Ref.LongRef, callback: (status: UploadStatus, uploadedBytes: Long, totalBytes: Long, urls: List<String>) -> Unit, totalSize: Long, uploadedBlockUrls: ArrayList<String>, uploadedUrls: ArrayList<String>) {
        // Ends the chain once the task was cancelled, failed or completed.
        if (!synchronized(uploadManager) { pendingTaskIds.contains(taskId.element) }) {
            return
        }
        if (currentUploadIndex.element != files.size) {
            // Overall progress adds the lengths of finished files to the bytes sent of the current
            // one: with files of 100 and 300 bytes and 50 sent of the second, 150 of 400 is
            // reported.
            startUpload(taskId.element, files[currentUploadIndex.element]) { status, uploadedBytes, totalBytes, url ->
                uploadedSize.element = files.take(currentUploadIndex.element).map { it.length() }.sum() + uploadedBytes
                when (status) {
                    UPLOADING -> callback.invoke(status, uploadedSize.element, totalSize, uploadedBlockUrls)
                    FAILED -> {
                        // A failed file ends the whole task, and the remaining files are not
                        // attempted.
                        synchronized(this) { pendingTaskIds.remove(taskId.element) }
                        callback.invoke(status, uploadedSize.element, totalSize, uploadedBlockUrls)
                    }
                    SUCCESS -> {
                        // The index advances before the check, so after the last file it equals
                        // files.size and the final SUCCESS carries all URLs; earlier files report
                        // UPLOADING instead.
                        currentUploadIndex.element += 1
                        uploadedUrls.add(url)
                        if (currentUploadIndex.element == files.size) {
                            synchronized(this) { pendingTaskIds.remove(taskId.element) }
                            callback.invoke(status, uploadedSize.element, totalSize, uploadedUrls)
                        } else {
                            callback.invoke(UploadStatus.UPLOADING, uploadedSize.element, totalSize, uploadedBlockUrls)
                        }
                        // After the last file this call finds the id removed and returns.
                        continueUpload(uploadManager, currentUploadIndex, files, taskId, uploadedSize, callback, totalSize, uploadedBlockUrls, uploadedUrls)
                    }
                }
            }
        }
    }

    private fun reportUrl(uploadManager: UploadManager, url: String) {
        uploadManager.reportUrlToServer(url)
    }

    private fun startUpload(taskId: Int, file: File, callback: (status: UploadStatus, uploadedBytes: Long, totalBytes: Long, url: String) -> Unit) {
        val bizTokenDTO = AppConfig.instance.accountInfo
        if (bizTokenDTO != null) {
            // The object name joins the cached user id (0 if none), the current time and the
            // file's hash, keeping the file's extension.
            val filePath: String = "${UserManager.getCachedUserInfo()?.id ?: 0}_${System.currentTimeMillis()}_${file.hashCode()}.${file.extension}"
            val uploadedBytes = Ref.LongRef()
            val totalBytes = file.length()
            // Set on success so that a later onError for the same request is ignored.
            val successCall = Ref.BooleanRef()
            val ufileClient = UfileClient.`object`(UfileObjectLocalAuthorization(bizTokenDTO.publicKey, bizTokenDTO.privateKey, UfileSigner()), ObjectConfig(bizTokenDTO.region, bizTokenDTO.proxySuffix))
            ufileClient.putObject(
                    file,
                    MimeTypeUtil.getMimeType(file)
            ).nameAs(filePath).toBucket(bizTokenDTO.bucket)
                    .executeAsync(object : BaseHttpCallback<PutObjectResultBean, UfileErrorBean>() {
                        override fun onResponse(putObjectResultBean: PutObjectResultBean?) {
                            if (!synchronized(this) { pendingTaskIds.contains(taskId) })
                                return
                            successCall.element = true
                            // The public URL is bucket.region.suffix followed by the object name.
                            val uploadUrl = "http://${bizTokenDTO.bucket}.${bizTokenDTO.region}.${bizTokenDTO.proxySuffix}/$filePath"
                            //上报用户上传成功的文件地址
                            reportUrl(this@UploadManager, uploadUrl)
                            //回调
                            callback(UploadStatus.SUCCESS, totalBytes, totalBytes, uploadUrl)
                        }

                        override fun onProgress(singleTransUploadMsgSize: Long, totalTransUploadMsgSize: Long) {
                            if (!synchronized(this) { pendingTaskIds.contains(taskId) })
                                return
                            // Kept so that a failure can report how far this file got.
                            uploadedBytes.element = singleTransUploadMsgSize
                            //回调
                            callback(UploadStatus.UPLOADING, singleTransUploadMsgSize, totalTransUploadMsgSize, "")
                        }

                        override fun onError(request: okhttp3.Request?, response: ApiError?, ufileErrorBeanError: UfileErrorBean?) {
                            if (!synchronized(this) { pendingTaskIds.contains(taskId) })
                                return
                            if (successCall.element)
                                return
                            CrashReport.postCatchedException(UFileUploadFailureException(response, ufileErrorBeanError))
                            //回调
                            callback(UploadStatus.FAILED, uploadedBytes.element, totalBytes, "")
                        }
                    })
        } else {
            // Without account info the upload fails at once, with zero sizes and no url.
            callback(UploadStatus.FAILED, 0, 0, "")
        }
    }

    private fun reportUrlToServer(url: String) {
        empty().reportUploadUrl(url, object : RequestHolder<Any>() {
            // Reporting failures are ignored, and the upload result does not depend on them.
            override fun onFailure(throwable: Throwable) {}
        })
    }
}
