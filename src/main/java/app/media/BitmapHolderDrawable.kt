/*
 * Draws the held bitmap at the canvas origin with this drawable's paint, and draws nothing until
 * setBitmap supplies a non-null bitmap.
 */
package app.media

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable

class BitmapHolderDrawable : BitmapDrawable() {
    private var bitmap: Bitmap? = null

    override fun draw(canvas: Canvas) {
        bitmap?.apply {
            val x = 0f
            val y = 0f
            canvas.drawBitmap(this, x, y, paint)
        }
    }

    override fun setBitmap(bitmap: Bitmap?) {
        this.bitmap = bitmap
    }
}
