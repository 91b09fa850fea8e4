/*
 * A payment sheet that shows one recharge item and calls PayListener for Alipay or WeChat.
 * setPayData stores the item and reveals the view. Both pay buttons first require the agreement
 * checkbox, showing a hint toast otherwise, and then pass the stored item. The checkbox label
 * carries an AgreementSpan that opens the agreement page.
 */
package zyx.unico.sdk.main.wallet.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.RechargePayBinding
import app.media.NumberFormatter
import app.ui.bar.resString
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.bean.RechargeBean
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener

class RechargePayView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {
    private val binding: RechargePayBinding = RechargePayBinding.inflate(LayoutInflater.from(context), this)
    private var payItem: RechargeBean.RechargeItemBean? = null

    init {
        // Stays hidden until setPayData is called.
        visibility = GONE
        binding.rechargeAgreementCheckbox.setOnClickListener { }
        // Tapping constraintLayout dismisses the sheet without calling the listener.
        binding.constraintLayout.setDebouncedClickListener {
            visibility = GONE
        }
        binding.aliPayButton.setDebouncedClickListener {
            if (!binding.rechargeAgreementCheckbox.isChecked) {
                Util.showToastRes(R.string.recharge_agreement_hint)
                return@setDebouncedClickListener
            }
            // If no item is set or no listener is attached, the tap does nothing.
            listener?.onAliPay(payItem ?: return@setDebouncedClickListener)
        }
        binding.wechatPayButton.setDebouncedClickListener {
            if (!binding.rechargeAgreementCheckbox.isChecked) {
                Util.showToastRes(R.string.recharge_agreement_hint)
                return@setDebouncedClickListener
            }
            listener?.onWechatPay(payItem ?: return@setDebouncedClickListener)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updatePayView() {
        visibility = VISIBLE
        payItem?.let { payItem ->
            binding.payPrice.text = Util.appContext.getString(R.string._yuan, NumberFormatter.formatPrice(payItem.money))
            // For buyAmount 100 and giftAmount 20, the label reads 100+20 followed by the coin
            // text; with no gift, it reads 100 followed by the coin text.
            val coinTypeText = if (payItem.giftAmount > 0) "+${payItem.giftAmount}${R.string.coin_td.resString()}" else R.string.coin_td.resString()
            binding.douCount.text = "${payItem.buyAmount}$coinTypeText"
            val spannableString = SpannableString(Util.appContext.getString(R.string.recharge_agreement))
            // Only the text from offset 7 to the end of the string is clickable.
            spannableString.setSpan(AgreementSpan(), 7, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.rechargeAgreementCheckbox.text = spannableString
            // Without LinkMovementMethod, the span would not receive clicks; the transparent
            // highlight color then hides the press background.
            binding.rechargeAgreementCheckbox.movementMethod = LinkMovementMethod.getInstance()
            binding.rechargeAgreementCheckbox.highlightColor = Color.TRANSPARENT
        }
    }

    /**
     * 设置支付数据
     */
    fun setPayData(rechargeItemBean: RechargeBean.RechargeItemBean) {
        this.payItem = rechargeItemBean
        updatePayView()
    }

    fun getBinding(): RechargePayBinding {
        return binding
    }

    /**
     * 设置支付点击监听
     */
    private var listener: PayListener? = null
    /**
     * Replacing or clearing the listener takes effect on the next tap.
     */
    fun setListener(listener: PayListener?) {
        this.listener = listener
    }
    interface PayListener {
        fun onWechatPay(payItem: RechargeBean.RechargeItemBean)
        fun onAliPay(payItem: RechargeBean.RechargeItemBean)
    }
}
