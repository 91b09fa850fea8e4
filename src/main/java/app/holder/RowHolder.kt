/*
 * Shows BestFriendTextBinding2 as a fixed row. bind ignores its data, so the row shows only the
 * layout's own content. The nested Factory creates a holder whenever the adapter asks.
 */
package app.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import app.adapter2.BaseCellViewHolder
import app.adapter2.ViewHolderFactory
import app.ui.binding.BestFriendTextBinding2

class RowHolder(
    parent: ViewGroup,
    final val binding: BestFriendTextBinding2 = BestFriendTextBinding2.inflate(LayoutInflater.from(parent.context), parent,false)
): BaseCellViewHolder(binding.root) {

    override fun bind(data: Any?){

    }

    class Factory: ViewHolderFactory{
        override fun createViewHolder(
            parent: ViewGroup
        ): RowHolder = RowHolder(parent)
    }
}
