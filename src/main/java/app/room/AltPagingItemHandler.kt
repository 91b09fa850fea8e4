/*
 * Stores each paging source it receives as LantaRenManager's room member data source, replacing
 * the one held before.
 */
package app.room

import app.adapter2.PagingSource

object AltPagingItemHandler : ((PagingSource) -> Unit) {
    override fun invoke(it: PagingSource) {
        handleItem(it)
    }

    private fun handleItem(it: PagingSource) {
        LantaRenManager.roomMemberPagingDataSource = it
    }
}
