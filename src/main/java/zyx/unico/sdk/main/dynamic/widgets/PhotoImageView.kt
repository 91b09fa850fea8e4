/*
 * An image view that applies a multiply color filter to its drawable while pressed and removes the
 * filter on release or cancel. It also drops its drawable when detached from the window.
 */
package zyx.unico.sdk.main.dynamic.widgets

import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.appcompat.widget.AppCompatImageView

import kotlin.jvm.JvmOverloads

class PhotoImageView : AppCompatImageView {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(context, attrs, defStyle)
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // A view that is reattached shows nothing until an image is set again.
        setImageDrawable(null)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // mutate() gives this view its own drawable state, so the filter does not reach
                // other users of the same drawable. API 29 and later use BlendModeColorFilter,
                // while older versions use the PorterDuff overload.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) drawable?.mutate()?.colorFilter = BlendModeColorFilter(0xFF888888.toInt(), BlendMode.MULTIPLY)
                else drawable?.mutate()?.setColorFilter(0xFF888888.toInt(), PorterDuff.Mode.MULTIPLY)
            }

            // Cancel also clears the filter, so a press that is taken over by a scroll does not
            // leave the filter in place.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                drawable?.mutate()?.clearColorFilter()
            }
        }
        // The event is still passed to the superclass, so normal click handling runs.
        return super.onTouchEvent(event)
    }

}
