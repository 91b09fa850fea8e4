/*
 * Publishes an HttpDNS host configuration through the config LiveData, either downloaded as JSON
 * or, once retries run out, parsed from a built-in JSON string. fetchConfig with a positive count
 * starts a background thread that fetches and posts the remote config, and a failure handed to
 * ConfigRetryHandler calls fetchConfig again with one retry fewer. For example, fetchConfig(2)
 * tries the remote config; after one failure it tries again with 1, and after a second failure it
 * posts the built-in config with 0.
 */
package zyx.unico.sdk.basic

import androidx.lifecycle.MutableLiveData
import com.google.gson.GsonBuilder
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import zyx.unico.sdk.tools.Util
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL

object OSSConfigLoader {

    /**
     * Filled only through postValue, so the background fetch threads can update it; observers see
     * the latest posted value on the main thread.
     */
    val config = MutableLiveData<HttpDNSConfig>()

    /**
     * Each field maps to the JSON key of the same name. Gson ignores JSON keys that have no
     * matching field, such as the descriptive entries in the built-in config.
     */
    data class HttpDNSConfig(
        @SerializedName("apiHosts")
        val apiHosts: List<String>,
        @SerializedName("assetsHosts")
        val assetsHosts: List<String>,
        @SerializedName("enable")
        val enable: Int,
        @SerializedName("requestApiHost")
        val requestApiHost: String,
        @SerializedName("requestAssetsHost")
        val requestAssetsHost: String,
        @SerializedName("resolveApiHost")
        val resolveApiHost: String,
        @SerializedName("resolveAssetsHost")
        val resolveAssetsHost: String,
        @SerializedName("serverURL")
        val serverURL: String,
        @SerializedName("apiPro")
        val apiPro: String,
        @SerializedName("apiPre")
        val apiPre: String,
        @SerializedName("apiTestout")
        val apiTestout: String,
        @SerializedName("apiTest")
        val apiTest: String
    )

    // Once no retries are left, the built-in config is used instead of the remote one
    fun fetchConfig(retry: Int) {
        val responseAdapter = GsonBuilder().create()
        if (retry == 0) {
            config.postValue(responseAdapter.fromJson("""{
        "enable":-1,
        "serverURL":"https://180.76.76.200/v4/resolve",
        "apiHosts":[
            "api.primary.example"
        ],
        "assetsHosts":[
            "static.primary.example"
        ],
        "resolveApiHost":"api.mirror.example",
        "requestApiHost":"api.relay.example",
        "resolveAssetsHost":"assets.mirror.example",
        "requestAssetsHost":"assets.relay.example",
        "工作原理":"当检查到请求的host位于hosts素组里面时，将使用requestHost替换原url中的host，然后解析resolveHost，将解析到的ip绑定到替换后的host中",
        "enable字段说明":"-1强制禁用HttpDNS服务, 0禁用HttpDNS服务, 1禁用HttpDNS但启用域名替换, 2启用HttpDNS并启用域名替换",
        "apiPro": "https://api.primary.example/",
	    "apiPre": "http://pre-api.primary.example/",
	    "apiTestout": "http://172.30.3.220:8081/",
	    "apiTest": "http://test-api.primary.example/"
    }""", HttpDNSConfig::class.java))
        } else {
            // Each attempt runs its network access on a new thread, so fetchConfig returns at
            // once.
            Thread { fetchRemoteConfig(responseAdapter, retry) }.start()
        }
    }

    private fun fetchRemoteConfig(gson: Gson, retry: Int) {
        val fetcher = RemoteConfigFetcher(gson)
        val retryHandler = ConfigRetryHandler(retry)
        Util.runCatching(fetcher, retryHandler)
    }

    private class RemoteConfigFetcher(
        private val gson: Gson
    ) : () -> Unit {

        override fun invoke() {
            val conn = URL("https://config-bucket.example/config/config_4").openConnection() as HttpURLConnection
            val inputStream = conn.inputStream
            val reader = InputStreamReader(inputStream)
            // Posting happens under the object's lock, so only one fetch thread posts at a time.
            synchronized(OSSConfigLoader) {
                config.postValue(gson.fromJson(reader, HttpDNSConfig::class.java))
            }
            reader.close()
            inputStream.close()
            conn.disconnect()
        }

    }

    private class ConfigRetryHandler(
        private val retry: Int
    ) : (Throwable) -> Unit {

        override fun invoke(e: Throwable) {
            handleError(e)
        }

        private fun handleError(t: Throwable) {
            t.printStackTrace()
            // Each failure re-enters fetchConfig with one retry fewer. That call either starts a
            // new thread or, at zero, posts the built-in config.
            fetchConfig(retry - 1)
        }

    }

}
