/*
 * Click handler for the yellow-diamond balance that shows a fixed toast; the coin string resource
 * is built into its text.
 */
package zyx.unico.sdk.widgets.giftbag.bag

import android.view.View
import app.ui.bar.resString
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.tools.Util

internal val CoinTipClickListener = { _: View ->
    Util.showToast(
        "黄钻可代替${R.string.coin_td.resString()}使用，有黄钻时将优先使用黄钻消费"
    )
}
