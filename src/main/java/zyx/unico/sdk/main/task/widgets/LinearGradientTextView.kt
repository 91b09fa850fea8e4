/*
 * Draws its text in a single line filled with a horizontal gradient, replacing the normal TextView
 * drawing.
 */
package zyx.unico.sdk.main.task.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Rect
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class LinearGradientTextView@JvmOverloads constructor(context:Context, attrs: AttributeSet? = null):AppCompatTextView(context, attrs){
    private val mPaint by lazy {
        paint
    }

    private var gradient: LinearGradient? = null

    private val textBounds = Rect()

    override fun onDraw(canvas: Canvas) {
        val textContent: String = text.toString()
        mPaint.getTextBounds(textContent, 0, textContent.length, textBounds)

        // The gradient spans x = 0 to the measured width, CLAMP holds the end colors beyond it,
        // and it is rebuilt on every draw.
        gradient = LinearGradient(0f, 0f, measuredWidth.toFloat(), 0f,
            -89795, -110514, Shader.TileMode.CLAMP)
        mPaint.shader = gradient

        // Baseline is half the height plus half the text height: height 60 and text height 20 give
        // 40.
        canvas.drawText(textContent, 0f, (measuredHeight / 2 + textBounds.height() / 2).toFloat(), mPaint)
    }
}
