/*
 * Shows UserHobbyInfo entries as HobbyViewHolder rows styled by hobby type; setItems replaces the
 * whole list and redraws every row.
 */
package app.hobby.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.list.StateListAdapter
import zyx.unico.sdk.bean.UserHobbyInfo

class HobbyAdapter : StateListAdapter() {
    private val items = mutableListOf<UserHobbyInfo>()

    /**
     * Copies the elements into the adapter's own list, so later changes to sourceList are not seen
     * until setItems runs again.
     */
    fun setItems(sourceList: List<UserHobbyInfo>) {
        items.clear()
        items.addAll(sourceList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return HobbyViewHolder(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? HobbyViewHolder)?.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
