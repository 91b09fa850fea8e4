/*
 * Starts Alipay purchases and turns their outcome into an integer code for the caller. Each public
 * buy method posts an order request and, on success, passes the returned order to delegatePay.
 * delegatePay either runs the Alipay SDK on a background thread or loads the order in an
 * AliPayWebView that hands an app link back to the activity. Results reach payResultCallback as 0
 * for success, -1 when order creation fails, and -2 to -6 for other outcomes, with a matching
 * PurchaseTracker event logged alongside.
 */
package zyx.unico.sdk.main.wallet.pay.alipay

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.activity.result.ActivityResult
import androidx.appcompat.app.AppCompatActivity

import com.alipay.sdk.app.PayTask
import com.selrolix.requester.ErrorCode
import com.selrolix.requester.Requester

import java.net.URLDecoder

import kotlin.jvm.JvmOverloads

import app.media.PurchaseTracker

import zyx.unico.sdk.bean.AliPayOrderInfo
import zyx.unico.sdk.bean.RespAliPayOrderInfo
import zyx.unico.sdk.tools.Util

object AliPayHelper {

    /**
     * Returns the object itself, so callers can use either AliPayHelper or AliPayHelper.instance.
     */
    val instance get() = this

    private fun payAndNotify(
        payTask: PayTask,
        orderInfo: AliPayOrderInfo,
        activity: AppCompatActivity,
        payResultCallback: (errorCode: Int) -> Unit,
        logPrice: String
    ) {
        // payV2 blocks until the payment flow ends, which is why this runs on the thread started
        // in delegatePay and never on the UI thread.
        val result: Map<String, String> = payTask.payV2(orderInfo.body, true)
        // Switches back to the UI thread so that payResultCallback and tracking run where the
        // callers' UI code expects them.
        activity.runOnUiThread { handlePayResult(result, payResultCallback, logPrice) }
    }

    private fun handlePayResult(
        result: Map<String, String>,
        payResultCallback: (errorCode: Int) -> Unit,
        logPrice: String
    ) {
        val resultStatus = result["resultStatus"]
        Util.logDebug("resultStatus $resultStatus")
        // Maps the SDK's resultStatus to caller codes: "9000" gives 0, "6002" gives -3, "6001"
        // gives -4 and "6004" gives -5. Any other value, including a missing key, gives -2.
        when (resultStatus) {
            "9000" -> payResultCallback(0)
            "6002" -> payResultCallback(-3)
            "6001" -> payResultCallback(-4)
            "6004" -> payResultCallback(-5)
            else -> payResultCallback(-2)
        }
        // Tracking is grouped differently from the callback codes. "6002" and "6004" count as
        // purchase errors here, and a missing status is logged as "unknown".
        when(resultStatus) {
            "9000" -> PurchaseTracker.logPurchaseSuccess("alipay", logPrice)
            "6001" -> PurchaseTracker.logLaunchFlowCancel("alipay", logPrice)
            else -> PurchaseTracker.logPurchaseError("alipay", logPrice, resultStatus ?: "unknown")
        }
    }

    fun buyVip(activity: AppCompatActivity, vipId: String, logPrice: String, logRefer: String, payResultCallback: (errorCode: Int) -> Unit) {
        Requester.post("vipApi/buyVip", "AliPay")
            .addParam("vipId", vipId)
            .addParam("buyMethod", 2)
            .start(RespAliPayOrderInfo::class.java) {
                // Both the transport and the server's business code must succeed. If code is 0 but
                // data is null, the !! throws inside this callback and payResultCallback is never
                // called.
                if (it.requestErrorCode == ErrorCode.NO_ERROR && it.parsedData.code == 0) {
                    PurchaseTracker.logCreateOrderSuccess(logRefer)
                    delegatePay(activity, it.parsedData.data!!, logPrice, payResultCallback)
                } else {
                    PurchaseTracker.logCreateOrderError(logRefer)
                    payResultCallback(-1)
                }
            }
    }

    /**
     * Unlike the other buy methods, this one has no referrer parameter and always tracks under
     * "limitedDiscount_home".
     */
    fun buyGiftPack(activity: AppCompatActivity, giftPackId: String, logPrice: String, payResultCallback: (errorCode: Int) -> Unit) {
        Requester.post("giftPack/buyDiscountGiftPack", "AliPay")
            .addParam("payType", 2)
            .addParam("giftPackId", giftPackId)
            .start(RespAliPayOrderInfo::class.java) {
                if (it.requestErrorCode == ErrorCode.NO_ERROR && it.parsedData.code == 0) {
                    PurchaseTracker.logCreateOrderSuccess("limitedDiscount_home")
                    delegatePay(activity, it.parsedData.data!!, logPrice, payResultCallback)
                } else {
                    PurchaseTracker.logCreateOrderError("limitedDiscount_home")
                    payResultCallback(-1)
                }
            }
    }

    /**
     * Follows the same success and failure path as buyVip, but on a different endpoint and with
     * only a productId parameter.
     */
    fun createOrder(activity: AppCompatActivity, productId: String, logPrice: String, logRefer: String, payResultCallback: (errorCode: Int) -> Unit) {
        Requester.post("alipay/createOrder", "AliPay")
            .addParam("productId", productId)
            .start(RespAliPayOrderInfo::class.java){
                if(it.requestErrorCode == ErrorCode.NO_ERROR && it.parsedData.code == 0) {
                    PurchaseTracker.logCreateOrderSuccess(logRefer)
                    delegatePay(activity, it.parsedData.data!!, logPrice, payResultCallback)
                } else {
                    PurchaseTracker.logCreateOrderError(logRefer)
                    payResultCallback(-1)
                }
            }
    }

    /**
     * Logs the flow launch before choosing a path, so every order that reaches here records one
     * launch event, whichever path it takes.
     */
    private fun delegatePay(activity: AppCompatActivity, orderInfo: AliPayOrderInfo, logPrice: String, payResultCallback: (errorCode: Int) -> Unit) {
        PurchaseTracker.logLaunchFlow("alipay", logPrice)

        // For "h5" orders, body is treated as a page URL. Any other type, including null, treats
        // body as an SDK order string.
        if (orderInfo.type == "h5") {
            // 使用 WebView 方式支付
            val webView = AliPayWebView(activity)
            // Runs only when the page navigates to a URL carrying a "scheme" query parameter, and
            // receives that parameter already decoded.
            webView.setOnUrlInterceptor {
                val uri = Uri.parse(it)
                val intent = Intent(Intent.ACTION_VIEW, uri)

                // No activity resolving the link means no app can open it. The caller then gets -6
                // and nothing is launched.
                val list = activity.packageManager.queryIntentActivities(intent, 0)  // 检测支付宝是否被安装
                if (list.isNotEmpty()) {
                    // Neither branch learns whether the payment succeeded, so both report -5. With
                    // a launcher, the callback fires when the opened app returns; without one, it
                    // fires immediately after the start.
                    if (activity is ActivityResultStarter) {
                        activity.launchForResult(intent) {
                            payResultCallback(-5)
                            PurchaseTracker.logPurchaseError("alipay", logPrice, "h5ResultUnknown1")
                        }
                    } else {
                        activity.startActivity(intent)
                        payResultCallback(-5)
                        PurchaseTracker.logPurchaseError("alipay", logPrice, "h5ResultUnknown2")
                    }
                } else {
                    payResultCallback(-6)
                    PurchaseTracker.logPurchaseError("alipay", logPrice, "h5Uninstall")
                }
            }
            webView.loadUrl(orderInfo.body)
        } else {
            // 使用 SDK 方式支付
            val payTask = PayTask(activity)
            // Uses a plain thread per payment. The PayTask is created first on the calling thread
            // with the activity.
            Thread { payAndNotify(payTask, orderInfo, activity, payResultCallback, logPrice) }.start()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    class AliPayWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {

        init {

            settings.apply {
                javaScriptEnabled = true
                javaScriptCanOpenWindowsAutomatically = true
                allowContentAccess = true
                layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL  // 渲染的模式
                setSupportZoom(true)  // 支持缩放
                builtInZoomControls = true  // 设置支持内置的缩放控件
                displayZoomControls = false
                setSupportMultipleWindows(true)  // 多窗口
                loadWithOverviewMode = true  //设置网页自适应屏幕宽度
            }
            webChromeClient = WebChromeClient()
            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                    val schemaUrl = request.url.getQueryParameter("scheme")
                    return if (schemaUrl != null) {
                        val url = URLDecoder.decode(schemaUrl, "UTF-8")
                        urlInterceptor.invoke(url)
                        true
                    } else {
                        super.shouldOverrideUrlLoading(view, request)
                    }
                }
            }
        }

        /**
         * Defaults to a no-op, so a matching link found before setOnUrlInterceptor is called is
         * consumed and dropped.
         */
        private var urlInterceptor: (url: String) -> Unit = {}

        fun setOnUrlInterceptor(interceptor: (url: String) -> Unit) {
            urlInterceptor = interceptor
        }

    }

    // 可以启动 Intent 并回调其结果的 Activity
    interface ActivityResultStarter {
        /**
         * delegatePay does not read the ActivityResult passed to callback; only the fact that the
         * callback fired is used.
         */
        fun launchForResult(intent: Intent, callback: (ActivityResult) -> Unit)
    }

}
