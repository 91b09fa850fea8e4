/*
 * Keeps a local copy of card color items and binds each one, by position, into a
 * CardItemViewHolder inside a RecyclerView. setCards replaces the whole list and redraws every
 * row, while a null list leaves the current items in place.
 */
package app.chat2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.list.StateListAdapter
import zyx.unico.sdk.bean.CardItemColorBean

class CardColorAdapter : StateListAdapter() {
    private val cards = mutableListOf<CardItemColorBean>()

    fun setCards(list: List<CardItemColorBean>?) {
        if (list == null) return
        cards.clear()
        cards.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CardItemViewHolder(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CardItemViewHolder) {
            holder.bind(cards[position])
        }
    }

    override fun getItemCount(): Int = cards.size
}
