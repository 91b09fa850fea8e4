/*
 * Clips everything this layout draws to the alpha channel of a mask image, so children show only
 * where the mask is opaque. The mask comes from the styleable attribute in the constructor or from
 * a setShape overload. A Bitmap or BitmapDrawable becomes maskBitmap directly. Any other drawable
 * is kept in maskDrawable and rasterised on the next draw into a view-sized bitmap. draw() renders
 * the children into an offscreen layer, then composites the mask over them with DST_IN, scaling it
 * from maskRect to viewRect, which onSizeChanged keeps equal to the view bounds.
 */
package zyx.unico.sdk.widgets

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import kotlin.jvm.JvmOverloads

import zyx.unico.sdk.R

/**
 * 一个可以通过XML为其设置mask部分的ViewGroup.
 * 只能设置1个mask.这个mask可以是任意图片.layout将使用图片的alpha通道来对自身做mask.
 * 通过 [ShapeClipLayout.setShape] 方法动态修改mask形状.
 */
class ShapeClipLayout: FrameLayout  {

    /**
     * Anti-aliasing and bitmap filtering smooth the mask edge when the mask bitmap is scaled to
     * the view size.
     */
    private val paint = Paint().apply {
        isAntiAlias = true
        isFilterBitmap = true
    }

    /**
     * DST_IN keeps the already drawn content and multiplies its alpha by the mask's alpha, so
     * content vanishes where the mask is transparent.
     */
    private val xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)

    /**
     * maskBitmap is what draw() composites; maskDrawable is only a source for rasterising when
     * maskBitmap is null.
     */
    private var maskBitmap: Bitmap? = null
    private var maskDrawable: Drawable? = null

    /**
     * maskRect is the source region in the mask bitmap; viewRect is the destination covering the
     * whole view.
     */
    private val maskRect = Rect()
    private val viewRect = Rect()

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null): super(context, attrs) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShapeClipLayout)
        setShape(typedArray.getDrawable(0))
        typedArray.recycle()
        // A ViewGroup marked willNotDraw skips draw() and goes straight to dispatchDraw, so the
        // override below would never run.
        setWillNotDraw(false)
    }

    /**
     * saveLayer gives an offscreen buffer, so DST_IN erases only this view's pixels and not what
     * the parent drew underneath.
     */
    override fun draw(canvas: Canvas) {
        // Save canvas count
        val saveCount = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
        // Super draw
        super.draw(canvas)
        // Bind drawable to bitmap.
        if (maskBitmap == null) {
            // Rasterising here, rather than in setShape, uses the real size: a 300x200 view gives
            // a 300x200 bitmap, with maskRect equal to viewRect and no scaling.
            maskDrawable?.also { drawable ->
                drawable.setBounds(0,0,width,height)
                maskBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                maskRect.set(0, 0, width, height)
                val bitmapCanvas = Canvas(maskBitmap!!)
                drawable.draw(bitmapCanvas)
            }
        }
        // Draw mask
        maskBitmap?.also {
            // The xfermode is set only for the mask draw and cleared afterwards, so the shared
            // paint is not left in DST_IN.
            paint.xfermode = xfermode
            // A 100x100 bitmap mask in a 300x200 view is stretched to cover the full 300x200.
            canvas.drawBitmap(it, maskRect, viewRect, paint)
            paint.xfermode = null
        }
        //Restore canvas count
        canvas.restoreToCount(saveCount)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // draw() uses viewRect as the mask destination, so it has to follow every size change.
        viewRect.set(0,0,w,h)
    }

    /**
     * Set shape by resId.
     */
    fun setShape(redId: Int) { setShape(ContextCompat.getDrawable(context, redId)) }

    /**
     * Set shape by Bitmap.
     */
    fun setShape(bitmap: Bitmap?) {
        // A null bitmap leaves the current mask as it is; clearing goes through the Drawable
        // overload.
        bitmap?.let {
            maskBitmap = it
            maskRect.set(0, 0, maskBitmap!!.width, maskBitmap!!.height)
        }
    }

    /**
     * Set shape by drawable.*/
    fun setShape(drawable: Drawable?) {
        // With both cleared, draw() skips the mask and the layer holds the plain content.
        if (drawable == null) {
            maskBitmap = null
            maskDrawable = null
        } else {
            // A BitmapDrawable's bitmap is used as is and scaled through the rects; other
            // drawables are drawn at view size in draw().
            if (drawable is BitmapDrawable) {
                setShape(drawable.bitmap)
            } else {
                maskDrawable = drawable
                // Clearing maskBitmap makes the next draw rasterise the new drawable.
                maskBitmap = null
            }
        }
    }
}
