/*
 * Weekly game ranking list. setItems replaces the held list and forces a full rebind. Every row is
 * a GameWeekViewHolder bound from items at its position.
 */
package app.game.rank

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.list.StateListAdapter
import zyx.unico.sdk.bean.GameWeekBean

class GameWeekAdapter() : StateListAdapter() {
    val items: MutableList<GameWeekBean> = mutableListOf()

    fun setItems(list: List<GameWeekBean>?) {
        // A null list leaves the current rows unchanged, but an empty list clears them all.
        if (list == null) return
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is GameWeekViewHolder) {
            holder.bind(items[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return GameWeekViewHolder(parent)
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
