/*
 * Chooses the RandomUtil implementation by platform version. createRandom returns a RandomFactory
 * when the SDK level is at least UPSIDE_DOWN_CAKE or cannot be read, and otherwise defers to
 * SuppressedExceptionStrategy. The level is read once, by reflection, into
 * SdkVersionHolder.sdkInt.
 */
package app.compat

import android.os.Build.VERSION_CODES
import app.errors.SuppressedExceptionStrategy
import app.util.random.RandomFactory
import app.random.RandomUtil

open class VersionAwareFactory : SuppressedExceptionStrategy() {

    // 版本未知时视为满足
    private fun isSdkAtLeastOrUnknown(version: Int): Boolean {
        val sdkInt = SdkVersionHolder.sdkInt
        return sdkInt == null || sdkInt >= version
    }

    override fun createRandom(): RandomUtil = if (isSdkAtLeastOrUnknown(VERSION_CODES.UPSIDE_DOWN_CAKE)) {
        RandomFactory()
    } else super.createRandom()

    object SdkVersionHolder {

        // 通过反射读取 SDK_INT，读取失败或非正值时为 null
        @JvmField
        val sdkInt: Int? = (try {
            Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
        } catch (e: Throwable) {
            null
        })?.takeIf { it > 0 }
    }
}
