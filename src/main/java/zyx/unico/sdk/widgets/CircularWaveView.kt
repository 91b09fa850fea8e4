/*
 * Draws expanding, fading circles centred in the view as a ripple effect. An endlessly repeating
 * ValueAnimator serves only as a frame tick: each update grows and fades every live Wave by fixed
 * steps, spawns a new Wave every duration / circleCount milliseconds, and invalidates. onDraw then
 * paints the waves and drops the faded ones. startAnimation begins the effect and stopAnimation
 * clears all of its state.
 */
package zyx.unico.sdk.widgets

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import kotlin.math.max
import zyx.unico.sdk.R

class CircularWaveView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Changing it recomputes the per-tick alpha and scale steps, so both wave lifetime and spawn
     * interval follow it.
     */
    var duration = 7680L
        set(value) {
            if (value == field) return
            field = value
            updateSteps()
        }
    var circleCount = 6
    var startScale = 0.3f
    var startAlpha = 128
    var waveColor = Color.WHITE
    var alphaOffset = 1f

    private var animator: ValueAnimator? = null
    private val waves: MutableList<Wave> = mutableListOf()
    private val paint = Paint()
    private var lastSpawnTime: Long = 0
    private var alphaStep = 0
    private var scaleStep = 0f

    init {
        paint.isAntiAlias = true
        context.obtainStyledAttributes(attrs, R.styleable.CircularWaveView).run {
            duration = getInteger(2, duration.toInt()).toLong()
            circleCount = getInt(0, circleCount)
            waveColor = getColor(1, waveColor)
            startAlpha = getInt(3, startAlpha)
            startScale = getFloat(4, startScale)
            recycle()
        }
        updateSteps()
    }

    private fun updateWaves(view: CircularWaveView, animation: ValueAnimator) {
        view.run {
            waves.forEach { wave ->
                wave.scale += scaleStep
                wave.alpha -= alphaStep
                if (wave.alpha < 0) wave.alpha = 0
                if (wave.scale > 1f) wave.scale = 1f
            }

            val currentTime = System.currentTimeMillis()
            // With the defaults, 7680 / 6 gives one new wave every 1280 ms; after stopAnimation
            // resets lastSpawnTime to 0, the first tick spawns at once.
            if (currentTime - lastSpawnTime >= duration / circleCount) {
                waves.add(Wave())
                lastSpawnTime = currentTime
            }

            invalidate()
        }
    }

    // 按每帧16ms计算每帧的透明度与缩放步进
    private fun updateSteps() {
        // With duration 7680 there are 480 ticks, so alphaStep rounds 0.53 to 1 and scaleStep is
        // about 0.0021; a wave starting at alpha 128 fades out after 128 ticks.
        alphaStep = (255 / (duration / 16f) + 0.5f).toInt()
        if (alphaStep == 0) alphaStep = 1
        scaleStep = 1f / (duration / 16f)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val centerX = width.toFloat()
        val centerY = height.toFloat()
        val maxRadius = max(centerX, centerY) / 2

        val iterator = waves.iterator()
        while (iterator.hasNext()) {
            val wave = iterator.next()
            paint.color = wave.color
            paint.alpha = (wave.alpha * alphaOffset).toInt()
            val currentRadius = maxRadius * wave.scale
            canvas.drawCircle(centerX / 2, centerY / 2, currentRadius, paint)

            // A wave is drawn once more at alpha 0 before removal, so only fully faded waves leave
            // the list, whatever their scale.
            if (wave.alpha == 0) {
                iterator.remove()
            }
        }
    }

    fun startAnimation() {
        stopAnimation()

        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            // Inside apply this sets the animator's duration, not the view's; the animated value
            // is never read.
            duration = 1000
            interpolator = LinearInterpolator()
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener {
                val view = this@CircularWaveView
                updateWaves(view, it)
            }
            start()
        }
    }

    fun stopAnimation() {
        animator?.run {
            cancel()
            animator = null
            waves.clear()
            lastSpawnTime = 0
            postInvalidate()
        }
    }

    /**
     * Each wave copies startAlpha, startScale and waveColor when created, so later changes only
     * affect newer waves.
     */
    inner class Wave {
        var alpha = startAlpha
        var scale = startScale
        val color = waveColor
    }
}
