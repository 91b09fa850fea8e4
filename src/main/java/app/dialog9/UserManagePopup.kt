/*
 * Builds a two-item PopupMenu on the anchor and hands the chosen item id (1 or 2) to the listener
 * from setOnSelected. Without a listener the click is still consumed.
 */
package app.dialog9

import android.content.Context
import android.view.View
import android.widget.PopupMenu

/**
 * 房主点用户卡片的菜单：1 管理，2 举报。
 */
object UserManagePopup {

    class Builder(private val context: Context) {
        private var listener: ((Int) -> Unit)? = null

        fun setOnSelected(listener: (Int) -> Unit) = apply { this.listener = listener }

        fun show(anchor: View) {
            val popup = PopupMenu(context, anchor)
            popup.menu.add(0, 1, 0, "管理")
            popup.menu.add(0, 2, 1, "举报")
            popup.setOnMenuItemClickListener {
                listener?.invoke(it.itemId)
                true
            }
            popup.show()
        }
    }
}
