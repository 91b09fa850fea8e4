/*
 * Binds one chat message into a text row. It tags the row with the message and sets the text from
 * the message's createContent. It then picks the styling: a remote nine-patch bubble for text
 * messages that have a bubble URL, or a drawable background with fixed padding and margins.
 */
package pa.chat

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import app.media.NinePatchLoader
import app.message2.BaseMessage
import app.message2.TextMessage2
import app.ui.binding.ItemT1v1ChatMessageBinding
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.tools.Util

class ChatTextHolder(parent: ViewGroup, private val binding: ItemT1v1ChatMessageBinding = ItemT1v1ChatMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false)): RecyclerView.ViewHolder(binding.root) {

    fun bind(data: BaseMessage) {
        itemView.tag = data
        // 构建文本内容
        val content = data.createContent(binding.text.context, binding.text)
        // The text is replaced only when createContent returns a non-null value.
        content?.also {
            binding.text.text = it
        }
        // 设置背景
        if (data is TextMessage2 && data.bubbleUrl.isNotEmpty()) {
            binding.text.setPadding(Util.dpToPx(0), Util.dpToPx(0), Util.dpToPx(0), Util.dpToPx(0))
            // The cast requires the text view's layout params to be RelativeLayout params; only
            // the left and right margins change.
            binding.text.layoutParams = (binding.text.layoutParams as RelativeLayout.LayoutParams).also {
                it.setMargins(0, it.topMargin, 0, it.bottomMargin)
            }
            NinePatchLoader.displayNinePatchBackground(data.bubbleUrl, binding.text)
        }
        else {
            binding.text.setPadding(Util.dpToPx(6), Util.dpToPx(2), Util.dpToPx(6), Util.dpToPx(2))
            binding.text.layoutParams = (binding.text.layoutParams as RelativeLayout.LayoutParams).also {
                it.setMargins(Util.dpToPx(6), it.topMargin, Util.dpToPx(6), it.bottomMargin)
            }
            binding.text.setBackgroundResource(R.drawable.shape_live_chat_text_bg)
        }
    }

}
