/*
 * Shows BestFriendTextBinding as a fixed row. bind ignores its data, so nothing changes between
 * items. The nested Factory creates a new holder on each request.
 */
package app.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import app.adapter2.BaseCellViewHolder
import app.adapter2.ViewHolderFactory
import app.ui.binding.BestFriendTextBinding

class ImageHolder(
    parent: ViewGroup,
    val binding: BestFriendTextBinding = BestFriendTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
):BaseCellViewHolder(binding.root){

    override fun bind(data: Any?){

    }

    class Factory: ViewHolderFactory{

        override fun createViewHolder(parent: ViewGroup): ImageHolder = ImageHolder(parent)
    }
}
