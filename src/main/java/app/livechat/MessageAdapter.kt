/*
 * Keeps the live room chat list. addMessage filters incoming messages and collapses gift messages
 * that share a lastMsgId into the one with the highest total. It appends the rest and trims the
 * oldest once the list passes 100. messages is the single source for item count, view types and
 * binding, while giftMessages mirrors the gift entries in it so the dedup search scans only gifts.
 * Removals update both lists, and each change is reported with a matching notifyItem call.
 */
package app.livechat

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.list.StateListAdapter
import app.live.message.ApplyMicMessage
import app.live.message.BanMessage
import app.live.message.EnterRoomMessage
import app.live.message.GiftMessage
import app.live.message.KickMemberMessage
import app.live.message.RichTextMessage
import app.live.message.RoomAdminRemovedMessage
import app.live.message.RoomAdminSetMessage
import app.live.message.TipMessage
import zyx.unico.sdk.main.live.message.LiveMessage

/**
 * 聊天消息列表适配器。
 *
 * 支持多种 ViewType（普通消息、进房消息、提示消息），
 * 维护固定大小的消息列表（最大 100 条），并提供礼物消息的
 * 自动去重和数量更新逻辑。
 */
class MessageAdapter : StateListAdapter() {

    /** 当前显示的消息列表。 */
    val messages: MutableList<LiveMessage> = ArrayList()

    /** 礼物消息子集，用于去重。 */
    val giftMessages: MutableList<GiftMessage> = ArrayList()

    /** 消息列表最大容量，超出时移除最早消息。 */
    private val maxSize = 100

    /**
     * 根据消息类型返回 ViewType。
     *
     * @param position 消息索引。
     * @return ViewType：1=普通文本, 2=进房消息, 3=系统通知。
     */
    override fun getItemViewType(position: Int): Int {
        // Gift, tip, kick, ban and apply-mic messages share the notice layout (3), room entries
        // use 2, and everything else, including RichTextMessage, uses the text layout (1).
        return when (messages[position]) {
            is TipMessage, is KickMemberMessage, is BanMessage, is ApplyMicMessage, is GiftMessage -> 3
            is EnterRoomMessage -> 2
            else -> 1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any type other than 2 or 3 falls back to TextMessageHolder.
        return when (viewType) {
            2 -> EnterRoomMessageHolder(parent, itemClickAction)
            3 -> NoticeMessageHolder(parent, itemClickAction)
            else -> TextMessageHolder(parent, itemClickAction)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TextMessageHolder -> holder.bind(messages[position])
            is EnterRoomMessageHolder -> holder.bind(messages[position])
            is NoticeMessageHolder -> holder.bind(messages[position])
        }
    }

    /**
     * 添加新消息。
     *
     * 过滤不支持的消息类型，管理礼物消息数量更新/去重，
     * 维持消息列表不超过 [maxSize] 条。
     *
     * @param data 新接收的消息。
     */
    fun addMessage(data: LiveMessage) {
        // 过滤不支持的消息类型
        if (!(data is RichTextMessage || data is EnterRoomMessage || data is GiftMessage || data is TipMessage || data is BanMessage || data is KickMemberMessage || data is ApplyMicMessage)) {
            // Only the seven listed types get through; the next check also drops admin set and
            // removed messages.
            return
        } else if (data is RoomAdminSetMessage || data is RoomAdminRemovedMessage) {
            return
        }

        // 对礼物消息做"同一轮连刷只保留最新"
        if (data is GiftMessage) {
            // 找同 lastMsgId 的"最新一条"
            val old = giftMessages.findLast {
                it.gift.lastMsgId == data.gift.lastMsgId
            }
            if (old != null) {
                // An equal or smaller total adds nothing new: with an old total of 8, a new total
                // of 8 is dropped and a new total of 10 replaces it.
                if (old.gift.totalGiftAmount >= data.gift.totalGiftAmount) {
                    // 比当前旧 → 丢弃
                    return
                } else {
                    // 比当前新 → 替换旧的
                    val idx = messages.indexOf(old)
                    if (idx >= 0) {
                        messages.remove(old)
                        giftMessages.remove(old)
                        // The old row is removed before the new one is appended, so a refreshed
                        // gift moves to the end of the list and the size stays the same.
                        notifyItemRemoved(idx)
                    }
                }
            }
            giftMessages.add(data)
        }

        messages.add(data)
        notifyItemInserted(messages.size - 1)

        // 保持最多100条消息
        if (messages.size > maxSize) {
            // Each call adds at most one message, so removing one restores the cap: 101 becomes
            // 100.
            val removed = messages.removeAt(0)
            if (removed is GiftMessage) giftMessages.remove(removed)
            notifyItemRemoved(0)
        }
    }

    /**
     * 清空所有消息。
     */
    fun clearMessages() {
        // Read before clearing, since itemCount comes from messages.size and would be 0
        // afterwards.
        val size = itemCount
        messages.clear()
        giftMessages.clear()
        notifyItemRangeRemoved(0, size)
    }

    override fun getItemCount(): Int = messages.size
}
