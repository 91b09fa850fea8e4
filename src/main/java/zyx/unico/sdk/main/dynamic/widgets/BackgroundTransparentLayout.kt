/*
 * Clips its child views to a rectangle with rounded corners, where the radius and the set of
 * rounded corners come from XML attributes or the setters. dispatchDraw fills the rounded shape
 * into an offscreen layer. It then draws the children into a second layer whose paint uses SRC_IN,
 * so when that layer is composited the children keep only the pixels inside the shape. onLayout
 * sizes the shape to the view, so it has to run before the first draw.
 */
package zyx.unico.sdk.main.dynamic.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import zyx.unico.sdk.R

class BackgroundTransparentLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * These corner bit flags are declared before the init block, so cornerAll is already set when
     * initAttributes uses it as the default.
     */
    private val cornerTopRight = 0x01
    private val cornerTopLeft = 0x01 shl 1
    private val cornerBottomLeft = 0x01 shl 2
    private val cornerBottomRight = 0x01 shl 3
    private val cornerAll = 0x0F

    private var quadrant = 0
    private var radius = 10f
    private var bounds: RectF? = null
    private var fillPaint: Paint? = null
    private var clearPaint: Paint? = null

    init {
        initAttributes(context, attrs)
    }

    override fun dispatchDraw(canvas: Canvas) {
        canvas.saveLayer(bounds, fillPaint)
        if (quadrant == cornerAll) canvas.drawRoundRect(bounds!!, radius, radius, fillPaint!!) else {
            // Path radii come in x,y pairs for top-left, top-right, bottom-right and bottom-left.
            // For example, quadrant 0x05 (top-right plus bottom-left) fills indices 2, 3, 6 and 7
            // with radius and leaves the other corners square at 0.
            val radiusArray = FloatArray(8)
            if (quadrant and cornerBottomRight == cornerBottomRight) {
                radiusArray[4] = radius
                radiusArray[5] = radiusArray[4]
            }
            if (quadrant and cornerBottomLeft == cornerBottomLeft) {
                radiusArray[6] = radius
                radiusArray[7] = radiusArray[6]
            }
            if (quadrant and cornerTopLeft == cornerTopLeft) {
                radiusArray[0] = radius
                radiusArray[1] = radiusArray[0]
            }
            if (quadrant and cornerTopRight == cornerTopRight) {
                radiusArray[2] = radius
                radiusArray[3] = radiusArray[2]
            }
            val path = Path()
            path.addRoundRect(bounds!!, radiusArray, Path.Direction.CW)
            canvas.drawPath(path, fillPaint!!)
        }
        canvas.saveLayer(bounds, clearPaint)
        super.dispatchDraw(canvas)
        canvas.restore()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Kotlin's indexed set here calls RectF.set(0, 0, width, height), which matches the shape
        // to the view's own size.
        bounds!![0f, 0f, width.toFloat()] = height.toFloat()
    }

    /**
     * 获取标签属性
     *
     * @param context [Context]上下文
     * @param attrs 标签直接在xml中定义的属性
     */
    private fun initAttributes(context: Context, attrs: AttributeSet?) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.BackgroundTransparentLayout)
        radius = array.getDimension(1, dpToPx(10f).toFloat())
        quadrant = array.getInt(0, cornerAll)
        array.recycle()
        bounds = RectF()
        fillPaint = Paint()
        fillPaint!!.isAntiAlias = true
        clearPaint = Paint()
        clearPaint!!.isAntiAlias = true
        clearPaint!!.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    }

    /**
     * 将 dp 值按屏幕密度转换为像素值
     *
     * @param dpValue dp 值
     * @return 像素值
     */
    private fun dpToPx(dpValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 28.
        return (dpValue * scale + 0.5f).toInt()
    }

    /**
     * Neither setter invalidates the view, so a change shows only at the next redraw.
     */
    fun setQuadrant(quadrant: Int) {
        this.quadrant = quadrant
    }

    fun setRadius(radius: Float) {
        this.radius = radius
    }
}
