/*
 * Keeps runway messages newest first. Each insertTop puts an item at index 0 and reports only that
 * insert, so existing rows shift down without a full rebind. Rows use the holder with its default
 * white text.
 */
package app.promo

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.list.StateListAdapter
import zyx.unico.sdk.bean.PaoDaoInfo

/** 新消息插入到首位的跑道消息列表适配器。 */
class PaoDaoInsertAdapter : StateListAdapter() {

    private val items = mutableListOf<PaoDaoInfo>()

    fun insertTop(daoInfo: PaoDaoInfo) {
        items.add(0, daoInfo)
        notifyItemInserted(0)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        PaoDaoViewHolder(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PaoDaoViewHolder) holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size
}
