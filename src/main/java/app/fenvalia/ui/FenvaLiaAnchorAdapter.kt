/*
 * Shows anchor task beans in a RecyclerView, with one TaskItemViewHolder per item. setItems swaps
 * in the whole list and redraws everything. Each holder gets the adapter's itemClickAction.
 */
package app.fenvalia.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.list.StateListAdapter
import zyx.unico.sdk.bean.FenvaLiaNewAnchorBean

class FenvaLiaAnchorAdapter: StateListAdapter() {
    private val items = ArrayList<FenvaLiaNewAnchorBean.TaskBean>()

    /**
     * A null list is ignored and the current items stay. An empty list clears them.
     */
    fun setItems(list: List<FenvaLiaNewAnchorBean.TaskBean>?) {
        if (list == null) return
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        if (holder is TaskItemViewHolder) {
            holder.bind(items[i])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
            = TaskItemViewHolder(parent, itemClickAction)

    override fun getItemCount(): Int = items.size

}
