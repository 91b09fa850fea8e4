/*
 * Shows one system notice row. The message text is limited in width and filled from the message's
 * description, and a click reports the bound message to the adapter's callback.
 */
package app.livechat

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TpTipMessageBinding
import zyx.unico.sdk.main.live.message.LiveMessage
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener

/**
 * 提示消息 [RecyclerView.ViewHolder]。
 *
 * 渲染礼物、申请上麦、禁言、踢出等系统通知类消息，
 * 消息内容只展示提示文本。
 *
 * @param parent   [RecyclerView] 父容器。
 * @param callback 点击事件回调。
 * @param binding  [TpTipMessageBinding] 实例，可从外部注入。
 */
class NoticeMessageHolder(val parent: ViewGroup, private val callback: (String, Any?) -> Unit, val binding: TpTipMessageBinding = TpTipMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root) {

    init {
        // The text may use the screen width minus 120dp of margin.
        val messageTextMaxWidth = Util.screenWidth - Util.dpToPx(120)
        binding.textC.maxWidth = messageTextMaxWidth

        // 设置点击事件
        itemView.setDebouncedClickListener {
            callback("adapter_item_clicked", itemView.tag)
        }
    }

    /**
     * 绑定消息数据到视图。
     *
     * 设置 TextView 为消息描述文本（为空时保留原内容）。
     *
     * @param data 系统通知消息数据。
     */
    fun bind(data: LiveMessage) {
        // The tag is set first so the click listener reports the message this row currently shows;
        // before any bind it is null.
        itemView.tag = data
        data.createDescription(binding.textC.context, binding.textC)?.let { binding.textC.text = it }
    }
}
