/*
 * RecyclerView smooth scroller whose speed is tied to screen density.
 */
package zyx.unico.sdk.main.personal.account.login.phone

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller
import zyx.unico.sdk.tools.Util

class SlowSmoothScroller(context: Context) : LinearSmoothScroller(context) {
    // Fixed slow speed: 35 ms for each dp-sized step
    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        // Example: if one dp is 3 px, each pixel takes 35 / 3 ≈ 11.7 ms, so 300 px take about 3.5
        // s.
        return 35f / Util.dpToPx(1)
    }
}
