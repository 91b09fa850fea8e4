/*
 * Mutable request payload made of a local flag, an optional sender and string extras.
 */
package zyx.unico.sdk.bean

data class IMReqDataInfo(
    var local: Boolean = false,
    var user: IMReqUserInfo? = null,
    var extras: Map<String, String>? = null
)
