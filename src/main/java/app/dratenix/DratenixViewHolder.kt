/*
 * Builds one list row for a DratenixInfo. bind shows the avatar with its head frame and a styled
 * name line. It also stores the item as the row tag, so the click listener set up once in init
 * reports whichever item was bound last.
 */
package app.dratenix

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.badge.BadgeRenderer
import app.ui.binding.ItemMessageDratenixBinding
import app.media.VipStyler
import app.span.BitmapSpan
import app.span.SpannableBuilder
import zyx.unico.sdk.bean.DratenixInfo
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener

class DratenixViewHolder(
    parent: ViewGroup,
    callback: (String, Any?) -> Unit,
    val binding: ItemMessageDratenixBinding = ItemMessageDratenixBinding.inflate(LayoutInflater.from(parent.context), parent, false)
): RecyclerView.ViewHolder(binding.root) {
    init {
        itemView.setDebouncedClickListener {
            val tag = itemView.tag
            callback("adapter_item_clicked", tag)
        }
    }

    fun bind(item: DratenixInfo) {
        // The tag is reset on every bind, so a recycled row reports its current item and not the
        // one it was created for.
        itemView.tag = item
        binding.avatar.bindAvatar(item.profilePicture, item.headframeUrl, Util.dpToPx(58))
        // A null vipFlag is treated as 0 for both the text colour here and the badge below.
        VipStyler.setVipTextColor(item.vipFlag ?: 0, binding.info)
        binding.info.text = SpannableBuilder().apply {
            append(Util.truncateText(item.nickName, 12))
            append(" ")
            VipStyler.appendVipBadge(this, item.vipFlag?: 0, itemView)
            // The real-person badge is added only when realPersonStatus is exactly 1, with its
            // placeholder text drawn through a BitmapSpan.
            if (item.realPersonStatus == 1) {
                appendSpan("[real]", BitmapSpan(itemView.context, BadgeRenderer.getRealPersonBitmap()))
                append(" ")
            }
        }
    }

}
