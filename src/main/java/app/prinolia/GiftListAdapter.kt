/*
 * Holds the gift items of one category and shows each one in a PrinoLiaViewHolder; updateItems
 * replaces the whole list and redraws every row.
 */
package app.prinolia

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.list.StateListAdapter
import zyx.unico.sdk.bean.PrinoLiaItemInfo

class GiftListAdapter : StateListAdapter() {
    val items = ArrayList<PrinoLiaItemInfo>()
    /**
     * This is read only when a view holder is created, so it must be set before rows are laid out
     * for the holders to receive the right id.
     */
    var otherMemberId = 0

    fun updateItems(sourceList: List<PrinoLiaItemInfo>) {
        items.clear()
        items.addAll(sourceList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = PrinoLiaViewHolder(parent, otherMemberId)

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        if(holder is PrinoLiaViewHolder)
            holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
