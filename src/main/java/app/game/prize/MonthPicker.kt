/*
 * Shows a checkable PopupMenu of the months in list order, with the item whose id equals
 * selectedMonth checked. The chosen (id, label) pair goes to the listener.
 */
package app.game.prize

import android.content.Context
import android.view.View
import android.widget.PopupMenu

/**
 * 记录月份选择：0 本月，1 上月。结果为 (月份 id, 显示文字)。
 */
object MonthPicker {
    /**
     * Each pair's id is also the menu item id, so a click is mapped back by id; an id not in this
     * list is ignored.
     */
    private val months = listOf(0 to "本月", 1 to "上月")

    class Builder(private val context: Context) {
        private var listener: ((Pair<Int, String>) -> Unit)? = null
        private var selectedMonth = 0

        fun setOnMonthSelected(listener: (Pair<Int, String>) -> Unit) = apply { this.listener = listener }

        // A month not in the list leaves no item checked; the default 0 checks the first item.
        fun setSelectedMonth(month: Int) = apply { this.selectedMonth = month }

        fun show(anchor: View) {
            val popup = PopupMenu(context, anchor)
            months.forEachIndexed { index, month ->
                popup.menu.add(0, month.first, index, month.second).apply {
                    isCheckable = true
                    isChecked = month.first == selectedMonth
                }
            }
            popup.setOnMenuItemClickListener { item ->
                months.firstOrNull { it.first == item.itemId }?.let { listener?.invoke(it) }
                true
            }
            popup.show()
        }
    }
}
