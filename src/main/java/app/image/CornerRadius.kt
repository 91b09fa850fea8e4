/*
 * transform paints the source through a BitmapShader onto a same-size ARGB_8888 bitmap from
 * Glide's pool. It draws a rounded rectangle inset by margin on all sides and leaves the margin
 * transparent. equals, hashCode and updateDiskCacheKey all encode the same three parameters, so
 * Glide treats transforms with equal settings as one cache entry.
 */
package app.image

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/** Glide transformation that rounds the corners of an image inset by [margin] (all corners, or the top two). */
class CornerRadius(private val radius: Int, private val margin: Int, private val position: Position = Position.ALL) :
    BitmapTransformation() {

    enum class Position { ALL, TOP }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val width = toTransform.width
        val height = toTransform.height
        // Uses the source size, not outWidth/outHeight, so the output keeps the input's
        // dimensions.
        val result = pool.get(width, height, Bitmap.Config.ARGB_8888)
        result.setHasAlpha(true)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        val r = radius.toFloat()
        // Example: a 100x80 bitmap with margin 4 gives the rect (4,4)-(96,76).
        val rect = RectF(margin.toFloat(), margin.toFloat(), (width - margin).toFloat(), (height - margin).toFloat())
        val canvas = Canvas(result)
        canvas.drawRoundRect(rect, r, r, paint)
        // For TOP, a plain rect from r below the top down to the bottom covers the rounded lower
        // corners. With radius 10 and rect top 4, it fills from y 14 down, leaving only the top
        // corners rounded.
        if (position == Position.TOP) {
            // Square off the bottom corners again.
            canvas.drawRect(RectF(rect.left, rect.top + r, rect.right, rect.bottom), paint)
        }
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // Every parameter is in the digest, so images cached on disk after this transform are
        // keyed by radius, margin and position.
        messageDigest.update("app.image.CornerRadius($radius,$margin,$position)".toByteArray(Charsets.UTF_8))
    }

    override fun equals(other: Any?): Boolean =
        other is CornerRadius && other.radius == radius && other.margin == margin && other.position == position

    override fun hashCode(): Int = "app.image.CornerRadius($radius,$margin,$position)".hashCode()
}
