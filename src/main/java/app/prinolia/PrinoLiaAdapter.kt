/*
 * Holds the row data for a RecyclerView, replacing the whole list on setItems and redrawing every
 * row. Every row uses one holder type, created with the current groupId.
 */
package app.prinolia

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.list.StateListAdapter
import zyx.unico.sdk.bean.PrinoLiaUserInfo

class PrinoLiaAdapter : StateListAdapter() {
    val items = mutableListOf<PrinoLiaUserInfo.PrinoLiaInfo>()
    /**
     * Read only when a holder is created, so set it before rows are laid out; holders that already
     * exist keep the old value.
     */
    var groupId: Int = 0

    fun setItems(sourceList: List<PrinoLiaUserInfo.PrinoLiaInfo>) {
        items.clear()
        items.addAll(sourceList)
        // Full refresh with no diffing, so every visible row is rebound.
        notifyDataSetChanged()
    }

    /**
     * Only PrinoLiaUserViewHolder is bound; other holder types are left as created.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is PrinoLiaUserViewHolder -> {
                holder.bind(items[position])
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return PrinoLiaUserViewHolder(parent, groupId)
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
