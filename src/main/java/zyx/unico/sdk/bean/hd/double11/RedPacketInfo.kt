/*
 * Holds a red packet's icon and description; Java serialization can write it whole.
 */
package zyx.unico.sdk.bean.hd.double11

import java.io.Serializable

data class RedPacketInfo(
    val radPackIcon: String,
    val redPackDesc: String,
): Serializable
