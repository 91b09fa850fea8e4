/*
 * Shrinks bound views while a finger is down and scales them back on release, handling click and
 * long click itself instead of leaving them to the view. bind installs a shared touch handler once
 * the view is attached, and detaching removes it again. Each press goes through pressStates: press
 * creates or reuses a PressState and starts a shrink, and release grows the view back. If the
 * finger lifts during the shrink, release waits until the shrink ends. Any extra listener set for
 * a view is called after the built-in handling.
 */
package app.media

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.LinearInterpolator
import kotlin.math.max

object PressEffect {

    val instance get() = this
    /**
     * Extra listeners receive every event after the shared handler; their return value is ignored.
     */
    private val touchListeners = HashMap<View, View.OnTouchListener>()
    fun setTouchListener(view: View, customListener: View.OnTouchListener) {
        touchListeners[view] = customListener
    }
    fun removeTouchListener(view: View): View.OnTouchListener? = touchListeners.remove(view)

    private val sizeThreshold = ImageHelper.dpToPx(64)
    private val shrinkPx = ImageHelper.dpToPx(13)
    private val longPressTimeout = ViewConfiguration.getLongPressTimeout().toLong()
    private val interpolator = LinearInterpolator()
    /**
     * An entry lives from press until the grow-back animation ends; release does nothing for views
     * without one.
     */
    private val pressStates = HashMap<View, PressState>()

    fun bind(vararg views: View) {
        views.forEach { bindView(it) }
    }

    fun bindView(view: View) {
        view.addOnAttachStateChangeListener(attachListener)
        // A view that is not attached yet gets the handler later from attachListener.
        if (view.isAttachedToWindow) view.setOnTouchListener(touchHandler)
    }

    fun unbind(vararg views: View) {
        views.forEach { unbindView(it) }
    }

    fun unbindView(view: View) {
        view.removeOnAttachStateChangeListener(attachListener)
        view.setOnTouchListener(null)
    }

    private val attachListener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            v.setOnTouchListener(touchHandler)
        }
        override fun onViewDetachedFromWindow(v: View) {
            // Detaching removes both this attach listener and the touch handler from the view.
            unbindView(v)
        }
    }

    private val touchHandler = View.OnTouchListener { view, event ->
        when (event.action) {
            MotionEvent.ACTION_DOWN -> press(view)
            MotionEvent.ACTION_UP -> {
                // Coordinates are local to the view, so a release outside its bounds, or after a
                // long click was consumed, skips the click.
                if (event.x < 0 || event.x > view.width || event.y < 0 || event.y > view.height
                    || pressStates[view]?.longClicked == true) {
                    // out of bounds or already handled long click
                } else {
                    view.performClick()
                }
                release(view)
            }
            MotionEvent.ACTION_CANCEL -> release(view)
        }
        touchListeners[view]?.onTouch(view, event)
        // Returning true consumes every event, so the view's own click handling never runs; that
        // is why performClick and performLongClick are called here.
        true
    }

    private fun press(view: View) {
        // Reuses the state of a press still in progress; otherwise starts a new one.
        val state = pressStates.remove(view) ?: PressState(view)
        val size = max(view.width, view.height)
        // Small views use a fixed ratio, larger ones shrink by a fixed pixel amount
        state.scale = if (size <= sizeThreshold) 0.8f else (size - shrinkPx).toFloat() / size
        state.animator?.cancel()
        state.animating = true
        state.pressed = true
        state.longClicked = false
        // The long press fires after the system timeout only if this state is still pressed for
        // this view.
        view.postDelayed({ performLongPress(state, view) }, longPressTimeout)
        ValueAnimator.ofFloat(1f, state.scale).apply {
            duration = 64L
            this.interpolator = PressEffect.interpolator
            addUpdateListener { applyScaleFrame(state, it) }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    state.animating = false
                    // A release that came during the shrink returned early, so it is run here.
                    if (!state.pressed) {
                        release(state.view)
                    }
                }
            })
            state.animator = this
            // Put back after the removal above, so release can find this state.
            pressStates[view] = state
            start()
        }
    }

    private fun release(view: View) {
        val state = pressStates[view] ?: return
        state.pressed = false
        // A running shrink is not interrupted; its end listener calls release.
        if (state.animating) return
        state.animating = true
        ValueAnimator.ofFloat(state.scale, 1f).apply {
            duration = 64L
            this.interpolator = PressEffect.interpolator
            addUpdateListener { applyScaleUpdate(state, it) }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    state.animating = false
                    // Clearing the entry ends the press cycle for this view.
                    pressStates.remove(view)
                }
            })
            state.animator = this
            start()
        }
    }

    private fun performLongPress(state: PressState, view: View) {
        if (state.pressed && state.view == view) {
            try {
                // The result records whether the long click was consumed, which suppresses the
                // click on ACTION_UP; thrown errors are swallowed.
                state.longClicked = view.performLongClick()
            } catch (e: Throwable) {
            }
        }
    }

    private fun applyScaleFrame(state: PressState, animation: ValueAnimator) {
        val scale = animation.animatedValue as Float
        state.view.scaleX = scale
        state.view.scaleY = scale
    }

    private fun applyScaleUpdate(state: PressState, animation: ValueAnimator) {
        val scale = animation.animatedValue as Float
        state.view.scaleX = scale
        state.view.scaleY = scale
    }

    /**
     * pressed tracks the finger, animating marks a running animator, and scale is the target
     * computed at press time.
     */
    private class PressState(val view: View) {
        var pressed = false
        var scale = 0.8f
        var animating = false
        var animator: Animator? = null
        var longClicked = false
    }
}
