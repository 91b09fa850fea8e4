/*
 * bind stores the message in itemView.tag and fills the views. The click listener, set once in
 * init, reads the tag at click time, so a recycled holder reports the message bound last.
 */
package app.livechat

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TpJoinMessageItemBinding
import zyx.unico.sdk.main.live.message.LiveMessage
import zyx.unico.sdk.tools.ViewExtensions.Companion.circleCrop
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener

/**
 * 进房消息 [RecyclerView.ViewHolder]：进房者头像和进房提示文本。点击回调 "adapter_item_clicked"，
 * 参数为当前消息。
 */
class EnterRoomMessageHolder(val parent: ViewGroup, private val callback: (String, Any?) -> Unit, val binding: TpJoinMessageItemBinding = TpJoinMessageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root) {

    init {
        itemView.setDebouncedClickListener {
            callback("adapter_item_clicked", itemView.tag)
        }
    }

    fun bind(data: LiveMessage) {
        itemView.tag = data
        // When sender is null, a null avatar is passed to loadImage.
        binding.avatar.loadImage(data.sender?.avatar, transformation = circleCrop())
        // The text is set only when createDescription returns non-null; otherwise contentText is
        // left as it is.
        data.createDescription(binding.contentText.context, binding.contentText)?.let { binding.contentText.text = it }
    }
}
