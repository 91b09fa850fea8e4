package pa.imageutil

import android.content.Context
import android.graphics.Bitmap
import android.text.format.Formatter
import com.bumptech.glide.Glide
import java.io.File
import java.io.FileOutputStream

/**
 * Small file helpers. Failures are reported by the return value, not thrown.
 */
object FileIo {

    /**
     * Writes the bitmap to file as a JPEG of the given quality (0-100). A null bitmap writes nothing.
     */
    fun saveBitmapAsJpeg(file: File, bitmap: Bitmap?, quality: Int): Boolean {
        if (bitmap == null) return false
        return try {
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, quality, it) }
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Copies src to dstPath, creating its folder; an existing file there is overwritten.
     */
    fun copyFile(src: File, dstPath: String): Boolean = try {
        val dst = File(dstPath)
        dst.parentFile?.mkdirs()
        src.copyTo(dst, overwrite = true)
        true
    } catch (e: Exception) {
        false
    }

    /**
     * The whole file as UTF-8 text, or null when it cannot be read.
     */
    fun readText(file: File): String? = try {
        file.readText()
    } catch (e: Exception) {
        null
    }

    /**
     * Deletes each path that names a file; missing paths are skipped.
     */
    fun deleteFiles(paths: List<String>) {
        for (path in paths) File(path).takeIf { it.isFile }?.delete()
    }

    /**
     * Clears Glide's memory cache at once and its disk cache on a worker thread.
     */
    fun clearImageCache(context: Context) {
        Glide.get(context).clearMemory()
        Thread { Glide.get(context.applicationContext).clearDiskCache() }.start()
    }

    /**
     * The size of Glide's disk cache folder, formatted for display (e.g. "1.20 MB").
     */
    fun getCacheSize(context: Context): String {
        val size = Glide.getPhotoCacheDir(context)?.walkTopDown()?.filter { it.isFile }?.sumOf { it.length() } ?: 0L
        return Formatter.formatFileSize(context, size)
    }
}
