/*
 * Turns an online member id into a cell of the online member view type, carrying that id's entry
 * from the list's data map.
 */
package app.room

import app.adapter2.Cell
import app.registry.ProviderRegistry

object AltPagingItemFactory : ((String) -> Cell) {
    override fun invoke(it: String): Cell {
        return Cell(
            ProviderRegistry.onlineMemberViewType,
            it,
            LantaRenManager.onlineMemberList.data[it]
        )
    }
}
