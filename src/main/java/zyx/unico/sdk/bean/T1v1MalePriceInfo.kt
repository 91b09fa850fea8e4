/*
 * Holds three required Int values; only videoTicketAmount may be null.
 */
package zyx.unico.sdk.bean

data class T1v1MalePriceInfo(
    val onlineNumber: Int,
    val videoPrice: Int,
    val voicePrice: Int,
    val videoTicketAmount: Int?,
)
