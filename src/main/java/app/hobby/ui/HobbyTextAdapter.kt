/*
 * Shows UserHobbyInfo names as plain text rows through HobbyTextViewHolder; setItems swaps in a
 * copy of the given list and redraws every row.
 */
package app.hobby.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.list.StateListAdapter
import zyx.unico.sdk.bean.UserHobbyInfo

class HobbyTextAdapter : StateListAdapter() {
    private val items = mutableListOf<UserHobbyInfo>()

    fun setItems(sourceList: List<UserHobbyInfo>) {
        items.clear()
        items.addAll(sourceList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return HobbyTextViewHolder(parent)
    }

    /**
     * A holder of any other class is skipped, so its row keeps whatever it showed before.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? HobbyTextViewHolder)?.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
