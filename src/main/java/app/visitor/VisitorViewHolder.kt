/*
 * Renders one visitor row from a MineVisitorInfo and passes clicks to its owner through callback.
 * bind stores the item in itemView.tag, and the click listener set up in init reads it back from
 * there. A click therefore carries whatever item was bound last. Entries with isHeadVague == 1
 * load a processed avatar URL, and their clicks show an SVIP prompt instead of reaching callback.
 */
package app.visitor

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.badge.TextEllipsizer
import app.core.ImageLoader
import image.ImageUrlProcessor
import app.media.TimeUtils
import app.media.VipStyler
import app.ui.binding.ItemMineVisitorBoySeeGirlBinding
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.bean.MineVisitorInfo
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage
import zyx.unico.sdk.tools.ViewExtensions

class VisitorViewHolder(
    parent: ViewGroup,
    private val callback: (String, Any?) -> Unit,
    private val binding: ItemMineVisitorBoySeeGirlBinding = ItemMineVisitorBoySeeGirlBinding.inflate(LayoutInflater.from(parent.context), parent, false),
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Set to the last gender drawable chosen by bindGenderAndAge.
     */
    private var genderIcon: Drawable? = null

    init {
        itemView.setDebouncedClickListener {
            // as? yields null when the tag is not a MineVisitorInfo; such a click skips the SVIP
            // check and still reaches callback.
            val item = itemView.tag as? MineVisitorInfo
            // Visitors with a blurred avatar are only viewable with SVIP.
            if (item?.isHeadVague == 1) {
                Util.showToast("查看更多访客信息，请开通SVIP")
                return@setDebouncedClickListener
            }
            // The event key and the raw tag are passed on, so the receiver gets the bound item
            // itself.
            callback("adapter_item_clicked", itemView.tag)
        }
    }

    fun bind(item: MineVisitorInfo) {
        itemView.tag = item
        item.profilePicture?.let { p ->
            if (item.isHeadVague == 1) {
                ImageLoader.currentProcessor.run {
                    // The blurred avatar URL comes from the current processor: 47dp by 47dp,
                    // width-height scaling, and 32 passed through as its fourth argument.
                    val url = process(p, Util.dpToPx(47), Util.dpToPx(47), 32, ImageUrlProcessor.ScaleType.BASED_ON_WIDTH_HEIGHT)
                    binding.avatar.loadImage(url, lifecycleOwner = ViewExtensions.sharedLifecycleOwner)
                }
            } else {
                binding.avatar.loadImage(p, Util.dpToPx(47), lifecycleOwner = ViewExtensions.sharedLifecycleOwner)
            }
        }
        // The width limit is screen width minus 255dp, or minus 285dp when vipFlag is nonzero.
        // Example: a 1080px screen where dpToPx(285) is 855 leaves 225px for the name.
        binding.nickname.text = TextEllipsizer.instance.ellipsize(Util.screenWidth - Util.dpToPx((if (item.vipFlag == 0) 0 else 30) + 255), item.nickName ?: "", binding.nickname.getPaint())
        VipStyler.instance.setVipIcon(item.vipFlag, binding.vipFlag)
        VipStyler.instance.setVipTextColor(item.vipFlag, binding.nickname)
        bindGenderAndAge(item)
        binding.provinceCity.isVisible = item.city.isNullOrEmpty().not()
        binding.jobValue.isVisible = item.job.isNullOrEmpty().not()
        binding.userAge.text = item.age.toString()
        binding.provinceCity.text = item.city
        binding.jobValue.text = item.job
        binding.time.text = TimeUtils.formatTimestampOrEmpty(item.viewTime)
        // Both badges show only for the value 1; any other value, such as the 2 written by
        // VisitorViewModel.markViewed, hides them.
        binding.mineVisitorSeeCountIv.isVisible = item.manyTimesViewFlag == 1
        binding.mineVisitorCloseFriend.isVisible = item.intimacyFriendFlag == 1
    }

    fun bindGenderAndAge(item: MineVisitorInfo) {
        // An age of 0 hides the age plate entirely.
        binding.userAge.isVisible = item.age != 0
        // gender 1 picks the boy icon and plate; every other value, unknown ones included, gets
        // the girl variants.
        val drawable = if (item.gender == 1) {
            // setCompoundDrawables draws with bounds already set on the drawable, so they are set
            // here to its minimum size.
            Util.findDrawable(R.mipmap.icon_boy)?.apply { setBounds(0, 0, minimumWidth, minimumHeight) }
        } else {
            Util.findDrawable(R.mipmap.icon_girl)?.apply { setBounds(0, 0, minimumWidth, minimumHeight) }
        }
        genderIcon = drawable
        binding.userAge.setCompoundDrawables(drawable, null, null, null)
        binding.userAge.setBackgroundResource(if (item.gender == 1) R.drawable.shape_boy_plate else R.drawable.shape_girl_plate)
        binding.userAge.text = item.age.toString()
    }
}
