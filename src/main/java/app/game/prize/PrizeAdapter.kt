/*
 * Lists GamePrizeResultBean.PrizeBean entries with PrizeItemViewHolder from a list it owns.
 * setItems replaces the whole list and rebinds every row.
 */
package app.game.prize

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.list.StateListAdapter
import zyx.unico.sdk.bean.GamePrizeResultBean

class PrizeAdapter : StateListAdapter() {

    val items = mutableListOf<GamePrizeResultBean.PrizeBean>()

    fun setItems(items: List<GamePrizeResultBean.PrizeBean>?) {
        // A null list returns early and keeps the current rows, while an empty list clears them.
        if (items == null) return
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PrizeItemViewHolder(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PrizeItemViewHolder) {
            holder.bind(items[position])
        }
    }

    override fun getItemCount() = items.size
}
