/*
 * Wraps a single-column NumberPicker in a dialog with confirm and cancel buttons. Chained setters
 * collect the strings, a start index and a listener; build() maps each string to a wheel index
 * from 0 to size − 1 and hands the chosen string back on confirm.
 */
package app.picker

import android.content.Context
import android.widget.NumberPicker
import androidx.appcompat.app.AlertDialog

/**
 * 单列滚轮选择弹窗。
 */
object UniversalPicker {

    class UniversalPickerHolder(private val context: Context) {
        private var data: List<String> = emptyList()
        private var selectedIndex = 0
        private var listener: ((String) -> Unit)? = null

        fun setData(data: List<String>) = apply { this.data = data }

        fun setSelectedIndex(index: Int) = apply { this.selectedIndex = index }

        fun setOnItemPickListener(listener: (String) -> Unit) = apply { this.listener = listener }

        fun build(): AlertDialog {
            val picker = NumberPicker(context).apply {
                // Blocking descendant focus stops the wheel's text field from opening the keyboard
                // for typed input. With wrapping off, scrolling stops at the first and last item.
                descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
                wrapSelectorWheel = false
                if (data.isNotEmpty()) {
                    displayedValues = data.toTypedArray()
                    minValue = 0
                    maxValue = data.size - 1
                    // An out-of-range start index is clamped. With 5 items, index 9 shows item 4
                    // and index -1 shows item 0.
                    value = selectedIndex.coerceIn(0, data.size - 1)
                }
            }
            return AlertDialog.Builder(context)
                .setView(picker)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定") { _, _ ->
                    if (data.isNotEmpty()) listener?.invoke(data[picker.value])
                }
                .create()
        }
    }
}
