/*
 * Binds one row of the weekly ranking: avatar, 1-based rank, nickname, earned coin text and up to
 * three gift slots with capped counts. Each bind first hides every gift group, then shows as many
 * groups as the gift list fills, from one to three.
 */
package app.game.rank

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.bar.resString
import app.ui.binding.EggRankItemBinding
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.bean.GameWeekBean
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage
import zyx.unico.sdk.tools.ViewExtensions

class GameWeekViewHolder(
    parent: ViewGroup,
    val viewBing: EggRankItemBinding = EggRankItemBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    )
) : RecyclerView.ViewHolder(viewBing.getRoot()) {
    @SuppressLint("SetTextI18n")
    fun bind(data: GameWeekBean) {
        viewBing.userHeadIv.loadImage(data.profilePicture, options = ViewExtensions.avatarOptions())
        // The rank comes from the holder's adapter position, not from data, so the row at position
        // 0 reads "1" and position 9 reads "10".
        viewBing.topText.text = "${absoluteAdapterPosition + 1}"
        viewBing.userNameTv.text = data.nickName
        // The text is the literal 获得, the count, then the coin_td string. A count of 120 gives
        // 获得120 followed by that resource.
        viewBing.gameGetTianDou.text =
            "获得${data.tianDouCount}" + R.string.coin_td.resString()
        // Hiding all three groups first stops a recycled holder from keeping gifts from its
        // previous row. With an empty giftList they stay hidden.
        viewBing.group1.visibility = View.GONE
        viewBing.group2.visibility = View.GONE
        viewBing.group3.visibility = View.GONE

        if (data.giftList.size == 1) {
            // Every giftList element must be a LuckLotteryRankBean, or reading it throws. A null
            // image URL is passed as an empty string.
            viewBing.giftView1.loadImage(data.giftList[0].giftImgUrl ?: "")
            viewBing.giftCount1.text =
                formatCount(data.giftList[0].prizeGiftCount)
            viewBing.group1.visibility = View.VISIBLE
            viewBing.group2.visibility = View.GONE
            viewBing.group3.visibility = View.GONE
        }
        if (data.giftList.size == 2) {
            viewBing.giftView1.loadImage(data.giftList[0].giftImgUrl ?: "")
            viewBing.giftView2.loadImage(data.giftList[1].giftImgUrl ?: "")
            viewBing.giftCount1.text =
                formatCount(data.giftList[0].prizeGiftCount)
            viewBing.giftCount2.text =
                formatCount(data.giftList[1].prizeGiftCount)
            viewBing.group1.visibility = View.VISIBLE
            viewBing.group2.visibility = View.VISIBLE
            viewBing.group3.visibility = View.GONE
        }
        // Four or more gifts still fill only the first three slots, and the rest are not shown.
        if (data.giftList.size >= 3) {
            viewBing.giftView1.loadImage(data.giftList[0].giftImgUrl ?: "")
            viewBing.giftView2.loadImage(data.giftList[1].giftImgUrl ?: "")
            viewBing.giftView3.loadImage(data.giftList[2].giftImgUrl ?: "")
            viewBing.giftCount1.text =
                formatCount(data.giftList[0].prizeGiftCount)
            viewBing.giftCount2.text =
                formatCount(data.giftList[1].prizeGiftCount)
            viewBing.giftCount3.text =
                formatCount(data.giftList[2].prizeGiftCount)
            viewBing.group1.visibility = View.VISIBLE
            viewBing.group2.visibility = View.VISIBLE
            viewBing.group3.visibility = View.VISIBLE
        }
    }

    /**
     * Caps the badge text: 99 gives "99", while 100 or more gives "99+". Zero and negative counts
     * are printed as they are.
     */
    fun formatCount(count: Int): String {
        return if (count > 99) "99+" else "${count}"
    }
}
