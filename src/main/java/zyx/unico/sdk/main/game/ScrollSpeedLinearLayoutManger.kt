/*
 * A vertical LinearLayoutManager whose smoothScrollToPosition uses a nested scroller with a fixed
 * per-pixel speed. The scroller's speed comes from Util.dpToPx rather than the DisplayMetrics
 * passed in.
 */
package zyx.unico.sdk.main.game

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import zyx.unico.sdk.tools.Util

class ScrollSpeedLinearLayoutManger(context: Context) : LinearLayoutManager(context, RecyclerView.VERTICAL, false){

    class ScrollSpeedSmoothScroller(context: Context) : LinearSmoothScroller(context) {
        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            // Milliseconds per pixel, equal to 1.5 ms per dp; if dpToPx(1) is 3 this gives 0.5
            // ms/px, so 300 px takes about 150 ms.
            return 1.5f / Util.dpToPx(1)
        }
    }

    override fun smoothScrollToPosition(recyclerView: RecyclerView?, state: RecyclerView.State?, position: Int) {
        // Throws if recyclerView is null, since its context is needed for the scroller.
        val scroller = ScrollSpeedSmoothScroller(recyclerView!!.context)
        scroller.targetPosition = position
        startSmoothScroll(scroller)
    }

}
