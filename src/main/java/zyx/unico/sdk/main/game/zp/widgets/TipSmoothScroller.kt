/*
 * Slows tip-list smooth scrolling: 10 divided by the pixels in one dp gives milliseconds per
 * pixel, so each dp takes 10 ms.
 */
package zyx.unico.sdk.main.game.zp.widgets

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller
import zyx.unico.sdk.tools.Util

class TipSmoothScroller(context: Context) : LinearSmoothScroller(context) {

    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        return 10f / Util.dpToPx(1)
    }

}
