/*
 * Slows LinearSmoothScroller: milliseconds per pixel become 10 divided by Util.dpToPx(1), so a
 * result of 3 means about 3.3 ms per pixel.
 */
package zyx.unico.sdk.main.game.mining.tip

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller
import zyx.unico.sdk.tools.Util

class SlowSmoothScroller(context: Context) : LinearSmoothScroller(context) {
    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        val pixelsPerInch = 10F
        return pixelsPerInch / Util.dpToPx(1)
    }
}
