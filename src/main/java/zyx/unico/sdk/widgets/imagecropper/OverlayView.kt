/*
 * Draws the crop frame over an image. setupOverlay fits a frame of the output's aspect ratio
 * inside the view, less a 20 dp margin on each side, and onDraw dims everything outside the frame
 * and outlines it. The computed frame size is exposed read-only.
 */
package zyx.unico.sdk.widgets.imagecropper

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import zyx.unico.sdk.tools.Util

/**
 * The crop frame of [ImageCropper]: a centred frame with the output's aspect ratio (a circle when
 * asked), the area outside it dimmed. [overlayWidth] and [overlayHeight] are the frame size in px.
 */
class OverlayView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    var overlayWidth = 0
        private set
    var overlayHeight = 0
        private set
    private var circle = false

    private val dimPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0x99000000.toInt() }
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = Util.dpToPx(1).toFloat()
    }
    private val path = Path()

    /** Sizes the frame for an output of [outputWidth] x [outputHeight] (square when either is 0). */
    fun setupOverlay(outputWidth: Int, outputHeight: Int, isCircle: Boolean) {
        // Reads the view's current size, so it must run after layout; with a width or height of 0
        // the sizes come out negative and onDraw draws nothing.
        circle = isCircle
        val margin = Util.dpToPx(20)
        val maxWidth = width - 2 * margin
        val maxHeight = height - 2 * margin
        // The ratio is height over width, and a circle always uses a square frame.
        val ratio = if (outputWidth > 0 && outputHeight > 0 && !isCircle) 1f * outputHeight / outputWidth else 1f
        // Fits by width first and falls back to height: in a 1080x1920 view with a 60 px margin, a
        // 400x800 output gives 960x1920, which is taller than 1800, so the frame becomes 900x1800.
        overlayWidth = maxWidth
        overlayHeight = (maxWidth * ratio).toInt()
        if (overlayHeight > maxHeight) {
            overlayHeight = maxHeight
            overlayWidth = (maxHeight / ratio).toInt()
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (overlayWidth <= 0 || overlayHeight <= 0) return
        val left = (width - overlayWidth) / 2f
        val top = (height - overlayHeight) / 2f
        path.reset()
        // Even-odd fill leaves the inner shape unpainted, so only the area outside the frame is
        // dimmed.
        path.fillType = Path.FillType.EVEN_ODD
        path.addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
        if (circle) {
            // The diameter is overlayWidth, which equals overlayHeight because a circle uses a
            // ratio of 1.
            path.addCircle(width / 2f, height / 2f, overlayWidth / 2f, Path.Direction.CW)
        } else {
            path.addRect(left, top, left + overlayWidth, top + overlayHeight, Path.Direction.CW)
        }
        canvas.drawPath(path, dimPaint)
        if (circle) {
            canvas.drawCircle(width / 2f, height / 2f, overlayWidth / 2f, borderPaint)
        } else {
            canvas.drawRect(left, top, left + overlayWidth, top + overlayHeight, borderPaint)
        }
    }
}
