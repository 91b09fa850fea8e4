/*
 * Draws a sending indicator inside text: the image is 23.33dp by 8dp, sits in a 27.33dp-wide slot
 * and starts 2dp in from the span's start.
 */
package pa.span

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.DynamicDrawableSpan
import androidx.core.content.ContextCompat
import app.core.dpToPx
import com.quaratia.xiaohuanle.R

class SendingSpan(context: Context) : DynamicDrawableSpan() {

    private val drawable = ContextCompat.getDrawable(context, R.mipmap.icon_message_sending)!!

    init {
        // The top edge is at 1px, so the drawn height is 8dp minus one pixel.
        drawable.setBounds(0, 1, 23.33F.dpToPx(), 8.dpToPx())
    }

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val ascentAndDescent = paint.fontMetricsInt
        val fontHeight = ascentAndDescent.bottom - ascentAndDescent.top
        val _x = x + 2.dpToPx()
        // The vertical position is the glyph midpoint minus 6dp and minus half of (6dp minus font
        // height). It does not use the image's own height.
        val _y = (y + ascentAndDescent.descent + y + ascentAndDescent.ascent) / 2f - (6.dpToPx() + (6.dpToPx() - fontHeight) / 2f)
        canvas.save()
        // Only half of the computed vertical value is applied. Save and restore limit the
        // translation to this draw call.
        canvas.translate(_x, _y / 2f)
        drawable.draw(canvas)
        canvas.restore()
    }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int =
        27.33F.dpToPx()

    override fun getDrawable(): Drawable =
        drawable
}
