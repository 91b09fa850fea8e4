/*
 * Shows a game tip in chat. The message description is rendered as HTML, with inline images sized
 * 15dp by 15dp through TextImageGetter. The background is chosen from the message's gameType.
 */
package app.ui.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.live.message.GameMessage
import app.media.TextImageGetter
import androidx.core.text.HtmlCompat
import app.ui.binding.ChatTipMessageBinding
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.tools.Util

/**
 * 游戏提示
 */
class GameTipHolder(
    val parent: ViewGroup,
    val callback: (eventName: String, eventValue: Any?) -> Unit,
    val binding: ChatTipMessageBinding = ChatTipMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: GameMessage) {
        itemView.tag = data
        // When createDescription returns null, the text from the previously bound message stays in
        // place.
        data.createDescription(binding.textC.context, binding.textC)?.let { text ->
            binding.textC.text = HtmlCompat.fromHtml(text.toString(), 63, TextImageGetter(binding.textC, Util.dpToPx(15), Util.dpToPx(15)), null)
        }
        //设置背景
        when (data.gameType) {
            "1" -> binding.paddingWrapLayout.setBackgroundResource(R.mipmap.game_center_tip_bg_zp)
            "2" -> binding.paddingWrapLayout.setBackgroundResource(R.mipmap.game_center_tip_bg_egg)
            else -> binding.paddingWrapLayout.setBackgroundResource(R.mipmap.game_center_tip_bg_wk)
        }
    }
}
