package gift.feed

import java.util.Comparator
import zyx.unico.sdk.bean.GiftListBean
import zyx.unico.sdk.bean.UserInfo

class GiftRecord(val sender: UserInfo, var gift: GiftListBean, var amount: Int) {

    /**
     * Unique identifier for a gift record:
     * - If the gift carries a lastMsgId, use it.
     * - Otherwise, combine senderId + giftId + giftName as a fallback.
     */
    val key: String get() {
        return if (gift.lastMsgId != null) gift.lastMsgId!!.toString()
        else "${sender.id}_${gift.id}_${gift.giftName}"
    }

    /**
     * Timestamp when this record was last updated (inserted or merged).
     * Lifetime calculation is based on this field.
     */
    var updatedAt: Long = 0L

    /**
     * A record stays 10 s from its last touch or merge. Until one happens, updatedAt is 0, so
     * expiresAt is 10000.
     */
    val lifetime: Long get() = 10000L

    val expiresAt: Long get() = updatedAt + lifetime

    fun mergeWith(data: GiftRecord) {
        if (data.key != key) return
        // With a message id, the server total replaces the count. Without one, counts add up, e.g.
        // 3 then 2 gives 5.
        if (gift.lastMsgId != null) {
            amount = data.gift.totalGiftAmount
        } else {
            amount += data.amount
        }
        gift.luckGitAwardDiamond = data.gift.luckGitAwardDiamond
        updatedAt = System.currentTimeMillis()
    }

    fun touch() {
        updatedAt = System.currentTimeMillis()
    }

    override fun toString(): String {
        return "[id:${key}][amount:${amount}][death:${(expiresAt - System.currentTimeMillis()) / 1000}]"
    }

    companion object {
        private val comparatorProvider = lazy {
            // Orders by expiresAt ascending, earliest first.
            Comparator<GiftRecord> { first: GiftRecord, second: GiftRecord ->
                first.expiresAt.compareTo(second.expiresAt)
            }
        }
        val comparator get() = comparatorProvider.value
    }
}
