/*
 * Binds one weekly rank row: avatar, rank badge, nickname, tianDou amount and up to three prize
 * gifts. The rank comes from absoluteAdapterPosition and not from the bean, so it follows the
 * row's place in the adapter at bind time. The top three positions get image badges with no text,
 * and every later position gets a transparent background and a 1-based number. Gift groups are
 * hidden first and then shown according to the gift count, so a recycled holder never keeps gifts
 * from an earlier row.
 */
package app.game.prize

import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.bar.resString
import app.ui.binding.GameWeekItemBinding
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.bean.GameWeekBean
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage
import zyx.unico.sdk.tools.ViewExtensions

/**
 * ViewHolder
 */
class WeekRankViewHolder(
    parent: ViewGroup,
    private val viewBing: GameWeekItemBinding = GameWeekItemBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    )
) : RecyclerView.ViewHolder(viewBing.root) {

    fun bind(data: GameWeekBean) {
        // 加载头像
        viewBing.userHeadIv.loadImage(data.profilePicture, options = ViewExtensions.avatarOptions())

        // Positions 0, 1 and 2 map to day_top_1, day_top_2 and day_top_3.
        when (absoluteAdapterPosition) {
            0 -> viewBing.topText.background = Util.findDrawable(R.mipmap.day_top_1)
            1 -> viewBing.topText.background = Util.findDrawable(R.mipmap.day_top_2)
            2 -> viewBing.topText.background = Util.findDrawable(R.mipmap.day_top_3)
            else -> viewBing.topText.background =
                Util.findDrawable(R.drawable.bg_transparent)
        }
        

        // Example: position 3 shows "4". Positions 0 to 2 clear the text so only the badge image
        // shows.
        if(absoluteAdapterPosition>2) {
            viewBing.topText.text=(absoluteAdapterPosition + 1).toString()
        }else{
            viewBing.topText.text=""
        }

        viewBing.userName.text = data.nickName

        // The text is "获得", then the count, then the coin_td string. For example, 120 gives
        // "获得120" followed by that string.
        viewBing.gameTianDouText.text =
            "获得" + data.tianDouCount.toString() + R.string.coin_td.resString()
        // This reset covers an empty giftList, which matches no branch below and leaves all three
        // groups hidden.
        viewBing.firstGroup.visibility = GONE
        viewBing.secondGroup.visibility = GONE
        viewBing.thirdGroup.visibility = GONE
        if (data.giftList.size == 1) {
            viewBing.giftView1.loadImage(data.giftList[0].giftImgUrl ?: "")
            viewBing.giftCount1.text = formatCount(data.giftList[0].prizeGiftCount)
            viewBing.firstGroup.visibility = VISIBLE
            viewBing.secondGroup.visibility = GONE
            viewBing.thirdGroup.visibility = GONE
        }
        if (data.giftList.size == 2) {
            viewBing.giftView1.loadImage(data.giftList[0].giftImgUrl ?: "")
            viewBing.giftView2.loadImage(data.giftList[1].giftImgUrl ?: "")
            viewBing.giftCount1.text = formatCount(data.giftList[0].prizeGiftCount)
            viewBing.giftCount2.text = formatCount(data.giftList[1].prizeGiftCount)
            viewBing.firstGroup.visibility = VISIBLE
            viewBing.secondGroup.visibility = VISIBLE
            viewBing.thirdGroup.visibility = GONE
        }
        // Any gifts past the third are not shown.
        if (data.giftList.size >= 3) {
            viewBing.giftView1.loadImage(data.giftList[0].giftImgUrl ?: "")
            viewBing.giftView2.loadImage(data.giftList[1].giftImgUrl ?: "")
            viewBing.giftView3.loadImage(data.giftList[2].giftImgUrl ?: "")
            viewBing.giftCount1.text = formatCount(data.giftList[0].prizeGiftCount)
            viewBing.giftCount2.text = formatCount(data.giftList[1].prizeGiftCount)
            viewBing.giftCount3.text = formatCount(data.giftList[2].prizeGiftCount)
            viewBing.firstGroup.visibility = VISIBLE
            viewBing.secondGroup.visibility = VISIBLE
            viewBing.thirdGroup.visibility = VISIBLE
        }


    }

    /**
     * Example: 99 shows "99" and 100 shows "99+". Zero and negative counts show as they are.
     */
    private fun formatCount(count: Int): String {
        return if (count > 99) "99+" else count.toString()
    }

}
