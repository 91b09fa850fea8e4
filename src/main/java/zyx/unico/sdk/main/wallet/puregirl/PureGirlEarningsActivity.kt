/*
 * Shows two balances, non-gift (goldBalance) and gift (giftBalance), each with its withdrawal
 * remark, taken from UserManager's shared chargeData LiveData. Tapping a card opens
 * WithdrawActivity with mode 0 or 1. The observer is registered once in onCreate. Data is
 * refetched in every onResume, so the displayed values refresh whenever the page comes back to the
 * front.
 */
package zyx.unico.sdk.main.wallet.puregirl

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.cache.UserManager
import app.media.NumberFormatter
import app.ui.bar.resString
import app.ui.binding.PureGirlEarningsBinding
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.bean.ChargeDataBean
import zyx.unico.sdk.main.wallet.WithdrawActivity
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener

/**
 * 我的收益页面：非礼物收益和礼物收益，点击进入提现
 */

class PureGirlEarningsActivity : PureBaseActivity() {

    companion object {
        /**
         * 打开Activity的静态对象
         *
         * @param context 上下文对象
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, PureGirlEarningsActivity::class.java))
        }
    }

    /**
     * The lazy binding is first touched in onCreate, where layoutInflater is available, and then
     * kept for the activity's life.
     */
    private val binding: PureGirlEarningsBinding by lazy { PureGirlEarningsBinding.inflate(layoutInflater) }//布局对象的绑定类对象

    /* 生命周期回调函数 */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.text11View.text = "非礼物" + R.string.coin_ml.resString()
        binding.text21View.text = "礼物" + R.string.coin_ml.resString()

        // The observer is bound to this activity's lifecycle, and a null remark is shown as empty
        // text.
        UserManager.instance.chargeData.observe(this) { it: ChargeDataBean ->
            binding.text12View.text = it.balanceWithdrawRemark ?: ""
            binding.value1Text.text = NumberFormatter.formatGrouped(it.goldBalance) // 金币收益
            binding.text22View.text = it.giftWithdrawRemark ?: ""
            binding.value2Text.text = NumberFormatter.formatGrouped(it.giftBalance) // 礼物收益
        }

        binding.part1.setDebouncedClickListener {
            // Mode 0 goes with part1, the card that shows goldBalance.
            WithdrawActivity.start(it.context, 0)
        }

        binding.part2.setDebouncedClickListener {
            // Mode 1 goes with part2, the card that shows giftBalance.
            WithdrawActivity.start(it.context, 1)
        }

    }

    override fun onResume() {
        super.onResume()

        // Because this runs in onResume, returning from WithdrawActivity triggers a fresh fetch
        // that the chargeData observer then displays.
        UserManager.instance.fetchChargeData() // 请求金币收益和礼物收益等
    }

}
