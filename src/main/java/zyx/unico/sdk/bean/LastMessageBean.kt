/*
 * Message summary where releaseTime must be given, while the mutable text and read fields default
 * to null.
 */
package zyx.unico.sdk.bean

data class LastMessageBean(
    var isRead: Int? = null,
    var wechatReadStatus: Int? = null,
    var msgContent: String? = null,
    var msgTitle: String? = null,
    val releaseTime: Long
)
