/*
 * Click handler that opens a new WeekRankDialog with the clicked view's context.
 */
package zyx.unico.sdk.main.game.zp

import android.view.View
import app.game.prize.WeekRankDialog

object RankDialogClick: (View) -> Unit {
    override fun invoke(v: View) {
        WeekRankDialog(v.context).show()
    }
}
