/*
 * Shows the response message as a toast, and on success refetches charge data so the withdraw
 * screen redisplays balances.
 */
package zyx.unico.sdk.main.wallet

import app.api.RequestHolder
import app.cache.UserManager

import zyx.unico.sdk.basic.BaseResponseBean
import zyx.unico.sdk.tools.Util

class WithdrawCallback : RequestHolder<Any?>() {

    override fun invoke(it: BaseResponseBean<Any?>) {
        Util.showToast(it.message)
    }

    override fun onSuccess(data: Any?) {
        UserManager.instance.fetchChargeData()
    }

    override fun onFailure(e: Throwable) {
    }

}
