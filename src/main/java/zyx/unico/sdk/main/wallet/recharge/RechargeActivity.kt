/*
 * Runs the recharge screen: it shows the balance, the package list, banners, tip strips and a gift
 * window, then pays for the chosen package through WeChat or Alipay and confirms the payment by
 * querying the last order. setRefreshAll fires independent data requests. Tapping a package stores
 * it as selectedItem and hands it to rechargePayView, whose listener starts the chosen payment.
 * resumeCount, skipNextRefresh and refreshRunnable together detect the return from WeChat and
 * schedule a delayed order check. A local success broadcast cancels that check and queries the
 * order at once.
 */
package zyx.unico.sdk.main.wallet.recharge

import android.content.BroadcastReceiver
import app.api.fromActivity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.text.HtmlCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.quaratia.xiaohuanle.R
import app.api.RequestHolder
import app.cache.UserManager
import app.cache.UserSession
import app.core.ApiHostRouter
import app.core.GetMethod
import app.core.WeChatConfig
import app.core.methodForActivity
import app.core.onComplete
import app.core.onSuccess
import app.core.parseData
import app.media.AntiFraud
import app.media.AppLogAnalytics
import app.media.NumberFormatter
import app.media.PressEffect
import app.media.PurchaseTracker
import app.media.ActivityOrientationHelper
import app.pay.wechat.WechatPayHelper
import app.ui.bar.resString
import app.ui.binding.RechargeBinding
import app.ui.binding.RechargeViewHolderBinding
import app.ui.loading.LoadingDialog
import app.list.StateListAdapter
import zyx.unico.sdk.basic.App
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.bean.BannerBean
import zyx.unico.sdk.bean.HyGiftBean
import zyx.unico.sdk.bean.LastOrderInfoResp
import zyx.unico.sdk.bean.PaoDaoInfo
import zyx.unico.sdk.bean.RechargeBean
import zyx.unico.sdk.main.wallet.FirstRechargeDiscountButton
import zyx.unico.sdk.main.wallet.WalletDetailsActivity
import zyx.unico.sdk.main.wallet.pay.alipay.AliPayHelper
import zyx.unico.sdk.main.wallet.widgets.RechargePayView
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions

class RechargeActivity : PureBaseActivity() {
    companion object Navigator {
        /**
         * The "from" value becomes part of every analytics page name ("topUp_<from>"). scrollDown
         * makes the first package load scroll the page to its bottom.
         */
        fun createIntent(context: Context, from: String, scrollDown: Boolean = false) = Intent(context, RechargeActivity::class.java).apply {
            putExtra("from", from)
            putExtra("scrollDown", scrollDown)
        }

        fun start(context: Context, from: String, scrollDown: Boolean = false) = context.startActivity(createIntent(context, from, scrollDown))
    }

    /**
     * A missing extra gives an empty string, so page names become "topUp_".
     */
    private val from: String by lazy { intent.getStringExtra("from") ?: "" }
    /**
     * Used only as miniprogramType in the two mini program launch requests. It is 2 when the host
     * router reports debug, 0 otherwise.
     */
    private val buyType: Int by lazy {
        if (ApiHostRouter.getIsDebug()) 2 else 0
    }
    private val scrollDown: Boolean by lazy { intent.getBooleanExtra("scrollDown", false) }

    private val progressDialog: LoadingDialog by lazy { LoadingDialog.Builder(this).setCancelable(false).build() }
    private val adapter: RechargeAdapter by lazy { RechargeAdapter() }
    /**
     * Each result runs the stored callback once and then clears it, so a callback never fires for
     * a second result.
     */
    private val activityResultLauncher: ActivityResultLauncher<Intent> by lazy {
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            activityResultCallback?.invoke(it)
            activityResultCallback = null
        }
    }
    private val binding: RechargeBinding by lazy { RechargeBinding.inflate(LayoutInflater.from(this)) }

    /**
     * Return-from-WeChat detector. It is 0 at rest and set to 1 right after sendReq. onPause
     * raises 1 to 2, and onResume shows the waiting dialog when it is above 1, then resets it to
     * 0. A resume with no pause in between after sending therefore triggers nothing.
     */
    private var resumeCount = 0
    /**
     * Set by the broadcast receiver so that the next showPayWaiting does nothing once, since the
     * order was already queried.
     */
    private var skipNextRefresh = false
    private var payType = 0
    private var activityResultCallback: ((ActivityResult) -> Unit)? = null
    private var selectedItem: RechargeBean.RechargeItemBean? = null
    private var selectedChargeId: Int = 0
    /**
     * Posted on binding.root by showPayWaiting and removed by the receiver. Running it queries the
     * order with source=1.
     */
    private val refreshRunnable = Runnable {
        fetchLastOrder(true)
    }
    /**
     * Set as soon as either payment path starts. onDestroy logs a leave-without-purchase event
     * only while it is still false.
     */
    private var payStarted = false
    /**
     * Read directly by RechargeAdapter for count and binding, and replaced on each successful
     * package load.
     */
    private var chargeList: MutableList<RechargeBean.RechargeItemBean> = ArrayList()

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
            // The activity's own success broadcast carries fromRechargePage=true and is ignored
            // here, so one success is not queried twice.
            if (intent?.getBooleanExtra("fromRechargePage", false) == true) return
            Log.d("RechargeActivityLog", "收到后台发送过来的充值成功消息~~~~")
            // The pending delayed check is removed first, so only this immediate query runs.
            binding.root.removeCallbacks(refreshRunnable)
            skipNextRefresh = true
            fetchLastOrder(false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityOrientationHelper.fixOrientation(this)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        PurchaseTracker.logPageView("topUp_$from")
        binding.sweetBeansLeft.text = "${R.string.coin_td.resString()}余额"
        // Touching the lazy property forces registerForActivityResult during onCreate. AndroidX
        // rejects registration once the activity has started.
        activityResultLauncher.toString()
        initView()
        setupPayView()
        // The initial load uses the scrollDown extra from the intent.
        setRefreshAll(scrollDown)
        val intentFilter = IntentFilter().apply {
            addAction("actionRefreshHy")
            addAction("actionRefreshAmount")
            addAction("actionRechargeSucess")
        }
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, intentFilter)
        PressEffect.bind(binding.detailButton)
        UserManager.apply {
            chargeData.observe(this@RechargeActivity) {
                binding.sweetBeans.text = NumberFormatter.formatGrouped(it?.balance)
            }
            // Any non-null flag triggers a full reload, with 1 meaning scroll to the bottom. The
            // flag is cleared afterwards so the same value does not reload again.
            refreshFlag().observe(this@RechargeActivity) {
                if (it != null) {
                    setRefreshAll(it == 1)
                    clearRefreshFlag()
                }
            }
        }

        initView()
    }

    override fun onDestroy() {
        PressEffect.unbind(binding.detailButton)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver)
        if (!payStarted) {
            PurchaseTracker.logPageBackWithoutPurchase("topUp_$from")
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Only the 1 to 2 step counts, and never while finishing. Further pauses leave the counter
        // at 2.
        if (!isFinishing) {
            if (resumeCount == 1) {
                resumeCount += 1
            }
        }
    }

    override fun finish() {
        // While the pay panel is open, finishing only hides the panel, and a second call closes
        // the page.
        if (binding.rechargePayView.visibility == View.VISIBLE) {
            binding.rechargePayView.visibility = View.GONE
        } else {
            super.finish()
        }
    }

    override fun onResume() {
        super.onResume()
        if (resumeCount > 1) {
            showPayWaiting()
        }
        resumeCount = 0
    }

    internal fun setBanners(banners: List<BannerBean>) {
        val bannerData = ArrayList<BannerBean>()
        bannerData.addAll(banners)
        // An empty result hides the banner area and returns before any adapter or indicator is
        // set, so an earlier adapter stays attached.
        binding.bannerLayout.visibility = if (bannerData.isEmpty()) View.GONE else View.VISIBLE
        if (bannerData.isEmpty())
            return
        binding.bannerViewPager.adapter = BannerPagerAdapter(bannerData)
        binding.indicator.set(bannerData.size)
        binding.indicator.setViewPager(binding.bannerViewPager)
    }

    fun fetchLastOrder(isRefresh: Boolean) {
        if (isRefresh) {
            Log.d("RechargeActivityLog", "超时刷新余额~~~~")
        }
        // The request always sends buyType=1 here, not the buyType field. source is 1 for the
        // timed check and 0 for the broadcast-driven one.
        methodForActivity("/charge/getLastOrderInfo").createRequest(GetMethod).forKey("buyType").withValue(1)
            .forKey("source").withValue(if (isRefresh) 1 else 0)
            .start {
                it.parseData(LastOrderInfoResp::class.java).onSuccess {
                    // Missing data ends the success branch quietly. onComplete still dismisses the
                    // dialog.
                    with(it.parsedData.data ?: return@onSuccess) {
                        // A non-zero balance counts as a completed recharge. It refreshes the
                        // discount button, sends analytics when feedbackFlag is set, broadcasts
                        // success, reloads user data, shows a toast and leaves the page. A zero
                        // balance only dismisses the dialog.
                        if (balance != 0) {
                            FirstRechargeDiscountButton.loadStatus()
                            if (feedbackFlag != 0) {
                                val params = HashMap<String, Any>()
                                // The amount is sent three ways. For feedbackMoney 6.5 that is
                                // "6.5", 6.5 and 6 (toInt truncates).
                                params["amount"] = "$feedbackMoney"
                                params["amountFloat"] = feedbackMoney
                                params["amountInt"] = feedbackMoney.toInt()
                                params["from"] = from
                                if (firstChargeFlag != 0)
                                    // first_recharge is logged only when firstChargeFlag is
                                    // non-zero, and always together with the plain recharge event.
                                    AppLogAnalytics.trackEvent("first_recharge", params)
                                AppLogAnalytics.trackEvent("recharge", params)
                            }
                            // The fromRechargePage extra makes this activity's own receiver skip
                            // the broadcast, while other listeners still refresh.
                            LocalBroadcastManager.getInstance(this@RechargeActivity).sendBroadcast(Intent("actionRechargeSucess").putExtra("fromRechargePage", true))
                            UserManager.apply {
                                fetchChargeData()
                                fetchSelfUserInfo()
                            }
                            Util.showToastRes(R.string.recharge_success_hint)
                            onBackPressed()
                        }
                    }
                }.onComplete {
                    progressDialog.dismiss()
                }
            }
    }

    /**
     * Five requests start with no ordering between them. Each one updates its own part of the
     * screen when it returns. scrollDown affects only the package list.
     */
    fun setRefreshAll(scrollDown: Boolean) {
        UserManager.fetchChargeData()
        fetchRechargeData(scrollDown)
        fetchHyGift()
        loadPaoDaoInfo()
        fetchBanners()
    }

    fun showPayWaiting() {
        // This consumes the skip flag set by a broadcast confirmation, so the page does not wait
        // for an order it has already checked.
        if (skipNextRefresh) {
            skipNextRefresh = false
            return
        }
        progressDialog.show()
        // The non-cancelable dialog stays up for 5000 ms until the delayed fetchLastOrder
        // completes and dismisses it.
        binding.root.postDelayed(refreshRunnable, 5 * 1000L)
    }

    fun initView() {
        with(ViewExtensions) {
            binding.appBar.binding.back.setDebouncedClickListener { onBackPressed() }
            binding.detailButton.setDebouncedClickListener { WalletDetailsActivity.start(this@RechargeActivity, 1) }
        }

        binding.rechargeRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.rechargeRecyclerView.adapter = adapter
        // Only the "buyRecharge" action is handled. The tapped package is highlighted and its data
        // is given to the pay panel, which then calls back through setupPayView's listener.
        adapter.itemClickListener = { action, data ->
            if (action == "buyRecharge") {
                val chargeBean = data as RechargeBean.RechargeItemBean
                selectedItem = chargeBean
                adapter.updateSelected(chargeBean.chargeId)
                binding.rechargePayView.setPayData(chargeBean)
            }
        }
    }

    private fun setupPayView() {
        binding.rechargePayView.setListener(object : RechargePayView.PayListener {
            override fun onWechatPay(item: RechargeBean.RechargeItemBean) {
                startWeixinPay(item)
            }

            override fun onAliPay(item: RechargeBean.RechargeItemBean) {
                startAliPay(item)
            }
        })
    }

    private fun loadPaoDaoInfo() {
        fromActivity(this).getPaoDaoInfo(object : RequestHolder<List<PaoDaoInfo>?>() {
            override fun onSuccess(data: List<PaoDaoInfo>?) {
                // A null or empty list hides the tip strip. Any non-null list is still submitted,
                // even an empty one.
                binding.rechargeTipLayout.visibility = if (data.isNullOrEmpty()) View.GONE else View.VISIBLE
                if (data != null) {
                    binding.rechargeTipLayout.submitTips(data.toMutableList())
                }
            }
        })
    }

    private fun fetchRechargeData(scrollDown: Boolean) {
        fromActivity(this).getRechargeData(object : RequestHolder<RechargeBean>() {
            override fun onFailure(throwable: Throwable) {
                super.onFailure(throwable)
                PurchaseTracker.logProductListError("topUp_$from")
            }

            override fun onSuccess(d: RechargeBean) {
                PurchaseTracker.logProductListSuccess("topUp_$from")
                // The server's weixinPayType chooses the WeChat flow and scene in startWeixinPay.
                payType = d.weixinPayType
                selectedChargeId = d.selectedChargeId
                // selectedItem becomes null when no package matches the server's selectedChargeId.
                selectedItem = d.chargeList.firstOrNull { it.chargeId == d.selectedChargeId }
                chargeList = d.chargeList as MutableList<RechargeBean.RechargeItemBean>
                binding.rechargeTips.visibility = if (d.rechargeTips.isNullOrEmpty()) View.GONE else View.VISIBLE
                // A null tip becomes an empty text that is already hidden.
                binding.rechargeTips.text = HtmlCompat.fromHtml(d.rechargeTips ?: "", HtmlCompat.FROM_HTML_MODE_COMPACT)
                adapter.updateSelected(selectedChargeId)
                adapter.notifyDataSetChanged()
                if (scrollDown) {
                    binding.scrollView.fullScroll(View.FOCUS_DOWN)
                }
            }
        })
    }

    private fun fetchBanners() {
        // A null response is treated as an empty list, which hides the banner area.
        fromActivity(this).getBanners(8, 0, object : RequestHolder<List<BannerBean>?>() {
            override fun onSuccess(data: List<BannerBean>?) {
                setBanners(data ?: emptyList())
            }
        })
    }

    private fun fetchHyGift() {
        fromActivity(this).getHyGift(object : RequestHolder<HyGiftBean?>() {
            override fun onSuccess(data: HyGiftBean?) {
                binding.hyGiftWindowView.set(data)
            }
        })
    }


    /**
     * Binds one package row. The background marks the selected package, the price colour depends
     * on the sandbox flag, and the whole row reports "buyRecharge" with its data through the given
     * callback.
     */
    inner class RechargeItemViewHolder(parent: ViewGroup, private val callback: (action: String, data: Any?) -> Unit, private val binding: RechargeViewHolderBinding = RechargeViewHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: RechargeBean.RechargeItemBean, selectedId: Int) = with(binding) {
            rechargeDescText.text = R.string.coin_td.resString()
            if (data.chargeId == selectedId) {
                contentLayout.background = getDrawable(R.drawable.recharge_v2_hy_bg)
            } else {
                contentLayout.background = getDrawable(R.drawable.recharge_v2_bg)
            }
            // 价格
            rechargeDouPriceText.text = getString(R.string._yuan, NumberFormatter.formatGrouped(data.money.toDouble()))
            rechargeDouPriceText.setTextColor(Util.parseColor(if (ApiHostRouter.getIsSandbox()) "#8B5CFF" else "#FF5475"))

            with(ViewExtensions) {
                rechargeRightIcon.loadImage(data.labelIconV2?.imgUrl)
                rechargeLeftIcon.loadImage(data.leftTopIcon)
                // With buyAmount 600 and giftAmount 60 the text is "600+60". With giftAmount 0 it
                // is just "600".
                val giftCountText = if (data.giftAmount > 0) "+${data.giftAmount}" else ""
                rechargeDouCountText.text = "${data.buyAmount}${giftCountText}"

                contentLayout.setDebouncedClickListener {
                    callback("buyRecharge", data)
                }
            }
        }
    }

    /**
     * Has no list of its own: count and rows come from the activity's chargeList. selectedId stays
     * 0 until updateSelected runs.
     */
    inner class RechargeAdapter : StateListAdapter() {
        private var selectedId: Int = 0
        fun updateSelected(id: Int) {
            selectedId = id
            notifyDataSetChanged()
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is RechargeItemViewHolder) {
                holder.bind(chargeList[position], selectedId)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return RechargeItemViewHolder(parent, itemClickAction)
        }

        override fun getItemCount(): Int {
            return chargeList.size
        }

    }

    /** 创建充值订单并开始支付 */
    private fun startWeixinPay(chargeBean: RechargeBean.RechargeItemBean) {
        // payStarted is set before the order request, so a failed or cancelled attempt also
        // suppresses the leave-without-purchase event.
        payStarted = true
        val pageSource = "topUp_${from}"
        // The scene follows payType: 1 gives 9, 2 gives 11, and any other value gives 12.
        WechatPayHelper.pay(activity = this, productId = chargeBean.chargeId, money = "${chargeBean.money}", payType = payType, moneyUnit = "CNY", scene = when (payType) {
            1 -> 9
            2 -> 11
            else -> 12
        }, logRefer = pageSource) {
            val priceStr = chargeBean.money.toString()
            PurchaseTracker.logLaunchFlow("wechat", priceStr)
            val api = WXAPIFactory.createWXAPI(this, it.openAppId)
            // Without WeChat only a toast is shown and resumeCount stays 0, so coming back later
            // starts no order polling.
            if (!api.isWXAppInstalled) {
                Util.showToastRes(R.string.wx_has_not_been_installed)
            } else {
                var req: BaseReq
                // payType 1 opens a mini program at the server-given path. payType 3 opens a mini
                // program at a path built here from the product, token, amounts, device flags,
                // channel and page source. Any other value sends a direct app payment signed with
                // server fields.
                when (payType) {
                    1 -> {
                        req = WXLaunchMiniProgram.Req().apply {
                            this.userName = it.reqUserName // 小程序原始id
                            this.path = it.totalPath // 拉起小程序页面的可带参路径，不填默认拉起小程序首页
                            this.miniprogramType = buyType // 可选打开 开发版，体验版和正式版
                        }
                    }
                    3 -> {
                        req = WXLaunchMiniProgram.Req().apply {
                            val extra = "{\"pageSource\" : \"$from\"}"
                            this.userName = it.reqUserName // 小程序原始id
                            // The count passed on includes the gift: 600 bought plus 60 gift gives
                            // buyAmount=660.
                            val buyAmount = chargeBean.buyAmount + chargeBean.giftAmount
                            this.path = "${it.reqPath}?productId=${chargeBean.chargeId}&token=${UserSession.getToken()}&amount=${chargeBean.money}&buyAmount=${buyAmount}&testEnv=${if (AntiFraud.isAvailable()) 1 else 0}&deviceType=${109}&version=${AntiFraud.getVersionCode()}&channel=${App.getInstance().getChannel()}&extra=$extra"
                            this.miniprogramType = buyType // 可选打开 开发版，体验版和正式版
                        }
                    }
                    else -> {
                        req = PayReq().apply {
                            this.appId = it.openAppId
                            this.packageValue = "Sign=WXPay"
                            this.partnerId = it.partnerid
                            this.prepayId = it.prepayid
                            this.nonceStr = it.noncestr
                            this.timeStamp = it.timestamp
                            this.sign = it.sign
                        }
                    }
                }
                WeChatConfig.appId = it.openAppId ?: "YOUR_WECHAT_APP_ID"
                // From Android 12 on, read access to WeChat's mini program launch URI is granted
                // before sending. Util.runSafely wraps the grant call.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    Util.runSafely {
                        grantUriPermission(
                            packageName,
                            Uri.parse("content://com.tencent.mm.sdk.comm.provider/launchWXMiniprogram"),
                            Intent.FLAG_GRANT_READ_URI_PERMISSION
                        )
                    }
                }
                api.sendReq(req)
                // This arms the return detector, so the pause while WeChat is in front and the
                // next resume lead to showPayWaiting.
                resumeCount = 1
            }
        }
    }

    /** 创建充值订单并开始支付 */
    private fun startAliPay(chargeBean: RechargeBean.RechargeItemBean) {
        // The dialog covers order creation. The result callback is moved to the UI thread, where
        // it dismisses the dialog before acting on the code.
        progressDialog.show()
        payStarted = true
        val priceStr = "${chargeBean.money}"
        val pageSource = "topUp_${from}"
        AliPayHelper.createOrder(this, chargeBean.productId, priceStr, pageSource) {
            runOnUiThread {
                progressDialog.dismiss()
                when (it) {
                    // Codes 0 and -5 both go to the delayed order check. -6 reports that Alipay is
                    // missing, and any other code reports failure.
                    0, -5 -> {
                        showPayWaiting()
                    }
                    -6 -> Util.showToastRes(R.string.no_install_alipay_hint)
                    else -> Util.showToastRes(R.string.recharge_failed_hint)
                }
            }
        }
    }
}
