/*
 * Renders one RecyclerView list made of a header slot, then every label, then every conversation,
 * then a footer slot. Position 0 and the last position get view type 1 and a HeaderFooterHolder,
 * which fills itself with header or footer views when attached and empties itself when detached.
 * Every other position gets a ConversationViewHolder bound to either a label or a conversation.
 * Both data lists are read by index at bind time, so their sizes must still match what
 * getItemCount last reported.
 */
package app.conversation.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.conversation.UserInfoCache
import app.ui.binding.ConversationListItemBinding
import zyx.unico.sdk.sdk.rong.conversation.bean.Conversation
import zyx.unico.sdk.sdk.rong.conversation.bean.Label

/**
 * Adapter responsible for rendering labels, conversations, headers and footers.
 */
internal class ConversationAdapter(
    private val context: Context,
    private val labels: List<Label>,
    private val conversations: List<Conversation>,
    private val headerViews: List<View>,
    private val footerViews: List<View>,
    private val userInfoManager: UserInfoCache
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val inflater = LayoutInflater.from(context)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Shifts past the header slot. With 2 labels, position 3 gives 2, which is not below
        // labels.size, so conversations[0] is bound.
        val adjustedPosition = position - 1
        when (holder) {
            is ConversationViewHolder -> {
                val isLabel = adjustedPosition < labels.size
                val data = if (isLabel) {
                    labels[adjustedPosition]
                } else {
                    val index = adjustedPosition - labels.size
                    conversations[index]
                }
                holder.bind(data)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                HeaderFooterHolder(context, headerViews, footerViews)
            }

            else -> {
                ConversationListItemBinding.inflate(inflater, parent, false).let {
                    ConversationViewHolder(userInfoManager, it)
                }
            }
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        if (holder is HeaderFooterHolder) {
            holder.attachViews()
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        if (holder is HeaderFooterHolder) {
            holder.detachViews()
        }
    }

    /**
     * Counts two extra slots for the header and footer, even when both view lists are empty.
     */
    override fun getItemCount(): Int = labels.size + conversations.size + 2

    override fun getItemViewType(position: Int): Int = when {
        position == 0 || position == itemCount - 1 -> 1
        else -> 0
    }
}
