package app.envelope

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import androidx.transition.Transition
import pa.w0.D7
import zyx.unico.sdk.tools.Util

class TextStyleTransition : Transition() {

    companion object {
        private const val PROP_TEXT_SIZE = "android:text:size"
        private const val PROP_TEXT_COLOR = "android:text:color"
    }

    private val evaluator by lazy { ArgbEvaluator() }

    /**
     * Only TextViews record values. textSize is stored in pixels.
     */
    private fun captureValues(transitionValues: D7) {
        val view = transitionValues.q5_6
        if (view is TextView) {
            transitionValues.q5[PROP_TEXT_SIZE] = view.textSize
            transitionValues.q5[PROP_TEXT_COLOR] = view.currentTextColor
        }
    }

    override fun Y0(transitionValues: D7) {
        captureValues(transitionValues)
    }

    override fun o3(transitionValues: D7) {
        captureValues(transitionValues)
    }

    override fun D7(
        sceneRoot: ViewGroup,
        startValues: D7?,
        endValues: D7?
    ): Animator? {

        if (startValues == null || endValues == null)
            return null

        val startView = startValues.q5_6
        val endView = endValues.q5_6

        if (startView !is TextView || endView !is TextView)
            return null

        val view = endView

        // When a size was not captured, it falls back to 20dp at the start and 17dp at the end.
        // Missing colors fall back to 0.
        val startSize = if (startValues.q5[PROP_TEXT_SIZE] != null) startValues.q5[PROP_TEXT_SIZE] as Float else Util.dpToPx(20)
        val endSize = if (endValues.q5[PROP_TEXT_SIZE] != null) endValues.q5[PROP_TEXT_SIZE] as Float else Util.dpToPx(17)

        val startColor = if (startValues.q5[PROP_TEXT_COLOR] != null) startValues.q5[PROP_TEXT_COLOR] as Int else 0
        val endColor = if (endValues.q5[PROP_TEXT_COLOR] != null) endValues.q5[PROP_TEXT_COLOR] as Int else 0

        // Returns no animator when neither size nor color differs, which skips the transition for
        // that view.
        if (startSize == endSize && startColor == endColor)
            return null

        val animator = ValueAnimator.ofFloat(0f, 1f)

        animator.addUpdateListener { animator: ValueAnimator ->
            val fraction = animator.animatedValue as Float

            // 1. 字体大小变化
            val size = startSize + (endSize - startSize) * fraction
            // Pixel units match the captured textSize. Scaled units would apply the font scale a
            // second time.
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)

            // 2. 字体颜色变化
            val color = evaluator.evaluate(fraction.coerceIn(0f, 1f), startColor, endColor) as Int
            view.setTextColor(color)
        }
        return animator
    }
}
