/*
 * Invoked with the tapped view, ignores it and clears the gift packs held by GiftPackManager.
 */
package zyx.unico.sdk.main.hd.timegiftbag.widgets

import android.view.View
import app.gift.dialog.GiftPackManager

//小窗 关闭回调
object TimeGiftPackSmallCloseListener : Function1<View, Unit> {
    override fun invoke(it: View) {
        //关掉
        GiftPackManager.clearGiftPacks()
    }
}
