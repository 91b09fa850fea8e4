/*
 * Shows UserLabelInfo entries as colored tags through LabelViewHolder. setItems copies the given
 * list into the adapter's own list and redraws every row, so later edits to the source list are
 * not seen.
 */
package app.hobby.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.list.StateListAdapter
import zyx.unico.sdk.bean.UserLabelInfo

class LabelColorAdapter : StateListAdapter() {
    private val items = mutableListOf<UserLabelInfo>()

    fun setItems(sourceList: List<UserLabelInfo>) {
        items.clear()
        items.addAll(sourceList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return LabelViewHolder(parent)
    }

    /**
     * Holders of any other class are left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? LabelViewHolder)?.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
