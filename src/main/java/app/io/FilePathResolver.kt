/*
 * Returns null when a content Uri has neither a display name nor a last path segment, or when it
 * cannot be opened. A copy overwrites any earlier cache file of the same name.
 */
package app.io

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File

/**
 * Turns a picked Uri into a readable file path: file Uris give their path; content Uris are
 * copied into the app cache (under their display name) and that copy's path is returned.
 */
object FilePathResolver {
    fun getFilePath(context: Context, uri: Uri): String? {
        // A Uri with no scheme is treated as a file Uri, and its path is returned unchanged.
        if (uri.scheme == null || uri.scheme == ContentResolver.SCHEME_FILE) return uri.path
        val resolver = context.contentResolver
        val name = resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) cursor.getString(0) else null
        } ?: uri.lastPathSegment ?: return null
        // File(name).name keeps only the last path part, so a display name such as a/b.jpg is
        // written as cacheDir/b.jpg.
        val target = File(context.cacheDir, File(name).name)
        val input = resolver.openInputStream(uri) ?: return null
        input.use { source -> target.outputStream().use { source.copyTo(it) } }
        return target.path
    }
}
