/*
 * Handles the reply to a request shown with a loading dialog, which is closed on success or
 * failure. On success it drops the seat's entry from the apply list in a background task. It then
 * invalidates the apply paging source so that the list pages again from the new data.
 */
package app.room

import app.api.RequestHolder
import app.list.CollectionOps
import app.adapter2.PagedCells
import app.ui.loading.LoadingDialog
import zyx.unico.sdk.tools.Util

class DismissCallback(private val dialog: LoadingDialog, private val seat: Int?) :
    RequestHolder<Any?>() {
    override fun onFailure(e: Throwable) {
        super.onFailure(e)
        dialog.dismiss()
    }

    override fun onSuccess(it: Any?) {
        dialog.dismiss()
        Util.runAsyncSingle {
            LantaRenManager.applyList = LantaRenManager.applyList.let {
                // A null seat becomes the string "null", so only an entry with that exact id is
                // dropped.
                val newList = with(CollectionOps) { it.list.minusItem(this@DismissCallback.seat.toString()) }
                // When no real items remain, the list is set to the single id "id_empty" instead
                // of an empty list.
                val list = if (with(PagedCells) { newList.hasNoRealItems() }) listOf("id_empty") else newList
                it.copy(list = list)
            }
            // Nothing is invalidated if no apply paging source has been stored yet.
            LantaRenManager.pagingDataSource?.also {
                it.invalidate()
            }
        }
    }
}
