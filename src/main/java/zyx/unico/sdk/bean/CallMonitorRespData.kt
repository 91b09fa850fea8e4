/*
 * Error code, message and title; all nullable, so each may be absent.
 */
package zyx.unico.sdk.bean

data class CallMonitorRespData(
    val errorCode: Int?,
    val errorMsg: String?,
    val errorTitle: String?,
)
