package app.core

import android.net.Uri
import com.selrolix.requester.DNS
import zyx.unico.sdk.basic.OSSConfigLoader
import java.net.InetAddress

/**
 * 按远程配置做域名替换和解析（见 OSSConfigLoader 内置配置的 "工作原理" 与 "enable字段说明"）：
 * 请求的 host 在 apiHosts/assetsHosts 里时换成 requestApiHost/requestAssetsHost (enable >= 1)，
 * 解析这个 host 时改解析 resolveApiHost/resolveAssetsHost，把得到的 ip 绑定给它 (enable >= 2)。
 */
class HttpDnsResolver private constructor() : DNS {

    fun rewriteUrl(url: String): String {
        val config = OSSConfigLoader.config.value ?: return url
        if (config.enable < 1) return url
        val host = Uri.parse(url).host ?: return url
        val target = when (host) {
            in config.apiHosts -> config.requestApiHost
            in config.assetsHosts -> config.requestAssetsHost
            else -> return url
        }
        return url.replaceFirst(host, target)
    }

    override fun lookup(hostname: String): List<InetAddress> {
        val config = OSSConfigLoader.config.value
        val resolveHost = when {
            config == null || config.enable < 2 -> hostname
            hostname == config.requestApiHost -> config.resolveApiHost
            hostname == config.requestAssetsHost -> config.resolveAssetsHost
            else -> hostname
        }
        return InetAddress.getAllByName(resolveHost).toList()
    }

    companion object {
        val instance by lazy { HttpDnsResolver() }
    }
}
