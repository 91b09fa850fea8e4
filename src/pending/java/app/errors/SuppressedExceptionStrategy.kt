/*
 * Attaches exception to cause with addSuppressed when the SDK level is at least KITKAT or unknown,
 * and otherwise falls back to the parent ExceptionStrategy. SdkInfo reads that level once, by
 * reflection.
 */
package app.errors

import android.os.Build
import app.math.ExceptionStrategy

/**
 * Android 使用自定义 ExceptionStrategy：API 19+ 用 [Throwable.addSuppressed]，
 * 其它则交给父类处理。
 */
open class SuppressedExceptionStrategy : ExceptionStrategy() {
    override fun suppress(cause: Throwable, exception: Throwable) {
        if (isSdkAtLeast(Build.VERSION_CODES.KITKAT)) {
            cause.addSuppressed(exception)
        } else {
            super.suppress(cause, exception)
        }
    }

    // 读不到版本号时按满足处理
    fun isSdkAtLeast(version: Int): Boolean {
        val v = SdkInfo.sdkInt
        // On API 16 with version 19 this is false and suppress uses the parent. Off Android the
        // reflection fails, sdkInt is null and this is true.
        return v == null || v >= version
    }

    /**
     * 通过反射读取 Android 的 `Build.VERSION.SDK_INT` 并缓存；读不到或不为正数时为 null。
     */
    object SdkInfo {
        @JvmField
        val sdkInt: Int? = try {
            val cls = Class.forName("android.os.Build\$VERSION")
            val field = cls.getField("SDK_INT")
            val v = field.get(null)
            (v as? Int).takeIf { it != null && it > 0 }
        } catch (_: Throwable) {
            null
        }
    }
}
