/*
 * Loads the invite share data with one request and publishes it in a LiveData that observers read
 * once it arrives.
 */
package app.social

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.api.RequestHolder
import app.api.empty
import zyx.unico.sdk.bean.ShareInvitationBean
import zyx.unico.sdk.tools.Util

/** Fetches what the invite share needs (QR code, link, app ids); null is posted when it fails, so waiting screens close their loading. */
class ShareViewModel : ViewModel() {

    val shareInfo = MutableLiveData<ShareInvitationBean?>()

    fun loadShareInfo() {
        empty().call("getShareInvitationInfo", object : RequestHolder<ShareInvitationBean>() {
            override fun onSuccess(t: ShareInvitationBean) {
                shareInfo.value = t
            }

            override fun onFailure(e: Throwable) {
                // Besides publishing null, a failure shows the server's message as a toast.
                Util.showToast(e.message)
                shareInfo.value = null
            }
        })
    }
}
