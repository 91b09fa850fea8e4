/*
 * Gives the online member paging total as the current size of the member id list.
 */
package app.room

object AltPagingCountProvider : (() -> Int) {
    override fun invoke(): Int {
        return LantaRenManager.onlineMemberList.list.size
    }
}
