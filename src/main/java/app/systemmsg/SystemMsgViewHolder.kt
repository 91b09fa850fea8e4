/*
 * Binds one system message into the button-style row, which works like the title row but has no
 * title. It shows the app icon avatar, release time, and body text from paoDaoExtraDto when
 * present or msgContent otherwise.
 */
package app.systemmsg

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.media.TextFormatter
import app.media.TimeUtils
import app.ui.binding.SystemBtnMsgItemBinding
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.bean.SystemMsgListBean
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions

class SystemMsgViewHolder(
    parent: ViewGroup,
    private val callback: (String, Any)-> Unit,
    val binding: SystemBtnMsgItemBinding = SystemBtnMsgItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
): RecyclerView.ViewHolder(binding.root) {

    @SuppressLint("SetTextI18n")
    fun bind(item: SystemMsgListBean.SystemMsgItem) {
        // Keeps the bound item on the row view as its tag.
        itemView.tag = item

        with(ViewExtensions) {
            binding.avatar.loadImage(R.mipmap.ic_launcher, options = avatarOptions())
        }
        binding.tvReleaseTime.text = TimeUtils.formatFullDateTime(item.releaseTime)
        if (item.paoDaoExtraDto != null) {
            binding.tvMsgContent.text = TextFormatter.buildText(item.paoDaoExtraDto!!, binding.tvMsgContent, "#333333", Util.dpToPx(15))
        } else {
            binding.tvMsgContent.text = item.msgContent
        }
        with(ViewExtensions) {
            // Unlike the title row, every tap reports the link type and item, even when linkUrl is
            // empty.
            binding.msgContent.setDebouncedClickListener {
                callback.invoke("${item.linkType}", item)
            }
        }
    }
}
