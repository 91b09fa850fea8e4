/*
 * Loads a remote image as a nine-patch or plain drawable and sets it as a view's background.
 * loadNinePatch tries three sources in turn: a memory LruCache keyed by URL, then a file named by
 * the URL's MD5 under the external cache directory, then a download into that file. Concurrent
 * requests for one URL share a single download through pendingCallbacks, guarded by the object's
 * lock. displayNinePatchBackground records each view's latest URL first, so a result lands only if
 * the view still wants it.
 */
package app.media

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.NinePatch
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.NinePatchDrawable
import android.util.LruCache
import android.view.View
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.findLifecycleOwner

object NinePatchLoader {

    val instance get() = this
    data class NinePatchInfo(
        val bitmap: Bitmap,
        val chunk: ByteArray?,
        val padding: Rect,
    )

    /**
     * sizeOf counts each entry's bitmap in kilobytes, so this bound is measured in kilobytes.
     */
    private val ninePatchCache = object : LruCache<String, NinePatchInfo>(
        ((Runtime.getRuntime().maxMemory() / 1024) / 16).toInt() // 1/16 of JVM
    ) {
        /**
         * Example: a 100×100 ARGB_8888 bitmap is 40,000 bytes, which counts as 39 by integer
         * division.
         */
        override fun sizeOf(key: String, value: NinePatchInfo): Int = value.bitmap.byteCount / 1024
    }

    /**
     * Keeps the latest URL asked for per view, so a later call overwrites it and applyDrawable
     * drops older results.
     */
    private val viewUrlMap = HashMap<View, String>()
    /**
     * Per URL, the callbacks waiting on one in-flight download; an entry exists only from the
     * first request until the download ends.
     */
    private val pendingCallbacks = HashMap<String, MutableList<(Drawable?, Boolean) -> Unit>>()

    private fun parseNinePatchPadding(chunk: ByteArray?): Rect {
        if (chunk == null) return Rect()

        // Reads four ints after the skipped header as left, right, top, bottom; a chunk whose
        // first byte is zero yields an empty Rect.
        val buffer = ByteBuffer.wrap(chunk).order(ByteOrder.nativeOrder())
        val ninePatch = buffer.get()
        if (ninePatch != 0.toByte()) {
            // skip the header fields that precede the padding values
            buffer.get()
            buffer.get()
            buffer.get()
            buffer.int
            buffer.int

            return Rect().apply {
                left = buffer.int
                right = buffer.int
                top = buffer.int
                bottom = buffer.int
            }
        }
        return Rect()
    }

    private fun createDrawable(context: Context, info: NinePatchInfo): Drawable {
        // A chunk that isn't a valid nine-patch gives a plain BitmapDrawable; each call builds a
        // new drawable over the shared cached bitmap.
        return if (info.chunk != null && NinePatch.isNinePatchChunk(info.chunk)) {
            NinePatchDrawable(
                context.resources,
                info.bitmap,
                info.chunk,
                info.padding,
                null
            ).apply {
                setTargetDensity(context.resources.displayMetrics)
            }
        } else {
            BitmapDrawable(context.resources, info.bitmap)
        }
    }

    fun loadNinePatch(context: Context, url: String, callback: (Drawable?, Boolean) -> Unit) {
        ninePatchCache.get(url)?.let { info ->
            callback(createDrawable(context, info), true)
            return
        }

        val appCacheDir = File(context.externalCacheDir, "nine-patch")
        val cacheFile = File(appCacheDir, Util.md5String(url))
        // If the file exists but fails to decode, control falls through and the URL is downloaded
        // again into the same file.
        if (cacheFile.exists()) {
            val cachePath = cacheFile.absolutePath
            val options = BitmapFactory.Options()
            options.inDensity = 480
            BitmapFactory.decodeFile(cachePath, options)?.let { bitmap ->
                val info = NinePatchInfo(
                    bitmap = bitmap,
                    chunk = bitmap.ninePatchChunk,
                    padding = parseNinePatchPadding(bitmap.ninePatchChunk)
                )
                ninePatchCache.put(url, info)
                callback(createDrawable(context, info), true)
                return
            }
        }

        synchronized(this@NinePatchLoader) {
            // 防止异步请求时重复对同一个URL发出多次请求
            val callbacks = pendingCallbacks[url]
            // A later caller for a URL already downloading only queues its callback, so one
            // download serves all of them.
            if (callbacks != null) {
                callbacks.add(callback)
                return
            } else {
                pendingCallbacks[url] = mutableListOf(callback)
            }
        }

        DownloadUtil.instance.download(url, cacheFile) { state, progress, info ->
            if (state == DownloadUtil.DownloadStatus.DOWNLOAD_SUCCESS) {
                val options = BitmapFactory.Options()
                options.inDensity = 480
                val bitmap = BitmapFactory.decodeFile(cacheFile.absolutePath, options)
                if (bitmap != null) {
                    val ninePatchInfo = NinePatchInfo(
                        bitmap = bitmap,
                        chunk = bitmap.ninePatchChunk,
                        padding = parseNinePatchPadding(bitmap.ninePatchChunk)
                    )
                    ninePatchCache.put(url, ninePatchInfo)
                    synchronized(this@NinePatchLoader) {
                        // Removing the list before invoking lets the next request start fresh;
                        // each waiter gets its own drawable.
                        pendingCallbacks.remove(url)?.forEach { it(createDrawable(context, ninePatchInfo), false) }
                    }
                } else {
                    synchronized(this@NinePatchLoader) {
                        pendingCallbacks.remove(url)?.forEach { it(null, false) }
                    }
                }
            } else
                if (state == DownloadUtil.DownloadStatus.DOWNLOAD_FAILED || state == DownloadUtil.DownloadStatus.DOWNLOAD_CANCEL) {
                    synchronized(this@NinePatchLoader) {
                        pendingCallbacks.remove(url)?.forEach { it(null, false) }
                    }
                }
        }
    }

    fun displayNinePatchBackground(url: String, target: View) {
        // The literal string "null" is rejected before any lookup or download.
        if ("null" == url) {
            Util.logDebug("displayNinePatchBackground null url ${target}")
            return
        }
        viewUrlMap[target] = url

        val lifecycle = target.findLifecycleOwner().lifecycle
        Util.observeOnDestroy(lifecycle) { viewUrlMap.remove(target) }

        // Cached results apply at once on this thread; downloaded ones go through View.post to the
        // view's queue.
        loadNinePatch(target.context, url) { drawable, isFromCache ->
            if (isFromCache) {
                applyDrawable(target, url, drawable)
            } else {
                target.post { applyDrawableOnMain(target, url, drawable) }
            }
        }
    }

    private fun applyDrawable(target: View, url: String, drawable: Drawable?) {
        // Only the URL still registered for the view is applied; the entry is removed even for a
        // null drawable, which leaves the old background.
        if (viewUrlMap[target] == url) {
            viewUrlMap.remove(target)
            if (null != drawable) {
                target.background = drawable
            }
        }
    }

    private fun applyDrawableOnMain(target: View, url: String, drawable: Drawable?) {
        applyDrawable(target, url, drawable)
    }
}
