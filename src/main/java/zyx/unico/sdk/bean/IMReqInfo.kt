/*
 * Mutable request envelope of channel, payload and method, all of them nullable.
 */
package zyx.unico.sdk.bean

data class IMReqInfo(
    var channel: String? = null,
    var data: IMReqDataInfo? = null,
    var method: String? = null
)
