/*
 * Backs the nested list inside each task row with plain strings, one TextItemViewHolder per line.
 */
package app.fenvalia.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.list.StateListAdapter

class TextListAdapter: StateListAdapter() {
    private val items = ArrayList<String>()
    /**
     * Null is ignored and keeps the earlier lines. Any other list replaces them and redraws the
     * whole list.
     */
    fun setItems(list: List<String>?) {
        if (list == null) return
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        if (holder is TextItemViewHolder) {
            holder.bind(items[i])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = TextItemViewHolder(parent)

    override fun getItemCount(): Int = items.size
}
