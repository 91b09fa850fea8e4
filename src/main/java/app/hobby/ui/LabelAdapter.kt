/*
 * Shows UserLabelInfo entries as plain text rows through LabelTextViewHolder and can report the
 * ids of all labels it holds as one string.
 */
package app.hobby.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.list.StateListAdapter
import zyx.unico.sdk.bean.UserLabelInfo

class LabelAdapter : StateListAdapter() {
    private val items = mutableListOf<UserLabelInfo>()

    fun setItems(sourceList: List<UserLabelInfo>) {
        items.clear()
        items.addAll(sourceList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return LabelTextViewHolder(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? LabelTextViewHolder)?.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Builds the text from the adapter's current list: ids 2 and 5 give "[2, 5]", and an empty
     * list gives "[]".
     */
    fun labelIdsText(): String {
        return items.map { it.id }.toString()
    }
}
