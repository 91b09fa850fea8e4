/*
 * Vertical, non-reversed linear layout manager whose smooth scrolls to a position run through
 * SlowSmoothScroller at its slower speed.
 */
package zyx.unico.sdk.main.game.mining.tip

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SmoothLinearLayoutManager(context: Context) : LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
    override fun smoothScrollToPosition(recyclerView: RecyclerView?, state: RecyclerView.State?, position: Int) {
        // recyclerView must be non-null; the !! throws otherwise.
        SlowSmoothScroller(recyclerView!!.context).apply {
            targetPosition = position
            startSmoothScroll(this)
        }
    }
}
