/*
 * Appends timestamped lines to per-module text files, prunes old ones, and bundles recent files
 * into a zip that is uploaded and reported as a feedback entry. Writes, cleanup and zipping run on
 * one shared pool executor, and the write and zip paths hold the same lock so they do not overlap.
 * Logging flows logRecord → writeLogAsync → writeLogLine, while uploading flows
 * uploadSelectedModules → zipAndUpload → zipModuleLogs → UploadManager → ZipUploadCallback →
 * UploadLogCallback → submitFeedbackReport. First access to the object registers a receiver that
 * logs connectivity changes to appLog1v1.
 */
package app.media

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import com.selrolix.requester.ErrorCode
import com.selrolix.requester.Response
import app.api.RequestHolder
import app.api.empty
import zyx.unico.sdk.bean.IMAppLogInfo
import zyx.unico.sdk.tools.Util
import java.io.File

object FamilyManager {
    /**
     * Shared by writeLogLine and zipModuleLogs so that a zip is not built while a line is being
     * appended; clearDirtyLogs does not take it.
     */
    val lock = Any()
    val executor by lazy { Util.getPoolExecutor() }
    /**
     * writeLogLine accepts only these names, and clearDirtyLogs scans only their folders; "zego"
     * is not here because zipModuleLogs reads its files from fixed paths.
     */
    val modules by lazy { listOf("appLogApi", "appLog1v1", "appLogTest", "appLogVoice", "appLog1v1Capture") }

    /**
     * Floors the clock to a 1,000,000 ms bucket, so a new file name appears roughly every 16.7
     * minutes; for example 1,700,000,123,456 floors to 1,700,000,000,000, and all lines in that
     * bucket share one HH_mm name.
     */
    fun currentTimeSlot(): String {
        val now = System.currentTimeMillis()
        val interval = 1000000 // 每隔1000秒生成一个新的文件（单位是毫秒）
        val startTime = (now / interval) * interval // 向下取整到1000秒的整数倍
        return TimeUtils.formatMillisWithPattern(startTime,"HH_mm")
    }

    fun currentTimestamp(): String {
        return TimeUtils.formatMillisWithPattern(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss.SSS")
    }

    /**
     * Rebuilds the request URL with its params as a query string, joined with "&" if the URL
     * already has "?", and adds elapsed time and either the response body or the error code and
     * message.
     */
    fun <T> Response<T>.describeRequest(): String {
        val urlBuilder = StringBuilder()
        urlBuilder.append(this.url)
        if (this.params.isNotEmpty()) {
            urlBuilder.append(if (urlBuilder.contains("?")) "&" else "?")
            for ((key, value) in this.params) {
                urlBuilder.append(key).append("=").append(value).append("&")
            }
        } else {
            // This "&" exists only to be cut off below, so a request without params keeps its URL
            // unchanged.
            urlBuilder.append("&")
        }
        // Drops the last character, the trailing "&"; url "a/b" with params {x=1} gives
        // "a/b?x=1&", which becomes "a/b?x=1".
        val requestUri = urlBuilder.substring(0, urlBuilder.length - 1)
        val description = "\nrequest :  $requestUri" +
                "\ntimeconsum:  ${this.responseTime - this.requestTime}ms\n" +
                if (this.requestErrorCode == ErrorCode.NO_ERROR) {
                    "response  :  " + this.responseData + "\n\n"
                } else {
                    "error : [" + this.requestErrorCode + "] " + this.error?.message + "\n\n"
                }
        return description
    }

    /**
     * Runs under the lock; an unknown module throws, and that exception, like any I/O failure, is
     * caught and only printed, so the line is dropped.
     */
    fun writeLogLine(module: String, message: String) {
        synchronized(lock){
            try{
                if(module in modules) {
                    val moduleDirs = File(Util.appContext.externalCacheDir?.parent, "files/$module")
                    if (!moduleDirs.exists()) {
                        moduleDirs.mkdirs()
                    }
                    val timeSlot = currentTimeSlot()
                    // Name is roomNo_module_slot.txt, so lines written in the same time slot
                    // append to one file.
                    val moduleLogFile = File(moduleDirs, "${Util.getSelfUserInfo().roomNo}_${module}_$timeSlot.txt")
                    if (!moduleLogFile.exists()) {
                        moduleLogFile.createNewFile()
                    }
                    val log = "$message\n"
                    moduleLogFile.appendText(log)
                } else throw IllegalStateException()
            }catch (e: Throwable){
                e.printStackTrace()
            }
        }

    }

    /**
     * Deletes any file in the module folders last modified more than 6 hours (21,600,000 ms) ago;
     * a missing folder gives a null listFiles and is skipped.
     */
    fun clearDirtyLogs() {
        val deleteTimeStamp = System.currentTimeMillis() - 6 * 60 * 60 * 1000
        Util.logDebug("LogRecordHelper clearDirty log task $deleteTimeStamp")
        val dirs = ArrayList<File>().apply {
            for (module in modules) {
                File(Util.appContext.externalCacheDir?.parent, "files/${module}").apply {
                    add(this)
                }
            }
        }.toList()
        for (moduleDirs in dirs) {
            moduleDirs.listFiles()?.filter {
                return@filter it.lastModified() < deleteTimeStamp
            }?.onEach {
                Util.logDebug("LogRecordHelper clearDirty log dirs delete ${it.absolutePath}")
                it.delete()
            }
        }
    }
    
    /**
     * The appLogApi module is not echoed to the debug log; every value gets a millisecond
     * timestamp prefix before the asynchronous write.
     */
    fun logRecord(module: String, value: String) {
        if (module != "appLogApi")   Util.logDebug("LogRecordUtil $module $value")
        writeLogAsync(module, "${currentTimestamp()} $value")
    }

    /**
     * Compares the second argument first, giving a newest-first order by modification time.
     */
    private class LastModifiedComparator: Comparator<File> {
        override fun compare(p0: File, p1: File): Int {
            return compareValues(p1.lastModified(), p0.lastModified())
        }

    }

    /**
     * Turns an upload status into a single URL: the first remote URL on success, an empty string
     * on failure, and no call at all for any other status.
     */
    private class ZipUploadCallback(private val callback: (String) -> Unit) : (UploadManager.UploadStatus, Long, Long, List<String>) -> Unit {
        override fun invoke(status: UploadManager.UploadStatus, startTime: Long, endTime: Long, remoteUrls: List<String>) {
            if (status == UploadManager.UploadStatus.SUCCESS) {
                callback.invoke(remoteUrls.firstOrNull() ?: "")
            } else if (status == UploadManager.UploadStatus.FAILED) {
                callback.invoke("")
            }
        }
    }

    /**
     * Sends the upload result as a feedback report, with the remark from info and the zip URL,
     * which is empty when the upload failed.
     */
    private class UploadLogCallback(private val info: IMAppLogInfo?): (String) -> Unit {
        override fun invoke(url: String) {
            val params = com.google.gson.JsonObject()
            params.addProperty("title", "app:uploadLog")
            params.addProperty("remark", info?.remark ?: "")
            params.addProperty("contactInfo", "")
            params.addProperty("abnormalUrl", url)
            val uploadLogJsonString = params.toString()
            val apiRequestEmpty = empty()
            val apiRequestHolder = RequestHolder<Any>()
            apiRequestEmpty.submitFeedbackReport(uploadLogJsonString, apiRequestHolder)
        }
    }

    /**
     * Builds a zip named with the user id and a timestamp, fills it with the chosen logs, and
     * starts the upload while still holding the lock.
     */
    fun zipModuleLogs(modules: List<String>, callback: (String) -> Unit) {
        synchronized(lock) {
            val zipName = "appLog_${Util.getSelfUserInfo().id}_${TimeUtils.formatMillisWithPattern(System.currentTimeMillis(), "yyyyMMddHHmmssS")}.zip"
            val zipDir = File(Util.appContext.externalCacheDir?.parent, "files/appLogZip")
            if (zipDir.exists().not()) {
                zipDir.mkdirs()
            }
            val zipFile = File(zipDir, zipName)
            if (zipFile.exists().not()) {
                zipFile.createNewFile()
            }
            val moduleDirList = ArrayList<File>()
            for (module in modules) {
                // "zego" has no module folder and instead adds whichever of three fixed files
                // exist.
                if (module == "zego") {
                    val signalFile1 = File(Util.appContext.externalCacheDir?.parent, "files/zegoavlog1.txt")
                    val signalFile2 = File(Util.appContext.externalCacheDir?.parent, "files/zegoavlog2.txt")
                    val signalFile3 = File(Util.appContext.externalCacheDir?.parent, "files/zegoavlog3.txt")
                    val mergeList = ArrayList<File>()
                    if (signalFile1.exists()) {
                        mergeList.add(signalFile1)
                    }
                    if (signalFile2.exists()) {
                        mergeList.add(signalFile2)
                    }
                    if (signalFile3.exists()) {
                        mergeList.add(signalFile3)
                    }
                    moduleDirList.addAll(mergeList)
                    continue
                }
                val moduleLogDir = File(Util.appContext.externalCacheDir?.parent, "files/$module")
                // newest first, at most 9 files per module
                moduleLogDir.listFiles()?.toList()?.sortedWith(LastModifiedComparator())?.let { it.subList(0, Math.min(9, it.size)) }?.let {
                    moduleDirList.addAll(it)
                }
            }
            ZipUtils.zip(zipFile.absolutePath, moduleDirList)
            // The upload call takes an array of paths, here holding just the new zip.
            val zipFileList = arrayOf(*listOf(zipFile.absolutePath).toTypedArray())
            UploadManager.uploadPaths(zipFileList, callback = ZipUploadCallback(callback))
        }
    }

    /**
     * Called by logRecord; moves file I/O off the calling thread.
     */
    fun writeLogAsync(module: String, message: String) {
        executor.execute {
            writeLogLine(module, message)
        }
    }

    /**
     * Runs the zip and upload on the executor, so the callback is reached from there.
     */
    fun zipAndUpload(modules: List<String>, callback: (String) -> Unit) {
        executor.execute {
            zipModuleLogs(modules, callback)
        }
    }
    
    /**
     * Cleanup runs on the same executor but does not take the lock.
     */
    fun clearDirtyLogsAsync() {
        executor.execute {
            clearDirtyLogs()
        }
    }

    /**
     * Selects modules by substring match on info.type, so "api,1v1" selects appLogApi, appLog1v1
     * and appLog1v1Capture; a null info or type selects nothing, and zipAndUpload is still called
     * with an empty list.
     */
    fun uploadSelectedModules(info: IMAppLogInfo?) {
        val enableZego = info?.type?.contains("zego") ?: false
        val enableIm = info?.type?.contains("im") ?: false
        val enableApi = info?.type?.contains("api") ?: false
        val enable1v1 = info?.type?.contains("1v1") ?: false
        val enableTest = info?.type?.contains("test") ?: false
        val enableVoice = info?.type?.contains("voice") ?: false
        val sendModules = ArrayList<String>().apply {
            if (enableApi) {
                add("appLogApi")
            }
            if (enable1v1){
                add("appLog1v1")
                add("appLog1v1Capture")
            }
            if (enableTest) {
                add("appLogTest")
            }
            if (enableZego) {
                add("zego")
            }
            if (enableVoice){ add("appLogVoice") }
        }.toList()
        zipAndUpload(sendModules, UploadLogCallback(info))
    }

    /**
     * Summarizes each network's type and connected flag, and records the summary only when it
     * differs from the previous one, so repeated broadcasts do not add duplicate lines.
     */
    class NetworkChangeReceiver: BroadcastReceiver() {
        private val connectivityManager by lazy {
            Util.appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        }

        var lastNetworkState: String? = null

        override fun onReceive(context: Context?, intent: Intent?) {
            val allNetwork = connectivityManager.allNetworks
            val networkInfo = StringBuilder()
            for (i in allNetwork.indices) {
                if (allNetwork[i] != null) {
                    val networkInfos = connectivityManager.getNetworkInfo(allNetwork[i])
                    networkInfo.append(networkInfos?.typeName + " connect is " + networkInfos?.isConnected)
                    networkInfo.append(" ")
                }
            }
            // With no networks reported, a fixed text is logged so that the change to an offline
            // state is still recorded.
            if (networkInfo.toString().isEmpty()) {
                networkInfo.append("no network info")
            }
            val networkInfoString = networkInfo.toString()
            if (networkInfoString != lastNetworkState) {
                lastNetworkState = networkInfoString
                logRecord("appLog1v1", "网络状态变化 $networkInfo")
            }
        }
    }

    /**
     * Registers the receiver once, when the object is first accessed, for the connectivity and
     * Wi-Fi actions; if registration fails, the error is printed and logging keeps working without
     * network entries.
     */
    init {
        val receiver = NetworkChangeReceiver()
        try {
            val intentFilter = IntentFilter().apply {
                addAction(ConnectivityManager.CONNECTIVITY_ACTION)
                addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
                addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION)
            }
            Util.appContext.registerReceiver(receiver, intentFilter)
        }catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
