/*
 * Shows hobby groups with one of two row layouts. A group whose hobbyList is null or empty gets a
 * HobbyListViewHolder, and any other group gets a HobbyViewHolder2. Both holders report taps
 * through the adapter's itemClickAction.
 */
package app.hobby.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.list.StateListAdapter
import zyx.unico.sdk.bean.UserHobbyListInfo

class HobbyListAdapter : StateListAdapter() {
    private val items = mutableListOf<UserHobbyListInfo>()

    fun setItems(sourceList: List<UserHobbyListInfo>) {
        items.clear()
        items.addAll(sourceList)
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // Groups without any hobby use their own layout
        return if (items[position].hobbyList.isNullOrEmpty()) {
            ViewTypes.viewType
        } else {
            super.getItemViewType(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // ViewTypes.viewType is the type getItemViewType returns for empty groups, so this test
        // sends those rows, and only those, to the no-hobby holder.
        return if(viewType == ViewTypes.viewType) {
            HobbyListViewHolder(itemClickAction, parent)
        } else {
            HobbyViewHolder2(itemClickAction, parent)
        }
    }

    /**
     * Picks the bind call by the holder's class; a holder of any other class is left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is HobbyViewHolder2) {
            holder.bind(items[position])
        } else if(holder is HobbyListViewHolder) {
            holder.bindHobbyList(items[position])
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * For ids 3 and 7 this gives "[3, 7]"; a null hobbyList gives the text "null", because
     * toString is called on the null result of the safe call.
     */
    fun hobbyIdsText(dataBean: UserHobbyListInfo): String {
        return dataBean.hobbyList?.map { it.id }.toString()
    }
}
