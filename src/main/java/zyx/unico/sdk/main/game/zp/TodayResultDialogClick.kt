/*
 * Click handler that opens a new PrizeDialog with the clicked view's context.
 */
package zyx.unico.sdk.main.game.zp

import android.view.View
import app.game.prize.PrizeDialog

object TodayResultDialogClick: (View) -> Unit {
    override fun invoke(v: View) {
        PrizeDialog(v.context).show()
    }
}
