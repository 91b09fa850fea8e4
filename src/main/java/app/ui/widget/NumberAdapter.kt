/*
 * Endless digit strip for a RecyclerView: adapter positions wrap through 0 to 9 across
 * Int.MAX_VALUE items.
 */
package app.ui.widget

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

// 数字适配器
class NumberAdapter : RecyclerView.Adapter<NumberViewHolder>() {
    private val numbers = mutableListOf(0, 1, 2, 3, 4, 5, 6, 7, 8, 9)
    var currentPosition = 0
        private set

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NumberViewHolder {
        return NumberViewHolder(parent)
    }

    override fun onBindViewHolder(holder: NumberViewHolder, position: Int) {
        // Position 23 gives 23 % 10 = 3, so the row shows 3; currentPosition keeps the index of
        // the last bound row.
        val realPosition = position % numbers.size
        currentPosition = realPosition
        holder.setNumber(numbers[realPosition])
    }

    override fun getItemCount(): Int = Int.MAX_VALUE
}
