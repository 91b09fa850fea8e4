/*
 * Shows a replaceable list of PaoDaoInfo entries, each bound through PaoDaoLightViewHolder, and
 * refreshes the whole list on every update.
 */
package app.prinolia.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.list.StateListAdapter
import zyx.unico.sdk.bean.PaoDaoInfo

class PaoDaoLightAdapter : StateListAdapter() {

    private val items = mutableListOf<PaoDaoInfo>()

    /**
     * A null list is ignored and the current items stay. An empty list clears them.
     */
    fun setItems(paoDaoInfo: List<PaoDaoInfo>?) {
        paoDaoInfo ?: return
        items.clear()
        items.addAll(paoDaoInfo)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PaoDaoLightViewHolder(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is PaoDaoLightViewHolder -> holder.bind(items[position])
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
