/*
 * Locates the resource folder in internal storage and fingerprints downloaded files.
 */
package app.resource

import java.io.File
import java.security.MessageDigest
import zyx.unico.sdk.tools.Util

/**
 * Where downloadable resource packages are kept, and their checksums.
 */
object ResourceFiles {

    /**
     * The folder that holds every package's archive and unpacked folder.
     */
    fun rootDir(): String = File(Util.appContext.filesDir, "resources").absolutePath

    /**
     * Lower-case hex MD5 of the file's bytes, or null when it cannot be read.
     */
    fun md5(file: File): String? = try {
        val digest = MessageDigest.getInstance("MD5")
        file.inputStream().use { input ->
            val buffer = ByteArray(64 * 1024)
            while (true) {
                // A negative count marks the end of the stream; reading 64 KiB at a time keeps
                // large archives out of memory.
                val n = input.read(buffer)
                if (n < 0) break
                digest.update(buffer, 0, n)
            }
        }
        // Each byte becomes two hex digits, negative bytes included, so the result is always 32
        // characters.
        digest.digest().joinToString("") { "%02x".format(it) }
    } catch (e: Exception) {
        // Any failure, such as a missing file, gives null rather than throwing.
        null
    }
}
