/*
 * One period option with price text, expiry and default-selection flag.
 */
package zyx.unico.sdk.bean

data class ProItemInfo(
    val defaultSelected: Int,
    val expireTime: Long,
    val periodDesc: String?,
    val configId: Int,
    val periodPrice: String?
)
