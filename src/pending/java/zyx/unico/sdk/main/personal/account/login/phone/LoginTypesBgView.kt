/*
 * Shows LoginBackgroundAdapter's items in a vertical list that starts a slow smooth scroll toward
 * the far end once attached to a window and halts it on detach.
 */
package zyx.unico.sdk.main.personal.account.login.phone

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.login2.LoginBackgroundAdapter

class LoginTypesBgView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RecyclerView(context, attrs, defStyleAttr) {

    init {
        // Smooth scrolls go through SlowSmoothScroller instead of the default speed; view must be
        // non-null here.
        layoutManager = object : LinearLayoutManager(context, VERTICAL, false) {
            override fun smoothScrollToPosition(view: RecyclerView?, state: RecyclerView.State?, position: Int) {
                // The scroller is rebuilt on each call, so each request starts its own scroll at
                // the slower speed.
                val linearSmoothScroller = SlowSmoothScroller(view!!.getContext())
                linearSmoothScroller.setTargetPosition(position)
                startSmoothScroll(linearSmoothScroller)
            }
        }
        adapter = LoginBackgroundAdapter()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Int.MAX_VALUE asks for the largest possible position, so the scroll heads toward the end
        // of the adapter's content.
        smoothScrollToPosition(Int.MAX_VALUE)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Halts the running smooth scroll so it does not keep going while detached.
        stopScroll()
    }
}
