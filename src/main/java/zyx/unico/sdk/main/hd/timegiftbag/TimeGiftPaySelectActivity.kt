/*
 * Shows a payment chooser for a time-limited gift pack, lets the user pick WeChat or Alipay,
 * creates the order and hands it to the chosen payment app, then confirms the purchase by querying
 * the last order. Confirmation arrives either through the local broadcast "actionRefreshAmount" or
 * through a 5-second timeout started on return from the payment app, and both paths end in
 * loadLastOrderInfo. pageState, skipRefresh and timeoutRunnable are the shared state that ties the
 * lifecycle callbacks to those two paths. Callers open the page through start, passing the pack
 * id, price and WeChat pay mode as extras.
 */
package zyx.unico.sdk.main.hd.timegiftbag

import android.content.BroadcastReceiver
import app.api.fromActivity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.selrolix.requester.ErrorCode
import com.selrolix.requester.Requester
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.quaratia.xiaohuanle.R

import app.cache.UserManager
import app.cache.UserSession
import app.core.ApiHostRouter
import app.gift.dialog.GiftPackManager
import app.media.ActivityOrientationHelper
import app.media.AntiFraud
import app.media.AppLogAnalytics
import app.media.PurchaseTracker
import app.ui.binding.PaySelectBinding
import app.ui.loading.LoadingDialog

import zyx.unico.sdk.basic.App
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.bean.LastOrderInfoResp
import zyx.unico.sdk.bean.WxPayBean
import zyx.unico.sdk.main.wallet.FirstRechargeDiscountButton
import zyx.unico.sdk.main.wallet.pay.alipay.AliPayHelper
import zyx.unico.sdk.tools.Util

class TimeGiftPaySelectActivity : PureBaseActivity(), AliPayHelper.ActivityResultStarter {

    /**
     * Set by the recharge broadcast so that the next startTimeout is skipped once; startTimeout
     * resets it, so it suppresses only one poll.
     */
    private var skipRefresh = false

    /**
     * Tracks the jump to WeChat: it becomes 1 after sendReq and 2 once the activity is paused
     * while not finishing. onResume starts polling only when it sees 2, and it resets the value to
     * 0 on every resume.
     */
    private var pageState = 0

    /**
     * 1 selects WeChat and 2 selects Alipay. onConfirmClick treats any value other than 2 as
     * WeChat, which is also the default.
     */
    private var selectedPayType = 1
    /**
     * Holds a single pending callback for launchForResult; a second launch before the result
     * arrives replaces it.
     */
    private var resultCallback: ((ActivityResult) -> Unit)? = null
    /**
     * Becomes true as soon as either pay path starts, whatever the outcome, and is only used to
     * decide whether onDestroy logs a back-without-purchase event.
     */
    private var paying = false


    private val binding by lazy { PaySelectBinding.inflate(layoutInflater) }

    private val giftPackId: String? by lazy { intent.getStringExtra(EXTRA_GIFT_PACK_ID) }

    private val giftPackPrice: String? by lazy { intent.getStringExtra(EXTRA_GIFT_PACK_PRICE) }

    /**
     * Chooses the WeChat request kind in payWithWechat: 1 and 3 open a mini program, and any other
     * value, including the default 0, sends a native PayReq.
     */
    private val wxPayType: Int by lazy { intent.getIntExtra(EXTRA_WX_PAY_TYPE, 0) }

    /**
     * Passed as miniprogramType in both mini-program modes: 2 when the host router reports debug,
     * otherwise 0.
     */
    private val miniProgramType: Int by lazy { if (ApiHostRouter.getIsDebug()) 2 else 0 }

    /**
     * Shared, non-cancelable dialog shown while polling in startTimeout and dismissed at the end
     * of every loadLastOrderInfo response. It is separate from the per-request dialogs in the pay
     * methods.
     */
    private val loadingDialog by lazy {
        LoadingDialog.Builder(this)
            .setCancelable(false)
            .build()
    }

    /**
     * Created lazily but forced in onCreate, because androidx rejects registerForActivityResult
     * calls made after the activity is started.
     */
    private val activityLauncher by lazy {
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            resultCallback?.invoke(result)
            // Cleared after one use so that a later result cannot reach a stale callback.
            resultCallback = null
        }
    }

    private val timeoutRunnable = Runnable { onTimeout() }

    /**
     * Server-side confirmation path: it cancels any pending timeout, marks the next startTimeout
     * as skipped, queries the order with source 0, and records the purchase analytics.
     */
    private val rechargeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            Log.d("PaySelectActivityLog", "收到后台发送过来的充值成功消息~~~~")
            binding.root.removeCallbacks(timeoutRunnable)
            skipRefresh = true
            // Success is still decided by the order query; the broadcast only triggers it.
            loadLastOrderInfo(false)
            val map = HashMap<String, String>()
            map["giftPackID"] = "${giftPackId}"
            map["giftPackBuyUserID"] = "${Util.getSelfUserInfo().id}"
            map["giftPackBuyTime"] = "${System.currentTimeMillis()}"
            AppLogAnalytics.shared.trackEvent("timeGiftPackBuySuccess", map)
            GiftPackManager.clearGiftPacks()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityOrientationHelper.instance.fixOrientation(this)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        PurchaseTracker.instance.logPageView("limitedDiscount_home")
        PurchaseTracker.instance.logProductListSuccess("limitedDiscount_home")
        // 触发懒加载，在 onCreate 中完成结果回调的注册
        activityLauncher.toString()
        // Registered here and unregistered only in onDestroy, so broadcasts that arrive while the
        // page sits behind the payment app still reach it.
        LocalBroadcastManager.getInstance(this).registerReceiver(rechargeReceiver, IntentFilter("actionRefreshAmount"))
        updatePriceText()
        setupClickListeners()
    }
override fun onDestroy() {
    super.onDestroy()
    LocalBroadcastManager.getInstance(this).unregisterReceiver(rechargeReceiver)
    if (!paying) {
        PurchaseTracker.instance.logPageBackWithoutPurchase("limitedDiscount_home")
    }
}

    override fun onPause() {
        super.onPause()
        // A pause caused by finishing is ignored, so closing the page never counts as having left
        // for the payment app.
        if (!isFinishing) {
            // Only state 1, set after sendReq, advances; a pause without a prior sendReq leaves
            // the value at 0.
            when (pageState) {
                1 -> pageState = 2
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Example: sendReq sets 1, WeChat opening pauses the page and sets 2, and returning
        // resumes with 2 > 1, so polling starts. A resume with 0 or 1 starts nothing.
        if (pageState > 1) {
            // 客户端经过了支付的第一次onResume和onPause，已经完成了跳转支付
            startTimeout()
        }
        pageState = 0
    }

    /**
     * Implements AliPayHelper's starter so the helper launches through this activity's launcher
     * and gets its result through the stored callback.
     */
    override fun launchForResult(intent: Intent, resultCallback: (ActivityResult) -> Unit) {
        this.resultCallback = resultCallback
        activityLauncher.launch(intent)
    }


    private fun onWxOptionClick(view: View) {
        selectedPayType = 1
        updatePayTypeIcons()
    }

    private fun onAliOptionClick(view: View) {
        selectedPayType = 2
        updatePayTypeIcons()
    }

    private fun onConfirmClick(view: View) {
        if (selectedPayType == 2) {
            payWithAlipay()
        } else {
            payWithWechat()
        }
    }

    private fun onBackClick(view: View) {
        // Taps on the root outside the content container act as back and close the page.
        onBackPressed()
    }

    private fun onTimeout() {
        // Source 1 marks a query triggered by the timeout rather than by the broadcast.
        loadLastOrderInfo(true)
    }

    private fun updatePayTypeIcons() {

        if (selectedPayType == 1) {
            binding.wechatSelect.setImageResource(R.mipmap.pay_select_icon)
            binding.aliSelect.setImageResource(R.mipmap.pay_unselect_icon)
        } else {
            binding.wechatSelect.setImageResource(R.mipmap.pay_unselect_icon)
            binding.aliSelect.setImageResource(R.mipmap.pay_select_icon)
        }
    }


    private fun startTimeout() {
        // Consumes the flag set by the broadcast, so returning from the payment app after
        // confirmation does not start a second query.
        if (skipRefresh) {
            skipRefresh = false
            return
        }
        loadingDialog.show()
        // If no broadcast arrives within 5000 ms, onTimeout queries the order; a broadcast that
        // arrives first removes this callback.
        binding.root.postDelayed(timeoutRunnable, 5000)
    }


    private fun payWithWechat() {
        // Each request uses its own dialog, separate from the polling dialog.
        val dialog = LoadingDialog.Builder(this).build()
        dialog.show()
        paying = true
        fromActivity(this).createGiftPackOrder(this)
            .addParam("payType", 1)
            .addParam("giftPackId", giftPackId)
            .start(WxPayBean::class.java) {
                // The response is ignored once the activity is finishing or destroyed.
                if (!isFinishing && !isDestroyed) {
                    dialog.dismiss()
                    // A network error, a nonzero code or missing data ends silently once the
                    // dialog is dismissed.
                    if (it.requestErrorCode == ErrorCode.NO_ERROR) {
                        val response = it.parsedData
                        if (response.code == 0) {
                            val wxPayEntry = response.data
                            if (wxPayEntry != null) {
                                PurchaseTracker.instance.logLaunchFlow("wechat", giftPackPrice ?: "0")

                                val iwxapi = WXAPIFactory.createWXAPI(this, wxPayEntry.openAppId)
                                // Without WeChat installed, a toast is shown and the flow stops.
                                // pageState stays 0, so no polling follows, although paying stays
                                // true.
                                if (!iwxapi.isWXAppInstalled) {
                                    Util.showToastRes(R.string.wx_has_not_been_installed)
                                    return@start
                                }
                                val req: BaseReq = when (wxPayType) {
                                    1 -> {
                                        // Mode 1: the mini-program path comes ready-made from the
                                        // server.
                                        WXLaunchMiniProgram.Req().also { req ->
                                            req.userName = wxPayEntry.reqUserName
                                            req.path = wxPayEntry.totalPath
                                            req.miniprogramType = miniProgramType
                                        }
                                    }

                                    3 -> {
                                        WXLaunchMiniProgram.Req().also { req ->
                                            req.userName = wxPayEntry.reqUserName
                                            // Mode 3: the path is built on the client. The channel
                                            // parameter carries the channel followed by
                                            // ",<giftPackId>_gift_pack"; for example, pack 12 ends
                                            // with "&channel=<channel>,12_gift_pack". testEnv is 1
                                            // when AntiFraud.isAvailable.
                                            val path =
                                                "${wxPayEntry.reqPath}?productId=${giftPackId}&token=${UserSession.instance.getToken()}&amount=${giftPackPrice}&testEnv=${if (AntiFraud.isAvailable) 1 else 0}&deviceType=109&version=${AntiFraud.getVersionCode()}&channel=${App.getInstance().getChannel()},${giftPackId}_gift_pack"
                                            req.path = path
                                            req.miniprogramType = miniProgramType

                                        }
                                    }

                                    else -> {
                                        // Native app payment built from server-signed fields, with
                                        // the fixed packageValue "Sign=WXPay".
                                        PayReq().also { req ->
                                            req.appId = wxPayEntry.openAppId
                                            req.packageValue = "Sign=WXPay"
                                            req.partnerId = wxPayEntry.partnerid
                                            req.prepayId = wxPayEntry.prepayid
                                            req.nonceStr = wxPayEntry.noncestr
                                            req.timeStamp = wxPayEntry.timestamp
                                            req.sign = wxPayEntry.sign
                                        }
                                    }
                                }
                                // Only on API 31 and later, this package is granted read access to
                                // the WeChat SDK provider URI before the request is sent.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                    Util.runSafely {
                                        grantUriPermission(
                                            packageName,
                                            Uri.parse("content://com.tencent.mm.sdk.comm.provider/launchWXMiniprogram"),
                                            Intent.FLAG_GRANT_READ_URI_PERMISSION
                                        )
                                    }
                                }
                                iwxapi.sendReq(req)
                                // Arms the lifecycle path: the pause when WeChat opens moves this
                                // to 2, and the next resume starts polling.
                                pageState = 1
                            }
                        }
                    }
                }
            }
    }

    private fun payWithAlipay() {
        val dialog = LoadingDialog.Builder(this).build()
        dialog.show()
        paying = true
        AliPayHelper.instance.buyGiftPack(this, "${giftPackId}", "${giftPackPrice}") { code ->
            dialog.dismiss()
            // -6 shows the not-installed hint, 0 and -5 both start polling, and any other code
            // shows the failure hint. The Alipay path does not use pageState, so polling starts
            // here directly.
            when (code) {
                -6 -> {
                    Util.showToastRes(R.string.no_install_alipay_hint)
                }

                0,
                -5 -> {
                    startTimeout()
                }

                else -> {
                    Util.showToastRes(R.string.recharge_failed_hint)
                }
            }
        }
    }

    /**
     * Confirms the purchase from the last order. Only a nonzero balance counts as success;
     * otherwise nothing happens beyond dismissing the polling dialog, and no retry is scheduled.
     */
    private fun loadLastOrderInfo(firstStopReload: Boolean) {
        Requester.get("/charge/getLastOrderInfo", this)
            .addParam("buyType", 1)
            .addParam("source", if (firstStopReload) 1 else 0)
            .start(LastOrderInfoResp::class.java) {
                if (it.requestErrorCode == ErrorCode.NO_ERROR) {
                    val response = it.parsedData
                    if (response.code == 0) {
                        val lastOrderInfoResp = response.data
                        if (lastOrderInfoResp != null) {
                            if (lastOrderInfoResp.balance != 0) {
                                FirstRechargeDiscountButton.loadStatus()

                                // Analytics are sent only when feedbackFlag is nonzero. "recharge"
                                // is then always tracked, and "first_recharge" is added when
                                // firstChargeFlag is also nonzero.
                                if (lastOrderInfoResp.feedbackFlag != 0) {
                                    val map = HashMap<String, Any>()
                                    map["amount"] = "${lastOrderInfoResp.feedbackMoney}"
                                    map["amountFloat"] = lastOrderInfoResp.feedbackMoney
                                    map["amountInt"] = lastOrderInfoResp.feedbackMoney.toInt()
                                    map["from"] = "time_gift"

                                    if (lastOrderInfoResp.firstChargeFlag != 0) {
                                        AppLogAnalytics.shared.trackEvent("first_recharge", map)
                                    }
                                    AppLogAnalytics.shared.trackEvent("recharge", map)
                                }
                                // Notifies other screens through "actionRechargeSucess", refreshes
                                // the charge data, shows the success toast, and then closes the
                                // page.
                                LocalBroadcastManager.getInstance(
                                    this
                                ).sendBroadcast(Intent("actionRechargeSucess"))
                                UserManager.instance.fetchChargeData()
                                Util.showToastRes(R.string.recharge_success_hint)
                                onBackPressed()
                            }
                        }
                    }
                }
                // Runs for every response, successful or not, so the polling dialog never stays up
                // after a query.
                loadingDialog.dismiss()
            }
    }


    private fun updatePriceText() {
        // Example: price "6" shows 确认支付￥6元.
        binding.submitButton.text = "确认支付￥${giftPackPrice}元"
    }

    private fun setupClickListeners() {
        binding.wechatView.setOnClickListener(::onWxOptionClick)
        binding.aliView.setOnClickListener(::onAliOptionClick)
        binding.submitButton.setOnClickListener(::onConfirmClick)
        binding.root.setOnClickListener(::onBackClick)
        // 使内容区域可点击，避免点击穿透到根布局触发返回
        binding.container.setOnClickListener(null)
    }

    companion object {

        private const val EXTRA_GIFT_PACK_ID = "extra_gift_pack_id"
        private const val EXTRA_GIFT_PACK_PRICE = "extra_gift_pack_price"
        private const val EXTRA_WX_PAY_TYPE = "extra_wx_pay_type"

        /**
         * Does nothing when context is null. When Util.findActivity finds no activity,
         * FLAG_ACTIVITY_NEW_TASK is added, which Android requires for starting an activity from a
         * non-activity context.
         */
        fun start(context: Context?, giftPackId: String, giftPackPrice: String, wxPayType: Int) {
            context ?: return
            val intent = Intent(context, TimeGiftPaySelectActivity::class.java)
            if (Util.findActivity(context) == null) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            intent.putExtra(EXTRA_GIFT_PACK_ID, giftPackId)
            intent.putExtra(EXTRA_GIFT_PACK_PRICE, giftPackPrice)
            intent.putExtra(EXTRA_WX_PAY_TYPE, wxPayType)
            context.startActivity(intent)
        }
    }
}
