/*
 * Shows the user's withdrawable balances and submits a withdrawal through one of two payout
 * methods. The int extra "type" picks which balances are shown: 0 uses gold, cash and the withdraw
 * instructions, and 1 uses the gift versions. The same type is passed to the withdraw request and
 * to ExchangeActivity. onCreate wires the views in initView, then observeBalance subscribes to
 * UserManager's chargeData and triggers a fetch, so every later emission redraws the screen. The
 * chosen payout method is kept only in the isSelected state of the two method buttons, which the
 * submit handler reads.
 */
package zyx.unico.sdk.main.wallet

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View

import app.api.fromActivity
import app.cache.UserManager
import app.ui.binding.WithdrawBinding
import app.media.NumberFormatter
import app.media.PressEffect
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.ui.bar.resString

import com.quaratia.xiaohuanle.R

import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.main.authv2.AuthBindV2Activity
import zyx.unico.sdk.main.wallet.puregirl.PureGirlEarningsActivity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener

class WithdrawActivity : PureBaseActivity() {

    private val binding: WithdrawBinding by lazy {
        WithdrawBinding.inflate(LayoutInflater.from(this))
    }
    /**
     * Defaults to 0 when the extra is absent. Any value other than 0 or 1 leaves the balance, cash
     * value and description untouched by the observer, but it is still sent with the withdraw
     * request.
     */
    private val type: Int by lazy {
        intent.getIntExtra("type", 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Labels are built from resource strings at runtime, so they are set here and not in the
        // layout.
        binding.exchangeButton.text = "兑换${R.string.coin_td.resString()}"
        binding.charmHint.text = "${R.string.coin_ml.resString()}余额"
        initView()
        // The observer is registered before fetchChargeData runs inside observeBalance, so the
        // fetched result reaches it.
        observeBalance()
    }

    fun observeBalance() {
        // Runs on each chargeData emission. Coins, bind status and the recommend flag are
        // refreshed whatever the type is.
        UserManager.instance.chargeData.observe(this) {
            if (type == 0) {
                binding.charm.text = "${NumberFormatter.instance.formatGrouped(it.goldBalance)}"
            } else if (type == 1) {
                binding.charm.text = "${NumberFormatter.instance.formatGrouped(it.giftBalance)}"
            }
            binding.coins.text = NumberFormatter.instance.formatGrouped(it.coinNum)
            if (type == 0) {
                binding.withdrawValue.text = "${getString(R.string._yuan, NumberFormatter.instance.formatGrouped(it.cashBalance))}"
            } else if (type == 1) {
                binding.withdrawValue.text = "${getString(R.string._yuan, NumberFormatter.instance.formatGrouped(it.cashGiftBalance))}"
            }
            if (type == 0) {
                binding.desc.text = it.withdrawInstructions
            } else if (type == 1) {
                binding.desc.text = it.withdrawGiftInstructions
            }
            // Any nonzero flag counts as bound. The same flag decides whether a tap on the button
            // opens the binding screen.
            binding.aliPayBindStatus.setText(if (it.bindZfbFlag != 0) {
                R.string.bound
            } else {
                R.string.go_bind
            })
            binding.bankCardBindStatus.setText(if (it.bindBankFlag != 0) {
                R.string.bound
            } else {
                R.string.go_bind
            })
            // Only value 2 marks Alipay as recommended. Any other value, including 0, marks the
            // bank card.
            if (it.recommendWithdrawType == 2) {
                binding.aliPayRecommendFlag.visibility = View.VISIBLE
                binding.bankCardRecommendFlag.visibility = View.GONE
            } else {
                binding.aliPayRecommendFlag.visibility = View.GONE
                binding.bankCardRecommendFlag.visibility = View.VISIBLE
            }
        }
        UserManager.instance.fetchChargeData()
    }

    fun initView() {
        binding.ivBack.setDebouncedClickListener {
            onBackPressed()
        }
        // Posting defers the focus request until the view is attached, so initial focus lands on
        // this view.
        binding.requestFocus.post {
            binding.requestFocus.requestFocus()
        }
        binding.detailButton.setDebouncedClickListener {
            WalletDetailsActivity.start(this@WithdrawActivity)
        }
        // Appends the sign filter to the filters already set on the field instead of replacing
        // them.
        binding.withdrawMoney.filters = binding.withdrawMoney.filters.toMutableList().apply {
            add(SignStrippingFilter())
        }.toTypedArray()
        binding.withdrawMoney.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val paint: Paint = binding.withdrawMoney.paint
                // The text is bold only while the field has text, so the hint shows at normal
                // weight.
                paint.isFakeBoldText = binding.withdrawMoney.text.isNotEmpty()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding.withdrawMoney.setOnFocusChangeListener { view, b ->
            SensorsDataAutoTrackHelper.trackFocusChange(view, b)
            // The hint is cleared while the field has focus and restored when focus leaves.
            binding.withdrawMoney.hint = if (b) {
                ""
            } else {
                getString(R.string.input_withdraw_money_hint)
            }
        }
        binding.aliPayButton.setDebouncedClickListener {
            // If chargeData has not loaded yet, the null value counts as unbound and the tap opens
            // the Alipay binding screen.
            if ((UserManager.instance.chargeData.value?.bindZfbFlag ?: 0) == 0) {
                AuthBindV2Activity.start(it.context, "type_ali")
            } else {
                // Selecting one method deselects the other, so the two buttons act as a radio
                // pair. Their isSelected state decides the submitted payee.
                binding.aliPayButton.isSelected = true
                binding.aliPayIcon.setTextColor(0xFF02A9F1.toInt())
                binding.aliPayBindStatus.setTextColor(0xFF02A9F1.toInt())
                binding.bankCardButton.isSelected = false
                binding.bankCardIcon.setTextColor(0xFF7B7B7B.toInt())
                binding.bankCardBindStatus.setTextColor(0xFF7B7B7B.toInt())
            }
        }
        binding.bankCardButton.setDebouncedClickListener {
            if ((UserManager.instance.chargeData.value?.bindBankFlag ?: 0) == 0) {
                AuthBindV2Activity.start(it.context, "type_bank")
            } else {
                binding.bankCardButton.isSelected = true
                binding.bankCardIcon.setTextColor(0xFF887FFE.toInt())
                binding.bankCardBindStatus.setTextColor(0xFF887FFE.toInt())
                binding.aliPayButton.isSelected = false
                binding.aliPayIcon.setTextColor(0xFF7B7B7B.toInt())
                binding.aliPayBindStatus.setTextColor(0xFF7B7B7B.toInt())
            }
        }
        PressEffect.bind(binding.withdrawButton, binding.exchangeButton)
        binding.withdrawButton.setDebouncedClickListener {
            // The checks run in order: empty field, amount not above zero (for example "0"), then
            // no method selected. The first failure shows a toast and stops.
            if (binding.withdrawMoney.text.isEmpty()) {
                Util.showToastRes(R.string.input_withdraw_money_hint)
                return@setDebouncedClickListener
            }
            if (binding.withdrawMoney.text.toString().toInt() <= 0) {
                Util.showToastRes(R.string.input_withdraw_money_hint2)
                return@setDebouncedClickListener
            }
            if (!binding.aliPayButton.isSelected && !binding.bankCardButton.isSelected) {
                Util.showToastRes(R.string.select_withdraw_method_hint)
                return@setDebouncedClickListener
            }
            // payee is 2 when the Alipay button is selected and otherwise 1 (bank card).
            // WithdrawCallback refetches chargeData on success, which reruns the observer above.
            fromActivity(this@WithdrawActivity)
                .withdraw(
                    amount = binding.withdrawMoney.text.toString().toInt(),
                    payee = if (binding.aliPayButton.isSelected) 2 else 1,
                    type = type,
                    requestHolder = WithdrawCallback()
                )
        }
        binding.exchangeButton.setDebouncedClickListener {
            ExchangeActivity.launch(this@WithdrawActivity, type)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the press effect from the same two buttons it was bound to in initView.
        PressEffect.unbind(binding.withdrawButton, binding.exchangeButton)
    }

    companion object {
        fun start(context: Context, type: Int) {
            val intent = Intent(context, WithdrawActivity::class.java)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }

        /**
         * withdrawVersion 0 opens this screen with type 0, and 1 opens PureGirlEarningsActivity.
         * Any other value opens nothing.
         */
        fun openWithdraw(context: Context) {
            if (Util.getSelfUserInfo().withdrawVersion == 0) {
                WithdrawActivity.start(context, 0)
            } else if (Util.getSelfUserInfo().withdrawVersion == 1) {
                PureGirlEarningsActivity.start(context)
            }
        }
    }

}
