/*
 * Reads the trimmed comment of the installed APK's zip file; an error while opening it gives null.
 */
package core.channelfile

import android.content.Context
import java.util.zip.ZipFile

/**
 * 应用市场在 APK 注释里写入的渠道号；没有注释或读不到时为 null。
 */
object ChannelReader {

    fun read(context: Context): String? = try {
        ZipFile(context.applicationInfo.sourceDir).use { it.comment?.trim() }
    } catch (e: Exception) {
        null
    }
}
