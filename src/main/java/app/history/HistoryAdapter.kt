/*
 * Binds paged history cells to rows. Cells of the registry's item view type get a
 * HistoryViewHolder wired to the shared click handler, and only cells whose extra is a
 * T1v1MatchedHistoryInfo are bound. Any other extra leaves the row unbound.
 */
package app.history

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.CellAdapter2
import app.registry.ProviderRegistry
import zyx.unico.sdk.bean.T1v1MatchedHistoryInfo

class HistoryAdapter : CellAdapter2() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (holder is HistoryViewHolder && item != null) {
            val info = item.extra as? T1v1MatchedHistoryInfo
            if (info != null) holder.bind(info)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ProviderRegistry.itemViewType -> HistoryViewHolder(parent, itemClickHandler)
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }
}
