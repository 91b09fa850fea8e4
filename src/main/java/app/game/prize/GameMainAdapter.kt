/*
 * Shows a list of GameMainBean entries with one GameMainHolder per entry. setItems replaces the
 * whole list and redraws it, and each holder reports clicks through the adapter's itemClickAction.
 */
package app.game.prize

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.list.StateListAdapter
import zyx.unico.sdk.bean.GameMainBean

class GameMainAdapter : StateListAdapter() {

    private val items = mutableListOf<GameMainBean>()

    /**
     * A null argument leaves the current entries on screen, while an empty list clears them.
     */
    fun setItems(items: List<GameMainBean>?) {
        if (items == null) return
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return GameMainHolder(itemClickAction, parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder) {
            is GameMainHolder -> {
                holder.bindGame(items[position])
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
