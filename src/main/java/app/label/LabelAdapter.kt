/*
 * Adapter over its own label list. setItems replaces the contents, selectItem leaves at most one
 * label marked, and getSelectedItems returns those with labelSelect 1. Row clicks reach the
 * adapter through itemClickAction, which is passed to each LabelViewHolder.
 */
package app.label

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.list.StateListAdapter
import zyx.unico.sdk.bean.UserLabelBean

class LabelAdapter : StateListAdapter() {
    private val items = mutableListOf<UserLabelBean.LabelItemBean>()
    fun getSelectedItems():List<UserLabelBean.LabelItemBean>{
        val result = mutableListOf<UserLabelBean.LabelItemBean>()
        items.forEach {
            if (it.labelSelect==1){
                result.add(it)
            }
        }
        return result
    }
    /**
     * Matches by labelId, not by object identity. An id that is not in the list clears every
     * selection, and the whole list is then redrawn.
     */
    fun selectItem(labelItemBean:UserLabelBean.LabelItemBean){
        for (index in 0 until items.size) {
            if (labelItemBean.labelId == items[index].labelId){
                items[index].labelSelect = 1
            }else{
                items[index].labelSelect = 0
            }
        }
        notifyDataSetChanged()
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return LabelViewHolder(parent,itemClickAction)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LabelViewHolder){
            holder.bind(items[position])
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }
    fun setItems(newItems:List<UserLabelBean.LabelItemBean>?){
        // A null list keeps the current items and skips the redraw.
        if (newItems==null) return
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }
}
