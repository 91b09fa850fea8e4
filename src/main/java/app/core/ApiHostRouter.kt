/*
 * Chooses the backend API base URL and builds web page addresses for the app. An environment
 * number picks the URL. It is stored in a preference but honoured only in a debuggable process.
 * The URL comes first from the remotely loaded OSS config. When that config is missing or gives an
 * empty URL, it comes from a matching built-in table. Page URLs are formed by appending a hash
 * route to the configured H5 host.
 */
package app.core

import android.content.pm.ApplicationInfo
import app.media.AppConfig
import core.apkchannel.ChannelInfo
import zyx.unico.sdk.basic.App
import zyx.unico.sdk.basic.OSSConfigLoader
import zyx.unico.sdk.tools.Util

object ApiHostRouter {

    /**
     * Returns the object itself, so callers can use either ApiHostRouter or
     * ApiHostRouter.instance.
     */
    val instance get() = this
    private val channelName: String? = ChannelInfo.channel

    private val isSandbox: Boolean
        get() = false


    /** 0 selects production; negative values select test environments and are only read in debug mode. */
    var environment: Int
        get() = if (isDebug) Util.readIntPref("environment", -1) else 0
        set(value) {
            // Written even in a release build, but there the getter ignores the stored value and
            // keeps returning 0.
            Util.writePref("environment", value)
        }

    /**
     * True only in a debuggable process, so a release build always reads environment 0 and selects
     * production.
     */
    private val isDebug: Boolean
        get() = App.getInstance().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    private val fileProviderAuthority = "${App.getInstance().packageName}.fileprovider"

    val channel: String? get() = channelName

    fun getApiBaseUrl(): String {
        var url: String? = null
        val httpDNS = OSSConfigLoader.config.value
        if (httpDNS != null) {
            // Example: a debuggable build with no stored value reads -1, falls to else and uses
            // apiTest.
            url = when (environment) {
                0 -> httpDNS.apiPro
                -2 -> httpDNS.apiTestout
                -3 -> httpDNS.apiPre
                -4 -> Util.readStringPref("environment_ip", "environment_ip") ?: ""
                -5 -> "http://10.70.14.238:8082/"
                -6 -> "http://10.6.3.220:8082/"
                -7 -> "http://172.30.3.220:8082/"
                else -> httpDNS.apiTest
            }
        }
        // A null config or an empty entry, including an empty -4 preference, leads to the built-in
        // table below.
        if (!url.isNullOrEmpty()) {
            Util.logDebug("return routing from remote: $url")
        } else {
            Util.logDebug("return routing from local default")
            url = when (environment) {
                0 -> "https://api.service.example/"
                -2 -> "http://apitest.service.example:9090/"
                -3 -> "http://pre-api.service.example/"
                -4 -> Util.readStringPref("environment_ip", "environment_ip") ?: ""
                -5 -> "http://10.70.14.238:8082/"
                -6 -> "http://10.6.3.220:8082/"
                -7 -> "http://172.30.3.220:8082/"
                else -> "http://test-api.service.example/"
            }
        }
        // Non-null here because every branch of the fallback table yields a string.
        return url!!
    }

    /**
     * Each page URL is the H5 host plus a hash route, and the host is read again on every call.
     */
    fun getPrivacyAgreementUrl(): String = "${AppConfig.instance.h5ActivityHost}#/privacyAgreement"

    fun getHelpFeedbackUrl(): String = "${AppConfig.instance.h5ActivityHost}#/helpFeedback"

    fun getRechargeAgreementUrl(): String = "${AppConfig.instance.h5ActivityHost}#/rechargeAgreement"

    fun getVipServiceUrl(): String = "${AppConfig.instance.h5ActivityHost}#/vipService"

    fun getVipLevelUrl(): String = "${AppConfig.instance.h5ActivityHost}#/viplevel"

    fun getUserLevelUrl(): String = "${AppConfig.instance.h5ActivityHost}#/userLevel"

    fun getHeartRateUrl(): String = "${AppConfig.instance.h5ActivityHost}#/heartRate"

    fun getWebBaseUrl() = AppConfig.instance.h5ActivityHost

    fun getPlatformConventionUrl(): String = "${AppConfig.instance.h5ActivityHost}#/platformConvention"

    fun getSweetTreasureChestUrl(): String = "${AppConfig.instance.h5ActivityHost}#/sweetTreasureChest"

    fun getIsSandbox(): Boolean = isSandbox

    fun getIsDebug(): Boolean = isDebug

    fun getFileProviderAuthority(): String = fileProviderAuthority

    /**cp排行榜*/
    fun getCpRankingUrl(): String = "${getWebBaseUrl()}#/cpRanking"

    /**音视频约会*/
    fun getSpeedDatingUrl(): String = "${getWebBaseUrl()}#/speedDating"


}
