/*
 * Fills one couple row in two stages. First it applies the optional style bean's images,
 * nine-patch backgrounds and text colors. Then it writes both users' avatars, nicknames and
 * balloon count, and points the message and details buttons at the row's memberId. Style is
 * applied only when the bean is non-null, so a recycled holder bound with null keeps the previous
 * row's styling.
 */
package app.belsabex

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.media.NinePatchLoader
import app.call.T1v1CallManager
import app.ui.binding.BelsaBexItemBinding
import zyx.unico.sdk.bean.hd.belsaBex.BelsaBexCpBean
import zyx.unico.sdk.bean.hd.belsaBex.BelsaBexInfoBean
import zyx.unico.sdk.main.hd.guoqing.HDGQDetailActivity
import zyx.unico.sdk.main.letter.ConversationActivity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage
import zyx.unico.sdk.tools.ViewExtensions

/**
 * The default inflates the item layout against parent without attaching it, because RecyclerView
 * attaches the root itself.
 */
class CpViewHolder(parent: ViewGroup, private val binding: BelsaBexItemBinding = BelsaBexItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root){


    /**
     * data supplies the row's content and bean supplies the shared styling, which may be null.
     */
    fun bindData(data: BelsaBexCpBean,bean: BelsaBexInfoBean?){

        bean?.let {
            val styleInfo = bean.styleInfo

            binding.boyUserHeadBg.loadImage(styleInfo?.cpItemBoyHeadBg)
            binding.girlUserHeadBg.loadImage(styleInfo?.cpItemGirlHeadBg)
            binding.boyUserNameImage.loadImage(styleInfo?.cpItemBoyNickBg)
            binding.girlUserNameImage.loadImage(styleInfo?.cpItemGirlNickBg)
            // Both nicknames read the same color key and fall back to white when it is null.
            binding.boyUserName.setTextColor( Util.parseColor(styleInfo?.cpItemNickColor ?: "#FFFFFF"))
            binding.girlUserName.setTextColor( Util.parseColor(styleInfo?.cpItemNickColor ?: "#FFFFFF"))
            binding.userHeadContentIcon.loadImage(styleInfo?.cpItemIcon)

            // Null or empty background URLs skip the call, so the view keeps whatever background
            // it already had from the layout or an earlier bind.
            styleInfo?.cpItemDetailsButtonBg?.takeIf { it.isNotEmpty() }?.let {
                NinePatchLoader.displayNinePatchBackground(it, binding.goDetails)
            }

            styleInfo?.cpItemLetterButtonBg?.takeIf { it.isNotEmpty() }?.let {
                NinePatchLoader.displayNinePatchBackground(it, binding.goMessage)
            }

            styleInfo?.cpItemBg?.takeIf { it.isNotEmpty() }?.let {
                NinePatchLoader.displayNinePatchBackground(it, binding.contentView)
            }

            styleInfo?.cpItemRewardBg?.takeIf { it.isNotEmpty() }?.let {
                NinePatchLoader.displayNinePatchBackground(it, binding.balloonCountLayout)
            }

            binding.goDetails.setTextColor( Util.parseColor(styleInfo?.cpItemDetailsButtonTextColor ?: "#FFFFFF"))
            binding.goMessage.setTextColor( Util.parseColor(styleInfo?.cpItemLetterButtonTextColor ?: "#FFFFFF"))
            // The reward count falls back to a grey, not to white like the other texts.
            binding.balloonCount.setTextColor( Util.parseColor(styleInfo?.cpItemRewardTextColor ?: "#84787E"))

            binding.itemIcon.loadImage(styleInfo?.cpItemRewardIcon)
        }

        binding.boyUserHead.loadImage(data.boyProfilePicture, options = ViewExtensions.avatarOptions())
        binding.girlUserHead.loadImage(data.girlProfilePicture, options = ViewExtensions.avatarOptions())
        binding.boyUserName.text = data.boyNickName
        binding.girlUserName.text = data.girlNickName
        // For example, a balloonCount of 12 is shown as "12个".
        binding.balloonCount.text = data.balloonCount.toString() + "个"
        // The message button is hidden while a call is in progress.
        binding.goMessage.visibility = if (T1v1CallManager.hasCallStatus()) View.GONE else View.VISIBLE

        // Listeners are replaced on every bind, so a recycled holder opens the current row's
        // memberId and not one from an earlier row.
        binding.goMessage.setDebouncedClickListener {
            ConversationActivity.startConversation(it.context, data.memberId, null)
        }
        binding.goDetails.setDebouncedClickListener {
            HDGQDetailActivity.launcher.start(it.context, data.memberId)
        }

    }


}
