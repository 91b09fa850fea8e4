/*
 * Sends one report request with its fields as named parameters. Each success is published through
 * a single LiveData, and a failure only shows a toast.
 */
package app.registry

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.api.RequestHolder
import app.api.empty
import zyx.unico.sdk.tools.Util

/** Sends a user/content report (what is reported: refer + referId) and publishes the server's answer. */
class ReportViewModel : ViewModel() {

    private val result = MutableLiveData<Any?>()

    fun reportResult(): LiveData<Any?> = result

    fun report(context: Context, refer: Int, referId: Int, type: String, reason: String, imageUrls: List<String>) {
        empty().call("submitReport", object : RequestHolder<Any?>() {
            override fun onSuccess(t: Any?) {
                Util.showToast("举报成功")
                // A null server answer is published as Unit, so observers can treat any value as
                // success.
                result.value = t ?: Unit
            }

            override fun onFailure(e: Throwable) {
                Util.showToast(e.message)
            }
        }, "refer" to refer, "referId" to referId, "type" to type, "reason" to reason, "images" to imageUrls.joinToString(","))
    }
}
