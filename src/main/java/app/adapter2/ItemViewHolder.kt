package app.adapter2

import android.view.View
import android.view.ViewGroup

class ItemViewHolder(itemView: View) : BaseCellViewHolder(itemView) {

    override fun bind(extra: Any?) {

    }

    class ItemViewHolderFactory : ViewHolderFactory {

        /**
         * The parent ViewGroup itself becomes the holder's itemView; nothing is inflated.
         */
        override fun createViewHolder(parent: ViewGroup): ItemViewHolder = ItemViewHolder(parent)
    }
}
