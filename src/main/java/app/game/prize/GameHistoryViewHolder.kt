/*
 * Binds one game history row that always shows a prize: title, time, gift icon and count, with no
 * branching on a status.
 */
package app.game.prize

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.GameHistoryLootItemBinding
import java.text.SimpleDateFormat
import java.util.Date
import zyx.unico.sdk.bean.GameHistoryBean
import zyx.unico.sdk.tools.ViewExtensions

class GameHistoryViewHolder(
    parent: ViewGroup,
    private val viewBing: GameHistoryLootItemBinding =
        GameHistoryLootItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
) : RecyclerView.ViewHolder(viewBing.root) {

    fun bind(data: GameHistoryBean) {
        viewBing.title.text = data.titleName.toString()
        // time is read as epoch milliseconds and formatted in the device's default time zone.
        viewBing.time.text = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(data.time))
        with(ViewExtensions) { viewBing.prizeGiftIcon.loadImage(data.giftIcon) }
        // The count gets an x prefix, so 3 shows as x3.
        viewBing.giftCount.text = "x${data.giftCount}"
    }
}
