/*
 * Holds the week entries shown through WeekRankViewHolder; setItems swaps in a whole new list and
 * redraws every row.
 */
package app.game.prize

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.list.StateListAdapter
import zyx.unico.sdk.bean.GameWeekBean

class GameWeekAdapter : StateListAdapter() {

    private val items = mutableListOf<GameWeekBean>()

    fun setItems(newItems: List<GameWeekBean>?) {
        // A null list keeps the current rows, while an empty list clears them.
        if (newItems == null) return
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        WeekRankViewHolder(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is WeekRankViewHolder) holder.bind(items[position])
    }
}
