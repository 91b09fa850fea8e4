/*
 * Gives the apply list paging total as the current size of the apply id list.
 */
package app.room

object PagingCountProvider : (() -> Int) {
    override fun invoke(): Int {
        return LantaRenManager.applyList.list.size
    }
}
