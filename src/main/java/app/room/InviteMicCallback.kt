/*
 * Closes the loading dialog on any reply. On success it also shows a toast saying that a mic
 * invite was sent to the user's nickname. Unlike DismissCallback, its failure path does not call
 * the base onFailure.
 */
package app.room

import app.api.RequestHolder
import app.ui.loading.LoadingDialog
import zyx.unico.sdk.bean.UserInfo
import zyx.unico.sdk.tools.Util

class InviteMicCallback(private val dialog: LoadingDialog, private val userInfo: UserInfo) :
    RequestHolder<Any?>() {
    override fun onFailure(e: Throwable) {
        dialog.dismiss()
    }

    override fun onSuccess(it: Any?) {
        dialog.dismiss()
        Util.showToast("已对${this@InviteMicCallback.userInfo.nickName}发出上麦邀请")
    }
}
