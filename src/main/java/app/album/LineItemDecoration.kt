/*
 * Draws solid colored divider lines around RecyclerView items, with the subclass deciding for each
 * adapter position which of the four edges get a line. The same edge flags drive two steps:
 * getItemOffsets reserves space outside the item, and onDraw paints a lineWidth-thick rectangle
 * just outside the item's margins on each flagged edge. Both steps call getEdgeFlags, so it must
 * give the same answer for a position in both calls, or lines will be painted over the item or
 * space will be left empty.
 */
package app.album

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView

abstract class LineItemDecoration(
    private val lineWidth: Int,
    @ColorInt colorRGB: Int

) : RecyclerView.ItemDecoration() {
    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = colorRGB
        style = Paint.Style.FILL
    }

    /**
     * @return 0:left 1:top 2:right 3:bottom
     */
    abstract fun getEdgeFlags(itemPosition: Int): Array<Boolean>

    /**
     * Sides get half of lineWidth and top and bottom get all of it. With lineWidth 4, two
     * side-by-side items that flag their facing edges leave 2 + 2 = 4 pixels between them, the
     * same as one vertical gap, and each item's 4-pixel line fills that gap.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val params = view.layoutParams as RecyclerView.LayoutParams
        val e = getEdgeFlags(params.viewLayoutPosition)
        outRect.set(
            if (e[0]) lineWidth / 2 else 0,
            if (e[1]) lineWidth else 0,
            if (e[2]) lineWidth / 2 else 0,
            if (e[3]) lineWidth else 0
        )
    }

    /**
     * Only attached children are visited, and each one's position is read from viewLayoutPosition,
     * so the flags match those getItemOffsets used for the same layout.
     */
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            val item = getEdgeFlags(params.viewLayoutPosition)
            if (item[0]) drawLeftDivider(child, c)
            if (item[1]) drawTopDivider(child, c)
            if (item[2]) drawRightDivider(child, c)
            if (item[3]) drawBottomDivider(child, c)
        }
    }

    /**
     * Left and right lines run lineWidth past the margins above and below, so they reach into the
     * gaps where top and bottom lines are drawn and fill the corners.
     */
    private fun drawLeftDivider(child: View, canvas: Canvas) {
        val params = child.layoutParams as RecyclerView.LayoutParams
        val top = child.top - params.topMargin - lineWidth
        val bottom = child.bottom + params.bottomMargin + lineWidth
        val right = child.left - params.leftMargin
        val left = right - lineWidth
        canvas.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), paint)
    }

    private fun drawRightDivider(child: View, canvas: Canvas) {
        val params = child.layoutParams as RecyclerView.LayoutParams
        val top = child.top - params.topMargin - lineWidth
        val bottom = child.bottom + params.bottomMargin + lineWidth
        val left = child.right + params.rightMargin
        val right = left + lineWidth
        canvas.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), paint)
    }

    private fun drawTopDivider(child: View, canvas: Canvas) {
        val params = child.layoutParams as RecyclerView.LayoutParams
        val left = child.left - params.leftMargin - lineWidth
        val right = child.right + params.rightMargin + lineWidth
        val bottom = child.top - params.topMargin
        val top = bottom - lineWidth
        canvas.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), paint)
    }

    private fun drawBottomDivider(child: View, canvas: Canvas) {
        val params = child.layoutParams as RecyclerView.LayoutParams
        val left = child.left - params.leftMargin - lineWidth
        val right = child.right + params.rightMargin + lineWidth
        val top = child.bottom + params.bottomMargin
        val bottom = top + lineWidth
        canvas.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), paint)
    }
}
