/*
 * Routes paged cells to one of two view holders by the cell's type. Each holder gets the
 * DynamicMessageDto stored in the cell's extra, and any other type falls back to CellAdapter2's
 * own holders.
 */
package app.syvilix

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.CellAdapter2
import app.registry.ProviderRegistry
import zyx.unico.sdk.bean.DynamicMessageDto

internal class RemindAdapter : CellAdapter2() {

    override fun getItemViewType(position: Int): Int {
        // A missing item reports -1, which matches neither registry type, so onCreateViewHolder
        // hands it to the superclass.
        return getItem(position)?.type ?: -1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (holder is DynamicMessageViewHolder) {
            // A cell whose extra is not a DynamicMessageDto is left unbound rather than failing
            // the cast.
            if (item != null) (item.extra as? DynamicMessageDto)?.let { holder.bind(it) }
        } else if (holder is DynamicTipViewHolder) {
            if (item != null) (item.extra as? DynamicMessageDto)?.let { holder.bind(it) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ProviderRegistry.dynamicMessageType) {
            DynamicMessageViewHolder(parent, itemClickHandler)
        } else if (viewType == ProviderRegistry.dynamicTipType) {
            DynamicTipViewHolder(parent, itemClickHandler)
        } else super.onCreateViewHolder(parent, viewType)
    }
}
