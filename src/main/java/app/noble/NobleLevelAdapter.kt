/*
 * Keeps a private copy of noble level beans and shows each one through a NobleLevelViewHolder,
 * using that one holder type for every row.
 */
package app.noble

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.list.StateListAdapter
import zyx.unico.sdk.bean.NobleLevelBean

class NobleLevelAdapter : StateListAdapter() {

    private val items = ArrayList<NobleLevelBean>()

    fun setItems(list: List<NobleLevelBean>?) {
        // A null list keeps the current rows, while an empty list clears them.
        if (list == null) {
            return
        }
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    // 绑定 ViewHolder
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other type are left unbound.
        if (holder !is NobleLevelViewHolder) {
            return
        }
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return NobleLevelViewHolder(parent)
    }

    override fun getItemCount() = items.size

}
