/*
 * Shows a prompt on whichever activity is on top of the stack, saying the balance of the currency
 * named by R.string.coin_td is too low. The prompt offers two routes: recharging, or opening the
 * exchange screen. The currency name is read from string resources for both the title and the
 * exchange button. The from argument tags the recharge request with the screen that triggered the
 * prompt.
 */
package pa.wallet

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.quaratia.xiaohuanle.R
import app.alert.MessageDialog2
import app.core.ActivityStack
import app.ui.bar.resString
import zyx.unico.sdk.main.wallet.ExchangeActivity
import zyx.unico.sdk.main.wallet.recharge.RechargeActivity

object ExchangeDialog {

    fun showInsufficientBalanceDialog(from: String) {
        // With no activity on top there is nothing to attach the dialog to, so the call does
        // nothing.
        val activity = ActivityStack.getInstance().getTopActivity() ?: return

        MessageDialog2.MessageDialogBuilder(activity)
            .setTitle("${R.string.coin_td.resString()}余额不足，是否前往兑换？")
            .setNegativeButton("去充值") { dialog, which ->
                SensorsDataAutoTrackHelper.trackDialog(dialog, which)
                // The source is the fixed prefix plus from, so from "Chat" gives
                // "girlInsufficientBalanceChat".
                RechargeActivity.start(activity, "girlInsufficientBalance$from")
                SensorsDataAutoTrackHelper.trackDialog(dialog, which)
            }
            .setPositiveButton("兑换${R.string.coin_td.resString()}") { dialog, which ->
                SensorsDataAutoTrackHelper.trackDialog(dialog, which)
                // The positive button answers the title's question by opening the exchange screen,
                // while the negative one goes to recharge instead.
                ExchangeActivity.launch(activity, 0)
                SensorsDataAutoTrackHelper.trackDialog(dialog, which)
            }
            .createDialog()
            .show()
    }
}
