/*
 * Runs a short recharge flow on top of whatever page is showing. onCreate wires the buttons,
 * registers a local broadcast receiver that sets rechargeSuccess, and fetches the product list.
 * The fetched list decides the selected chargeId, and taps on products change it. The pay buttons
 * look the product up through selectedProduct before handing it to WeChat or Alipay. finish then
 * passes rechargeSuccess to every callback in the companion's list. Those callbacks stay
 * registered until removeFinishCallback, so each later finish calls them again.
 */
package zyx.unico.sdk.main.wallet

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.RequestHolder
import app.api.fromActivity
import app.core.ActivityStack
import app.pay.wechat.WechatPayHelper
import app.ui.bar.resString
import app.ui.binding.ActivityQuickRechargeBinding
import app.ui.binding.RechargeProductItemBinding2
import com.quaratia.xiaohuanle.R
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.bean.RechargeBean
import zyx.unico.sdk.main.wallet.pay.alipay.AliPayHelper
import zyx.unico.sdk.main.wallet.recharge.RechargeActivity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions

/**
 * The quick recharge page that opens over the current page, e.g. on low balance. It lists the
 * recharge products, pays the chosen one by WeChat or Alipay, and tells the finish callbacks on
 * leaving whether a recharge went through meanwhile.
 */
class QuickRechargeActivity : PureBaseActivity() {
    companion object {
        /**
         * Static, so it outlives each page: a callback added once is called on every later finish
         * until it is removed.
         */
        private val finishCallbacks = ArrayList<(Boolean?) -> Unit>()

        fun start(entry: String, title: String? = null) {
            // Starting from the top activity keeps the page in the current task; only the
            // application-context fallback needs FLAG_ACTIVITY_NEW_TASK.
            val context: Context = ActivityStack.getInstance().getTopActivity() ?: Util.appContext
            context.startActivity(Intent(context, QuickRechargeActivity::class.java).apply {
                putExtra("entry", entry)
                putExtra("title", title)
                if (context == Util.appContext) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            })
        }

        /**
         * Like start, but does nothing while a quick recharge page is already on top.
         */
        fun launch(entry: String) {
            if (ActivityStack.getInstance().getTopActivity() is QuickRechargeActivity) return
            start(entry)
        }

        fun addFinishCallback(callback: (Boolean?) -> Unit) {
            finishCallbacks.add(callback)
        }

        fun removeFinishCallback(callback: (Boolean?) -> Unit) {
            finishCallbacks.remove(callback)
        }
    }

    private val binding by lazy { ActivityQuickRechargeBinding.inflate(layoutInflater) }
    private val entry by lazy { intent.getStringExtra("entry") ?: "" }
    private val products = ArrayList<RechargeBean.RechargeItemBean>()
    /**
     * The chargeId of the highlighted product. It is 0 until the product list arrives, and 0 again
     * if the list comes back empty.
     */
    private var selectedChargeId = 0
    /**
     * Taken from the server answer and passed unchanged to WechatPayHelper.pay.
     */
    private var weixinPayType = 0
    /**
     * Set by the receiver and never set back to false in this class, so one broadcast makes every
     * later finish report true.
     */
    private var rechargeSuccess = false

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Either registered action counts as a success; the intent's content is not read.
            rechargeSuccess = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.topLayout.setRechargeTexts(null, intent.getStringExtra("title"), null, null)
        binding.productListView.layoutManager = LinearLayoutManager(this)
        binding.productListView.adapter = ProductAdapter()
        with(ViewExtensions) {
            binding.topLayout.getBinding().closeButton.setDebouncedClickListener { finish() }
            binding.moreProduct.setDebouncedClickListener { openRechargePage(entry, false) }
            binding.checkbox.setDebouncedClickListener { binding.rechargeAgreementCheckbox.toggle() }
            binding.wxPayButton.setDebouncedClickListener { selectedProduct()?.let { startWeixinPay(it) } }
            binding.aliPayButton.setDebouncedClickListener { selectedProduct()?.let { startAliPay(it) } }
        }
        // Registered in onCreate and unregistered in onDestroy, so broadcasts are caught even
        // while the page is paused, for example while a payment app is in front.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, IntentFilter().apply {
            addAction("actionRechargeSucess")
            addAction("actionRefreshAmount")
        })
        fetchProducts()
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver)
        super.onDestroy()
    }

    /**
     * The callbacks run after super.finish, over a copy of the list, so a callback can remove
     * itself without breaking the loop.
     */
    override fun finish() {
        super.finish()
        finishCallbacks.toList().forEach { it(rechargeSuccess) }
    }

    /**
     * Leaves this page for the full recharge page.
     */
    fun openRechargePage(from: String, scrollDown: Boolean) {
        // Because finish follows the start of the full page, the finish callbacks fire here too,
        // with whatever rechargeSuccess holds at that moment.
        RechargeActivity.start(this, from, scrollDown)
        finish()
    }

    private fun fetchProducts() {
        fromActivity(this).getRechargeData(object : RequestHolder<RechargeBean>() {
            override fun onSuccess(t: RechargeBean) {
                weixinPayType = t.weixinPayType
                selectedChargeId = t.selectedChargeId
                products.clear()
                products.addAll(t.chargeList)
                // The server's selectedChargeId is kept only if it is in the list; otherwise the
                // first product is chosen. For example, selected 5 with products 1, 2, 3 becomes
                // 1, and an empty list gives 0.
                if (products.none { it.chargeId == selectedChargeId }) selectedChargeId = products.firstOrNull()?.chargeId ?: 0
                binding.productListView.adapter?.notifyDataSetChanged()
            }
        })
    }

    /**
     * The chosen product, or null (with a hint) while the agreement is not ticked or nothing is
     * chosen.
     */
    private fun selectedProduct(): RechargeBean.RechargeItemBean? {
        // The agreement check comes first, so an unticked box shows the hint even when no product
        // is chosen. A ticked box with no matching product returns null without a hint.
        if (!binding.rechargeAgreementCheckbox.isChecked) {
            Util.showToast("请先阅读并同意充值协议")
            return null
        }
        return products.firstOrNull { it.chargeId == selectedChargeId }
    }

    private fun startWeixinPay(item: RechargeBean.RechargeItemBean) {
        WechatPayHelper.pay(this, item.chargeId, "${item.money}", weixinPayType, item.moneyUnit, 0, "quickRecharge_$entry") {
            // The lambda receives the server's order parameters; they are copied into a PayReq for
            // the WeChat SDK, with the fixed package value Sign=WXPay.
            val api = WXAPIFactory.createWXAPI(this, it.openAppId)
            if (!api.isWXAppInstalled) {
                Util.showToastRes(R.string.wx_has_not_been_installed)
            } else {
                api.sendReq(PayReq().apply {
                    appId = it.openAppId
                    packageValue = "Sign=WXPay"
                    partnerId = it.partnerid
                    prepayId = it.prepayid
                    nonceStr = it.noncestr
                    timeStamp = it.timestamp
                    sign = it.sign
                })
            }
        }
    }

    private fun startAliPay(item: RechargeBean.RechargeItemBean) {
        AliPayHelper.createOrder(this, item.productId, "${item.money}", "quickRecharge_$entry") {
            // The result is moved to the UI thread before any toast. Codes 0 and -5 show nothing,
            // -6 shows the Alipay-not-installed hint, and every other code shows the failure hint.
            runOnUiThread {
                when (it) {
                    0, -5 -> Unit
                    -6 -> Util.showToastRes(R.string.no_install_alipay_hint)
                    else -> Util.showToastRes(R.string.recharge_failed_hint)
                }
            }
        }
    }

    private inner class ProductViewHolder(val itemBinding: RechargeProductItemBinding2) : RecyclerView.ViewHolder(itemBinding.root)

    private inner class ProductAdapter : RecyclerView.Adapter<ProductViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ProductViewHolder(RechargeProductItemBinding2.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = products.size

        override fun onBindViewHolder(holder: ProductViewHolder, position: Int) = with(holder.itemBinding) {
            val item = products[position]
            priceView.text = getString(R.string._yuan, "${item.money}")
            // buyAmount 60 with giftAmount 6 shows "60+6".
            productHintView.text = "${item.buyAmount}${if (item.giftAmount > 0) "+${item.giftAmount}" else ""}${R.string.coin_td.resString()}"
            productTopIconView.visibility = if (item.extraPercent > 0) View.VISIBLE else View.GONE
            productTopIconView.text = "+${item.extraPercent}%"
            firstRechargeHint.visibility = if (item.firstGiftAmount > 0) View.VISIBLE else View.GONE
            firstRechargeHint.text = "首充加赠${item.firstGiftAmount}"
            // The selection is drawn through the root's selected state, so the item background
            // decides how a chosen product looks.
            root.isSelected = item.chargeId == selectedChargeId
            root.setOnClickListener {
                selectedChargeId = item.chargeId
                // Rebinding every row moves the highlight from the old product to the new one.
                notifyDataSetChanged()
            }
        }
    }
}
