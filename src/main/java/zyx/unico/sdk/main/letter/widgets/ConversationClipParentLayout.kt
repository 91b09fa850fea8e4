/*
 * Frame layout that clips all child drawing to a rectangle running from a movable top edge down to
 * its bottom. onSizeChanged rebuilds the rectangle from the stored top, and setClipTop moves only
 * that edge and redraws.
 */
package zyx.unico.sdk.main.letter.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import android.widget.FrameLayout

class ConversationClipParentLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private var clipTop = 0
    private val clipRect = Rect()

    override fun dispatchDraw(canvas: Canvas?) {
        canvas?.save()
        canvas?.clipRect(clipRect)
        super.dispatchDraw(canvas)
        canvas?.restore()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        clipRect.set(0, clipTop, w, h)
    }

    fun setClipTop(top: Int) {
        clipTop = top
        // Before the first size change the rectangle has zero width and height, so children draw
        // nothing until sizing sets it.
        clipRect.top = top
        postInvalidate()
    }

}
