package app.adapter2

import android.view.View
import android.view.ViewGroup

class ItemViewHolder(itemView: View) : BaseCellViewHolder(itemView) {

    override fun bind(extra: Any?) {

    }

    class ItemViewHolderFactory : ViewHolderFactory {

        /**
         * A new empty View in the parent's context becomes the holder's itemView; nothing is inflated.
         */
        override fun createViewHolder(parent: ViewGroup): ItemViewHolder = ItemViewHolder(View(parent.context))
    }
}
