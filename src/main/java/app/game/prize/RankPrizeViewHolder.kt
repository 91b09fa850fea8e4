/*
 * Binds one daily prize rank row: counts, gift name and icon, and rank name. The first three
 * positions get their own top image and rank name color, and the layout's original image and
 * colors are captured at construction so that other positions can put them back.
 */
package app.game.prize

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.GrandPrizeDayItemBinding
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.bean.DayGrandPrizeBean
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage
import zyx.unico.sdk.tools.ViewExtensions

class RankPrizeViewHolder(parent: ViewGroup, val viewBing: GrandPrizeDayItemBinding = GrandPrizeDayItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)): RecyclerView.ViewHolder(viewBing.root) {

    /**
     * These are read once from the freshly inflated layout, before any bind has changed it.
     * Without them, a recycled holder that had shown position 0 would keep its top image and color
     * at a later position.
     */
    private val defaultTopImage = viewBing.itemTopImage.drawable
    private val defaultRankNameColors = viewBing.prizeRankNameText.textColors

    fun bind(data: DayGrandPrizeBean.RankPrizeBean) {
        // The user count is followed by a fixed unit suffix, and the gift count is prefixed with
        // x, so 3 shows as x3.
        viewBing.prizeUserCountText.text = "${data.prizeUserCount}" + "人"
        viewBing.prizeUserNameText.text = data.giftName.toString()
        viewBing.giftCountText.text = "x" + data.prizeGiftCount.toString()
        viewBing.prizeRankNameText.text = data.prizeRankName.toString()
        viewBing.prizeGiftIcon.loadImage(data.prizeGiftIcon)

        // Only adapter positions 0, 1 and 2 set a rank image and a text color. Other positions restore
        // the layout's defaults.
        when(absoluteAdapterPosition){
            0 -> {
                viewBing.itemTopImage.setImageResource(R.mipmap.day_top_1)
                viewBing.prizeRankNameText.setTextColor(0xFFFFED5B.toInt())
            }
            1 -> {
                viewBing.itemTopImage.setImageResource(R.mipmap.day_top_2)
                viewBing.prizeRankNameText.setTextColor(0xFFF4F1FF.toInt())
            }
            2 -> {
                viewBing.itemTopImage.setImageResource(R.mipmap.day_top_3)
                viewBing.prizeRankNameText.setTextColor(0xFFFFB18F.toInt())
            }
            else -> {
                viewBing.itemTopImage.setImageDrawable(defaultTopImage)
                viewBing.prizeRankNameText.setTextColor(defaultRankNameColors)
            }
        }
    }
}
