/*
 * Asks the package manager for the package's info: NameNotFoundException means absent, and any
 * other exception propagates.
 */
package app.login2

import android.content.pm.PackageManager
import zyx.unico.sdk.basic.App

/**
 * Whether the QQ app is on the device.
 */
object QqAppChecker {
    fun isInstalled(): Boolean = try {
        App.getInstance().packageManager.getPackageInfo("com.tencent.mobileqq", 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
