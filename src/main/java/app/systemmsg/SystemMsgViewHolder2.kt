/*
 * Fills one image-style system message with a fixed launcher-icon avatar, a banner image, a title
 * and a release time. A debounced tap on the message content passes the link type, as a string,
 * and the whole item to the callback supplied by the adapter.
 */
package app.systemmsg

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.image.CornerRadius
import app.media.ImageHelper
import app.media.TimeUtils
import app.ui.binding.ItemSystemImgMsgBinding
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.bean.SystemMsgListBean
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage
import zyx.unico.sdk.tools.ViewExtensions.Companion.sharedLifecycleOwner

class SystemMsgViewHolder2(
    parent: ViewGroup,
    private val callback: Function2<String, Any, Unit>,
    val binding: ItemSystemImgMsgBinding = ItemSystemImgMsgBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    )
) : RecyclerView.ViewHolder(binding.root) {
    @SuppressLint("SetTextI18n")
    fun bind(item: SystemMsgListBean.SystemMsgItem) {
        itemView.tag = item
        binding.avatar.loadImage(
            R.mipmap.ic_launcher,
            lifecycleOwner = sharedLifecycleOwner
        )
        // The banner is requested at 242 by 120 dp converted to pixels. The placeholder shape
        // shows until it loads, and only the top corners are rounded, by 5 dp.
        binding.tvMsgImg.loadImage(
            item.backgroundUrl,
            ImageHelper.dpToPx(242),
            ImageHelper.dpToPx(120),
            placeholder = R.drawable.shape_f2f3fe_6,
            transformation = CornerRadius(Util.dpToPx(5), 0, CornerRadius.Position.TOP)
        )
        binding.tvMsgTitle.text = item.msgTitle
        binding.tvReleaseTime.text = TimeUtils.formatFullDateTime(item.releaseTime)
        binding.msgContent.setDebouncedClickListener {
            val url = item.linkUrl
            // A message with a null or empty link URL ignores taps. The callback receives linkType
            // and the item, not the URL string.
            if (url.isNullOrEmpty()) return@setDebouncedClickListener
            callback.invoke(item.linkType.toString(), item)
        }
    }
}
