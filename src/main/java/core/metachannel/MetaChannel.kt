/*
 * Reads the CHANNEL meta-data value from this app's own manifest entry and returns it as text; if
 * the lookup throws for any reason, the result is null.
 */
package core.metachannel

import android.content.Context
import android.content.pm.PackageManager

/**
 * 清单 application 下 meta-data "CHANNEL" 的渠道值；没有时为 null。
 */
object MetaChannel {

    fun read(context: Context): String? = try {
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.get("CHANNEL")?.toString()
    } catch (e: Exception) {
        null
    }
}
