/*
 * Upload failure exception whose default values read the proxy and VPN state from AntiFraud when
 * it is constructed.
 */
package zyx.unico.sdk.basic.exceptions

import app.media.AntiFraud
import cn.ucloud.ufile.bean.UfileErrorBean
import cn.ucloud.ufile.api.ApiError

class UFileUploadFailureException(
    val error: ApiError?,
    val response: UfileErrorBean?,
    val isWifiProxy: Boolean = AntiFraud.instance.isProxyEnabled(),
    val isVpnUsed: Boolean = AntiFraud.instance.isVpnActive(),
    val info: String = "isWifiProxy $isWifiProxy isVpnUsed $isVpnUsed $error $response"
): RuntimeException(info)
