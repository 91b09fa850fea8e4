/*
 * Hosts a small fixed-size floating panel that the user drags vertically and that snaps to a side
 * edge inside vertical margins on release. The RectF bounds mirrors the panel's translation and is
 * used for hit testing, dragging and snapping. Every event reaches a GestureDetector first. A drag
 * is armed only when the press lands on the visible panel, and it starts once movement passes the
 * touch slop. From then on, events are intercepted from children. Every release or cancel runs a
 * 300 ms snap animation.
 */
package zyx.unico.sdk.main.home.widgets

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.RectF
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.ViewGirlSendInviteFloatBinding
import androidx.core.view.children
import zyx.unico.sdk.tools.Util
import kotlin.math.abs

class GirlSendInviteFloatLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Inflated without a parent and added in init at an explicit 112 x 37 dp, the size bounds
     * assumes.
     */
    private val binding = ViewGirlSendInviteFloatBinding.inflate(LayoutInflater.from(context))
    private val container by lazy { binding.root }
    private val sw by lazy { Util.dpToPx(112).toFloat() }
    private val sh by lazy { Util.dpToPx(37).toFloat() }
    /**
     * Starts at the top-left and must stay in step with the container's translation.
     */
    private val bounds = RectF(0F, 0F, sw, sh)
    private val edgeMargin = Util.dpToPx(100)
    private var snapAnimator: ValueAnimator? = null

    init {
        addView(container, LayoutParams(sw.toInt(), sh.toInt()))
    }

    fun cancelAnimation() {
        snapAnimator?.cancel()
    }

    private fun isTouchOnContainer(event: MotionEvent): Boolean {
        container.run {
            if (visibility != VISIBLE) return false
            // A container whose children are all hidden counts as untouchable.
            if (this.children.none { it.visibility == VISIBLE }) return false

            // 检查触摸点是否在容器内
            return event.x >= bounds.left && event.x <= bounds.right && event.y >= bounds.top && event.y <= bounds.bottom
        }
    }

    /**
     * Subtracts because scroll distances are previous minus current; dragging down 30 px gives
     * distanceY -30 and moves the panel down 30 px.
     */
    private fun moveBy(dx: Float, dy: Float) {
        // 更新边界
        bounds.left -= dx
        bounds.right -= dx
        bounds.top -= dy
        bounds.bottom -= dy

        // 更新开关的位置
        container.translationX = bounds.left
        container.translationY = bounds.top
    }

    private val touchSlop by lazy { ViewConfiguration.get(context).scaledTouchSlop }

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            return true
        }
        override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            return if (dragEnabled) {
                // Only vertical movement applies here; horizontal position changes only in
                // snapToEdge.
                moveBy(0F, distanceY)
                true
            } else {
                false
            }
        }
        override fun onDown(e: MotionEvent): Boolean {
            // 触摸到开关元素上，才开启拖拽
            dragEnabled = isTouchOnContainer(e)
            return dragEnabled
        }
    })

    /**
     * Set per press in onDown and cleared on release; it gates scrolling, consumption in
     * onTouchEvent and the start of a drag.
     */
    private var dragEnabled = false
    /**
     * Starts false, so the first snap goes to the left edge unless the panel already sits within
     * the right inset.
     */
    private var atLeftEdge = false
    private var lastTouchY = 0F
    private var dragging = false

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(ev)
        if (ev.actionMasked == MotionEvent.ACTION_UP || ev.actionMasked == MotionEvent.ACTION_CANCEL) {
            dragging = false
            dragEnabled = false
            lastTouchY = 0F
            snapToEdge()
        } else if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            lastTouchY = ev.rawY
        } else if (ev.actionMasked == MotionEvent.ACTION_MOVE) {
            // Dragging flips once per gesture, after the finger moves vertically past the slop, so
            // taps with small jitter still reach children.
            if (!dragging && dragEnabled && (abs(ev.rawY - lastTouchY) > touchSlop)) dragging = true
        }
        return super.dispatchTouchEvent(ev)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return if (dragEnabled) {
            true
        } else {
            false
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Once dragging is true, the rest of the gesture is taken from the children.
        return dragging
    }

    // 吸附到左右边缘，并限制在上下边距之内
    private fun snapToEdge() {
        // Stops a running snap so that two animators never write the translation and bounds at
        // once.
        cancelAnimation()
        val x0 = bounds.left
        val snapInset = Util.dpToPx(0)
        val x1: Float
        // The panel keeps its side unless it has left it: from the left, any x beyond the inset
        // moves it to the right edge; from the right, any x short of width - sw - inset moves it
        // to the left edge.
        if (atLeftEdge && x0 <= snapInset) {
            x1 = 0F
        } else if (atLeftEdge && x0 > snapInset) {
            atLeftEdge = false
            x1 = width - sw
        } else if (!atLeftEdge && x0 >= width - sw - snapInset) {
            x1 = width - sw
        } else {
            atLeftEdge = true
            x1 = 0F
        }

        val y0 = bounds.top
        val y1: Float
        // With height 2000 px and edgeMargin 300 px, a top of 100 becomes 300, and a bottom of
        // 1900 with sh 111 gives a top of 2000 - 111 - 300 = 1589.
        y1 = if (bounds.top < edgeMargin) {
            0F + edgeMargin
        } else if (bounds.bottom > height - edgeMargin) {
            height - sh - edgeMargin
        } else {
            bounds.top
        }
        // The value runs from 1 to 0, so each frame sits at x1 + (x0 - x1) * fraction, moving from
        // the release point to the target. Bounds is rewritten every frame, so a new drag starts
        // from where the panel currently is.
        ValueAnimator.ofFloat(1f, 0f).apply {
            interpolator = DecelerateInterpolator(2f)
            duration = 300
            addUpdateListener {
                val fraction = it.animatedValue as? Float ?: return@addUpdateListener
                container.translationX = x1 + (x0 - x1) * fraction
                bounds.left = container.translationX
                bounds.right = bounds.left + sw
                container.translationY = y1 + (y0 - y1) * fraction
                bounds.top = container.translationY
                bounds.bottom = bounds.top + sh
            }
        }.also {
            it.start()
            snapAnimator = it
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // 仍在初始位置时，移动到距底部250dp处
        if (bounds.left == 0f && bounds.right == sw && bounds.top == 0f && bounds.bottom == sh) {
            // This runs only while bounds still equals its initial rectangle, and it puts the top
            // 250 dp above the bottom. For example, h 2000 px with 250 dp = 750 px gives a top of
            // 1250 px.
            moveBy(0f, -(h.toFloat() - Util.dpToPx(250)))
        }
    }
}
