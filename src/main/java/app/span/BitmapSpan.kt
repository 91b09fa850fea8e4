/*
 * Draws a bitmap centred on the font's height, not on the line's.
 */
package app.span

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ImageSpan

/** Image span for a badge bitmap, drawn centred on the text line. */
class BitmapSpan(context: Context, bitmap: Bitmap) : ImageSpan(context, bitmap) {

    /**
     * Grows the line metrics so the image fits when centred. With ascent -30, descent 10 and an
     * image 60 tall, top is -30 + (40 − 60) / 2 = -40, so the ascent becomes -40 and the descent
     * 20. A 20-tall image leaves them at -30 and 10. The width returned is the right edge of the
     * bounds.
     */
    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val rect = drawable.bounds
        if (fm != null) {
            val pfm = paint.fontMetricsInt
            val fontHeight = pfm.descent - pfm.ascent
            val top = pfm.ascent + (fontHeight - rect.height()) / 2
            fm.ascent = minOf(pfm.ascent, top)
            fm.top = fm.ascent
            fm.descent = maxOf(pfm.descent, top + rect.height())
            fm.bottom = fm.descent
        }
        return rect.right
    }

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val d = drawable
        val pfm = paint.fontMetricsInt
        // Applies the same centring formula from the baseline y, so the drawn image falls inside
        // the space getSize reserved.
        val transY = y + pfm.ascent + (pfm.descent - pfm.ascent - d.bounds.height()) / 2
        canvas.save()
        canvas.translate(x, transY.toFloat())
        d.draw(canvas)
        canvas.restore()
    }
}
