/*
 * Binds one tip message to its row, storing it in the item tag so the click listener created once
 * reports the message currently shown. No tap is reported before the first bind.
 */
package app.syvilix

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.media.TimeUtils
import app.ui.binding.DynamicTipsViewholderBinding
import zyx.unico.sdk.bean.DynamicMessageDto
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener

/**
 * Tip row of the dynamic reminder list (type 2): the tip text, its time and the post cover. A tap
 * reports "adapter_item_clicked" with the bound message.
 */
internal class DynamicTipViewHolder(parent: ViewGroup, val callback: (String, Any) -> Unit, private val binding: DynamicTipsViewholderBinding = DynamicTipsViewholderBinding.inflate(LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root) {

    init {
        itemView.setDebouncedClickListener {
            (itemView.tag as? DynamicMessageDto)?.let { callback("adapter_item_clicked", it) }
        }
    }

    fun bind(item: DynamicMessageDto) {
        itemView.tag = item
        binding.itemContent.text = item.content
        // The creation time is shown with date, hours, minutes and seconds.
        binding.itemTime.text = TimeUtils.formatDateTime(item.createTime, "yyyy-MM-dd HH:mm:ss")
        // Tip rows hide the play icon and mask on every bind, so a reused row never keeps them.
        binding.picIvPlay.visibility = View.GONE
        binding.picIvMask.visibility = View.GONE
        // The cover card is hidden for a null or empty url, and the image load still runs with
        // that url.
        binding.picCardView.visibility = if (item.imgUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.picIv.loadImage(item.imgUrl, Util.dpToPx(43))
    }
}
