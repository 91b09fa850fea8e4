/*
 * Closes the given LoadingDialog whether the request fails or succeeds. On success it also
 * schedules SearchResultUpdate with the key, which drops that entry from
 * LantaRenManager.applyList.
 */
package app.room

import app.api.RequestHolder
import app.ui.loading.LoadingDialog
import zyx.unico.sdk.tools.Util

// 请求结束时关闭加载框的回调
class DismissingCallback(private val dialog: LoadingDialog, private val key: Int?) : RequestHolder<Any?>() {
    override fun onFailure(throwable: Throwable) {
        // The base failure handling runs before the dialog closes.
        super.onFailure(throwable)
        dialog.dismiss()
    }
    
    override fun onSuccess(response: Any?) {
        // 成功后从列表中移除该项
        dialog.dismiss()
        Util.apply {
            runAsync(
                block = SearchResultUpdate(key = key)
            )
        }
    }
}
