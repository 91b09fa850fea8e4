/*
 * Describes one downloadable resource: a zip kept in the resource root directory and unpacked into
 * a cache directory named after its type. The nullable progress flags record in-memory work, and
 * status() combines them with the on-disk state to produce a numeric stage. verifyFiles checks the
 * unpacked files against a JSON manifest. Entries compare and hash by type alone, so collections
 * keep at most one entry per type.
 */
package app.zenriro

import pa.imageutil.FileIo
import app.resource.ResourceFiles
import app.wallet.events.WalletEventReporter
import com.google.gson.reflect.TypeToken
import java.io.File
import zyx.unico.sdk.bean.AssetBean
import zyx.unico.sdk.bean.EntryVerifyInfo
import zyx.unico.sdk.tools.Util

/**
 * Only a flag value of true counts in status(). Both null and false are treated as not set.
 */
data class ZenriRoEntry(
    val type: String,
    val remoteUrl: String,
    val md5: String,
    val fileName: String,
    /**
     * 解压中
     */
    val zipping: Boolean? = null,
    /**
     * 更新中（更新到本地中）
     */
    val downloading: Boolean? = null,
    /**
     * 准备中（拷贝到缓存目录中）
     */
    val preparing: Boolean? = null,
    /**
     * 准备完成（可以被使用）
     */
    val prepared: Boolean? = null,
) {
    /**
     * Entries of the same type are equal whatever their other fields. Entries of different types
     * fall back to reference equality.
     */
    override fun equals(other: Any?) = if (other is ZenriRoEntry) {
        if (other.type == this.type) true
        else super.equals(other)
    } else false

    override fun hashCode(): Int {
        return type.hashCode()
    }

    companion object {
        /**
         * All progress flags start as null, so status() of a new entry depends only on the files
         * on disk.
         */
        fun fromAssetBean(data: AssetBean) = ZenriRoEntry(
            type = data.functionType,
            remoteUrl = data.fileUrl,
            md5 = data.fileMd,
            fileName = data.fileName,
            zipping = null,
            downloading = null,
            preparing = null,
            prepared = null
        )
    }


    /**
     * Flags are checked in a fixed priority: downloading 1, zipping 3, preparing 5, prepared 6.
     * For example, downloading and prepared both true gives 1. Without flags, a missing zip gives
     * 0 and a zip whose MD5 mismatches is deleted along with the cache directory, also giving 0. A
     * matching zip gives 4 when the cache directory has files that pass verifyFiles, and 2
     * otherwise.
     */
    fun status(): Int {
        if (downloading == true) {
            return 1
        } else if (zipping == true) {
            return 3
        } else if (preparing == true) {
            return 5
        } else if (prepared == true) {
            return 6
        } else if (zipFile().exists()) {
            val fileMd5 = ResourceFiles.md5(zipFile())
            if (fileMd5 != md5) {
                zipFile().delete()
                cacheDir().delete()
                return 0
            }
            if (cacheDir().exists()) {
                val files = cacheDir().listFiles()
                if (!files.isNullOrEmpty()) {
                    if (verifyFiles()) {
                        return 4
                    }
                }
            }
            return 2
        } else {
            return 0
        }
    }

    /**
     * 校验资源文件
     */
    fun verifyFiles(): Boolean {
        // verify.txt in the cache directory holds a JSON list of relative paths and their expected
        // MD5 values.
        val verfyFile = File(cacheDir(), "verify.txt")
        WalletEventReporter.reportEvent(type, "开始校验资源")
        if (!verfyFile.exists()) {
            cacheDir().delete()
            Util.logDebug("ZenriRoEntry ${type} checkVerifyFile verify not exists")
            WalletEventReporter.reportEvent(type, "")
            return false
        }
        val verifyContentString = FileIo.readText(verfyFile)
        if (verifyContentString.isNullOrEmpty()) {
            cacheDir().delete()
            Util.logDebug("ZenriRoEntry ${type} checkVerifyFile verifyContentString isNullOrEmpty")
            WalletEventReporter.reportEvent(type, "")
            return false
        }
        // Parsed with VerifyListType because Gson needs the full generic List type.
        val verifyContentInfo = Util.fromJsonType<List<EntryVerifyInfo>>(
            verifyContentString,
            VerifyListType().type
        )
        if (verifyContentInfo.isNullOrEmpty()) {
            cacheDir().delete()
            Util.logDebug("ZenriRoEntry ${type} checkVerifyFile verifyContentInfo isNullOrEmpty")
            WalletEventReporter.reportEvent(type, "")
            return false
        }
        // Each listed file must exist and match its MD5, and the first failure deletes the cache
        // directory and returns false. Files not listed in the manifest are not checked.
        for (data in verifyContentInfo) {
            val verifyFile = File(cacheDir(), data.path)
            if (!verifyFile.exists()) {
                cacheDir().delete()
                Util.logDebug("ZenriRoEntry ${type} checkVerifyFile not exists ${data.path}")
                WalletEventReporter.reportEvent(type, "")
                return false
            }
            val fileMd5 = ResourceFiles.md5(verifyFile)
            if (fileMd5 != data.md5) {
                cacheDir().delete()
                Util.logDebug("ZenriRoEntry ${type} checkVerifyFile error md5 ${data.path}")
                WalletEventReporter.reportEvent(type, "")
                return false
            }
        }
        Util.logDebug("ZenriRoEntry ${type} checkVerifyFile completed ok")
        WalletEventReporter.reportEvent(type, "")
        return true
    }

    fun cacheDir(): File {
        // Each call removes a plain file sitting at this path and creates the directory, so even
        // read-only callers such as status() create it.
        val c = File(ResourceFiles.rootDir() + "/" + type)
        if (c.exists() && !c.isDirectory) {
            c.delete()
        }
        c.mkdirs()
        return c
    }

    fun zipFile(): File {
        // The zip is named by fileName, not by type, and sits directly in the root directory
        // beside the per-type cache directories.
        return File(ResourceFiles.rootDir().toString(), fileName)
    }

    /**
     * Subclassing TypeToken captures the generic List type for Gson at runtime.
     */
    class VerifyListType : TypeToken<List<EntryVerifyInfo>>()

    override fun toString(): String {
        return "ZenriRoEntry(type=$type, remoteUrl=$remoteUrl$md5, fileName=$fileName, zipping=$zipping, downloading=$downloading, preparing=$preparing, prepared=$prepared)"
    }
}
