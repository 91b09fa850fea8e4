/*
 * Keeps a list of PaoDaoInfo entries for a RecyclerView, with the newest entry first, and binds
 * each entry through PaoDaoViewHolder.
 */
package app.prinolia.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.list.StateListAdapter
import zyx.unico.sdk.bean.PaoDaoInfo

class PaoDaoAdapter : StateListAdapter() {

    private val items = mutableListOf<PaoDaoInfo>()

    /**
     * Inserting at index 0 with a single insert notification shifts older rows down without
     * rebinding them.
     */
    fun addItem(daoInfo: PaoDaoInfo) {
        items.add(0, daoInfo)
        notifyItemInserted(0)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PaoDaoViewHolder(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is PaoDaoViewHolder -> holder.bind(items[position])
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
