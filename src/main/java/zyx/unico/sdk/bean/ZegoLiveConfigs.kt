/*
 * Holds non-null capture height and width, bitrate and fps, with no app id or sign.
 */
package zyx.unico.sdk.bean

data class ZegoLiveConfigs(
    val zegoCaptureHeight: Int,
    val zegoCaptureWidth: Int,
    val zegoBitrate: Int,
    val zegoFps: Int,
)
