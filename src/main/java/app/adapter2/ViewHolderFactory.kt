package app.adapter2

import android.view.ViewGroup

/**
 * CellAdapter looks these up by view type in PagedCells.CellHelper.cacheMap.
 */
interface ViewHolderFactory {

    fun createViewHolder(parent: ViewGroup): BaseCellViewHolder
}
