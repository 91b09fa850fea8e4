package app.cp.dialog

import android.content.Intent
import app.api.RequestHolder
import app.api.empty
import pa.f0.K2
import pa.f0.b
import zyx.unico.sdk.bean.RandomContentBean
import zyx.unico.sdk.bean.audio.user.CpDeclarationDetailBean
import zyx.unico.sdk.bean.audio.user.CpElevationGiftBean
import zyx.unico.sdk.tools.Util

/**
 * Only onSuccess is handled here, so a failed request leaves each holder untouched.
 */
class CpViewModel : b() {

    val randomContent = K2<RandomContentBean>()

    val submitResult = K2<Any>()

    val elevationGift = K2<CpElevationGiftBean>()

    val refreshResult = K2<Any>()

    val declarationDetail = K2<CpDeclarationDetailBean>()

    fun submitDeclaration(id: Int, declaration: String) {
        empty().submitCpDeclaration(id, declaration, object : RequestHolder<Any>() {
            override fun onSuccess(t: Any?) {
                // A fresh Any() followed by null marks one success, so observers have to skip the
                // null.
                submitResult.f8(Any())
                submitResult.f8(null)
            }
        })
    }

    fun loadElevationGift(id: Int) {
        empty().getCpElevationGift(id, object : RequestHolder<CpElevationGiftBean>() {
            override fun onSuccess(t: CpElevationGiftBean) {
                elevationGift.f8(t)
            }
        })
    }

    fun loadRandomContent() {
        empty().getRandomContent(object : RequestHolder<RandomContentBean>() {
            override fun onSuccess(t: RandomContentBean) {
                randomContent.f8(t)
            }
        })
    }

    // 刷新 CP 状态
    fun refreshCpStatus(id: Int) {
        empty().refreshCpStatus(id, object : RequestHolder<Any>() {
            override fun onSuccess(t: Any?) {
                // Sends the "RefreshCpStatus" intent before updating refreshResult, so receivers
                // elsewhere learn of the change as well as this model's observers.
                pa.j0.q5.w4(Util.appContext()).r8(Intent("RefreshCpStatus"))
                refreshResult.f8(Any())
                refreshResult.f8(null)
            }
        })
    }

    fun loadDeclarationDetail(cpId: Int, memberId: Int) {
        empty().getCpDeclarationDetail(cpId, memberId, object : RequestHolder<CpDeclarationDetailBean>() {
            override fun onSuccess(t: CpDeclarationDetailBean) {
                declarationDetail.f8(t)
            }
        })
    }
}
