/*
 * Binds one game history row whose look depends on the draw state: pending, won, or anything else.
 * bind writes the title and formatted time first, then branches on prizeStatus to decide which of
 * the prize group and the status label is visible.
 */
package app.game.prize

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.GameHistoryLuckyItemBinding
import com.quaratia.xiaohuanle.R
import java.text.SimpleDateFormat
import java.util.Date
import zyx.unico.sdk.bean.GameHistoryBean
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions

class GameHistoryStatusViewHolder(
    parent: ViewGroup,
    private val viewBing: GameHistoryLuckyItemBinding =
        GameHistoryLuckyItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
) : RecyclerView.ViewHolder(viewBing.root) {

    fun bind(data: GameHistoryBean) {
        viewBing.title.text = data.titleName.toString()
        // Date(data.time) treats time as milliseconds since the epoch, and the pattern formats it
        // in the device's default time zone and locale.
        viewBing.time.text = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(data.time))

        // Every branch sets the visibility of both prizeGroup and gamePrizeStatus because holders
        // are reused; a branch that skipped one would keep whatever the previously bound row left
        // there.
        when (data.prizeStatus) {
            1 -> {
                viewBing.prizeGroup.visibility = View.GONE
                viewBing.gamePrizeStatus.visibility = View.VISIBLE
                viewBing.gamePrizeStatus.background = Util.findDrawable(R.drawable.game_history_status_background)
                viewBing.gamePrizeStatus.setTextColor(Color.WHITE)
                viewBing.gamePrizeStatus.text = "等待开奖"
            }
            2 -> {
                viewBing.prizeGroup.visibility = View.VISIBLE
                with(ViewExtensions) { viewBing.prizeGiftIcon.loadImage(data.giftIcon) }
                viewBing.giftCount.text = "x${data.giftCount}"
                viewBing.gamePrizeStatus.visibility = View.GONE
            }
            else -> {
                viewBing.prizeGroup.visibility = View.GONE
                viewBing.gamePrizeStatus.visibility = View.VISIBLE
                viewBing.gamePrizeStatus.background = Util.findDrawable(R.drawable.bg_transparent)
                // 0xFFB29FFF is a Long literal because it exceeds Int.MAX_VALUE; toInt keeps the
                // same 32 bits, which gives an opaque ARGB color.
                viewBing.gamePrizeStatus.setTextColor(0xFFB29FFF.toInt())
                viewBing.gamePrizeStatus.text = "未中奖"
            }
        }
    }
}
