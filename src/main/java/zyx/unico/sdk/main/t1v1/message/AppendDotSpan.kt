/*
 * Span that tints text a fixed color and, after the parent sets it, forces fake-bold drawing.
 */
package zyx.unico.sdk.main.t1v1.message

import android.text.TextPaint
import android.text.style.ForegroundColorSpan

class AppendDotSpan : ForegroundColorSpan(0xff8be7ff.toInt())
{
    override fun updateDrawState(textPaint: TextPaint)
    {
        super.updateDrawState(textPaint)
        textPaint.isFakeBoldText = true
    }
}
