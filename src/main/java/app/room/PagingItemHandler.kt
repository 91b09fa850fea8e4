/*
 * Stores each paging source it receives as LantaRenManager's paging data source, which
 * DismissCallback later invalidates.
 */
package app.room

import app.adapter2.PagingSource

object PagingItemHandler : ((PagingSource) -> Unit) {
    override fun invoke(it: PagingSource) {
        handleItem(it)
    }

    private fun handleItem(it: PagingSource) {
        LantaRenManager.pagingDataSource = it
    }
}
