/*
 * Supplies the paging framework with Cells built from the view model's current idList. It reads
 * the state on every call, so a source created after an invalidate sees the newest list.
 */
package app.record

import app.adapter2.Cell
import app.adapter2.PagedCells
import app.adapter2.PagingSource
import app.registry.ProviderRegistry
import kotlin.math.max
import kotlin.math.min

class RecordDataSource(private val viewModel: RecordViewModel) : PagingSource() {

    override fun totalCount(): Int = viewModel.state.idList.size

    override fun loadRange(startPosition: Int, loadCount: Int): List<Cell> {
        val idList = viewModel.state.idList
        // The range is clamped to 0 and idList.size. For example, with 25 ids, a start of 20 and a
        // count of 20, the end is clamped to 25.
        val pageIdList = with(PagedCells) { idList.safeSubList(max(0, startPosition), min(idList.size, startPosition + loadCount)) }
        return pageIdList.map {
            // When createSpecialCell returns null for an id, the id becomes a wallet-amount cell
            // that carries its record from state.data. That record is null if the map has no entry
            // for the id.
            PagedCells.createSpecialCell(it) ?: Cell(ProviderRegistry.walletAmountViewType, it, viewModel.state.data[it])
        }
    }

}
