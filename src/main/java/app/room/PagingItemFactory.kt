/*
 * Turns an apply list id into a cell of the apply dialog view type, carrying that id's entry from
 * the list's data map.
 */
package app.room

import app.adapter2.Cell
import app.registry.ProviderRegistry

object PagingItemFactory : ((String) -> Cell) {
    override fun invoke(it: String): Cell {
        return Cell(
            ProviderRegistry.applyDialogListViewType,
            it,
            LantaRenManager.applyList.data[it]
        )
    }
}
