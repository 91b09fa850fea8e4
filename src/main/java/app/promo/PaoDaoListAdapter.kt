/*
 * Shows runway messages that are replaced as a whole. Rows use the holder in top mode.
 */
package app.promo

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.list.StateListAdapter
import zyx.unico.sdk.bean.PaoDaoInfo

/** 整体替换数据的跑道消息列表适配器。 */
class PaoDaoListAdapter : StateListAdapter() {

    private val items = mutableListOf<PaoDaoInfo>()

    /**
     * A null list keeps the current rows, while an empty list clears them. The items are copied
     * into the adapter's own list, so later changes to the caller's list are not seen, and every
     * row is rebound.
     */
    fun setItems(new: List<PaoDaoInfo>?) {
        if (new == null) return
        items.clear()
        items.addAll(new)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        PaoDaoViewHolder(parent, isTop = true)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PaoDaoViewHolder) holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size
}
