/*
 * Inflates one banner row against the list parent without attaching it. On bind, it puts the
 * message's span-refreshed text into the row's text view.
 */
package app.push.overlay

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RewardBannerItemBinding

class PushMessageViewHolder(
    parent: ViewGroup,
    val viewBing: RewardBannerItemBinding = RewardBannerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false )
) : RecyclerView.ViewHolder(viewBing.root) {
    fun bind(data: PushMessage) {
        viewBing.itemContent.text = data.message.refreshSpans(viewBing.root.context, viewBing.itemContent)
    }
}
