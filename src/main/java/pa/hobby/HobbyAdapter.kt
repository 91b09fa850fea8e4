/*
 * Keeps its own copy of the hobby list and shows each entry in a HobbyViewHolder. That holder
 * reports taps through the inherited itemClickAction.
 */
package pa.hobby

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.list.StateListAdapter
import zyx.unico.sdk.bean.UserHobbyInfo

class HobbyAdapter : StateListAdapter() {
    val items = mutableListOf<UserHobbyInfo>()
    fun setItems(sourceList: List<UserHobbyInfo>) {
        // The list is cleared and refilled, then the whole view is redrawn. Later changes to the
        // list passed in do not show until setItems is called again.
        items.clear()
        items.addAll(sourceList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.count()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return HobbyViewHolder(parent, itemClickAction)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HobbyViewHolder) holder.bind(items[position])
    }
}
