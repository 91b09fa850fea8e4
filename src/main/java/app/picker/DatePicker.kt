/*
 * Wraps the platform date spinner in a dialog with confirm and cancel buttons. The holder gathers
 * a year range, an optional start date and a listener through chained setters, and build() turns
 * them into the dialog. Months are 1–12 for callers and are converted to the widget's 0–11 only
 * inside build().
 */
package app.picker

import android.content.Context
import androidx.appcompat.app.AlertDialog
import java.util.Calendar

/**
 * 年月日选择弹窗，结果为 [年, 月(1-12), 日]。
 */
object DatePicker {

    class DatePickerHolder(private val context: Context) {
        private var minYear = 1900
        private var maxYear = 2100
        private var selected: IntArray? = null
        private var listener: ((IntArray) -> Unit)? = null

        fun setYearRange(minYear: Int, maxYear: Int) = apply {
            this.minYear = minYear
            this.maxYear = maxYear
        }

        fun setSelectedDate(year: Int, month: Int, day: Int) = apply { selected = intArrayOf(year, month, day) }

        fun setOnDatePickListener(listener: (IntArray) -> Unit) = apply { this.listener = listener }

        fun build(): AlertDialog {
            val picker = android.widget.DatePicker(context).apply {
                calendarViewShown = false
                // The range runs from the first second of January in minYear to the last second of
                // December in maxYear. Calendar counts months from 0, so 0 and 11 are January and
                // December.
                minDate = Calendar.getInstance().apply { set(minYear, 0, 1, 0, 0, 0) }.timeInMillis
                maxDate = Calendar.getInstance().apply { set(maxYear, 11, 31, 23, 59, 59) }.timeInMillis
                // Converts the caller's month to the widget's scale, so month 3 is passed as 2.
                // With no selected date, the picker keeps its own initial date.
                selected?.let { updateDate(it[0], it[1] - 1, it[2]) }
            }
            return AlertDialog.Builder(context)
                .setView(picker)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定") { _, _ ->
                    listener?.invoke(intArrayOf(picker.year, picker.month + 1, picker.dayOfMonth))
                }
                .create()
        }
    }
}
