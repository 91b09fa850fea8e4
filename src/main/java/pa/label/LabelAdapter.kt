/*
 * Shows a plain list of UserLabelInfo rows. setLabels replaces the held copy and redraws
 * everything, and each position becomes a LabelViewHolder whose clicks go to the inherited
 * itemClickAction.
 */
package pa.label

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.list.StateListAdapter
import zyx.unico.sdk.bean.UserLabelInfo

class LabelAdapter: StateListAdapter() {
    private val labels = mutableListOf<UserLabelInfo>()

    fun setLabels(sourceList: List<UserLabelInfo>) {
        labels.clear()
        labels.addAll(sourceList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return LabelViewHolder(parent, itemClickAction)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // onCreateViewHolder always creates a LabelViewHolder whatever the viewType, so this check
        // only guards the cast.
        if(holder is LabelViewHolder) {
            holder.bind(labels[position])
        }
    }

    override fun getItemCount() = labels.count()

}
