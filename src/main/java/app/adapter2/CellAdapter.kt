package app.adapter2

import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup

open class CellAdapter : CellAdapter2() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders not derived from BaseCellViewHolder are left unbound.
        if (holder is BaseCellViewHolder) {
            holder.bind(getItem(position)?.extra)
        }
    }

    /**
     * Uses the factory cached for viewType in PagedCells.CellHelper.cacheMap and wires the listener
     * in. Types without one fall back to the superclass.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        PagedCells.CellHelper.getCacheMap()[viewType]?.also {
            return it.createViewHolder(parent).apply {
                bindListener(itemClickHandler)
            }
        }
        return super.onCreateViewHolder(parent, viewType)
    }
}
