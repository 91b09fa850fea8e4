/*
 * An ImageSpan that draws an emotion bitmap scaled to screen density and centers it vertically on
 * the font's middle, both when drawing and when measuring the line.
 */
package app.progress

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan
import zyx.unico.sdk.basic.App

class EmotionSpan(val context: Context, val emotionCode: Int, val bitmap: Bitmap, matrixProportion: Float): ImageSpan(context,bitmap) {
    /**
     * A proportion of 1 gives 1 on a density 3 screen and about 0.67 on density 2.
     */
    var scale = matrixProportion * (App.getInstance().resources.displayMetrics.density / 3f)
    init {
        drawable.setBounds(0, 0, (drawable.intrinsicWidth * scale).toInt(), (drawable.intrinsicHeight * scale).toInt())
    }
    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val emojiDrawable: Drawable = drawable
        canvas.save()
        val fm: Paint.FontMetricsInt = paint.fontMetricsInt
        // Baseline plus descent minus half the font height is the font's middle; subtract half the
        // image height for its top. With y 100, ascent -40, descent 10 and an image 60 tall, the
        // top is 55.
        val transY: Int =
            y + fm.descent - ((fm.descent - fm.ascent) / 2) - ((emojiDrawable.bounds.bottom - emojiDrawable.bounds.top) / 2)

        canvas.translate(x, transY.toFloat())
        emojiDrawable.draw(canvas)
        canvas.restore()
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        val drawable: Drawable = drawable
        if (fm != null) {
            val fmFm: Paint.FontMetricsInt = paint.fontMetricsInt
            val fontHeight: Int = fmFm.descent - fmFm.ascent
            val drHeight: Int = drawable.bounds.bottom - drawable.bounds.top
            val centerY: Int = fmFm.ascent + fontHeight / 2

            // Sets the line's metrics to the image height centered on the font middle, even when
            // the image is shorter than the font. With ascent -40, descent 10 and an image 60
            // tall, ascent becomes -45 and descent 15.
            fm.ascent = centerY - drHeight / 2
            fm.top = fm.ascent
            fm.bottom = centerY + drHeight / 2
            fm.descent = fm.bottom
        }
        return drawable.bounds.right
    }
}
