/*
 * Handles the reply to an apply-list request. With showLoading set, it reports FAILURE or SUCCESS
 * on LantaRenManager.ticketApplyLoading. In both cases it passes the outcome through Util.runAsync
 * to FailureStateUpdate or SuccessStateUpdate, which rewrite LantaRenManager.applyList.
 */
package app.room

import app.core.LoadState
import app.api.RequestHolder
import zyx.unico.sdk.bean.audio.ApplyListInfo
import zyx.unico.sdk.tools.Util

class ApplyListCallback(private val showLoading: Boolean) : RequestHolder<List<ApplyListInfo>>() {
    override fun onFailure(throwable: Throwable) {
        // The base failure handling is skipped for requests made without showLoading.
        if (showLoading) {
            super.onFailure(throwable)
        }
        if (showLoading) {
            LantaRenManager.ticketApplyLoading.value = LoadState.FAILURE
        }
        Util.apply {
            runAsync(FailureStateUpdate(showLoading = showLoading))
        }
    }

    override fun onSuccess(response: List<ApplyListInfo>) {
        if (showLoading) {
            LantaRenManager.ticketApplyLoading.value = LoadState.SUCCESS
        }
        Util.apply {
            runAsync(
                SuccessStateUpdate(showLoading = showLoading, list = response)
            )
        }
    }
}
