/*
 * Reports whether a view can still scroll up or is already at its top.
 */
package app.message

import android.view.View

object ScrollHelper {
    fun isAtTop(content: View): Boolean = !canScrollUp(content)

    fun canScrollUp(view: View): Boolean = view.canScrollVertically(-1)
}
