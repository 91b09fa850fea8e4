/*
 * Callbacks that the grid's cells raise for add, item and check clicks.
 */
package video.select

import android.view.View

interface VideoActionListener {
    fun onAddClick(view: View)
    fun onItemClick(view: View, position: Int, viewMap: View)
    fun onCheckClick(position: Int)
}
