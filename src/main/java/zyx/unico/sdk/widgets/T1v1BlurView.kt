/*
 * Copies each bitmap passed to setBitmap onto this TextureView's surface, stretched to fill the
 * canvas. The surface listener sets surfaceReady under lock when the surface appears and clears it
 * when the surface is destroyed. setBitmap ignores calls while detached or before a surface
 * exists. It checks the flag again under the same lock just before drawing, so a frame is not
 * drawn onto a surface that was torn down after the first check.
 */
package zyx.unico.sdk.widgets

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.util.AttributeSet
import android.view.TextureView

import kotlin.jvm.JvmOverloads

class T1v1BlurView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : TextureView(context, attrs, defStyleAttr) {

    /**
     * Guards surfaceReady between the surface callbacks and setBitmap.
     */
    private val lock = Any()
    private var surfaceReady = false;

    private val srcRect = Rect()
    private val dstRect = Rect()
    private val paint = Paint().apply { isFilterBitmap = true }

    init {
        surfaceTextureListener = object : SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(t: SurfaceTexture, w: Int, h: Int) {
                synchronized(lock) { surfaceReady = true }
            }
            override fun onSurfaceTextureSizeChanged(t: SurfaceTexture, w: Int, h: Int) {}
            override fun onSurfaceTextureDestroyed(t: SurfaceTexture): Boolean {
                synchronized(lock) { surfaceReady = false }
                // Returning true tells the TextureView to release the SurfaceTexture itself.
                return true
            }
            override fun onSurfaceTextureUpdated(t: SurfaceTexture) {}
        }
    }

    fun setBitmap(bitmap: Bitmap) {
        if (!isAttachedToWindow) return
        if (!surfaceReady) return

        // lockCanvas returns null when no canvas can be obtained; the frame is then dropped.
        val canvas = lockCanvas() ?: return
        srcRect.set(0, 0, bitmap.width, bitmap.height)
        // A 100x50 bitmap drawn onto a 1080x540 canvas is stretched to the full 1080x540.
        dstRect.set(0, 0, canvas.width, canvas.height)

        synchronized(lock) {
            // The surface may have been destroyed since the earlier check, and drawing a recycled
            // bitmap throws, so both are rechecked under the lock.
            if (surfaceReady && !bitmap.isRecycled) {
                canvas.drawBitmap(bitmap, srcRect, dstRect, paint)
            }
        }

        // Posts the canvas even when the draw was skipped, so every successful lockCanvas is
        // paired with an unlock.
        unlockCanvasAndPost(canvas)
    }
}
