/*
 * Shows BestFriendRankEmptyBinding as a fixed row. bind ignores its data, so the row shows only
 * the layout's own content. The nested Factory creates a holder whenever the adapter asks.
 */
package app.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import app.adapter2.BaseCellViewHolder
import app.adapter2.ViewHolderFactory
import app.ui.binding.BestFriendRankEmptyBinding

class CardHolder(
    parent: ViewGroup,
    final val binding: BestFriendRankEmptyBinding = BestFriendRankEmptyBinding.inflate(LayoutInflater.from(parent.context), parent,false)
): BaseCellViewHolder(binding.root) {

    override fun bind(data: Any?){

    }

    class Factory: ViewHolderFactory{
        override fun createViewHolder(
            parent: ViewGroup
        ): CardHolder = CardHolder(parent)
    }
}
