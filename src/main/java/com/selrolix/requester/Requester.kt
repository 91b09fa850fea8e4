/*
 * Holds the process-wide HTTP setup that every Request reads. init builds the Volley network and
 * queue, the setters fill the shared options, and get, post and request create builders. A Request
 * resolves its url through resolve, merges globalHeaders with its own and lets onPreRequest edit
 * them. Then either enqueue runs it on the queue or perform runs it on the caller's thread through
 * the same network, and every finished call passes onResponse. init must run before any request is
 * sent, since queue and network are lateinit.
 */
package com.selrolix.requester

import android.content.Context
import android.util.Log
import com.android.volley.Network
import com.android.volley.RequestQueue
import com.android.volley.VolleyError
import com.android.volley.toolbox.BasicNetwork
import com.android.volley.toolbox.NoCache
import zyx.unico.sdk.basic.BaseResponseBean

/**
 * The app's HTTP client on Volley: one queue over the HttpStack that init's creator builds, global
 * headers, a hook run before each request (it may change headers and params), a listener that sees
 * every response first (false marks it CUSTOM_ERROR), and a default routing that relative urls join.
 */
object Requester {

    private lateinit var queue: RequestQueue
    private lateinit var network: Network
    private var showLog = false
    internal var dataParser: DataParser = GSONDataParser()
    internal var gzip = false
    internal var charset = "utf-8"
    internal var timeout = 10 * 1000
    internal val globalHeaders = HashMap<String, String>()
    internal var onPreRequest: ((url: String, type: Int, headers: HashMap<String, String>, params: HashMap<String, String>) -> Unit)? = null
    internal var onResponse: ((Response<BaseResponseBean<*>>) -> Boolean)? = null
    private var defaultRouting = ""

    fun init(context: Context, threadPoolSize: Int, httpStackCreator: HttpStackCreator, dns: DNS?) {
        // Calling init again stops the old queue before a new one replaces it; requests still
        // waiting on the old queue stay there.
        if (::queue.isInitialized) queue.stop()
        network = BasicNetwork(httpStackCreator.create(HTTPSManager.buildSSLSocketFactory(null), dns))
        // NoCache means Volley keeps no response cache, and each request also turns caching off.
        queue = RequestQueue(NoCache(), network, threadPoolSize).apply { start() }
    }

    fun showLog(show: Boolean) {
        showLog = show
    }

    fun setDataParser(parser: DataParser) {
        dataParser = parser
    }

    fun enableGZIP(enable: Boolean) {
        gzip = enable
    }

    fun setCharset(charset: String) {
        this.charset = charset
    }

    fun setTimeout(timeoutMs: Int) {
        timeout = timeoutMs
    }

    fun setGlobalHeaders(headers: HashMap<String, String>) {
        globalHeaders.clear()
        globalHeaders.putAll(headers)
    }

    fun setOnPreRequestCallback(callback: (url: String, type: Int, headers: HashMap<String, String>, params: HashMap<String, String>) -> Unit) {
        onPreRequest = callback
    }

    fun setOnResponseListener(listener: (Response<BaseResponseBean<*>>) -> Boolean) {
        onResponse = listener
    }

    fun setDefaultRouting(url: String) {
        defaultRouting = url
    }

    fun get(url: String, tag: Any) = request(0, url, tag)

    fun post(url: String, tag: Any) = request(1, url, tag)

    fun request(type: Int, url: String, tag: Any) = Request(type, url, tag)

    fun cancelAll(tag: Any) {
        // Before init there is no queue, so the call does nothing.
        if (::queue.isInitialized) queue.cancelAll(tag)
    }

    internal fun resolve(url: String): String =
        if (url.startsWith("http://") || url.startsWith("https://")) url else defaultRouting.trimEnd('/') + "/" + url.trimStart('/')

    internal fun enqueue(request: StringRequest) {
        queue.add(request)
    }

    /**
     * Runs the request through the network on the calling thread.
     */
    @Throws(VolleyError::class)
    internal fun perform(request: StringRequest): String {
        // Throws the network's VolleyError to the caller; sync turns it into a failed Response.
        val response = network.performRequest(request)
        return request.parse(response)
    }

    internal fun log(text: String) {
        if (showLog) Log.d("Requester", text)
    }
}
