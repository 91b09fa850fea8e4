/*
 * Starts a WeChat order request behind a loading dialog and records purchase analytics. pay shows
 * the dialog and asks the activity's request helper to create an order. WechatPayCallback
 * dismisses the dialog on either outcome, logs the result under logRefer, and forwards only a
 * successful WXPayEntry to the caller. handleResponse separately maps a WeChat pay response code
 * to success, cancel or error tracking, using the last stored price or "0".
 */
package app.pay.wechat

import androidx.fragment.app.FragmentActivity
import app.api.RequestHolder
import app.api.fromActivity
import app.media.PurchaseTracker
import app.ui.loading.LoadingDialog
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseResp
import zyx.unico.sdk.bean.WXPayEntry

object WechatPayHelper {

    /**
     * Returns the object itself, so calls through instance and direct calls reach the same state.
     */
    val instance get() = this

    fun handleResponse(resp: BaseResp) {
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            when (resp.errCode) {
                // Code 0 counts as success. Any code other than 0 or user-cancel is logged as an
                // error, with the code as text.
                0 -> PurchaseTracker.logPurchaseSuccess("wechat", PurchaseTracker.lastPrice ?: "0")
                BaseResp.ErrCode.ERR_USER_CANCEL ->  PurchaseTracker.logLaunchFlowCancel("wechat", PurchaseTracker.lastPrice ?: "0")
                else -> PurchaseTracker.logPurchaseError("wechat", PurchaseTracker.lastPrice ?: "0", resp.errCode.toString())
            }
        }
    }

    fun pay(activity: FragmentActivity?, productId: Int, money: String, payType: Int, moneyUnit: String, scene: Int, logRefer: String, callback: (WXPayEntry) -> Unit) {
        // With a null activity, no dialog is shown, no order is made and the callback is never
        // called.
        if (activity == null) return
        // 显示loading dialog
        val loadingDialog = LoadingDialog.Builder(activity).build()
        loadingDialog.show()
        activity.fromActivity().createOrder(productId, money, payType, scene, moneyUnit, WechatPayCallback(logRefer, loadingDialog, callback))
    }

    class WechatPayCallback(
        private val logRefer: String,
        private val dialog: LoadingDialog,
        private val cb: (WXPayEntry) -> Unit
    ) : RequestHolder<WXPayEntry>() {

        override fun onSuccess(t: WXPayEntry) {
            PurchaseTracker.logCreateOrderSuccess(logRefer)
            dialog.dismiss()
            cb(t)
        }

        /**
         * The caller's callback is not invoked here, so it only ever hears of successful orders.
         */
        override fun onFailure(e: Throwable) {
            super.onFailure(e)
            PurchaseTracker.logCreateOrderError(logRefer)
            dialog.dismiss()
        }
    }
}
