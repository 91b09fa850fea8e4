/*
 * Lists OpenHistoryBean entries, one OpenHistoryViewHolder per entry, from a list it owns and
 * replaces as a whole.
 */
package app.game.prize

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.list.StateListAdapter
import zyx.unico.sdk.bean.OpenHistoryBean

class OpenHistoryAdapter : StateListAdapter() {

    val items = mutableListOf<OpenHistoryBean>()

    fun setItems(items: List<OpenHistoryBean>?) {
        // A null list returns before clearing, so whatever was shown stays. An empty list clears
        // the rows, and notifyDataSetChanged rebinds every row.
        if (items == null) return
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return OpenHistoryViewHolder(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is OpenHistoryViewHolder) {
            holder.bind(items[position])
        }
    }

    override fun getItemCount() = items.size
}
