/*
 * Shows a draggable floating window that holds the shared quick-match camera preview, sized by
 * WidthSupplier and given the screen's aspect ratio. The inflated container is moved only by
 * translation, and rect mirrors its bounds in this view's coordinates for hit tests, drags and
 * snapping. The GestureDetector turns drags into moveBy calls and taps into opening the match
 * activity, while each release calls snapToEdge to animate the window to the left or right edge.
 * Attaching moves MatchManager.liveView into the preview frame and starts the RTC preview, and
 * detaching removes it and stops the preview.
 */
package zyx.unico.sdk.main.t1v1.match

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.RectF
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout

import app.api.fromView
import app.call.T1v1CallManager
import app.core.ActivityStack
import app.match.MatchManager
import app.media.FamilyManager

import com.quaratia.xiaohuanle.R

import zyx.unico.sdk.main.t1v1.T1v1Activity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener

@SuppressLint("InflateParams")
class T1v1ReceiverFloatView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val widthLazy: Lazy<Float> = lazy(WidthSupplier)
    private val sw get() = widthLazy.value

    /**
     * Scales the width by the screen's aspect ratio: on a 1080x2340 screen, sw is about 330 and sh
     * about 715.
     */
    private val heightLazy: Lazy<Float> = lazy { sw * 1f * Util.screenHeight / Util.screenWidth }
    private val sh get() = heightLazy.value

    private val containerLazy: Lazy<View> = lazy(ContainerSupplier(context))
    private val container get() = containerLazy.value

    private val textureViewLazy = lazy { container.findViewById<FrameLayout>(R.id.preview) }
    private val textureView get() = textureViewLazy.value

    /**
     * Reading sw and sh here forces both lazies, so this must stay declared after them;
     * onSizeChanged treats this origin position as not yet placed.
     */
    private val rect = RectF(0f, 0f, sw, sh)

    /**
     * Which side the window last snapped to; false means right, matching the placement
     * onSizeChanged sets first.
     */
    private var dockedLeft = false
    private var animator: ValueAnimator? = null

    private val edgeMargin = Util.dpToPx(50)
    private val snapDistance = Util.dpToPx(30)

    private val gestureDetector: GestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {

        override fun onDown(e: MotionEvent): Boolean {
            // Returning false for touches outside the window makes onTouchEvent return false on
            // ACTION_DOWN, so the rest of that gesture is not delivered here.
            return isTouchInside(e)
        }

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            onFloatClick()
            return true
        }

        override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            // Scroll distances are the previous position minus the current one, which is why
            // moveBy subtracts them.
            moveBy(distanceX, distanceY)
            return true
        }

    })

    init {
        val params = ViewGroup.LayoutParams(sw.toInt(), sh.toInt())
        addView(container, params)
        container.findViewById<View>(R.id.close).setDebouncedClickListener {
            FamilyManager.logRecord("appLog1v1", "1v1 速配悬浮窗点击 取消速配")
            // The callback removes this whole view from its parent when stopQuickMatch passes it
            // true.
            MatchManager.stopQuickMatch(fromView(it), ActivityStack.getInstance().getTopActivity(), "clickFloatView", RemoveFromParentCallback(this))
        }
    }

    private fun cancelAnimation() {
        animator?.cancel()
    }

    // Animates the window to a horizontal edge and keeps it within the vertical margins.
    private fun snapToEdge() {
        cancelAnimation()
        val left: Float
        val top: Float
        // Leaving the docked side by at least snapDistance flips sides: with snapDistance 90,
        // width 1080 and sw 330, a right-docked window released at x 700 (above 660) stays right,
        // and one released at 600 goes left.
        if (rect.left < snapDistance && dockedLeft) {
            left = 0f
        } else if (rect.left >= snapDistance && dockedLeft) {
            left = width - sw
            dockedLeft = false
        } else if (rect.left > width - sw - snapDistance && !dockedLeft) {
            left = width - sw
        } else {
            left = 0f
            dockedLeft = true
        }
        // Only the vertical position is clamped, keeping edgeMargin clear at top and bottom;
        // otherwise the released height is kept.
        top = when {
            rect.top < edgeMargin -> edgeMargin.toFloat()
            rect.bottom > height - edgeMargin -> height - sh - edgeMargin
            else -> rect.top
        }
        val oldLeft = rect.left
        val oldTop = rect.top
        // Runs from 1 (old position) to 0 (target) and rewrites rect every frame, so a drag or
        // cancel mid-animation starts from where the window is drawn.
        animator = ValueAnimator.ofFloat(1f, 0f).apply {
            interpolator = DecelerateInterpolator(2f)
            duration = 300L
            addUpdateListener {
                val value = it.animatedValue
                if (value as? Float != null) {
                    container.translationX = left + (oldLeft - left) * value
                    rect.left = container.translationX
                    rect.right = rect.left + sw

                    container.translationY = top + (oldTop - top) * value
                    rect.top = container.translationY
                    rect.bottom = rect.top + sh
                }
            }
            start()
        }
    }

    private fun onFloatClick() {
        FamilyManager.logRecord("appLog1v1", "1v1 速配悬浮窗点击")
        T1v1Activity.startQuickMatch(context)
    }

    /**
     * Nothing is clamped here; the window returns within bounds only through snapToEdge on
     * release.
     */
    private fun moveBy(dx: Float, dy: Float) {
        rect.left -= dx
        rect.right -= dx
        rect.top -= dy
        rect.bottom -= dy
        container.translationX = rect.left
        container.translationY = rect.top
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (MatchManager.liveView.parent as? ViewGroup)?.removeView(MatchManager.liveView)
        textureView.addView(MatchManager.liveView)
        MatchManager.pushing = true
        FamilyManager.logRecord("appLog1v1", "1v1 悬浮小窗添加 开始预览")
        T1v1CallManager.rtcEngine.startPreview(MatchManager.liveView)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        textureView.removeAllViews()
        FamilyManager.logRecord("appLog1v1", "1v1 悬浮小窗移除 停止预览")
        T1v1CallManager.rtcEngine.stopPreview()
    }

    // While still at its initial position, place the window at the right edge, vertically centered.
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // Example: width 1080, height 2340, sw 330 and sh 715 move the window to left 750, top
        // 812.5.
        if (rect.left == 0f && rect.right == sw
            && rect.top == 0f && rect.bottom == sh)
            moveBy(sw - width, (sh - height) / 2)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Snaps on every release that reaches this view, taps included, before the detector sees
        // the up event.
        if (event.actionMasked == MotionEvent.ACTION_UP)
            snapToEdge()
        return gestureDetector.onTouchEvent(event)
    }

    private fun isTouchInside(event: MotionEvent): Boolean {
        // Event coordinates are relative to this view, the same space as rect, because the
        // container is only translated.
        return container.visibility == View.VISIBLE
                && event.x >= rect.left && event.x <= rect.right
                && event.y >= rect.top && event.y <= rect.bottom
    }

}
