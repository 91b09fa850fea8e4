/*
 * Shows images in a zoomable photo view and shrinks any bitmap larger than a GPU texture limit
 * before it is displayed. setImageDrawable compares the bitmap with a limit that is queried once
 * through a throwaway EGL context. It scales oversized bitmaps on a background thread and hands
 * the result back on the main thread through DeferredDrawableSetter. The fields scaling,
 * suppressSet and scaleToken are shared across these steps so that an older scaling job never
 * replaces an image set after it.
 */
package zyx.unico.sdk.widgets

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.opengl.EGL14
import android.opengl.GLES10
import android.util.AttributeSet
import android.view.View
import com.github.chrisbanes.photoview.PhotoView
import javax.microedition.khronos.egl.EGL10
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.egl.EGLContext
import kotlin.math.min
import zyx.unico.sdk.tools.Util

class AppPhotoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PhotoView(context, attrs, defStyleAttr) {

    init {
        setLayerType(View.LAYER_TYPE_HARDWARE, null)
    }

    /**
     * Returns a new filtered bitmap scaled by ratio on both axes. For example, 4096x1000 at ratio
     * 0.496 gives about 2032x496.
     */
    private fun scaleBitmap(bitmap: Bitmap, ratio: Float): Bitmap {
        val matrix = Matrix().apply {
            postScale(ratio, ratio)
        }

        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /**
     * Runs on the main thread once a scaled bitmap is ready. It installs the bitmap unless a later
     * call has set suppressSet, and it always ends the scaling phase.
     */
    private class DeferredDrawableSetter(
        private val view: AppPhotoView,
        private val bitmap: Bitmap
    ) : () -> Unit {
        override fun invoke() {
            if (!view.suppressSet) {
                view.callSuperSetImageDrawable(BitmapDrawable(view.resources, bitmap))
            }
            view.scaling = false
        }
    }

    override fun onDraw(canvas: Canvas) {
        // Cleared before setImageDrawable so that the stored drawable is applied only once.
        pendingDrawable?.also {
            pendingDrawable = null
            setImageDrawable(it)
        }
        super.onDraw(canvas)
    }

    private var pendingDrawable: Drawable? = null
    private var suppressSet: Boolean = false
    private var scaling: Boolean = false
    private var scaleToken: Int = 0

    /**
     * Non-bitmap drawables, small bitmaps and the case where the limit is 0 go straight to
     * PhotoView. Larger bitmaps are scaled asynchronously and set later.
     */
    override fun setImageDrawable(drawable: Drawable?) {
        // A call that arrives while a job is running marks that job's result as unwanted. If this
        // call then sets its image directly, scaleToken is unchanged and the old token still
        // matches, so only suppressSet stops the old bitmap from overwriting this one.
        if (scaling) {
            suppressSet = true
        }
        if (drawable is BitmapDrawable) {
            val bitmap = drawable.bitmap ?: return super.setImageDrawable(drawable)
            val maxSize = queryMaxTextureSize()
            if (maxSize == 0) return super.setImageDrawable(drawable)
            // Bitmaps exceeding the texture limit get shrunk slightly below it
            val ratio = if (bitmap.width > maxSize && bitmap.height > maxSize) {
                min(maxSize / bitmap.width.toFloat() * 0.992f, maxSize / bitmap.height.toFloat() * 0.992f)
            } else if (bitmap.width > maxSize) {
                maxSize / bitmap.width.toFloat() * 0.992f
            } else if (bitmap.height > maxSize) {
                maxSize / bitmap.height.toFloat() * 0.992f
            } else {
                1f
            }
            if (ratio == 1f) {
                return super.setImageDrawable(drawable)
            }
            // A new job starts unsuppressed. The incremented token makes any earlier job's result
            // be dropped when it arrives.
            suppressSet = false
            scaling = true
            val token = ++scaleToken
            Util.runAsync {
                val bm = try {
                    scaleBitmap(bitmap, ratio)
                } catch (ignored: Throwable) {
                    null
                } ?: return@runAsync
                Util.runOnMainThread {
                    if (token == scaleToken) DeferredDrawableSetter(this@AppPhotoView, bm)()
                }
            }
        } else {
            super.setImageDrawable(drawable)
        }
    }

    /**
     * Sets the drawable on PhotoView directly, skipping this class's override so the scaled bitmap
     * is not checked and scaled again.
     */
    private fun callSuperSetImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
    }

    // Queries GL_MAX_TEXTURE_SIZE through a temporary pbuffer context and returns a quarter of it
    private object MaxSizeSupplier : () -> Int {
        override fun invoke(): Int {
            val egl = EGLContext.getEGL() as EGL10
            val eglDisplay = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY)
            val version = IntArray(2)
            egl.eglInitialize(eglDisplay, version)

            // Asks for an RGB config that supports pbuffers. If none is found, the limit is
            // reported as 0 and setImageDrawable skips scaling.
            val configAttrs = intArrayOf(
                EGL10.EGL_COLOR_BUFFER_TYPE, EGL10.EGL_RGB_BUFFER,
                EGL10.EGL_LEVEL, 0,
                EGL10.EGL_SURFACE_TYPE, EGL10.EGL_PBUFFER_BIT,
                EGL10.EGL_NONE
            )
            val configs = arrayOfNulls<EGLConfig>(1)
            val configCount = IntArray(1)
            egl.eglChooseConfig(eglDisplay, configAttrs, configs, configs.size, configCount)

            if (configCount[0] == 0) {
                return 0
            }

            val config = configs[0]
            val surfaceAttrs = intArrayOf(
                EGL10.EGL_WIDTH, 64,
                EGL10.EGL_HEIGHT, 64,
                EGL10.EGL_NONE
            )
            // The small offscreen surface and the OpenGL ES 1 context exist only so that a context
            // can be made current, which glGetIntegerv needs.
            val surface = egl.eglCreatePbufferSurface(eglDisplay, config, surfaceAttrs)

            val contextAttrs = intArrayOf(
                EGL14.EGL_CONTEXT_CLIENT_VERSION, 1,
                EGL10.EGL_NONE
            )
            val eglContext =
                egl.eglCreateContext(eglDisplay, config, EGL10.EGL_NO_CONTEXT, contextAttrs)

            egl.eglMakeCurrent(eglDisplay, surface, surface, eglContext)

            val textureSize = IntArray(1)
            GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, textureSize, 0)

            // Unbinds the context before destroying the surface and context, then terminates the
            // display.
            egl.eglMakeCurrent(
                eglDisplay,
                EGL10.EGL_NO_SURFACE,
                EGL10.EGL_NO_SURFACE,
                EGL10.EGL_NO_CONTEXT
            )
            egl.eglDestroySurface(eglDisplay, surface)
            egl.eglDestroyContext(eglDisplay, eglContext)
            egl.eglTerminate(eglDisplay)

            return textureSize[0] / 4
        }
    }

    companion object TextureSizeHelper {
        /**
         * Computed on first use and then reused by every instance. The default mode of lazy runs
         * MaxSizeSupplier at most once, even across threads.
         */
        @Deprecated("")
        private val maxTextureSize = lazy(MaxSizeSupplier)

        fun queryMaxTextureSize(): Int = maxTextureSize.value
    }
}
