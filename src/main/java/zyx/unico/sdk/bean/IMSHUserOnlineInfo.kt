/*
 * Plain holder of nullable display text, a background URL and two Long times.
 */
package zyx.unico.sdk.bean

class IMSHUserOnlineInfo(
    val contentText: String?,
    val backgroundUrl: String?,
    val remindShowTime: Long?,
    val serverTime: Long?
)
