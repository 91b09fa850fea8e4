/*
 * Gives the paged list a window of the view model's current idList. Marker ids become special
 * cells, and other ids become record cells carrying the matching bean, or null if the bean is
 * absent.
 */
package app.wallet3

import app.adapter2.Cell
import app.adapter2.PagedCells
import app.adapter2.PagingSource
import app.registry.ProviderRegistry
import kotlin.math.max
import kotlin.math.min

class WalletRecordSource(private val viewModel: RecordViewModel): PagingSource() {
    override fun loadRange(start: Int, count: Int): List<Cell> {
        val list = viewModel.state.idList
        // Clamped bounds. For example, with 14 ids, start 0 and count 20 return all 14.
        val subList = with(PagedCells) { list.safeSubList(max(0, start), min(list.size, start + count)) }

        return subList.map {
            PagedCells.CellHelper.createSpecialCell(it)
                ?: Cell(ProviderRegistry.SortTypeConstants.recordViewType, it, viewModel.state.data[it])
        }
    }

    override fun totalCount(): Int {
        return viewModel.state.idList.size
    }
}
