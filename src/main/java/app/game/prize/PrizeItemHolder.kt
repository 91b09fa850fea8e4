/*
 * Shows one prize rank of a draw as a text line for the rank and gift, with a nested vertical list
 * of its prize numbers below it.
 */
package app.game.prize

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.PrizeHistoryItemBinding
import zyx.unico.sdk.bean.OpenHistoryBean

class PrizeItemHolder(parent: ViewGroup, val viewBing: PrizeHistoryItemBinding = PrizeHistoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(viewBing.root){

    private val adapter by lazy {
        PrizeNumberAdapter()
    }

    /**
     * Each holder owns its own number adapter, which is created here once and reused on every
     * bind.
     */
    init {
        viewBing.recyclerView.layoutManager = LinearLayoutManager(viewBing.recyclerView.context, RecyclerView.VERTICAL, false)
        viewBing.recyclerView.adapter = adapter
    }

    fun bindData(data: OpenHistoryBean.PrizeItemBean) {
        // For rankName A, giftName Rose and giftCount 3, this builds "A:Rosex3".
        viewBing.historyGiftName.text = data.rankName + ":" +data.giftName +"x" + data.giftCount.toString()
        adapter.setItems(data.prizeNumberList)
    }
}
