/*
 * Sets the speed per pixel to 5 divided by one dp in pixels, about 5 ms per dp on any density.
 */
package zyx.unico.sdk.main.wallet.widgets

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller
import zyx.unico.sdk.tools.Util

class SmoothScroller(context: Context) : LinearSmoothScroller(context) {

    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        return 5f / Util.dpToPx(1)
    }
}
