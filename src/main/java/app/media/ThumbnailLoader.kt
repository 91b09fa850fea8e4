/*
 * Loads a video's first frame as a thumbnail without blocking the caller, and delivers every
 * result on the main thread. A request goes to the request pool, which checks a memory cache that
 * falls back to JPEG files on disk. On a miss, the disk pool records the callback in the shared
 * loadingUrls map, and only the first request for a url decodes the frame. The decoded frame is
 * posted for delivery to all waiting callbacks and stored in both caches. Access to loadingUrls is
 * serialized by locking on the loader object passed through the calls.
 */
package app.media

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.os.Handler
import android.os.Looper
import android.util.LruCache
import app.core.ApiHostRouter
import zyx.unico.sdk.basic.App
import java.io.File
import java.io.FileOutputStream
import java.security.MessageDigest
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.Executors

class ThumbnailLoader {
    companion object {
        @JvmField
        val instance = ThumbnailLoader()
        private val memoryCache = MemoryCache()
        private val requestExecutor = Executors.newFixedThreadPool(4)
        private val diskExecutor = Executors.newFixedThreadPool(4)
        private val mainHandler = Handler(Looper.getMainLooper())
        // Callbacks waiting for a url whose frame is currently being decoded
        private val loadingUrls = HashMap<String, HashSet<Function1<Bitmap?, Unit>>>()

        @JvmStatic
        private fun loadBitmap(url: String, callback: Function1<Bitmap?, Unit>,loader: ThumbnailLoader) {
            // A disk hit is copied into memory by getBitmap, so the next request for this url
            // skips the file read.
            val bitmap = memoryCache.getBitmap(url)
            if (bitmap != null) {
                // Cache hits are posted too, so callbacks run on the main thread whether or not a
                // decode happened.
                mainHandler.post { callback.invoke(bitmap) }
            } else {
                diskExecutor.execute {
                    // Checking and registering happen under the same lock that deliverBitmap
                    // takes. A request that arrives during a decode joins the waiting set instead
                    // of starting a second decode, and the same callback object added twice runs
                    // only once.
                    val alreadyLoading = synchronized(loader) {
                        if (loadingUrls.contains(url)) {
                            loadingUrls[url]!!.add(callback)
                            true
                        } else {
                            loadingUrls[url] = HashSet<Function1<Bitmap?, Unit>>().also {
                                it.add(callback)
                            }
                            false
                        }
                    }
                    // Only the first request for a url decodes the frame
                    if (!alreadyLoading) {
                        instance.decodeVideoFrame(url)
                    }
                }
            }
        }

        @JvmStatic
        private fun deliverBitmap(loader: ThumbnailLoader, url: String, bitmap: Bitmap?) {
            // Runs on the main thread. Removing the entry after delivery means a later request for
            // a url whose decode gave null finds no entry and decodes again.
            synchronized(loader) {
                loadingUrls[url]?.forEach { it.invoke(bitmap) }
                loadingUrls.remove(url)
            }
        }
    }

    fun load(url: String, callback: Function1<Bitmap?, Unit>) {
        // Returns at once, and the result arrives later through the callback.
        requestExecutor.execute { loadBitmap(url, callback,this) }
    }

    private fun decodeVideoFrame(url: String) {
        val mmr = MediaMetadataRetriever()
        try {
            mmr.setDataSource(url, HashMap())
            // OPTION_NEXT_SYNC with time 0 takes the first sync frame at or after the start. If
            // that gives null, null is delivered and nothing is cached.
            val frame = mmr.getFrameAtTime(0, MediaMetadataRetriever.OPTION_NEXT_SYNC)
            publishBitmap(url,frame)
        } catch (e: Throwable) {
            if (ApiHostRouter.getIsDebug()) e.printStackTrace()
            publishBitmap(url,null)
        }finally{
            try { mmr.release() } catch(e: Throwable){if(ApiHostRouter.getIsDebug()) e.printStackTrace()}
        }
    }

    private fun publishBitmap(url: String, bitmap: Bitmap?){
        // Delivery is only queued here, so the memory put and the disk write finish on this decode
        // thread first.
        mainHandler.post{ deliverBitmap(this,url,bitmap) }
        if(bitmap!=null) memoryCache.putBitmap(url,bitmap)
    }

    /**
     * The cache holds up to an eighth of the maximum heap, counted in kilobytes: a 256 MB heap
     * gives 262144 / 8 = 32768 KB.
     */
    private class MemoryCache: LruCache<String,Bitmap>((Runtime.getRuntime().maxMemory()/1024/8).toInt()) {
        private val diskCache = DiskCache()

        // The maximum size is given in kilobytes, so entries are measured the same way
        override fun sizeOf(key: String, value: Bitmap): Int = value.byteCount / 1024

        @Synchronized
        fun getBitmap(key: String): Bitmap? {
            var bitmap: Bitmap? = super.get(key)
            if(bitmap!=null) return bitmap
            bitmap = diskCache.readBitmap(key)
            if(bitmap!=null){
                super.put(key,bitmap)
                return bitmap
            }
            return null
        }

        @Synchronized
        fun putBitmap(key: String, value: Bitmap){
            super.put(key, value)
            diskCache.writeBitmap(key, value)
        }


        private class DiskCache {
            private val cacheDir = File(App.getInstance().externalCacheDir,"videoThumb")

            @Synchronized
            fun readBitmap(key: String): Bitmap?{
                val file = File(cacheDir,hashKey(key))
                if(!file.exists()) return null

                return try{
                    // The files are JPEGs without alpha, so RGB_565 uses two bytes per pixel
                    // instead of four. A decode failure yields null, which counts as a miss.
                    BitmapFactory.decodeFile(file.absolutePath,BitmapFactory.Options().apply{
                        inPreferredConfig = Bitmap.Config.RGB_565
                    })
                    }catch(e: Throwable){null}
            }


            @Synchronized
            fun writeBitmap(key: String, bitmap: Bitmap){
                cacheDir.mkdirs()
                val file = File(cacheDir,hashKey(key))
                if(file.exists()) file.delete()
                var fos: FileOutputStream? = null
                try{
                    fos = FileOutputStream(file)
                    // JPEG at quality 60, and any write error is ignored.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 60, fos)
                }catch(e: Throwable){}finally{
                    try{fos?.close()}catch(e: Throwable){}
                }
            }

            /**
             * Each file is named by the lowercase hex of the key's MD5 digest, 32 characters long.
             * Masking with 255 turns byte -1 into "ff", and byte 10 gives "a", which is padded to
             * "0a".
             */
            private fun hashKey(keyForCache: String): String =
                MessageDigest.getInstance("MD5").digest(keyForCache.toByteArray()).run {
                    val sb = StringBuilder()
                    forEach { byte ->
                        val str: String = Integer.toHexString(255 and byte.toInt())
                        if (str.length < 2) {
                            sb.append('0')
                        }
                        sb.append(str)
                    }
                    sb.toString()
                }

        }
    }

}
