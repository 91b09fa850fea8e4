/*
 * Red packet rain data with nullable fields; expireTime is 0 when not passed.
 */
package zyx.unico.sdk.bean.hd.double11

data class RedPacketRainInfo(
    val redPacketLevel: Int?,
    val redBagRecordId: Int?,
    val expireTime: Long? = 0L
)
