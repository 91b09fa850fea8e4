/*
 * Writes the formatted coin and yellow-diamond balances from charge data into the shared
 * BagFragment binding; a null bean passes null values to the formatter.
 */
package zyx.unico.sdk.widgets.giftbag.bag

import app.media.NumberFormatter
import zyx.unico.sdk.bean.ChargeDataBean

internal object BalanceUpdater {
    fun updateBalances(bean: ChargeDataBean?) {
        BagFragment.binding.coins.text = NumberFormatter.formatPrice(bean?.balance)
        BagFragment.binding.coins2.text = NumberFormatter.formatPrice(bean?.yellowDiamondsBalance)
    }
}
