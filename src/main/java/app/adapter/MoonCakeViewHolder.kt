/*
 * Binds one row of a moon-cake reward task list: the gift icon, a current/target count, a
 * connecting line segment, and a status icon whose look and enabled state follow the item's
 * boxStatus. Images and the text color come from StyleConfig when it supplies them; otherwise
 * bundled mipmaps or a fixed color are used. bind calls bindTaskLine itself, so an adapter only
 * needs to call bind. Taps on the status icon go to adapterCallback with the key "HDGQReward" and
 * the bound item.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.media.NinePatchLoader
import com.quaratia.xiaohuanle.R
import app.ui.binding.ViewHdGqRewardBoyItemBinding
import pa.festival.StyleConfig
import zyx.unico.sdk.bean.hd.GqMoonCakeInfo
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage

/**
 * The binding is inflated once per holder without attaching to parent, and its root becomes the
 * recycled item view.
 */
class MoonCakeViewHolder(parent: ViewGroup, val adapterCallback: (String, Any) -> Unit,
    private val viewBinding: ViewHdGqRewardBoyItemBinding = ViewHdGqRewardBoyItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
) : RecyclerView.ViewHolder(viewBinding.root) {

    /**
     * 设置任务连线背景
     * position 为 0 用第一段，等于 totalCount 用最后一段，其余用中间段
     * boxStatus == 0 时使用未完成样式
     */
    fun bindTaskLine(boxStatus: Int, totalCount: Int) {

        // The segment depends on the holder's current adapter position, not on the data, so the
        // same item draws a different line at either end. Because 0 is tested before totalCount, a
        // totalCount of 0 gets the first segment. With totalCount 5, only position 5 gets the last
        // one.
        val position = absoluteAdapterPosition

        val lineUrl =
            if (boxStatus == 0) {
                when(position) {
                    0 -> StyleConfig.getStyleInfo()?.taskLineUn1Bg9
                    totalCount -> StyleConfig.getStyleInfo()?.taskLineUn3Bg9
                    else -> StyleConfig.getStyleInfo()?.taskLineUn2Bg9
                }
            } else {
                when(position) {
                    0 -> StyleConfig.getStyleInfo()?.taskLine1Bg9
                    totalCount -> StyleConfig.getStyleInfo()?.taskLine3Bg9
                    else -> StyleConfig.getStyleInfo()?.taskLine2Bg9
                }
            }

        // With no style info or an empty URL, the view's current background is left unchanged.
        if (!lineUrl.isNullOrEmpty()) {
            NinePatchLoader.displayNinePatchBackground(lineUrl, viewBinding.viewLine)
        }
    }

    /**
     * boxStatus = 1 是 可领取
     * boxStatus = 2 是 已领取
     * boxStatus = 0 是 进行中
     */
    fun bind(data: GqMoonCakeInfo, currentCount: Int, totalCount: Int) {
        viewBinding.viewIcon.loadImage(data.giftDescIcon)

        // For example, currentCount 3 and balloonCount 10 show "3/10".
        viewBinding.viewText.text = "$currentCount/${data.balloonCount}"
        // The fixed color is used when the style has no task text color.
        viewBinding.viewText.setTextColor(Util.parseColor(StyleConfig.getStyleInfo()?.taskTextColor ?: "#9D5E7A"))

        //任务：0未完成，1已完成未领取，2已领取
        val boxStatus = data.boxStatus
        // A null status draws the unfinished line style.
        bindTaskLine(boxStatus ?: 0, totalCount)

        // This is true when the remote claimable icon is absent. That single check picks bundled
        // mipmaps or remote icons for all three states.
        val isNetIcon = StyleConfig.getStyleInfo()?.taskStatus2Icon.isNullOrEmpty()
        viewBinding.viewStatusIcon.apply {
            //        status：0:进行中，1：可领取，2：已领取
            when (boxStatus) {
                // Only the claimable state leaves the status icon enabled.
                1 -> {
                    isEnabled = true
                    if (isNetIcon) {
                        loadImage(R.mipmap.hd_guoqing_status2)
                    } else {
                        loadImage(StyleConfig.getStyleInfo()?.taskStatus2Icon)
                    }
                }
                2 -> {
                    isEnabled = false
                    if (isNetIcon) {
                        loadImage(R.mipmap.hd_guoqing_status1)
                    } else {
                        loadImage(StyleConfig.getStyleInfo()?.taskStatus1Icon)
                    }
                }
                else -> {
                    // Status 0, null or any other value takes this in-progress branch.
                    isEnabled = false
                    if (isNetIcon) {
                        loadImage(R.mipmap.hd_guoqing_status3)
                    } else {
                        loadImage(StyleConfig.getStyleInfo()?.taskStatus3Icon)
                    }
                }
            }

            // The listener is replaced on every bind, so it always carries the item bound last.
            setDebouncedClickListener {
                adapterCallback.invoke("HDGQReward", data)
            }
        }
    }

}
