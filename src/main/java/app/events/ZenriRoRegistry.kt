/*
 * Entries are immutable copies swapped into a volatile list. update replaces the entry with the
 * same type, and reload clears the four flags on every entry. sync runs each entry's work on
 * Util.runAsync and chooses by entry.status(): 0 downloads and then unzips on success, 2 unzips
 * the archive already on disk, and other values do nothing. A finished unzip stores verifyFiles()
 * in prepared.
 */
package app.events

import app.media.DownloadUtil
import app.zenriro.ZenriRoEntry
import java.io.File
import java.util.zip.ZipInputStream
import zyx.unico.sdk.tools.Util

/**
 * The downloadable resource packages (plugins, animations) the server lists: [reload] forgets the
 * progress flags so each entry is judged again from its files, [sync] fetches and unpacks every
 * entry whose archive is missing or damaged.
 */
object ZenriRoRegistry {

    /**
     * Volatile makes a swapped-in list visible to other threads; writers hold the object lock
     * through update and reload.
     */
    @Volatile
    var entries: List<ZenriRoEntry>? = null

    @Synchronized
    fun reload() {
        entries = entries?.map { it.copy(zipping = null, downloading = null, preparing = null, prepared = null) }
    }

    fun sync() {
        entries?.forEach { entry ->
            Util.runAsync {
                when (entry.status()) {
                    0 -> download(entry)
                    2 -> unzip(entry)
                }
            }
        }
    }

    @Synchronized
    private fun update(entry: ZenriRoEntry, changed: ZenriRoEntry) {
        // Replaces the stored entry of the same type with the given copy. The copy is built from
        // the caller's entry, so it replaces the whole stored entry. When entries is null the
        // change is dropped.
        entries = entries?.map { if (it.type == entry.type) changed else it }
    }

    private fun download(entry: ZenriRoEntry) {
        update(entry, entry.copy(downloading = true))
        // Only success clears downloading and starts the unzip, from inside the callback. Failure
        // and cancel just clear the flag, and other statuses leave the entry unchanged.
        DownloadUtil.download(entry.remoteUrl, entry.zipFile()) { status, _, _ ->
            when (status) {
                DownloadUtil.DownloadStatus.DOWNLOAD_SUCCESS -> {
                    update(entry, entry.copy(downloading = null))
                    unzip(entry)
                }
                DownloadUtil.DownloadStatus.DOWNLOAD_FAILED, DownloadUtil.DownloadStatus.DOWNLOAD_CANCEL ->
                    update(entry, entry.copy(downloading = null))
                else -> Unit
            }
        }
    }

    private fun unzip(entry: ZenriRoEntry) {
        update(entry, entry.copy(zipping = true))
        val dir = entry.cacheDir()
        try {
            ZipInputStream(entry.zipFile().inputStream()).use { zip ->
                while (true) {
                    val item = zip.nextEntry ?: break
                    // Example: with dir /c/pkg, an item named ../x resolves to /c/x and fails the
                    // prefix check below. The trailing separator in the prefix also keeps a
                    // sibling such as /c/pkg2/x out.
                    val out = File(dir, item.name)
                    // Entries naming a path outside the package directory are skipped.
                    if (!out.canonicalPath.startsWith(dir.canonicalPath + File.separator)) continue
                    if (item.isDirectory) out.mkdirs()
                    else {
                        out.parentFile?.mkdirs()
                        // use closes only the output file, not the zip stream, so the loop goes on
                        // to the next item.
                        out.outputStream().use { zip.copyTo(it) }
                    }
                }
            }
            update(entry, entry.copy(zipping = null, prepared = entry.verifyFiles()))
        } catch (e: Exception) {
            Util.logDebug("ZenriRoRegistry ${entry.type} unzip failed: ${e.message}")
            // Any exception clears zipping without setting prepared, and files already written
            // stay on disk.
            update(entry, entry.copy(zipping = null))
        }
    }
}
