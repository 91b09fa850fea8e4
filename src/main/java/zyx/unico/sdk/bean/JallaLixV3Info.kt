/*
 * Wraps a single nullable nextPushTime, so a missing value stays distinct from zero.
 */
package zyx.unico.sdk.bean

data class JallaLixV3Info(
    val nextPushTime: Long?
)
