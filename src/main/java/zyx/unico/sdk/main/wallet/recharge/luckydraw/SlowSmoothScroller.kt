/*
 * Slows LinearSmoothScroller to a fixed 25 ms per dp and ignores displayMetrics; at density 3 that
 * is 25 / 3 ≈ 8.3 ms per pixel.
 */
package zyx.unico.sdk.main.wallet.recharge.luckydraw

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller
import zyx.unico.sdk.tools.Util

class SlowSmoothScroller(context: Context): LinearSmoothScroller(context) {

    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        val speed = 25f // 滑过1dp所用的毫秒数
        val pxPerDp = Util.dpToPx(1) // 1dp对应的像素数
        return speed / pxPerDp
    }
}
