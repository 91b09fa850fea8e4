/*
 * Binds one system message into the title-style row, showing the app icon avatar, title, release
 * time and body text. A debounced tap on the message area passes the link type and the item to the
 * callback given at construction.
 */
package app.systemmsg

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.media.TextFormatter
import app.media.TimeUtils
import app.ui.binding.ItemSystemNormalMsgBinding
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.bean.SystemMsgListBean
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions

class SystemMsgTitleViewHolder(
    parent: ViewGroup,
    private val callback: (String, Any)-> Unit,
    val binding: ItemSystemNormalMsgBinding = ItemSystemNormalMsgBinding.inflate(LayoutInflater.from(parent.context), parent, false)
): RecyclerView.ViewHolder(binding.root) {

    @SuppressLint("SetTextI18n")
    fun bind(item: SystemMsgListBean.SystemMsgItem) {
        // The row's tag holds the bound item and is replaced on every rebind.
        itemView.tag = item

        with(ViewExtensions) {
            binding.avatar.loadImage(R.mipmap.ic_launcher, options = avatarOptions())
        }
        binding.title.text = item.msgTitle
        binding.releaseTime.text = TimeUtils.formatFullDateTime(item.releaseTime)
        if (item.paoDaoExtraDto != null) {
            // When paoDaoExtraDto is present, it takes priority over msgContent and is rendered by
            // TextFormatter with colour #333333 and 15 dp converted to pixels.
            binding.content.text = TextFormatter.buildText(item.paoDaoExtraDto!!, binding.content, "#333333", Util.dpToPx(15))
        } else {
            binding.content.text = item.msgContent
        }
        with(ViewExtensions) {
            binding.msgContent.setDebouncedClickListener {
                // Taps do nothing when linkUrl is null or empty; otherwise a null linkType reaches
                // the callback as the text "null".
                if (item.linkUrl.isNullOrEmpty()) return@setDebouncedClickListener
                callback.invoke("${item.linkType}", item)
            }
        }
    }
}
