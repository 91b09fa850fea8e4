/*
 * Shows one live chat message with a preview line, a description line, a round 22dp sender avatar
 * and a host badge.
 */
package app.ui.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.GameChatMessageBinding
import zyx.unico.sdk.main.live.message.LiveMessage
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage
import zyx.unico.sdk.tools.ViewExtensions

class LiveMessageHolder(
    val parent: ViewGroup,
    val callback: (eventName: String, eventValue: Any?) -> Unit,
    val binding: GameChatMessageBinding = GameChatMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // Computed once per holder: screen width minus 148dp. For example, at 1080px and 3x
        // density that is 1080 - 444 = 636px for both lines.
        val w = Util.screenWidth - Util.dpToPx(148)
        binding.textA.maxWidth = w
        binding.textB.maxWidth = w
    }

    fun bind(data: LiveMessage) {
        itemView.tag = data
        // A null result leaves the text from the previous bind, as does the description line
        // below.
        data.createPreviewText(binding.textA.context, binding.textA)?.let { binding.textA.text = it }
        data.createDescription(binding.textB.context, binding.textB)?.let { binding.textB.text = it }
        binding.avatar.loadImage(source = data.sender?.avatar,
            width = Util.dpToPx(22),
            transformation = ViewExtensions.circleCrop())
        // The badge shows only when roomRole is exactly 1; a null sender hides it.
        binding.isHost.visibility = if (data.sender?.roomRole == 1) View.VISIBLE else View.GONE
    }
}
