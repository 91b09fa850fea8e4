package pa.wallet

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.quaratia.xiaohuanle.R
import pa.alert.MessageDialog
import app.core.ActivityStack
import pa.track.ClickTracker
import app.ui.bar.StatusBarUtil
import zyx.unico.sdk.main.wallet.ExchangeActivity
import zyx.unico.sdk.main.wallet.recharge.RechargeActivity

object ExchangeDialog {

    fun showInsufficientBalanceDialog(from: String) {
        // Without a foreground activity the dialog is skipped silently.
        val activity = ActivityStack.getInstance().topActivity ?: return

        MessageDialog.Builder(activity)
            .setTitle("${StatusBarUtil.getResString(R.string.coin_td)}余额不足，是否前往兑换？")
            .setNegativeButton("去充值") { dialog, which ->
                ClickTracker.trackDialogClick(dialog, which)
                // The source tag is the fixed prefix plus the caller's value, so from "Chat" gives
                // "girlInsufficientBalanceChat".
                RechargeActivity.start(activity, "girlInsufficientBalance$from")
                SensorsDataAutoTrackHelper.trackDialog(dialog, which)
            }
            .setPositiveButton("兑换${StatusBarUtil.getResString(R.string.coin_td)}") { dialog, which ->
                ClickTracker.trackDialogClick(dialog, which)
                ExchangeActivity.start(activity, 0)
                SensorsDataAutoTrackHelper.trackDialog(dialog, which)
            }
            .build()
            .show()
    }
}
