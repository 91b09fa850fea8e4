package app.media

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import app.core.ImageLoader
import image.ImageUrlProcessor

/** Pixel sizes, colours and sized image URLs. */
object ImageHelper {

    val instance get() = this

    fun dpToPx(dpValue: Int): Int = (dpValue * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    fun dpToPxFloat(dpValue: Float): Float = dpValue * Resources.getSystem().displayMetrics.density

    fun dpToPxWithContext(dpValue: Int, context: Context): Int =
        (dpValue * context.resources.displayMetrics.density + 0.5f).toInt()

    fun imageSize(dpValue: Int): Int = dpToPx(dpValue)

    /** An empty colour string, as some screens pass, is transparent. */
    fun parseColor(color: String): Int = if (color.isEmpty()) Color.TRANSPARENT else Color.parseColor(color)

    /** URL of the [width] x [height] webp copy of [url]; null stays null. */
    fun buildImageUrl(url: String?, width: Int, height: Int = width, quality: Int = 100): String? {
        url ?: return null
        // A negative blur radius asks the processor for the resized copy without blurring it.
        return ImageLoader.currentProcessor.process(url, width, height, if (quality > 0) -1 else 0, ImageUrlProcessor.ScaleType.BASED_ON_WIDTH_HEIGHT)
    }
}
