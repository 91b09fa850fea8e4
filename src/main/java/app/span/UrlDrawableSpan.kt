/*
 * An inline span that reserves a fixed width and draws a bitmap loaded asynchronously through
 * Glide. updateTargetView starts the load once and stores the result in cachedBitmap. draw paints
 * nothing until that bitmap arrives, and the load callback then invalidates the host view. A url
 * ending in "?type=cir" has that marker removed and is loaded with a circle crop.
 */
package app.span

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.DynamicDrawableSpan
import android.view.View
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import app.media.ImageHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class UrlDrawableSpan(
    targetView: View?,
    val url: String,
    val width: Int,
    val height: Int,
    val verticalCenter: Boolean = false
) : DynamicDrawableSpan() {
    /**
     * Set only by the Glide callbacks. Once it is non-null, later updateTargetView calls just
     * invalidate the view.
     */
    private var cachedBitmap: Bitmap? = null

    init {
        updateTargetView(targetView)
    }

    /**
     * Calls made before the first load completes start another load, because cachedBitmap is still
     * null.
     */
    fun updateTargetView(targetView: View?) {
        if (targetView != null) {
            if (cachedBitmap == null) {
                var intercept = false
                // The marker is treated as a suffix, since substring removes the last 9 characters
                // (the length of "?type=cir"). For example, "a.png?type=cir" becomes "a.png".
                val index = url.indexOf("?type=cir")
                val realUrl = if (index != -1) {
                    intercept = true
                    url.substring(0, url.length - 9)
                } else url
                // Asks ImageHelper for a URL sized to the span, passing 100 as the last argument.
                val loadUrl = realUrl.let{ ImageHelper.instance.buildImageUrl(it, width, height, 100) }
                if (intercept){
                    Glide.with(targetView).asBitmap().override(width, height).load(loadUrl).transform(CircleCrop()).into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            this@UrlDrawableSpan.cachedBitmap = resource
                            // Invalidation is requested only while the view is attached to a
                            // window.
                            if (targetView.isAttachedToWindow) {
                                targetView.postInvalidate()
                            }
                        }
                        override fun onLoadCleared(placeholder: Drawable?) {}
                    })
                } else {
                    Glide.with(targetView).asBitmap().override(width, height).load(loadUrl).into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            this@UrlDrawableSpan.cachedBitmap = resource
                            if (targetView.isAttachedToWindow) {
                                targetView.postInvalidate()
                            }
                        }
                        override fun onLoadCleared(placeholder: Drawable?) {}
                    })
                }
            } else {
                if (targetView.isAttachedToWindow) {
                    targetView.postInvalidate()
                }
            }
        }
    }

    /**
     * Returns null because draw is overridden and paints cachedBitmap directly, so the base class
     * never needs a drawable.
     */
    override fun getDrawable(): Nothing? = null // 使用 cachedBitmap 直接绘制

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        // Always reserves the configured width and leaves fm untouched, so line height follows the
        // text rather than the image.
        return width
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val bitmap = cachedBitmap ?: return
        val fontMetrics = paint.fontMetricsInt
        val textHeight = fontMetrics.bottom - fontMetrics.top
        // Midpoint between the baseline-relative ascent and descent. For example, y=100,
        // ascent=-30 and descent=10 give (70+110)/2 = 90.
        val textCenterY = (y + fontMetrics.ascent + y + fontMetrics.descent) / 2
        // Default offset. With textCenterY=90, a bitmap height of 40 and textHeight=44, the top is
        // 90-20-(40-44)/2 = 72.
        val transY = textCenterY - (bitmap.height / 2) - (bitmap.height - textHeight) / 2
        // Right-aligns the bitmap within the reserved width. A width of 50 with a 40-pixel bitmap
        // draws at x+10.
        val bitmapLeft = x + (width - bitmap.width)
        // With verticalCenter, the bitmap is centred exactly on the text midpoint, so the example
        // above draws at 90-20 = 70.
        if(verticalCenter) canvas.drawBitmap(bitmap, bitmapLeft, (textCenterY - bitmap.height / 2).toFloat(), null)
        else canvas.drawBitmap(bitmap, bitmapLeft, transY.toFloat(), null)
    }
}
