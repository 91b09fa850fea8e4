/*
 * Runs a VIP membership purchase page. SvipViewModel supplies the package list and purchase
 * records, and the page shows the chosen package's privileges, a status card and a discount
 * countdown, then pays through WeChat or Alipay. Payment results come back by two paths. A local
 * "actionRefreshweixin" broadcast refreshes the page at once. A return from WeChat (tracked by
 * resumeCount across onPause/onResume) or an Alipay callback shows a loading dialog and schedules
 * a refresh 5 seconds later. The broadcast cancels that pending refresh and sets skipNextResume so
 * the next check is skipped. payStarted decides what onDestroy logs, and countdownHandler redraws
 * the countdown once a second until the discount expires or the page is destroyed.
 */
package zyx.unico.sdk.main.vips.girlvip

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import com.selrolix.requester.ErrorCode
import com.selrolix.requester.Requester
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.quaratia.xiaohuanle.R
import app.api.fromActivity
import app.cache.UserManager
import app.cache.UserSession
import app.core.ApiHostRouter
import app.core.dpToPx
import app.core.isLoading
import app.media.AntiFraud
import app.media.AppLogAnalytics
import app.media.PurchaseTracker
import app.media.TimeUtils
import app.span.SpannableBuilder
import app.ui.binding.VipDetailsBinding
import app.ui.loading.LoadingDialog
import app.vip.SvipViewModel
import app.vip.VipPackageAdapter
import app.vip.privilege.PrivilegeAdapter
import zyx.unico.sdk.basic.App
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.bean.SVipBaseBean
import zyx.unico.sdk.bean.WxPayBean
import zyx.unico.sdk.main.WebJSActivity
import zyx.unico.sdk.main.wallet.pay.alipay.AliPayHelper
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage
import zyx.unico.sdk.tools.ViewExtensions

class GirlVipDetailsActivity : PureBaseActivity(), AliPayHelper.ActivityResultStarter{

    companion object{

        /**
         * Builds the same intent as start but leaves launching and flags to the caller; the
         * "extra_from" extra is required, since `from` reads it with `!!`.
         */
        fun createIntent(context: Context,from : String): Intent {
            val intent = Intent(context,GirlVipDetailsActivity::class.java)
            intent.putExtra("extra_from", from)
            return intent
        }

        /**
         * Does nothing for a null context. When Util.findActivity finds no Activity behind the
         * context, FLAG_ACTIVITY_NEW_TASK is added, because starting an activity from a
         * non-activity context needs a new task.
         */
        fun start(context: Context?, from: String){
            if(context != null){
                val intent = Intent(context,GirlVipDetailsActivity::class.java)
                intent.putExtra("extra_from", from)
                if (Util.findActivity(context) == null){
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                context.startActivity(intent)
            }
        }
    }

    /**
     * Set by rechargeReceiver so the next checkPaymentOnResume call returns early instead of
     * showing the dialog and scheduling another delayed order check.
     */
    private var skipNextResume = false

    private var animated = false

    /**
     * Holds the callback from launchForResult until the result arrives; it is cleared after one
     * delivery, so each launch's callback runs at most once.
     */
    private var resultCallback: ((ActivityResult) -> Unit)? = null

    /**
     * Used by both payment paths; bindVipInfo sets it from the default package and each package
     * click replaces it.
     */
    private var selectedPackage: SVipBaseBean.SVipPackageBean? = null

    /**
     * Latest data from bindVipInfo; each countdown tick reads its discountExpireTime, and a null
     * value falls back to 0, which hides the discount layout.
     */
    private var vipInfo: SVipBaseBean? = null

    /**
     * Tracks a WeChat payment round trip: requestWxPay sets 1, onPause raises 1 to 2 when the user
     * leaves for WeChat, and onResume runs the payment check only when the value is above 1, then
     * resets it to 0. A resume with no pause in between therefore never triggers a check.
     */
    private var resumeCount = 0

    override fun isAnimated() = animated

    /* 标记是否发起过支付（微信或支付宝），用于判断页面离开原因 */
    private var payStarted = false
    /**
     * Read on first use, in onCreate; throws if the activity was started without "extra_from".
     */
    private val from by lazy {
        intent.getStringExtra("extra_from")!!
    }

    private val binding by lazy { VipDetailsBinding.inflate(layoutInflater) }

    /**
     * Passed as miniprogramType on mini-program launch requests: 2 when ApiHostRouter reports
     * debug, otherwise 0.
     */
    private val defaultPayType: Int by lazy{
        if(ApiHostRouter.getIsDebug()) 2 else 0
    }

    private val packageAdapter by lazy {
        VipPackageAdapter()
    }

    private val privilegeAdapter by lazy {
        PrivilegeAdapter()
    }

    private val viewModel: SvipViewModel by viewModels()

    /**
     * Message code shared by countdownHandler and updateCountdown, so pending ticks can be removed
     * by it.
     */
    private val countdownWhat = 1117

    /**
     * Stays 2 until bindVipInfo copies the server value; in requestWxPay it picks both the
     * buyMethod parameter and the kind of request sent.
     */
    private var weixinPayType = 2

    private val statusBarEnabled: Boolean = ApiHostRouter.getIsSandbox()

    private val loadingDialog by lazy {
        LoadingDialog.Builder(this).setCancelable(false).build()
    }

    /**
     * Each tick first removes any other pending tick, so only one is ever queued, then redraws
     * from vipInfo. updateCountdown posts the next tick, so the loop runs until expiry hides the
     * layout or onDestroy removes the messages.
     */
    private val countdownHandler = Handler(Looper.getMainLooper()) { msg ->
        msg.target.removeMessages(countdownWhat)
        updateCountdown(vipInfo?.discountExpireTime ?: 0)
        true
    }

    override fun isStatusBarEnabled() = statusBarEnabled

    /**
     * Packages and privileges both use three-column grids. LinkMovementMethod is needed, or the
     * ClickableSpan on the agreement text never receives taps.
     */
    private fun setupViews(){
        binding.tvTitle.text = "VIP会员"
        binding.vipPackageRecyclerView.layoutManager = GridLayoutManager(this,3)
        binding.vipPackageRecyclerView.adapter = packageAdapter
        binding.vipPrivilegeRecyclerView.layoutManager = GridLayoutManager(this,3)
        binding.vipPrivilegeRecyclerView.adapter = privilegeAdapter
        val userAgreement = resources.getString(R.string.vip_msg_3)
        val span = SpannableString(userAgreement)
        // The span covers vip_msg_3 from character index 9 to its end, underlined and tinted
        // #B3B7C1. A tap opens the VIP service URL in WebJSActivity, titled with the app name
        // followed by "会员协议".
        span.setSpan(object : ClickableSpan(){
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
                ds.color = Util.parseColor("#B3B7C1")
            }

            override fun onClick(widget: View) {
                val title = getString(io.rong.imkit.R.string.app_name).plus("会员协议")
                WebJSActivity.start(this@GirlVipDetailsActivity,ApiHostRouter.getVipServiceUrl(),title)
            }
        },9,span.length,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.vipUserAgreement.movementMethod = LinkMovementMethod.getInstance()
        binding.vipUserAgreement.text = span
    }

    /**
     * Logs a back-without-purchase event only when neither pay button was pressed. Unregistering
     * the receiver and dropping queued countdown ticks stops either from touching views after
     * destroy.
     */
    override fun onDestroy() {
        if (!payStarted) {
            PurchaseTracker.logPageBackWithoutPurchase("girlVip_${this.from}")
        }
        LocalBroadcastManager.getInstance(App.getInstance()).unregisterReceiver(rechargeReceiver)
        countdownHandler.removeMessages(countdownWhat)
        super.onDestroy()
    }

    private fun setupClickListeners(){
        binding.ivLeft.setDebouncedClickListener {
            onBackPressed()
        }
        // Only "SVIP_PACKAGE_CLICK" events are handled. The package name is tracked, then the
        // selection moves and the privilege grid switches to that package's list, or to an empty
        // list when it is null.
        packageAdapter.itemClickListener = { type, data ->
            if(type == "SVIP_PACKAGE_CLICK"){
                val selectedItem = data as SVipBaseBean.SVipPackageBean
                val hashMap = HashMap<String,String>()
                hashMap["id"] = Util.getSelfUserInfo().id.toString()
                hashMap["month"] = selectedItem.pgName.toString()
                AppLogAnalytics.trackEvent("clickGoGirlVIP_MONTH",hashMap)
                selectedPackage = selectedItem
                packageAdapter.selectDefaultPackage(selectedItem)
                privilegeAdapter.setPrivileges(selectedItem.pgPrivilegeList ?: emptyList())
            }
        }
        // Alipay is mode 1 and WeChat is mode 0, the values payMode uses.
        binding.payZhifuBao.setOnClickListener {
            selectPayMode(1)
        }
        binding.payWeixin.setOnClickListener {
            selectPayMode(0)
        }
        binding.buyVip.setDebouncedClickListener {
            val hashMap = HashMap<String,String>()
            hashMap["id"] = Util.getSelfUserInfo().id.toString()
            AppLogAnalytics.trackEvent("clickGoGirlVIP_PAY",hashMap)
            // payStarted is set before the request is made, so onDestroy counts the visit as a
            // purchase attempt even when order creation fails.
            if(payMode == 0) {
                payStarted = true
                requestWxPay()
            } else {
                payStarted = true
                startAliPay()
            }
        }
    }

    /**
     * registerForActivityResult must run before the activity reaches STARTED, or it throws.
     * Because the launcher is lazy, onCreate touches it early to force registration.
     */
    private val resultLauncher by lazy {
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()){
            resultCallback?.invoke(it)
            resultCallback = null
        }
    }

    /**
     * AliPayHelper launches intents through this. Only one callback is kept, so a second launch
     * before the first result replaces the earlier callback.
     */
    override fun launchForResult(intent: Intent, resultCallback: (ActivityResult) -> Unit) {
        this.resultCallback = resultCallback
        resultLauncher.launch(intent)
    }

    /**
     * The delayed task passes isDelay=true (source 1) and the broadcast path passes false (source
     * 0). The order request's response is not used; the page reloads VIP info and the user's own
     * info at once and dismisses the dialog shown by checkPaymentOnResume.
     */
    private fun loadLastOrder(isDelay : Boolean){
        Requester.get("/charge/getLastOrderInfo", this)
            .addParam("buyType",2)
            .addParam("source",if(isDelay) 1 else 0)
            .start {}
        loadVipInfo()
        UserManager.fetchSelfUserInfo()
        loadingDialog.dismiss()
    }

    /**
     * Results come back through LiveData observed in onCreate: referList feeds the record view and
     * svipData feeds bindVipInfo.
     */
    private fun loadVipInfo(){
        viewModel.loadReferList()
        viewModel.loadSvipInfo(from)
    }

    /**
     * Picks the default package: the first one with pgDefaultFlag == 1, otherwise the first in the
     * list. An empty list leaves selectedPackage null and the privileges unchanged, and a null
     * list leaves selectedPackage as it was.
     */
    private fun bindVipInfo(data: SVipBaseBean){
        vipInfo = data
        weixinPayType = data.weixinPayType
        binding.tvTitle.text = "VIP会员"
        binding.vipUserHead.loadImage(Util.getSelfUserInfo().profilePicture, 50.dpToPx(), transformation = ViewExtensions.circleCrop())
        binding.vipUserName.text = Util.getSelfUserInfo().nickName
        packageAdapter.setPackages(data.vipInfoList ?: emptyList())
        val vipBeanList = data.vipInfoList
        if (vipBeanList != null){
            var item = vipBeanList.firstOrNull { it.pgDefaultFlag == 1 }
            if (item == null){
                item = vipBeanList.getOrNull(0)
            }
            selectedPackage = item
            item?.let {
                packageAdapter.selectDefaultPackage(it)
                privilegeAdapter.setPrivileges(it.pgPrivilegeList ?: emptyList())
            }
        }
        // An expire time of 0 shows "not opened", a past time shows "expired", and a future time
        // shows the date as yyyy.MM.dd. Colors differ between sandbox and normal hosts.
        if (data.svipExpireTime == 0L){
            binding.topCardBackground.setImageResource(R.mipmap.vip_un_open_bg)
            binding.vipUserDescribe.text = "VIP会员未开通"
            binding.vipUserDescribe.setTextColor(if (ApiHostRouter.getIsSandbox()) 0xFF4B4030.toInt() else 0xFFB4B4B4.toInt())
            binding.vipUserName.setTextColor(if (ApiHostRouter.getIsSandbox()) 0xFF312A20.toInt() else 0xFFFFFFFF.toInt())
        } else if (data.svipExpireTime < System.currentTimeMillis()) {
            binding.topCardBackground.setImageResource(R.mipmap.vip_un_open_bg)
            binding.vipUserDescribe.text = "VIP会员已过期"
            binding.vipUserDescribe.setTextColor(if (ApiHostRouter.getIsSandbox()) 0xFF4B4030.toInt() else 0xFFB4B4B4.toInt())
            binding.vipUserName.setTextColor(if (ApiHostRouter.getIsSandbox()) 0xFF312A20.toInt() else 0xFFFFFFFF.toInt())
        } else {
            binding.topCardBackground.setImageResource(R.mipmap.vip_open_bg)
            binding.vipUserDescribe.text = SpannableBuilder().apply {
                append("会员有效期至",ForegroundColorSpan(if (ApiHostRouter.getIsSandbox()) 0xFFAA7014.toInt() else 0xFFB4B4B4.toInt()))
                append(TimeUtils.formatDateTime(data.svipExpireTime,"yyyy.MM.dd"), ForegroundColorSpan(if (ApiHostRouter.getIsSandbox()) 0xFFAA7014.toInt() else 0xFFF7CBAE.toInt()))
            }
            binding.vipUserName.setTextColor(if (ApiHostRouter.getIsSandbox()) 0xFF9F5300.toInt() else 0xFFEFAF8F.toInt())
        }

        // The discount shows only while its expire time is in the future; null counts as 0 and
        // stays hidden.
        binding.discountLayout.isVisible = (data.discountExpireTime?:0) > System.currentTimeMillis()

        if ((data.discountExpireTime?:0) > System.currentTimeMillis()) {
            binding.discountTip.text = data.discountTip

            updateCountdown(data.discountExpireTime?:0)
        }

    }



    /* 记录当前选择的支付方式 0: 微信, 1: 支付宝 */
    private var payMode = 0

/**
 * Stores the mode for the buy button, tracks it, then highlights the chosen button. -0x1 is
 * 0xFFFFFFFF (white) and -0x7d7d7e is 0xFF828282 (grey).
 */
private fun selectPayMode(mode: Int) {
        payMode = mode
        // 埋点事件
        val hashMap = HashMap<String,String>()
        hashMap["id"] = Util.getSelfUserInfo().id.toString()
        hashMap["payMode"] = if (mode == 0) "wechatPay" else "aliPay"
        AppLogAnalytics.trackEvent("clickGoGirlVIP_PAY_MODE",hashMap)

        if (mode == 0) {
            binding.payWeixin.background = getDrawable(R.drawable.vip_wechat_pay_bg)
            binding.payWeixinText.setTextColor(-0x1)
            binding.payZhifuBao.background = getDrawable(R.drawable.vip_un_pay_bg)
            binding.payZhifuBaoText.setTextColor(-0x7d7d7e)
        } else {
            binding.payWeixin.background = getDrawable(R.drawable.vip_un_pay_bg)
            binding.payWeixinText.setTextColor(-0x7d7d7e)
            binding.payZhifuBao.background = getDrawable(R.drawable.vip_ali_pay_bg)
            binding.payZhifuBaoText.setTextColor(-0x1)
        }
    }

    /**
     * Splits the remaining milliseconds into days, hours, minutes and seconds. For example, cd =
     * 90,061,000 gives day 1, hour 25−24=1, minute 1501−1440−60=1 and second
     * 90061−86400−3600−60=1, shown as 01 each. At zero or below it hides the layout and stops
     * ticking.
     */
    private fun updateCountdown(discountExpireTime: Long){
        val cd = discountExpireTime - System.currentTimeMillis()
        if (cd <= 0) {
            binding.discountLayout.isVisible = false
            return
        }
        val day = cd / (24 * 60 * 60 * 1000)
        val hour = cd / (60 * 60 * 1000) - day * 24
        val minute = (cd / (60 * 1000) - day * 24 * 60) - hour * 60
        val second = ((cd / 1000) - day * 24 * 60 * 60 - hour * 60 * 60) - minute * 60
        binding.timeDay.text = Util.padTwoDigits(day)
        binding.timeHour.text = Util.padTwoDigits(hour)
        binding.timeMinute.text = Util.padTwoDigits(minute)
        binding.timeSecond.text = Util.padTwoDigits(second)
        // Queues the next tick; countdownHandler removes duplicates before redrawing.
        countdownHandler.sendEmptyMessageDelayed(countdownWhat, 1000)
    }

    /**
     * Unless skipNextResume is set, shows the non-cancelable dialog and runs loadLastOrder(true)
     * after 5 seconds on binding.root. rechargeReceiver can remove that task before it runs.
     */
    private fun checkPaymentOnResume() {
        if (skipNextResume) {
            skipNextResume = false
            return
        }
        loadingDialog.show()
        binding.root.postDelayed(countdownTask, 5000)
    }

    /**
     * The delayed payment check: refreshes order and VIP state with isDelay=true.
     */
    private val countdownTask: Runnable = Runnable { loadLastOrder(true) }

    /**
     * Creates an order through buyVip with the selected package id. weixinPayType maps to
     * buyMethod as 2→3, 3→4, 1→1 and anything else→3.
     */
    private fun requestWxPay(){
        val loading = LoadingDialog.Builder(this).build()
        loading.show()
        fromActivity(this)
            .buyVip(this)
            .addParam("vipId", selectedPackage?.pgId)
            .addParam("buyMethod",when(weixinPayType) {
                2 -> 3
                3 -> 4
                1 -> 1
                else -> 3
            })
            .start(
                WxPayBean::class.java
            ){
                // Returns without acting on the response once the page is finishing or destroyed.
                if (isFinishing || isDestroyed) return@start
                loading.dismiss()
                // Continues only when the request succeeds and the server code is 0; otherwise it
                // logs an order error. A null data payload does nothing.
                if (it.requestErrorCode == ErrorCode.NO_ERROR && it.parsedData.code == 0) {
                    it.parsedData.data?.let { data ->
                        PurchaseTracker.logCreateOrderSuccess("girlVip_${from}")
                        val price = selectedPackage?.pgNowPrice?.toString() ?: "0"
                        PurchaseTracker.logLaunchFlow("wechat", price)
                        val wxapi = WXAPIFactory.createWXAPI(this,data.openAppId)
                        // Returns before resumeCount is set, so coming back from the toast path
                        // triggers no payment check.
                        if(!wxapi.isWXAppInstalled){
                            Util.showToastRes(R.string.wx_has_not_been_installed)
                            return@start
                        }
                        // Type 3 launches a mini program whose path gets package id, token,
                        // amount, environment, version and channel appended as query parameters.
                        // Type 1 launches a mini program with the server's totalPath. Any other
                        // type sends an in-app PayReq built from the server-signed fields.
                        val req = when (weixinPayType) {
                            3 -> {
                                val req = WXLaunchMiniProgram.Req()
                                req.userName = data.reqUserName
                                req.path = data.reqPath + "?productId=${selectedPackage?.pgId ?: 0}" +"&token="+UserSession.getToken()+"&amount=${selectedPackage?.pgNowPrice ?: 0}" + "&testEnv=${if (AntiFraud.isAvailable) 1 else 0}" + "&deviceType=109&version=${AntiFraud.getVersionCode()}" + "&channel=${App.getInstance().getChannel()}"
                                req.miniprogramType = defaultPayType
                                req
                            }
                            1 -> {
                                val req = WXLaunchMiniProgram.Req()
                                req.userName = data.reqUserName
                                req.path = data.totalPath
                                req.miniprogramType = defaultPayType
                                req
                            }
                            else -> {
                                val request = PayReq()
                                request.appId = data.openAppId
                                request.packageValue = "Sign=WXPay"
                                request.partnerId = data.partnerid
                                request.prepayId = data.prepayid
                                request.nonceStr = data.noncestr
                                request.timeStamp = data.timestamp
                                request.sign = data.sign
                                request
                            }
                        }
                        // On Android 12 (S) and later, a read grant on the mini-program launch URI
                        // is requested before sending, through Util.runSafely.
                        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.S){
                            Util.runSafely {
                                grantUriPermission(packageName,Uri.parse("content://com.tencent.mm.sdk.comm.provider/launchWXMiniprogram"),Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            }
                        }
                        wxapi.sendReq(req)
                        // Arms the resume detection that onPause and onResume complete.
                        resumeCount=1
                    }
                } else {
                    PurchaseTracker.logCreateOrderError("girlVip_${from}")
                }
        }
    }


    // 跳转支付宝支付
    private fun startAliPay() {
        // Does nothing when no package id is selected, although the buy button has already set
        // payStarted.
        if (selectedPackage?.pgId != null) {
            val chargeId = selectedPackage?.pgId!!
            val price = selectedPackage?.pgNowPrice?.toString() ?: "0"
            val entranceTag = "girlVip_${from}"
            val loading = LoadingDialog.Builder(this@GirlVipDetailsActivity).build()
            loading.show()
            AliPayHelper.instance.buyVip(
                this@GirlVipDetailsActivity,
                chargeId.toString(),
                price,
                entranceTag
            )
            { code ->
                loading.dismiss()
                // Codes -5 and 0 lead to the delayed order check; any other code shows "购买失败".
                if (code == -5 || code == 0) {
                    checkPaymentOnResume()
                } else {
                    Util.showToast("购买失败")
                }
            }
        }
    }



    /* 微信广播接收器，处理充值成功 */
    private val rechargeReceiver = object : BroadcastReceiver() {
        // Broadcast path: cancels any pending delayed check, suppresses the next one, and
        // refreshes at once with source 0.
        override fun onReceive(context: Context?, intent: Intent?) {
            Log.d("RechargeActivityLog", "收到后台发送过来的充值成功消息~~~~")
            binding.root.removeCallbacks(countdownTask)
            skipNextResume = true
            loadLastOrder(false)
        }
    }

    /**
     * Most colors and layout tweaks below branch on ApiHostRouter.getIsSandbox().
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PurchaseTracker.logPageView("girlVip_${this.from}")
        window.navigationBarColor = if (ApiHostRouter.getIsSandbox()) Util.parseColor("#FFFFFF") else Util.parseColor("#23252C")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.navigationBarDividerColor = if (ApiHostRouter.getIsSandbox()) Util.parseColor("#FFFFFF") else Util.parseColor("#23252C")
        }
        setContentView(binding.root)
        binding.root.setBackgroundColor(Util.parseColor(if(ApiHostRouter.getIsSandbox()) "#F6F7F9" else "#191B20"))
        binding.vipPrivilegeName.setTextColor(Util.parseColor(if(ApiHostRouter.getIsSandbox()) "#483E2F" else "#FDC4AA"))
        binding.bottomLayout.setBackgroundColor(if (ApiHostRouter.getIsSandbox()) Util.parseColor("#FFFFFF") else Util.parseColor("#23252C"))
        binding.vipUserAgreement.setTextColor(Util.parseColor(if(ApiHostRouter.getIsSandbox()) "#9C9C9C" else "#989CA5"))
        binding.discountTip.setTextColor(Util.parseColor(if(ApiHostRouter.getIsSandbox()) "#B05E1B" else "#B28D78"))
        binding.timeDay.setTextColor(if (ApiHostRouter.getIsSandbox()) Util.parseColor("#FF4040") else Util.parseColor("#F4AF88"))
        binding.timeHour.setTextColor(if (ApiHostRouter.getIsSandbox()) Util.parseColor("#FF4040") else Util.parseColor("#F4AF88"))
        binding.timeMinute.setTextColor(if (ApiHostRouter.getIsSandbox()) Util.parseColor("#FF4040") else Util.parseColor("#F4AF88"))
        binding.timeSecond.setTextColor(if (ApiHostRouter.getIsSandbox()) Util.parseColor("#FF4040") else Util.parseColor("#F4AF88"))
        binding.timeDayText.setTextColor(if (ApiHostRouter.getIsSandbox()) Util.parseColor("#514F57") else Util.parseColor("#EEEEEE"))
        binding.timeHourText.setTextColor(if (ApiHostRouter.getIsSandbox()) Util.parseColor("#514F57") else Util.parseColor("#EEEEEE"))
        binding.timeMinuteText.setTextColor(if (ApiHostRouter.getIsSandbox()) Util.parseColor("#514F57") else Util.parseColor("#EEEEEE"))
        binding.timeSecondText.setTextColor(if (ApiHostRouter.getIsSandbox()) Util.parseColor("#514F57") else Util.parseColor("#EEEEEE"))
        binding.topBg.isVisible = ApiHostRouter.getIsSandbox()
        if(ApiHostRouter.getIsSandbox()){
            binding.fitsSys.setBackgroundColor(Util.parseColor("#00000000"))
            binding.toolBar.setBackgroundColor(Util.parseColor("#00000000"))
            binding.lineLeft.isVisible = false
            binding.lineRight.isVisible = false
            binding.privilegeContainerLayout.updateLayoutParams<ConstraintLayout.LayoutParams> {
                marginStart = 16.dpToPx()
                marginEnd = 16.dpToPx()
            }
        }
        // Pads fitsSys by half the cached status bar height on every side, updating whenever the
        // cache changes.
        ViewExtensions.statusBarHeightCache.observe(this) {
            binding.fitsSys.setPadding(it / 2, it / 2, it / 2, it / 2)
        }
        // 提前注册结果回调
        resultLauncher.toString()

        val hashMap = HashMap<String,String>()
        hashMap["from"] = from.toString()
        hashMap["id"] = Util.getSelfUserInfo().id.toString()
        AppLogAnalytics.trackEvent("clickGoGirlVIP_MAIN",hashMap)

        setupViews()
        setupClickListeners()
        // The content stays hidden and the bottom bar sits 121dp down until loading finishes.
        binding.scrollView.visibility = View.INVISIBLE
        binding.bottomLayout.translationY = Util.dpToPxFloat(121f)
        viewModel.loading.observe(this) {
            // Whenever a load finishes while the content is hidden, the scroll view fades in and
            // the bottom bar slides up from 121dp to 0.
            if (binding.scrollView.visibility == View.INVISIBLE && !it.isLoading){
                binding.scrollView.alpha = 0f
                binding.scrollView.animate().alpha(1f).start()
                binding.bottomLayout.translationY = Util.dpToPxFloat(121f)
                binding.bottomLayout.animate().translationY(0f).start()
            }
            binding.scrollView.visibility = if (!it.isLoading) View.VISIBLE else View.INVISIBLE
        }
        // Loading starts before the observers attach; LiveData delivers its latest value once an
        // observer becomes active, so no result is missed.
        loadVipInfo()
        viewModel.svipData.observe(this) {
            bindVipInfo(it)
        }
        viewModel.referList.observe(this){
            binding.svipRecordView.isVisible = it.isNotEmpty()
            binding.svipRecordView.setData(it)
        }
        // Senders must use the "actionRefreshweixin" action on the app-wide LocalBroadcastManager
        // for the refresh to fire.
        LocalBroadcastManager.getInstance(App.getInstance())
            .registerReceiver(rechargeReceiver, IntentFilter("actionRefreshweixin"))
    }

    /**
     * Skipped while finishing, so closing the page does not advance resumeCount.
     */
    override fun onPause() {
        super.onPause()
        if (isFinishing) return
        if (resumeCount == 1) resumeCount++
    }

    /**
     * The reset on every resume means a later pause and resume count only after a new WeChat
     * request sets resumeCount to 1 again.
     */
    override fun onResume() {
        super.onResume()
        if (resumeCount > 1) checkPaymentOnResume()
        resumeCount = 0
    }

}
