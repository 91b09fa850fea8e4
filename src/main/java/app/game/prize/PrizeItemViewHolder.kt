/*
 * Binds one prize from a draw result to a list cell: its gift icon and its count, shown as x
 * followed by the number, so 5 becomes x5.
 */
package app.game.prize

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.GamePrizeResultItemBinding
import zyx.unico.sdk.bean.GamePrizeResultBean
import zyx.unico.sdk.tools.ViewExtensions

class PrizeItemViewHolder(
    parent: ViewGroup,
    private val viewBing: GamePrizeResultItemBinding =
        GamePrizeResultItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
) : RecyclerView.ViewHolder(viewBing.root) {

    fun bind(data: GamePrizeResultBean.PrizeBean) {
        viewBing.giftCount.text = "x${data.prizeGiftCount}"
        // The icon is loaded through the loadImage extension from ViewExtensions.
        with(ViewExtensions) { viewBing.giftIcon.loadImage(data.prizeGiftIcon) }
    }
}
