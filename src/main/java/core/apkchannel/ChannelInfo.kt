/*
 * Gives the channel fixed at build time and reads the channel name that packaging wrote into the
 * APK as a META-INF/channel_ entry.
 */
package core.apkchannel

import android.content.Context
import java.util.zip.ZipFile

/**
 * 渠道信息：构建时写定的路由渠道，和打包工具写进 APK 的渠道文件 (META-INF/channel_<渠道>)。
 */
object ChannelInfo {

    /** 构建时写定的渠道；本构建没有写定，为 null。 */
    val channel: String? = null

    /** 读 APK 里 META-INF/channel_ 开头的条目，返回下划线后的渠道名；没有或读不到时为 null。 */
    fun readApkChannel(context: Context): String? = try {
        // Takes the first matching entry in zip order, so META-INF/channel_abc gives abc; any
        // failure to open or read the APK returns null.
        ZipFile(context.applicationInfo.sourceDir).use { zip ->
            zip.entries().asSequence().map { it.name }
                .firstOrNull { it.startsWith("META-INF/channel_") }
                ?.substringAfter("META-INF/channel_")
        }
    } catch (e: Exception) {
        null
    }
}
