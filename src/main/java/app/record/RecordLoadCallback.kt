/*
 * Receives the wallet record request result and passes it, with the reset flag, to the view model
 * on the main thread.
 */
package app.record

import app.api.RequestHolder
import zyx.unico.sdk.bean.WalletDetailRecordBean
import zyx.unico.sdk.tools.Util

class RecordLoadCallback(private val viewModel: RecordViewModel, private val reset: Boolean) : RequestHolder<List<WalletDetailRecordBean>>() {

    override fun onFailure(e: Throwable) {
        Util.runOnMainThread {
            // super.onFailure runs before the view model turns the state into a failure.
            super.onFailure(e)
            viewModel.reducingError(reset)
        }
    }

    override fun onSuccess(t: List<WalletDetailRecordBean>) {
        Util.runOnMainThread {
            // lastId is stored after reducing, so the next non-reset loadPage sends this page's
            // last record id. An empty page sets lastId to null.
            viewModel.reducingResult(reset, t)
            // Get last id
            viewModel.lastId = t.lastOrNull()?.id
        }
    }
}
