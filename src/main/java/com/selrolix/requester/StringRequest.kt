/*
 * Adapts Requester's options to Volley: headers, optional gzip, form params in a chosen charset,
 * and a body decoded to text. Delivered bodies go to listener, while Requester.perform reads the
 * same text through parse.
 */
package com.selrolix.requester

import com.android.volley.NetworkResponse
import com.android.volley.toolbox.HttpHeaderParser
import java.util.zip.GZIPInputStream

/**
 * A Volley request whose answer is the body as text. Headers and form params are the ones given;
 * a non-null body is sent as is instead of the params.
 */
open class StringRequest(
    private val charset: String,
    method: Int,
    private val enableGZIP: Boolean,
    url: String,
    private val headers: Map<String, String>,
    private val params: Map<String, String>,
    private val body: ByteArray?,
    private val listener: com.android.volley.Response.Listener<String>?,
    errorListener: com.android.volley.Response.ErrorListener
) : com.android.volley.Request<String>(method, url, errorListener) {

    override fun getHeaders(): Map<String, String> =
        if (enableGZIP) HashMap(headers).apply { this["Accept-Encoding"] = "gzip" } else headers

    override fun getParams(): Map<String, String> = params

    override fun getParamsEncoding(): String = charset

    /**
     * With no body, Volley's default form-encodes getParams in the params charset.
     */
    override fun getBody(): ByteArray? = body ?: super.getBody()

    override fun parseNetworkResponse(response: NetworkResponse): com.android.volley.Response<String> {
        val gzip = response.headers?.entries?.any { it.key.equals("Content-Encoding", true) && it.value.contains("gzip", true) } == true
        // The body is unzipped only when Content-Encoding mentions gzip, in any letter case; the
        // text charset comes from the Content-Type header, or else from the configured charset.
        val bytes = if (gzip) GZIPInputStream(response.data.inputStream()).use { it.readBytes() } else response.data
        return com.android.volley.Response.success(
            String(bytes, charset(HttpHeaderParser.parseCharset(response.headers, charset))),
            HttpHeaderParser.parseCacheHeaders(response)
        )
    }

    internal fun parse(response: NetworkResponse): String = parseNetworkResponse(response).result ?: ""

    override fun deliverResponse(response: String) {
        listener?.onResponse(response)
    }
}
