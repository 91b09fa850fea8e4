/*
 * Lists the prize numbers under one prize item, each as a PrizeNumberViewHolder, from a list it
 * owns.
 */
package app.game.prize

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.list.StateListAdapter
import zyx.unico.sdk.bean.OpenHistoryBean

class PrizeNumberAdapter : StateListAdapter() {

    val items = mutableListOf<OpenHistoryBean.PrizeItemBean.PrizeNumberBean>()

    fun setItems(items: List<OpenHistoryBean.PrizeItemBean.PrizeNumberBean>?) {
        // A null list is ignored and leaves the current rows. Any other list is copied in full,
        // and notifyDataSetChanged redraws all rows.
        if (items == null) return
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PrizeNumberViewHolder(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PrizeNumberViewHolder) {
            holder.bind(items[position])
        }
    }

    override fun getItemCount() = items.size
}
