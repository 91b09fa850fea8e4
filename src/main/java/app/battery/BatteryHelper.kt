/*
 * Sends the user to system screens that govern background running: a vendor autostart page chosen
 * by ROM and API level, and the standard battery-optimization exemption request. Vendor detection
 * and the actual intents live in RomInfo and the per-vendor settings objects; this object only
 * chooses among them. Both the optimization query and the request use the app's own package name.
 */
package app.battery

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import androidx.annotation.RequiresApi
import app.rom.HuaweiSettings
import app.rom.MeizuSettings
import app.rom.OppoSettings
import app.rom.RomInfo
import app.rom.VivoSettings
import app.rom.XiaomiSettings
import zyx.unico.sdk.tools.Util

/**
 * 电池设置跳转
 */
object BatteryHelper {

    /**
     * Returns the object itself, for callers that expect an instance accessor.
     */
    val instance get() = this

    /**
     * Checks run in order and the first matching vendor wins. Below Android M, Huawei opens its
     * legacy page and Vivo its own. From M onward, Vivo and any unmatched ROM open the default
     * settings, and Meizu, Samsung, Oppo and Lenovo share the fallback page.
     */
    fun openAutostartSettings(context: Context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            when {
                RomInfo.isHuawei() -> HuaweiSettings.openLegacySettings(context)
                RomInfo.isXiaomi() -> XiaomiSettings.openSettings(context)
                RomInfo.isOppo() -> OppoSettings.openSettings(context)
                RomInfo.isVivo() -> VivoSettings.openSettings(context)
                RomInfo.isMeizu() -> MeizuSettings.openSettings(context)
                else -> RomInfo.openFallbackSettings(context)
            }
        } else {
            when {
                RomInfo.isXiaomi() -> XiaomiSettings.openSettings(context)
                RomInfo.isMeizu() || RomInfo.isSamsung() || RomInfo.isOppo() || RomInfo.isLenovo() -> RomInfo.openFallbackSettings(context)
                RomInfo.isHuawei() -> HuaweiSettings.openStartupManager(context)
                else -> RomInfo.openDefaultSettings(context)
            }
        }
    }

    /**
     * 忽略电池优化查询
     */
    fun isBatteryOptimizationIgnored(context: Context): Boolean {
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        // Below Android M this exemption does not exist, so false is reported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            return powerManager.isIgnoringBatteryOptimizations(
                context.packageName
            )
        return false
    }

    /**
     * 忽略电池优化
     */
    @SuppressLint("BatteryLife")
    @RequiresApi(Build.VERSION_CODES.M)
    fun requestIgnoreBatteryOptimizations(context: Context) {
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager

        // The request screen opens only when the app is not already exempt. Older versions show a
        // toast instead of starting an intent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val isIgnoring = powerManager.isIgnoringBatteryOptimizations(context.packageName)
            if (!isIgnoring) {
                val intent = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
                intent.data = Uri.parse("package:${context.packageName}")
                context.startActivity(intent)
            }
        } else {
            Util.showToast("当前操作系统版本过低！")
        }
    }
}
