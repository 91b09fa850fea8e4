/*
 * Shows a background image with a nickname drawn over its centre as outlined text. bindNickname
 * stores the text and paint settings, then requests a redraw. onDraw ellipsizes the nickname to
 * the view width and paints it twice: a stroked pass in strokeColor, then a filled pass in
 * textColor on top.
 */
package zyx.unico.sdk.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.TextPaint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage

class CoupleNicknameView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    private val textPaint = TextPaint().apply {
        isAntiAlias = true
        textAlign = Paint.Align.LEFT
    }
    private var nickname : String? = null
    private var textColor = 0
    private var strokeColor = 0

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        nickname?.let { nickname ->
            if (nickname.isEmpty()) return@let
            // The fill pass below leaves the paint in FILL style with textColor, so both are reset
            // on every draw.
            textPaint.style = Paint.Style.FILL_AND_STROKE
            textPaint.color = strokeColor
            val text = ellipsize(nickname, textPaint)
            canvas.run {
                save()
                // x centres the measured text; y puts the baseline half the text size below the
                // middle.
                translate(
                    (width - textPaint.measureText(text)) / 2,
                    height / 2f + textPaint.textSize / 2
                )
                drawText(
                    text,
                    0,
                    text.length,
                    0f,
                    0f,
                    textPaint
                )
                textPaint.color = textColor
                textPaint.style = Paint.Style.FILL
                drawText(
                    text,
                    0,
                    text.length,
                    0f,
                    0f,
                    textPaint
                )
                restore()
            }
        }
    }

    fun bindNickname(
        bgUrl : String,
        nickname : String,
        textSize : Int,
        textColor : Int,
        strokeWidth : Int,
        strokeColor : Int,
        isBold : Boolean
    ) {
        this@CoupleNicknameView.loadImage(bgUrl)
        this@CoupleNicknameView.nickname = nickname
        this@CoupleNicknameView.textColor = textColor
        this@CoupleNicknameView.strokeColor = strokeColor
        textPaint.textSize = textSize.toFloat()
        textPaint.strokeWidth = strokeWidth.toFloat()
        textPaint.isFakeBoldText = isBold
        postInvalidate()
    }

    private fun ellipsize(src : String, paint : Paint) : String {
        if (paint.measureText(src) <= width) return src

        // Tries prefixes from longest to shortest with "..." appended; for a 10-character name it
        // tries 9 characters first, down to just "...".
        src.indices.reversed().forEach {
            val ellipsized = src.substring(0, it) + "..."
            if (paint.measureText(ellipsized) <= width) return ellipsized
        }
        // Reached when not even "..." fits, such as while width is still 0 before layout.
        return src
    }
}
