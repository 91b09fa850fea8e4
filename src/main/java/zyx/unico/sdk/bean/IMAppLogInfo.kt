/*
 * Log entry with a required type, where remark defaults to null.
 */
package zyx.unico.sdk.bean

data class IMAppLogInfo(
    val type: String,
    val remark: String? = null,
)
