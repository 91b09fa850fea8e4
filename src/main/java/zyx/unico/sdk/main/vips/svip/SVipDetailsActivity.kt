/*
 * Shows the SVIP membership page: it loads the user's membership and package list through
 * SVipViewModel, renders them, and lets the user pay for the selected package with AliPayHelper or
 * through the WX SDK. A pay click records a purchase attempt. After the user comes back from the
 * payment app, a loading dialog runs for five seconds and then queryLastOrder refreshes the order,
 * membership and user data. A local recharge broadcast can cut that wait short and do the refresh
 * at once. skipResumeDialog, resumeCount and hideLoadingTask carry this state between the pay
 * handlers, the lifecycle callbacks and the receiver.
 */
package zyx.unico.sdk.main.vips.svip

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager

import com.selrolix.requester.ErrorCode
import com.selrolix.requester.Requester
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.quaratia.xiaohuanle.R

import app.cache.UserSession
import app.cache.UserManager
import app.api.fromActivity
import app.core.ApiHostRouter
import app.core.dpToPx
import app.ui.binding.SvipDetailsBinding
import app.ui.loading.LoadingDialog
import app.vip.privilege.PrivilegeAdapter
import app.media.AppLogAnalytics
import app.media.AntiFraud
import app.media.TimeUtils
import app.media.PurchaseTracker
import app.svip.SVipPackageAdapter
import app.svip.VipRewardDialog
import app.svip.SVipViewModel
import app.span.SpannableBuilder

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

/**
 * Intent key for the source tag. sourceFrom reads it with !!, so every launch must supply it;
 * start and createIntent both do.
 */
private const val EXTRA_FROM = "extra_from"

@SuppressLint("SetTextI18n", "NotifyDataSetChanged")
class SVipDetailsActivity: PureBaseActivity(), AliPayHelper.ActivityResultStarter {

   companion object {

      /**
       * A null context returns silently. When the context does not resolve to an Activity,
       * FLAG_ACTIVITY_NEW_TASK is added, because Android requires a new task when an activity is
       * started from a non-activity context.
       */
      fun start(context: Context?, from: String) {
         if (context == null)
            return
         val intent = Intent(context, SVipDetailsActivity::class.java)
         intent.putExtra(EXTRA_FROM, from)
         if (Util.findActivity(context) == null)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
         context.startActivity(intent)
      }

      /**
       * Builds the same intent as start but without the new-task check, for callers that launch it
       * themselves.
       */
      fun createIntent(context: Context, from: String): Intent {
         val intent = Intent(context, SVipDetailsActivity::class.java)
         intent.putExtra(EXTRA_FROM, from)
         return intent
      }

   }

   private val binding by lazy { SvipDetailsBinding.inflate(layoutInflater) }
   private val packageAdapter by lazy { SVipPackageAdapter() }
   private val privilegeAdapter by lazy { PrivilegeAdapter() }
   private val viewModel: SVipViewModel by viewModels()

   /**
    * Used as the suffix of the "boyVip_" analytics key in every tracker call, so a source "home"
    * logs as "boyVip_home".
    */
   private val sourceFrom by lazy {
      intent.getStringExtra(EXTRA_FROM)!!
   }

   /**
    * Set from bean.weixinPayType on each bind. onBuyClick maps it to buyMethod and to the kind of
    * WX request: 1 and 3 launch a mini program, and any other value starts a native pay request.
    */
   private var payType = 2
   private var selectedPackage: SVipBaseBean.SVipPackageBean? = null

   /**
    * Non-cancelable dialog shown by showPayWaitDialog; queryLastOrder is what dismisses it.
    */
   private val loadingDialog: LoadingDialog by lazy {
      LoadingDialog.Builder(this).setCancelable(false).build()
   }

   /**
    * Set by the recharge receiver so that the next showPayWaitDialog call only clears the flag and
    * shows nothing, because the refresh has already run.
    */
   private var skipResumeDialog = false
   private var animated = false
   /**
    * Passed as miniprogramType on both mini program requests: 2 when ApiHostRouter reports a debug
    * host, otherwise 0.
    */
   private val defaultPayType: Int by lazy { if (ApiHostRouter.getIsDebug()) 2 else 0 }
   /**
    * Becomes true on either pay click, before the outcome is known. onDestroy logs the page exit
    * as having no purchase only while it is still false.
    */
   private var payInPurchase = false
   /**
    * Tracks a WX hand-off: onBuyClick sets 1 after sendReq, onPause raises it to 2, and onResume
    * shows the wait dialog only when it is above 1. onResume then resets it to 0, so each hand-off
    * triggers at most one dialog.
    */
   private var resumeCount = 0
   /**
    * Posted with a five-second delay by showPayWaitDialog. It queries with source 1, reloads the
    * data and dismisses the loading dialog.
    */
   private val hideLoadingTask = Runnable { queryLastOrder(true) }

   /**
    * Listens for "actionRefreshweixin" on the local broadcast manager, registered in onCreate and
    * unregistered in onDestroy. It cancels any pending delayed refresh and runs
    * queryLastOrder(false) immediately.
    */
   private val rechargeReceiver = object : BroadcastReceiver() {
      override fun onReceive(context: Context?, intent: Intent?) {
         PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
         Log.d("RechargeActivityLog", "收到后台发送过来的充值成功消息~~~~")
         binding.root.removeCallbacks(hideLoadingTask)
         skipResumeDialog = true
         queryLastOrder(false)
      }
   }

   /**
    * One-shot callback for the current launchForResult call. It is cleared after it runs, and a
    * second launch before a result replaces it.
    */
   private var resultCallback: ((ActivityResult) -> Unit)? = null

   /**
    * registerForActivityResult must be called before the activity reaches STARTED, or it throws
    * IllegalStateException. That is why onCreate touches this lazy value.
    */
   private val resultLauncher: ActivityResultLauncher<Intent> by lazy {
      registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
         resultCallback?.invoke(it)
         resultCallback = null
      }
   }

   private val statusBarEnabled = ApiHostRouter.getIsSandbox()
   override fun isStatusBarEnabled() = statusBarEnabled

   override fun isAnimated() = animated

   /**
    * The sandbox host flag switches the page between a light and a dark palette: navigation bar,
    * backgrounds, text colours, the top image, the divider lines and the privilege container
    * margins.
    */
   override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)
      PurchaseTracker.logPageView("boyVip_$sourceFrom")
      window.apply {
         navigationBarColor = if (ApiHostRouter.getIsSandbox()) Util.parseColor("#FFFFFF") else Util.parseColor("#23252C")
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            navigationBarDividerColor = if (ApiHostRouter.getIsSandbox()) Util.parseColor("#FFFFFF") else Util.parseColor("#23252C")
         }
      }
      setContentView(binding.root)
      binding.root.setBackgroundColor(Util.parseColor(if (ApiHostRouter.getIsSandbox()) "#F6F7F9" else "#191B20"))
      binding.svipPrivilegeName.setTextColor(Util.parseColor(if (ApiHostRouter.getIsSandbox()) "#483E2F" else "#FDC4AA"))
      binding.bottomLayout.setBackgroundColor(if (ApiHostRouter.getIsSandbox()) Util.parseColor("#FFFFFF") else Util.parseColor("#23252C"))
      binding.vipUserAgreement.setTextColor(Util.parseColor(if (ApiHostRouter.getIsSandbox()) "#9C9C9C" else "#989CA5"))
      binding.topBg.visibility = if (ApiHostRouter.getIsSandbox()) View.VISIBLE else View.GONE
      if (ApiHostRouter.getIsSandbox()) {
         binding.fitsSys.setBackgroundColor(Util.parseColor("#00000000"))
         binding.toolBar.setBackgroundColor(Util.parseColor("#00000000"))
         binding.lineLeft.visibility = View.GONE
         binding.lineRight.visibility = View.GONE

         binding.privilegeContainerLayout.apply {
            val params = (layoutParams as ConstraintLayout.LayoutParams)
            params.marginStart = Util.dpToPx(16)
            params.marginEnd = Util.dpToPx(16)
            layoutParams = params
         }
      }
      ViewExtensions.statusBarHeightCache.observe(this) {
         // Applies half the cached status bar height as padding on all four sides; for example, a
         // 48 px height gives 24 px padding.
         binding.fitsSys.setPadding(it / 2, it / 2, it / 2, it / 2)
      }
      // registers the result launcher before the activity is started
      resultLauncher.toString()
      AppLogAnalytics.shared.trackEvent("clickGoSVIP", HashMap<String, String>().apply {
         put("from", sourceFrom.toString())
         put("id", Util.getSelfUserInfo().id.toString())
      })
      initViews()
      initListeners()
      loadVipInfo()
      // Each new bean from loadVipInfo rebinds the whole header, package list and receive button.
      viewModel.beanLiveData.observe(this) { bean ->
         bindVipInfo(bean)
      }
      // The record view is hidden when the options list is empty, but it still receives the empty
      // data.
      viewModel.optionsLiveData.observe(this) {
         binding.svipRecordView.run {
            visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
            setData(it)
         }
      }
      // A null rewards value is ignored; a non-null value opens a VipRewardDialog.
      viewModel.rewardsLiveData.observe(this) {
         it?.let {
            VipRewardDialog(binding.root.context).showRewards(it)
         }
      }
      LocalBroadcastManager.getInstance(App.getInstance()).registerReceiver(rechargeReceiver, IntentFilter("actionRefreshweixin"))
   }

   override fun onDestroy() {
      LocalBroadcastManager.getInstance(App.getInstance()).unregisterReceiver(rechargeReceiver)
      // Must run before super.onDestroy; the receiver is unregistered first so that no broadcast
      // arrives while the activity is torn down.
      if(!payInPurchase)
         PurchaseTracker.logPageBackWithoutPurchase("boyVip_$sourceFrom")
      super.onDestroy()
   }

   override fun onPause() {
      super.onPause()
      // The isFinishing check keeps a pause caused by leaving the page from counting as a return
      // from the payment app. Only the state 1 set after sendReq is advanced.
      if(!isFinishing && resumeCount == 1)
         resumeCount++
   }

   override fun onResume() {
      super.onResume()
      if (resumeCount > 1)
         showPayWaitDialog()
      resumeCount = 0
   }

   /**
    * Called through AliPayHelper.ActivityResultStarter: it stores the callback and then launches,
    * so the launcher's result handler can find it.
    */
   override fun launchForResult(intent: Intent, resultCallback: (ActivityResult) -> Unit) {
      this.resultCallback = resultCallback
      resultLauncher.launch(intent)
   }

   private fun initListeners() {
      binding.ivLeft.setDebouncedClickListener {
         onBackPressed()
      }

      // Only "SVIP_PACKAGE_CLICK" actions are handled; the bean is cast to a package bean and
      // becomes the package used by both pay buttons. A null privilege list shows as empty.
      packageAdapter.itemClickListener = { action, bean ->
         if (action == "SVIP_PACKAGE_CLICK") {
            val packageBean = bean as SVipBaseBean.SVipPackageBean
            selectedPackage = packageBean
            packageAdapter.selectPackage(packageBean)
            privilegeAdapter.setPrivileges(packageBean.pgPrivilegeList ?: emptyList())
         }
      }
      binding.receiveButton.setDebouncedClickListener {
         viewModel.loadRewards()
      }
      // Neither pay button uses the debounced listener, unlike back and receive.
      binding.payZhifuBao.setOnClickListener {
         onAliPayClick(it)
      }
      binding.payWeixin.setOnClickListener {
         onBuyClick(it)
      }
   }

   private fun initViews() {
      binding.tvTitle.text = "SVIP会员"
      binding.SVipPackageRecyclerView.let {
         // Packages and privileges are both laid out three per row.
         it.layoutManager = GridLayoutManager(this, 3)
         it.adapter = packageAdapter
      }

      binding.SVipPrivilegeRecyclerView.let {
         it.layoutManager = GridLayoutManager(this, 3)
         it.adapter = privilegeAdapter
      }
      val str = SpannableString(resources.getString(R.string.vip_msg_3))
      // The clickable span covers the text from index 9 to the end, so the first nine characters
      // stay plain. A string shorter than nine characters would make setSpan throw.
      str.setSpan(object : ClickableSpan() {
         @SensorsDataInstrumented
         override fun onClick(v: View) {
            WebJSActivity.start(this@SVipDetailsActivity, ApiHostRouter.getVipServiceUrl(), getString(io.rong.imkit.R.string.app_name) + "会员协议")
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
         }
         override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = true
            ds.color = Util.parseColor("#B3B7C1")
         }
      }, 9, str.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
      // Without LinkMovementMethod the ClickableSpan would draw but never receive taps.
      binding.vipUserAgreement.movementMethod = LinkMovementMethod.getInstance()
      binding.vipUserAgreement.text = str
   }

   /**
    * The order request's response is ignored. The refresh comes from reloading VIP info and the
    * user profile, and the loading dialog is dismissed right away, without waiting for either
    * request.
    */
   private fun queryLastOrder(hasWechatPurchase: Boolean) {
      Requester.get("/charge/getLastOrderInfo", this)
         .addParam("buyType", 2).addParam("source", if (hasWechatPurchase) 1 else 0).start {}
      loadVipInfo()
      UserManager.fetchSelfUserInfo()
      loadingDialog.dismiss()
   }

   private fun loadVipInfo() {
      viewModel.loadVipBean(sourceFrom)
      viewModel.loadTips()
   }

   /**
    * If vipInfoList is null, the adapter gets an empty list but selectedPackage keeps its previous
    * value. If the list is empty, selectedPackage becomes null and the privilege list is left
    * unchanged.
    */
   private fun bindVipInfo(bean: SVipBaseBean) {
      payType = bean.weixinPayType
      binding.tvTitle.text = "SVIP会员"
      binding.vipUserHead.loadImage(Util.getSelfUserInfo().profilePicture, Util.dpToPx(50), options = ViewExtensions.defaultImageOptions())
      binding.vipUserName.text = Util.getSelfUserInfo().nickName
      packageAdapter.replaceItems(bean.vipInfoList ?: emptyList())
      val vipInfoList = bean.vipInfoList
      if (vipInfoList != null) {
         // The first package flagged default wins, then the first package. For flags [0, 1, 1],
         // index 1 is selected.
         val selected = vipInfoList.firstOrNull { it.pgDefaultFlag == 1 } ?: vipInfoList.getOrNull(0)
         selectedPackage = selected
         selected?.let {
            packageAdapter.selectPackage(it)
            privilegeAdapter.setPrivileges(it.pgPrivilegeList ?: emptyList())
         }
      }

      when {
         // The zero check must come before the expiry comparison, because 0 is also less than the
         // current time and would otherwise show as expired rather than never opened.
         bean.svipExpireTime == 0L -> {
            binding.topCardBackground.setImageResource(R.mipmap.svip_un_open_bg)
            binding.vipUserDescribe.text = "SVIP会员未开通"
            binding.vipUserDescribe.setTextColor(if (ApiHostRouter.getIsSandbox()) 0xFF4B4030.toInt() else 0xFFB4B4B4.toInt())
            binding.vipUserName.setTextColor(if (ApiHostRouter.getIsSandbox()) 0xFF312A20.toInt() else Color.WHITE)
            binding.receiveButton.visibility = View.GONE
            binding.receiveText.visibility = View.GONE
         }

         bean.svipExpireTime < System.currentTimeMillis() -> {
            binding.topCardBackground.setImageResource(R.mipmap.svip_un_open_bg)
            binding.vipUserDescribe.text = "SVIP会员已过期"
            binding.vipUserDescribe.setTextColor(if (ApiHostRouter.getIsSandbox()) 0xFF4B4030.toInt() else 0xFFB4B4B4.toInt())
            binding.vipUserName.setTextColor(if (ApiHostRouter.getIsSandbox()) 0xFF312A20.toInt() else Color.WHITE)
            binding.receiveButton.visibility = View.GONE
            binding.receiveText.visibility = View.GONE
         }

         else -> {
            binding.topCardBackground.setImageResource(R.mipmap.svip_open_bg)
            binding.vipUserDescribe.text = SpannableBuilder().apply {
               appendWithSpan("会员有效期至", ForegroundColorSpan(if (ApiHostRouter.getIsSandbox()) 0xFFAA7014.toInt() else 0xFFB4B4B4.toInt()))
               appendWithSpan(TimeUtils.formatDateTime(bean.svipExpireTime, "yyyy.MM.dd"), ForegroundColorSpan(if (ApiHostRouter.getIsSandbox()) 0xFFAA7014.toInt() else 0xFFF7CBAE.toInt()))
            }
            binding.vipUserName.setTextColor(if (ApiHostRouter.getIsSandbox()) 0xFF9F5300.toInt() else 0xFFEFAF8F.toInt())
            binding.receiveButton.visibility = View.VISIBLE
            binding.receiveText.visibility = View.VISIBLE
         }
      }
      // Status 1 shows the claimed, disabled button; any other value shows an enabled claim
      // button.
      when (bean.svipReceiveStatus) {
         1 -> {
            binding.receiveButton.text = "已领取"
            binding.receiveButton.setTextColor(Color.WHITE)
            binding.receiveButton.background = getDrawable(R.drawable.shape_d8a588_14)
            binding.receiveButton.isEnabled = false
         }
         else -> {
            binding.receiveButton.text = "立即领取"
            binding.receiveButton.setTextColor(0xFFFF3903.toInt())
            binding.receiveButton.background = getDrawable(R.drawable.shape_ffffff_14)
            binding.receiveButton.isEnabled = true
         }
      }
   }

   @SensorsDataInstrumented
   private fun onAliPayClick(view: View) {
      SensorsDataAutoTrackHelper.trackViewOnClick(view)
      // With no selected package, or a package without pgId, the click does nothing and
      // payInPurchase stays false. A missing price is sent as "0".
      selectedPackage?.pgId?.let {
         payInPurchase = true
         val pgId = it
         val pgNowPrice = selectedPackage?.pgNowPrice?.toString() ?: "0"
         val attachParam = "boyVip_$sourceFrom"
         val payLoading = LoadingDialog.Builder(this).build().apply { show() }
         AliPayHelper.buyVip(this, pgId.toString(), pgNowPrice, attachParam) {
            payLoading.dismiss()
            // Result codes -5 and 0 both lead to the wait-and-refresh path; every other code shows
            // a failure toast.
            when (it) {
               -5, 0 -> showPayWaitDialog()
               else -> Util.showToast("购买失败")
            }
         }
      }
      SensorsDataAutoTrackHelper.trackViewOnClick(view)
   }

   @SensorsDataInstrumented
   private fun onBuyClick(view: View) {
      SensorsDataAutoTrackHelper.trackViewOnClick(view)
      // The dialog and payInPurchase are set before the request. vipId is sent even when no
      // package is selected, in which case it is null.
      val payLoading = LoadingDialog.Builder(this).build().apply { show() }
      payInPurchase = true
      // The buyMethod sent differs from payType: 1 stays 1, 3 becomes 4, and anything else becomes
      // 3.
      fromActivity(this).buyVip(this).addParam("vipId", selectedPackage?.pgId).addParam("buyMethod", when(payType) {
         1 -> 1
         3 -> 4
         else -> 3
      }).start<WxPayBean> {
         // The request can finish after the page is closed, so the dialog and views are touched
         // only while the activity is alive.
         if(!isFinishing && !isDestroyed) {
            payLoading.dismiss()
            // Success requires both a transport without errors and a server code of 0. If the data
            // is null, nothing further happens and no failure is logged.
            if (it.requestErrorCode == ErrorCode.NO_ERROR && it.parsedData.code == 0) {
               it.parsedData.data?.let {

                  val logKey = "boyVip_$sourceFrom"
                  PurchaseTracker.logCreateOrderSuccess(logKey)
                  val price = selectedPackage?.pgNowPrice?.toString() ?: "0"
                  PurchaseTracker.logLaunchFlow("wechat", price)

                  val iwxapi = WXAPIFactory.createWXAPI(this, it.openAppId)
                  // If the app is not installed, a toast is shown and resumeCount is not set, so
                  // returning to the page shows no wait dialog.
                  if (iwxapi.isWXAppInstalled) {

                     val parameters = when (payType) {
                        1 -> {
                           WXLaunchMiniProgram.Req().apply {
                              userName = it.reqUserName
                              path = it.totalPath
                              miniprogramType = defaultPayType
                           }
                        }
                        3 -> {
                           WXLaunchMiniProgram.Req().apply {
                              userName = it.reqUserName
                              // The mini program path carries the product id, session token,
                              // price, an AntiFraud availability flag (1 or 0), a fixed device
                              // type, the AntiFraud version code and the app channel, each
                              // defaulting to 0 when the package is missing.
                              path = "${it.reqPath}?productId=${selectedPackage?.pgId ?: 0}" + "&token=${UserSession.getToken()}" + "&amount=${selectedPackage?.pgNowPrice ?: 0}" + "&testEnv=${if (AntiFraud.isAvailable) 1 else 0}" + "&deviceType=109" + "&version=${AntiFraud.getVersionCode()}" + "&channel=${App.getInstance().getChannel()}"
                              miniprogramType = defaultPayType
                           }
                        }
                        else -> {
                           // The native pay request is filled only from the server's order fields,
                           // with the fixed package value "Sign=WXPay".
                           PayReq().apply {
                              appId = it.openAppId
                              packageValue = "Sign=WXPay"
                              partnerId = it.partnerid
                              prepayId = it.prepayid
                              nonceStr = it.noncestr
                              timeStamp = it.timestamp
                              sign = it.sign
                           }
                        }
                     }
                     // The permission grant runs only on Android 12 (API 31) and later, before the
                     // request is sent.
                     if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        Util.runSafely {
                           val uri = Uri.parse("content://com.tencent.mm.sdk.comm.provider/launchWXMiniprogram")
                           grantUriPermission(packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        }
                     }
                     iwxapi.sendReq(parameters)
                     // Set only after sendReq, so the onPause/onResume pair that follows the app
                     // switch shows the wait dialog.
                     resumeCount = 1
                  } else
                     Util.showToastRes(R.string.wx_has_not_been_installed)
               }
            } else {
               val logKey = "boyVip_$sourceFrom"
               PurchaseTracker.logCreateOrderError(logKey)
            }
         }
      }
      SensorsDataAutoTrackHelper.trackViewOnClick(view)
   }

   /**
    * Shared by the AliPay result and onResume. The dialog is non-cancelable, so the page stays
    * blocked until hideLoadingTask or the recharge broadcast calls queryLastOrder.
    */
   private fun showPayWaitDialog() {
      if (skipResumeDialog)
         skipResumeDialog = false
      else {
         loadingDialog.show()
         binding.root.postDelayed(hideLoadingTask, 5000)
      }
   }
}
