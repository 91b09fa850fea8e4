/*
 * Lists daily grand prize ranks with RankPrizeViewHolder. A row's adapter position decides its
 * rank styling in that holder, so list order matters.
 */
package app.game.prize

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.list.StateListAdapter
import zyx.unico.sdk.bean.DayGrandPrizeBean

class RankPrizeAdapter : StateListAdapter() {

    val items = mutableListOf<DayGrandPrizeBean.RankPrizeBean>()

    fun setItems(items: List<DayGrandPrizeBean.RankPrizeBean>?) {
        // A null list keeps the current rows. Any other list replaces them and rebinds all rows,
        // which restyles every position.
        if (items == null) return
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return RankPrizeViewHolder(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is RankPrizeViewHolder) {
            holder.bind(items[position])
        }
    }

    override fun getItemCount() = items.size
}
