/*
 * Shows chat messages from a list kept in the companion object, so every adapter instance reads
 * the same messages. Creating an adapter registers it as the current one. addMessage appends to
 * the shared list and notifies that adapter. clearMessages empties the list, refreshes the adapter
 * and unregisters it on the main thread. Each row is a ChatTextHolder bound to the message at its
 * position.
 */
package pa.chat

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.list.StateListAdapter
import app.message2.BaseMessage
import app.message2.TopTipMessage
import zyx.unico.sdk.tools.Util

@SuppressLint("NotifyDataSetChanged")
class ChatMessageAdapter: StateListAdapter() {

    init {
        instance = this
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatTextHolder {
        return ChatTextHolder(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ChatTextHolder) {
            holder.bind(messages[position])
        }
    }

    override fun getItemCount() = messages.size

    companion object ChatMessageStore {
        private var instance: ChatMessageAdapter? = null
        private val messages: MutableList<BaseMessage> = mutableListOf()

        fun getMessageList(): MutableList<BaseMessage> {
            return messages
        }

        fun getAdapter(): ChatMessageAdapter? {
            return instance
        }

        fun setAdapter(value: ChatMessageAdapter?) {
            instance = value
        }

        fun addMessage(data: BaseMessage) {
            // Only one TopTipMessage is kept: a later one is not added, and the adapter is fully
            // refreshed instead.
            if (data is TopTipMessage) {
                val existingMessage = getMessageList().find { it is TopTipMessage }
                if (existingMessage != null) {
                    getAdapter()?.notifyDataSetChanged()
                    return
                }
            }
            getMessageList().add(data)
            getAdapter()?.notifyItemInserted(getMessageList().size - 1)
            // Caps the list at 100 by dropping the oldest entry after the insert; for example, the
            // 101st add removes index 0, leaving 100 messages.
            if (getMessageList().size > 100) {
                val item = getMessageList()[0]
                getMessageList().remove(item)
                getAdapter()?.notifyItemRemoved(0)
            }
        }

        fun clearMessages() {
            Util.runOnMainThread {
                getMessageList().clear()
                getAdapter()?.notifyDataSetChanged()
                setAdapter(null)
            }
        }

    }

}
