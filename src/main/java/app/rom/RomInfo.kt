/*
 * Detects the phone's maker from Build values and opens settings screens by explicit component.
 * Every start goes through one helper that reports success instead of throwing. The per-vendor
 * objects below only pin a package and activity; when that activity is absent, they fall back to
 * the app's details page.
 */
package app.rom

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings

/** Which vendor ROM the phone runs, and the generic settings pages used when no vendor page fits. */
object RomInfo {

    /**
     * Compares case-insensitively against either the manufacturer or the brand, so a phone matches
     * when one of the two names fits.
     */
    private fun maker(vararg names: String): Boolean =
        names.any { Build.MANUFACTURER.equals(it, true) || Build.BRAND.equals(it, true) }

    fun isHuawei() = maker("huawei", "honor")
    fun isXiaomi() = maker("xiaomi", "redmi")
    fun isOppo() = maker("oppo", "realme", "oneplus")
    fun isVivo() = maker("vivo", "iqoo")
    fun isMeizu() = maker("meizu")
    fun isSamsung() = maker("samsung")
    fun isLenovo() = maker("lenovo")

    /** This app's details page in the system settings. */
    fun openFallbackSettings(context: Context) {
        start(context, Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:${context.packageName}")))
    }

    /** The system settings home page. */
    fun openDefaultSettings(context: Context) {
        start(context, Intent(Settings.ACTION_SETTINGS))
    }

    /** Starts the vendor page; if the ROM lacks it, the app details page opens instead. */
    internal fun openComponent(context: Context, pkg: String, cls: String) {
        val intent = Intent().setComponent(ComponentName(pkg, cls))
        // The fallback has no further fallback; if it also fails, nothing opens.
        if (!start(context, intent)) openFallbackSettings(context)
    }

    /**
     * NEW_TASK lets a non-activity context, such as the application, start the screen. Any
     * exception, such as a missing or unexported activity, returns false instead of propagating.
     */
    private fun start(context: Context, intent: Intent): Boolean = try {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
        true
    } catch (e: Exception) {
        false
    }
}

/**
 * Two entry points for the same vendor's startup settings, each with the same fallback.
 */
object HuaweiSettings {
    fun openLegacySettings(context: Context) =
        RomInfo.openComponent(context, "com.huawei.systemmanager", "com.huawei.systemmanager.optimize.bootstart.BootStartActivity")

    fun openStartupManager(context: Context) =
        RomInfo.openComponent(context, "com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity")
}

object XiaomiSettings {
    fun openSettings(context: Context) =
        RomInfo.openComponent(context, "com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity")
}

object OppoSettings {
    fun openSettings(context: Context) =
        RomInfo.openComponent(context, "com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity")
}

object VivoSettings {
    fun openSettings(context: Context) =
        RomInfo.openComponent(context, "com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity")
}

object MeizuSettings {
    fun openSettings(context: Context) =
        RomInfo.openComponent(context, "com.meizu.safe", "com.meizu.safe.permission.SmartBGActivity")
}
