/*
 * Holds nullable capture height and width, bitrate, fps, app id and sign values.
 */
package zyx.unico.sdk.bean

data class ZegoConfigsInfo(
    val zegoCaptureHeight: Int?,
    val zegoCaptureWidth: Int?,
    val zegoBitrate: Int?,
    val zegoFps: Int?,
    val zegoAppIdStr: Long?,
    val zegoSignStr: String?,
)
