package app.media

import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** Packs files into one zip archive, each under its own name. */
object ZipUtils {

    fun zip(zipPath: String, files: List<File>) {
        ZipOutputStream(File(zipPath).outputStream().buffered()).use { out ->
            for (file in files) {
                if (!file.isFile) continue
                out.putNextEntry(ZipEntry(file.name))
                file.inputStream().use { it.copyTo(out) }
                out.closeEntry()
            }
        }
    }
}
