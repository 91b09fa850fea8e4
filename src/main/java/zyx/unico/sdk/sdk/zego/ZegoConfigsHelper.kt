/*
 * Caches the server's RTC configuration in one field and derives the app id, sign and capture
 * settings from it on every read. requestConfigs replaces the cache only on success, so a failed
 * request leaves the earlier values or the defaults in place.
 */
package zyx.unico.sdk.sdk.zego

import app.api.RequestHolder
import app.api.empty
import zyx.unico.sdk.bean.ZegoConfigsInfo
import zyx.unico.sdk.bean.ZegoLiveConfigs

/**
 * The RTC account and capture settings the server hands out. Until requestConfigs has answered,
 * the app id is 0, the sign is empty and capture runs at 360x640, 15 fps, 600 kbps.
 */
object ZegoConfigsHelper {
    /**
     * Volatile so that a value written by the request callback is seen by reads on other threads.
     */
    @Volatile
    private var info: ZegoConfigsInfo? = null

    val appId: Long
        get() = info?.zegoAppIdStr ?: 0L

    val appKey: String
        get() = info?.zegoSignStr ?: ""

    val zegoLiveConfigs: ZegoLiveConfigs
        get() = info.let {
            ZegoLiveConfigs(
                zegoCaptureHeight = it?.zegoCaptureHeight ?: 640,
                zegoCaptureWidth = it?.zegoCaptureWidth ?: 360,
                zegoBitrate = it?.zegoBitrate ?: 600,
                zegoFps = it?.zegoFps ?: 15,
            )
        }

    fun requestConfigs() {
        empty().call("getZegoConfigs", object : RequestHolder<ZegoConfigsInfo>() {
            override fun onSuccess(t: ZegoConfigsInfo) {
                info = t
            }
        })
    }
}
