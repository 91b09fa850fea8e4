/*
 * Lists FenvaLiaTaskBean entries in a RecyclerView, each drawn by a FenvaLiaTaskViewHolder.
 * setItems swaps in a new list and redraws everything.
 */
package app.fenvalia.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.list.StateListAdapter
import zyx.unico.sdk.bean.FenvaLiaBean

class FenvaLiaTaskAdapter: StateListAdapter() {
    private val items = ArrayList<FenvaLiaBean.FenvaLiaTaskBean>()
    /**
     * A null list is ignored so the previous rows stay. Any other list, even an empty one, fully
     * replaces the items.
     */
    fun setItems(list: List<FenvaLiaBean.FenvaLiaTaskBean>?) {
        if (list == null) return
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        if (holder is FenvaLiaTaskViewHolder) {
            holder.bind(items[i])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = FenvaLiaTaskViewHolder(parent)

    override fun getItemCount(): Int = items.size
}
