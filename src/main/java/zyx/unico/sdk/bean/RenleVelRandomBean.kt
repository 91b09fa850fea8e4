/*
 * Wraps one non-null randomContent string, the payload type of RenleVelRandomBeanResp.
 */
package zyx.unico.sdk.bean

data class RenleVelRandomBean(
    val randomContent: String,
)
