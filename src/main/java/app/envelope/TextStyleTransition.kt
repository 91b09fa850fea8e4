/*
 * Animates a TextView's text size and color from the start scene to the end scene. Both capture
 * callbacks store the pixel size and current color under two keys. createAnimator reads them back
 * and runs one 0-to-1 ValueAnimator on the end view, blending size in a straight line and color
 * with ArgbEvaluator. It returns no animator when a view is missing or not a TextView, or when
 * nothing changed.
 */
package app.envelope

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import androidx.transition.Transition
import androidx.transition.TransitionValues
import zyx.unico.sdk.tools.Util

class TextStyleTransition : Transition() {

    companion object {
        private const val PROP_TEXT_SIZE = "android:text:size"
        private const val PROP_TEXT_COLOR = "android:text:color"
    }

    private val evaluator by lazy { ArgbEvaluator() }

    private fun captureValues(transitionValues: TransitionValues) {
        val view = transitionValues.view
        if (view is TextView) {
            transitionValues.values[PROP_TEXT_SIZE] = view.textSize
            transitionValues.values[PROP_TEXT_COLOR] = view.currentTextColor
        }
    }

    override fun captureStartValues(transitionValues: TransitionValues) {
        captureValues(transitionValues)
    }

    override fun captureEndValues(transitionValues: TransitionValues) {
        captureValues(transitionValues)
    }

    override fun createAnimator(
        sceneRoot: ViewGroup,
        startValues: TransitionValues?,
        endValues: TransitionValues?
    ): Animator? {

        if (startValues == null || endValues == null)
            return null

        val startView = startValues.view
        val endView = endValues.view

        if (startView !is TextView || endView !is TextView)
            return null

        val view = endView

        // A missing size falls back to 20dp at the start and 17dp at the end, converted to pixels.
        val startSize = if (startValues.values[PROP_TEXT_SIZE] != null) startValues.values[PROP_TEXT_SIZE] as Float else Util.dpToPx(20).toFloat()
        val endSize = if (endValues.values[PROP_TEXT_SIZE] != null) endValues.values[PROP_TEXT_SIZE] as Float else Util.dpToPx(17).toFloat()

        // A missing color falls back to 0, which is fully transparent.
        val startColor = if (startValues.values[PROP_TEXT_COLOR] != null) startValues.values[PROP_TEXT_COLOR] as Int else 0
        val endColor = if (endValues.values[PROP_TEXT_COLOR] != null) endValues.values[PROP_TEXT_COLOR] as Int else 0

        // Returns no animator when size and color are both unchanged.
        if (startSize == endSize && startColor == endColor)
            return null

        val animator = ValueAnimator.ofFloat(0f, 1f)

        animator.addUpdateListener { animator: ValueAnimator ->
            val fraction = animator.animatedValue as Float

            // 1. 字体大小变化
            val size = startSize + (endSize - startSize) * fraction
            // Uses pixel units because textSize was captured in pixels. For example, start 60 and
            // end 51 at fraction 0.5 gives 55.5px.
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)

            // 2. 字体颜色变化
            val color = evaluator.evaluate(fraction.coerceIn(0f, 1f), startColor, endColor) as Int
            // Only the color fraction is clamped to 0–1; the size uses the raw fraction, so an
            // overshooting interpolator can push the size beyond the two ends.
            view.setTextColor(color)
        }
        return animator
    }
}
