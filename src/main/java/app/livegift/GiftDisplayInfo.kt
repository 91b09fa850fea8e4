/*
 * Describes one displayed live gift: its sender, optional receiver, gift, an id, and fade and
 * expiry times that stay 0 until resetTimers sets them 1.5 s and 10 s ahead.
 */
package app.livegift

import zyx.unico.sdk.bean.GiftListBean
import zyx.unico.sdk.main.live.message.LiveMessage

/**
 * The default id is lastMsgId; without it, sender 7, no receiver and gift 3 named Rose give
 * 7_null_3_Rose.
 */
class GiftDisplayInfo(
    val sender: LiveMessage.UserInfo,
    val receiver: LiveMessage.UserInfo?,
    val gift: GiftListBean,
    val id: String = gift.lastMsgId?.toString() 
        ?: "${sender.memberId}_${receiver?.memberId}_${gift.id}_${gift.giftName}",
) {
    var fadeAt: Long = 0L
    var expireAt: Long = 0L

    fun resetTimers() {
        fadeAt = System.currentTimeMillis() + 1500
        expireAt = System.currentTimeMillis() + 10000
    }
}
