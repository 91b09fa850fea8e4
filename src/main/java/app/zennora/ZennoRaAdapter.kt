/*
 * Holds the bag list and one category shared by all rows; the category picks both the row layout
 * and, for equipment rows, the click tag. Each holder gets the inherited itemClickAction as its
 * callback.
 */
package app.zennora

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.list.StateListAdapter

import zyx.unico.sdk.bean.ZennoRaContentBean

class ZennoRaAdapter : StateListAdapter() {

    private val items = mutableListOf<ZennoRaContentBean>()
    private var category: Int = 0

    /**
     * A null list is ignored and the previous items stay shown.
     */
    fun setItems(list: List<ZennoRaContentBean>?) {
        list ?: return
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    // category 2 holds admission items, every other category uses the equipment layout
    override fun getItemViewType(position: Int): Int = if (category == 2) 2 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        2 -> AdmissionViewHolder(parent, itemClickAction)
        else -> EquipmentViewHolder(parent, itemClickAction)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is EquipmentViewHolder -> holder.bind(items[position], category)
            is AdmissionViewHolder -> holder.bind(items[position])
        }
    }

    override fun getItemCount(): Int = items.count()

    /**
     * No refresh happens here; rows pick up the new category only on the next rebind, such as the
     * one setItems triggers.
     */
    fun setCategory(category: Int) {
        this.category = category
    }
}
