/*
 * Moves each RecyclerView item horizontally so its center sits at its adapter position times a
 * column width. The width is screen width minus 40dp, split into listSize columns. The move runs
 * in post, after layout, so the view's width is known.
 */
package app.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import zyx.unico.sdk.tools.Util

class SpacingDecoration(val listSize: Int): RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val pos = parent.getChildAdapterPosition(view)
        // Example: if screenWidth is 1080 and dpToPx(40) returns 120, then listSize 4 gives w =
        // 240, and position 2 is centered at x = 480.
        val w = (Util.screenWidth - Util.dpToPx(40)) / this.listSize
        view.post { centerViewAt(view, w, pos) }
    }

    companion object {
        // Places the view's horizontal center on position * width.
        fun centerViewAt(view: View, width: Int, position: Int) {
            val centerX = position * width
            val offsetX = centerX - ((view.right - view.left) / 2)
            view.x = offsetX.toFloat()
        }
    }
}
