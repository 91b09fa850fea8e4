/*
 * A vertical, top-to-bottom LinearLayoutManager in which every smoothScrollToPosition runs through
 * SlowSmoothScroller, so RecyclerView.smoothScrollToPosition moves at 25 ms per dp. It expects a
 * non-null RecyclerView.
 */
package zyx.unico.sdk.main.wallet.recharge.luckydraw

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SmoothLinearLayoutManager(context: Context): LinearLayoutManager(context, VERTICAL, false) {

    override fun smoothScrollToPosition(recyclerView: RecyclerView?, state: RecyclerView.State?, position: Int) {
        val smoothScroller: RecyclerView.SmoothScroller = SlowSmoothScroller(recyclerView!!.context)
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }
}
