/*
 * Extends CellAdapter2 with a gift row type: view types matching GiftViewTypes.viewType get a
 * GiftViewHolder, and other types fall through to the parent. Gift holders are reset on attach and
 * have their animation cancelled on detach.
 */
package app.livegift

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.CellAdapter2

class GiftAdapter : CellAdapter2() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == GiftViewTypes.viewType) {
            GiftViewHolder(parent)
        } else {
            super.onCreateViewHolder(parent, viewType)
        }
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Only gift holders whose item extra is a GiftDisplayInfo are bound; anything else is left
        // as it was.
        if (holder is GiftViewHolder && item != null) {
            item.extra.let { it as? GiftDisplayInfo }?.let { holder.bind(it) }
        }
    }
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is GiftViewHolder) holder.onRecycled()
    }
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is GiftViewHolder) holder.cancelAnimation()
    }
}
