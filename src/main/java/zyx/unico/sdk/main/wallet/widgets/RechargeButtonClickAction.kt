/*
 * A click handler for the first-recharge discount button that opens FirstRechargeDiscountActivity
 * with the companion's award info and show type.
 */
package zyx.unico.sdk.main.wallet.widgets

import android.content.Context
import android.view.View
import zyx.unico.sdk.main.wallet.FirstRechargeDiscountActivity

class RechargeButtonClickAction(private val context: Context) : (View) -> Unit {
    override fun invoke(view: View) {
        val type = FirstRechargeDiscountButton3.getShowType().value
        // Nothing opens while the award info is still null, and a refetch runs either way.
        FirstRechargeDiscountButton3.getSignAwardInfo()?.let { awardInfo ->
            type?.let { FirstRechargeDiscountActivity.start(context, awardInfo, "NORechargeActivity", it) }
        }
        FirstRechargeDiscountButton3.fetchSignAwardInfo()
    }
}
