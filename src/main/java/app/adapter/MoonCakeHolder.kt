/*
 * Draws one task row: a gift icon, a stage/count label, a status icon and a connector line whose
 * nine-patch background depends on the box status and the row's position. bind fills every view
 * and then calls updateTaskLine. Images and the text colour come from StyleConfig style info, with
 * built-in fallbacks. Taps on the status icon go back to the adapter callback, tagged HDGQReward
 * and carrying the row's data.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pa.festival.StyleConfig
import app.media.NinePatchLoader
import app.ui.binding.RewardGirlItemBinding
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.bean.hd.GqMoonCakeInfo
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage

/**
 * adapterCallback receives a tag and the tapped item; the binding is inflated without attaching to
 * parent, as RecyclerView expects for item views.
 */
class MoonCakeHolder(
    parent: ViewGroup,
    val adapterCallback: (String, Any?) -> Unit,
    private val viewBinding: RewardGirlItemBinding = RewardGirlItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
) : RecyclerView.ViewHolder(viewBinding.root) {


    /**
     * Status 0 picks the Un set of line images and any other status picks the normal set; position
     * 0 gets the first piece, lastIndex the last piece and every other position the middle piece.
     * Because 0 is tested first, a single-row list (lastIndex 0) gets the first piece. With no
     * style info or an empty image name the method returns early, leaving the view's current
     * background.
     */
    fun updateTaskLine(status: Int, lastIndex: Int) {
        // 按状态与位置（首/中/尾）设置连接线背景
        if (status == 0) {
            when (absoluteAdapterPosition) {
                0 -> {
                    NinePatchLoader.displayNinePatchBackground(StyleConfig.getStyleInfo()?.taskLineUn1Bg9.takeIf { !it.isNullOrEmpty() } ?: return, viewBinding.viewLine)
                }

                lastIndex -> {
                    NinePatchLoader.displayNinePatchBackground(StyleConfig.getStyleInfo()?.taskLineUn3Bg9.takeIf { !it.isNullOrEmpty() } ?: return, viewBinding.viewLine)
                }

                else -> {
                    NinePatchLoader.displayNinePatchBackground(StyleConfig.getStyleInfo()?.taskLineUn2Bg9.takeIf { !it.isNullOrEmpty() } ?: return, viewBinding.viewLine)
                }
            }

        } else {
            when (absoluteAdapterPosition) {
                0 -> {
                    NinePatchLoader.displayNinePatchBackground(StyleConfig.getStyleInfo()?.taskLine1Bg9.takeIf { !it.isNullOrEmpty() } ?: return, viewBinding.viewLine)
                }

                lastIndex -> {
                    NinePatchLoader.displayNinePatchBackground(StyleConfig.getStyleInfo()?.taskLine3Bg9.takeIf { !it.isNullOrEmpty() } ?: return, viewBinding.viewLine)
                }

                else -> {
                    NinePatchLoader.displayNinePatchBackground(StyleConfig.getStyleInfo()?.taskLine2Bg9.takeIf { !it.isNullOrEmpty() } ?: return, viewBinding.viewLine)
                }
            }
        }
    }

    fun bind(data: GqMoonCakeInfo, stage: Int, lastIndex: Int) {
        viewBinding.viewIcon.loadImage(data.giftDescIcon)
        // Shows the shared stage against this item's balloonCount, so stage 3 with a count of 5
        // gives 3/5.
        viewBinding.viewText.text = "$stage/${data.balloonCount}"
        viewBinding.viewText.setTextColor(Util.parseColor( StyleConfig.getStyleInfo()?.taskTextColor ?: "#9D5E7A"))

        // A null boxStatus draws the line as status 0.
        updateTaskLine(data.boxStatus ?: 0, lastIndex)

        // Only status 1 leaves the icon enabled, so a disabled icon does not deliver taps to the
        // click listener set below.
        when (data.boxStatus) {
            1 -> {
                viewBinding.viewStatusIcon.isEnabled = true
                if (StyleConfig.getStyleInfo()?.taskStatus2Icon.isNullOrEmpty()) {
                    viewBinding.viewStatusIcon.loadImage(R.mipmap.hd_guoqing_status2)
                } else {
                    viewBinding.viewStatusIcon.loadImage(StyleConfig.getStyleInfo()?.taskStatus2Icon)
                }
            }

            2 -> {
                viewBinding.viewStatusIcon.isEnabled = false
                if (StyleConfig.getStyleInfo()?.taskStatus2Icon.isNullOrEmpty()) {
                    viewBinding.viewStatusIcon.loadImage(R.mipmap.hd_guoqing_status1)
                } else {
                    viewBinding.viewStatusIcon.loadImage(StyleConfig.getStyleInfo()?.taskStatus1Icon)
                }
            }

            else -> {
                viewBinding.viewStatusIcon.isEnabled = false
                if (StyleConfig.getStyleInfo()?.taskStatus2Icon.isNullOrEmpty()) {
                    viewBinding.viewStatusIcon.loadImage(R.mipmap.hd_guoqing_status3)
                } else {
                    viewBinding.viewStatusIcon.loadImage(StyleConfig.getStyleInfo()?.taskStatus3Icon)
                }
            }
        }

        viewBinding.viewStatusIcon.setDebouncedClickListener {
            adapterCallback.invoke("HDGQReward", data)
        }
    }
}
