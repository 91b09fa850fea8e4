/*
 * Frame layout that reports every finished touch (ACTION_UP) to one listener and then dispatches
 * the event as usual.
 */
package zyx.unico.sdk.main.letter.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

class ConversationContentLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    interface TouchUpListener {
        fun onTouchUp()
    }

    private var listener: TouchUpListener? = null

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // The listener runs before the children see the event, even when a child goes on to
        // consume it.
        if (ev?.actionMasked == MotionEvent.ACTION_UP) listener?.onTouchUp()
        // Errors thrown while dispatching to children are swallowed
        return try {
            super.dispatchTouchEvent(ev)
        } catch (e: Throwable) { false }
    }

    fun setListener(listener: TouchUpListener?) {
        this.listener = listener
    }

}
