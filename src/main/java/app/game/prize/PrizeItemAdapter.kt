/*
 * Backs the nested prize list inside each open history row. It holds OpenHistoryBean.PrizeItemBean
 * entries and binds each one with PrizeItemHolder.bindData.
 */
package app.game.prize

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.list.StateListAdapter
import zyx.unico.sdk.bean.OpenHistoryBean

class PrizeItemAdapter : StateListAdapter() {

    val items = mutableListOf<OpenHistoryBean.PrizeItemBean>()

    fun setItems(items: List<OpenHistoryBean.PrizeItemBean>?) {
        // A null list keeps the current items. An empty list clears them, and every change rebinds
        // all rows.
        if (items == null) return
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PrizeItemHolder(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PrizeItemHolder) {
            holder.bindData(items[position])
        }
    }

    override fun getItemCount() = items.size
}
