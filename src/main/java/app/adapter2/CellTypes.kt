/*
 * Assigns five consecutive ints taken from PagedCells.CellHelper.pageSize in declaration order,
 * advancing it past each one.
 */
package app.adapter2

object CellTypes {

    val typeHeader: Int

    val typeFooter: Int

    val typeItem: Int

    val typeLoading: Int

    val typeEmpty: Int

    init {
        with(PagedCells.CellHelper) {
            typeHeader = pageSize++
            typeFooter = pageSize++
            typeItem = pageSize++
            typeLoading = pageSize++
            typeEmpty = pageSize++
        }
    }
}
