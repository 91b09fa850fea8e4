/*
 * Tracks which resource ids have been verified and activated. loadResource does the check on a
 * background thread and records success in readyIds, which isResourceReady reads from any thread
 * under the same lock.
 */
package app.wallet.events

import app.faceunity.ensureLoaded
import app.zenriro.EntryId
import app.zenriro.ZenriRoEntry
import app.zenriro.entryId
import zyx.unico.sdk.tools.Util

/**
 * Loads resource packages that have been fetched into ResourceFiles.rootDir(), by id.
 */
object ResourceLoader {

    val instance get() = this

    private val readyIds = HashSet<EntryId>()

    fun isResourceReady(id: EntryId): Boolean = synchronized(readyIds) { id in readyIds }

    /**
     * Off the main thread: checks the package's files against its verify.txt and activates it,
     * then calls back on the main thread. A missing or damaged package gives no callback.
     */
    fun loadResource(id: EntryId, callback: () -> Unit) {
        Util.runAsync {
            val type = id.entryId() ?: return@runAsync
            val entry = ZenriRoEntry(type = type, remoteUrl = "", md5 = "", fileName = "")
            // An id already in readyIds skips the file check and still gets its callback;
            // otherwise verification must pass before ensureLoaded is tried.
            if (isResourceReady(id) || (entry.verifyFiles() && entry.ensureLoaded())) {
                synchronized(readyIds) { readyIds += id }
                Util.runOnMainThread { callback() }
            }
        }
    }
}
