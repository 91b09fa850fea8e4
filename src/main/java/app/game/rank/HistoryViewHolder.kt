/*
 * Binds one history record into an inflated row layout, showing its title, formatted time, gift
 * icon and gift count.
 */
package app.game.rank

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.GameHistoryLootItemBinding
import java.text.SimpleDateFormat
import java.util.Date
import zyx.unico.sdk.bean.GameHistoryBean
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage
import zyx.unico.sdk.tools.ViewExtensions

class HistoryViewHolder(
        parent: ViewGroup,
        private val viewBing: GameHistoryLootItemBinding = GameHistoryLootItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
) : RecyclerView.ViewHolder(viewBing.root){

    fun bind(data: GameHistoryBean) {
        viewBing.title.text = data.titleName.toString()
        // Date takes the value as epoch milliseconds, and a new formatter with the default locale
        // and time zone is built on each bind.
        viewBing.time.text = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").run {
            format(Date(data.time))
        }
        viewBing.prizeGiftIcon.loadImage(data.giftIcon)
        viewBing.giftCount.text = "x${data.giftCount}"
    }
}
