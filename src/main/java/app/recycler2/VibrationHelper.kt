/*
 * Vibrates for the given milliseconds through the system Vibrator service, and does nothing when
 * the context is null.
 */
package app.recycler2

import android.content.Context
import android.os.Vibrator

/**
 * 震动辅助
 */
object VibrationHelper {

    val instance get() = this

    fun vibrate(context: Context?, duration: Long) {
        context ?: return
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        @Suppress("DEPRECATION")
        vibrator.vibrate(duration)
    }
}
