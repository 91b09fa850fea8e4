/*
 * Binds one open history level: a title plus a nested vertical list of its prize items. Each
 * holder owns its own PrizeItemAdapter, which is created on first access in init and reused when
 * the row is recycled.
 */
package app.game.prize

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.PrizeHistoryLevelItemBinding
import zyx.unico.sdk.bean.OpenHistoryBean

class OpenHistoryViewHolder(parent: ViewGroup, val viewBing: PrizeHistoryLevelItemBinding = PrizeHistoryLevelItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(viewBing.root) {

    val adapter by lazy { PrizeItemAdapter() }

    init {
        viewBing.recyclerView.layoutManager = LinearLayoutManager(viewBing.recyclerView.context, RecyclerView.VERTICAL, false)
        viewBing.recyclerView.adapter = adapter
    }

    fun bind(data: OpenHistoryBean) {
        // The two strings are joined with no separator.
        viewBing.prizeLevel.text = data.leveTime + data.levelName
        adapter.setItems(data.prizeItemList)
    }
}
