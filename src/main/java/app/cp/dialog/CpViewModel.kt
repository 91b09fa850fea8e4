/*
 * Wraps CP requests made through empty() and publishes each successful result to a LiveData field
 * for observers. Each callback overrides only onSuccess, so a failed request posts nothing to
 * these fields. submitResult and refreshResult carry no data and act as one-shot signals; the
 * other three fields hold the latest response.
 */
package app.cp.dialog

import android.content.Intent
import app.api.RequestHolder
import app.api.empty
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import zyx.unico.sdk.bean.RandomContentBean
import zyx.unico.sdk.bean.audio.user.CpDeclarationDetailBean
import zyx.unico.sdk.bean.audio.user.CpElevationGiftBean
import zyx.unico.sdk.tools.Util

class CpViewModel : ViewModel() {

    val randomContent = MutableLiveData<RandomContentBean>()

    val submitResult = MutableLiveData<Any>()

    val elevationGift = MutableLiveData<CpElevationGiftBean>()

    val refreshResult = MutableLiveData<Any>()

    val declarationDetail = MutableLiveData<CpDeclarationDetailBean>()

    fun submitDeclaration(id: Int, declaration: String) {
        empty().submitCpDeclaration(id, declaration, object : RequestHolder<Any?>() {
            override fun onSuccess(t: Any?) {
                // Setting a fresh object and then null gives active observers a signal and clears
                // it, so a later observer does not replay it. Observers must ignore the null.
                // setValue has to run on the main thread.
                submitResult.setValue(Any())
                submitResult.setValue(null)
            }
        })
    }

    fun loadElevationGift(id: Int) {
        empty().getCpElevationGift(id, object : RequestHolder<CpElevationGiftBean>() {
            override fun onSuccess(t: CpElevationGiftBean) {
                elevationGift.setValue(t)
            }
        })
    }

    fun loadRandomContent() {
        empty().getRandomContent(object : RequestHolder<RandomContentBean>() {
            override fun onSuccess(t: RandomContentBean) {
                randomContent.setValue(t)
            }
        })
    }

    // 刷新 CP 状态
    fun refreshCpStatus(id: Int) {
        empty().refreshCpStatus(id, object : RequestHolder<Any?>() {
            override fun onSuccess(t: Any?) {
                // Other screens registered with LocalBroadcastManager for "RefreshCpStatus" are
                // told before this model's own observers.
                androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(Util.appContext).sendBroadcast(Intent("RefreshCpStatus"))
                refreshResult.setValue(Any())
                refreshResult.setValue(null)
            }
        })
    }

    fun loadDeclarationDetail(cpId: Int, memberId: Int) {
        empty().getCpDeclarationDetail(cpId, memberId, object : RequestHolder<CpDeclarationDetailBean>() {
            override fun onSuccess(t: CpDeclarationDetailBean) {
                declarationDetail.setValue(t)
            }
        })
    }
}
