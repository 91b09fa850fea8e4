/*
 * Shows PrinoLiaItemInfo entries through PrinoLiaViewHolder; setItems copies the given list into
 * the adapter's own list and redraws every row.
 */
package app.hobby.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.list.StateListAdapter
import zyx.unico.sdk.bean.PrinoLiaItemInfo

class PrinoLiaAdapter : StateListAdapter() {
    private val items = mutableListOf<PrinoLiaItemInfo>()

    fun setItems(sourceList: List<PrinoLiaItemInfo>) {
        items.clear()
        items.addAll(sourceList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PrinoLiaViewHolder(parent)
    }

    /**
     * A holder of any other class is left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? PrinoLiaViewHolder)?.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
