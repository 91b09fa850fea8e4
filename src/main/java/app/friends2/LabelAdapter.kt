/*
 * Shows labels as LabelViewHolder rows from a private list, with clicks routed through
 * itemClickAction. setLabels replaces the whole list. selectLabel sets labelSelect to 1 on every
 * label whose id matches and 0 on the rest, then rebinds all rows.
 */
package app.friends2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.home.friends.LabelViewHolder
import app.list.StateListAdapter
import zyx.unico.sdk.bean.UserLabelBean.LabelItemBean

class LabelAdapter : StateListAdapter() {
    private val labels = mutableListOf<LabelItemBean>()

    fun setLabels(labels: List<LabelItemBean>?) {
        // A null list keeps the current labels, while an empty list clears them.
        if (labels == null) return
        this.labels.clear()
        this.labels.addAll(labels)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return LabelViewHolder(parent, itemClickAction)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LabelViewHolder) {
            holder.bind(labels[position])
        }
    }

    override fun getItemCount(): Int {
        return labels.size
    }

    fun selectLabel(labelItemBean: LabelItemBean) {
        // This mutates the bean objects themselves, which are the same references passed to
        // setLabels. Example: with ids 3, 5 and 7, selecting 5 yields flags 0, 1 and 0.
        for (i in labels.indices) {
            if (labelItemBean.labelId == labels[i].labelId) {
                labels[i].labelSelect = 1
            } else {
                labels[i].labelSelect = 0
            }
        }
        notifyDataSetChanged()
    }
}
