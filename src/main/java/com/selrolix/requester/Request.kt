/*
 * Builds one HTTP call and turns its answer into a Response. addHeader and addParam collect
 * values. start or sync first runs prepare, which resolves the url, merges the headers and lets
 * Requester's pre-request hook edit copies. Call.build then makes the Volley request, and
 * Call.finish classifies the result, parses the body and lets Requester's response listener reject
 * it. start goes through Requester's queue; sync runs on the caller's thread.
 */
package com.selrolix.requester

import android.net.Uri
import com.android.volley.VolleyError
import zyx.unico.sdk.basic.BaseResponseBean

/**
 * One request being built: type is Requester's method code (0 GET, 1 POST, 2 PUT, 3 DELETE, 4 PATCH,
 * 5 OPTIONS, 6 HEAD, 7 TRACE, -1 the default POST). Null values are left out.
 */
class Request(private val type: Int, private val url: String, private val tag: Any) {

    private val headers = HashMap<String, String>()
    private val params = HashMap<String, String>()

    fun addHeader(key: String, value: Any?): Request {
        // Values are stored as their toString, so numbers and booleans become text; a key added
        // twice keeps the last value.
        if (value != null) headers[key] = value.toString()
        return this
    }

    fun addParam(key: String, value: Any?): Request {
        if (value != null) params[key] = value.toString()
        return this
    }

    /**
     * Sends the request; callback runs on the main thread, also after a failure, never after cancelAll(tag).
     */
    fun <T : ParsedData> start(clazz: Class<T>, callback: (Response<T>) -> Unit) {
        val call = prepare()
        // Success and failure both end in finish, so the callback always gets a Response carrying
        // a parsed bean.
        Requester.enqueue(call.build({ body -> callback(call.finish(clazz, body, null)) }, { error -> callback(call.finish(clazz, null, error)) }, tag))
    }

    fun start(callback: (Response<BaseResponseBean<*>>) -> Unit) = start(BaseResponseBean::class.java, callback)

    @JvmName("startAs")
    inline fun <reified T : ParsedData> start(noinline callback: (Response<T>) -> Unit) = start(T::class.java, callback)

    /**
     * Sends the request on the calling thread and waits for the answer (the response listener runs here too).
     */
    fun <T : ParsedData> sync(clazz: Class<T>): Response<T> {
        val call = prepare()
        return try {
            // The empty listeners are never called, because perform parses the response directly
            // instead of delivering it.
            call.finish(clazz, Requester.perform(call.build({}, {}, tag)), null)
        } catch (e: VolleyError) {
            // A network error becomes a REQUEST_FAILED Response instead of an exception.
            call.finish(clazz, null, e)
        }
    }

    private fun prepare(): Call {
        val fullUrl = Requester.resolve(url)
        // Request headers are put over the global ones, so a shared key takes this request's
        // value; the hook edits these copies only.
        val sendHeaders = HashMap(Requester.globalHeaders).apply { putAll(headers) }
        val sendParams = HashMap(params)
        Requester.onPreRequest?.invoke(fullUrl, type, sendHeaders, sendParams)
        return Call(fullUrl, sendHeaders, sendParams, System.currentTimeMillis())
    }

    private inner class Call(val url: String, val headers: HashMap<String, String>, val params: HashMap<String, String>, val requestTime: Long) {

        fun build(listener: com.android.volley.Response.Listener<String>, errorListener: com.android.volley.Response.ErrorListener, tag: Any): StringRequest {
            // A type missing from METHODS, such as 9, is sent as POST.
            val method = METHODS[type] ?: com.android.volley.Request.Method.POST
            val withQuery = method == com.android.volley.Request.Method.GET || method == com.android.volley.Request.Method.DELETE ||
                method == com.android.volley.Request.Method.HEAD
            val target = if (withQuery && params.isNotEmpty()) Uri.parse(url).buildUpon().apply {
                params.forEach { (k, v) -> appendQueryParameter(k, v) }
            }.build().toString() else url
            Requester.log("--> $method $target $headers $params")
            return StringRequest(Requester.charset, method, Requester.gzip, target, headers, if (withQuery) emptyMap() else params, null, listener, errorListener).also {
                it.tag = tag
                it.retryPolicy = DisableRetryPolicy(Requester.timeout)
                it.setShouldCache(false)
            }
        }

        fun <T : ParsedData> finish(clazz: Class<T>, body: String?, error: Throwable?): Response<T> {
            var code = when {
                error != null -> ErrorCode.REQUEST_FAILED
                body.isNullOrEmpty() -> ErrorCode.NO_RESPONSE_DATA
                else -> ErrorCode.NO_ERROR
            }
            var parseError: Throwable? = null
            // A parse failure or a failed request still yields a bean parsed from an empty object,
            // so parsedData holds a bean even without a usable body.
            val parsed: T = if (code == ErrorCode.NO_ERROR) try {
                Requester.dataParser.parseData(body!!, clazz)
            } catch (e: Throwable) {
                parseError = e
                code = ErrorCode.PARSE_DATA_ERROR
                Requester.dataParser.parseData("{}", clazz)
            } else Requester.dataParser.parseData("{}", clazz)
            Requester.log("<-- $code $url ${body ?: error}")
            var response = Response(code, false, body ?: "", parsed, requestTime, System.currentTimeMillis(), url, headers, params, error ?: parseError)
            @Suppress("UNCHECKED_CAST")
            val accepted = if (parsed is BaseResponseBean<*>) Requester.onResponse?.invoke(response as Response<BaseResponseBean<*>>) ?: true else true
            // A rejection only turns NO_ERROR into CUSTOM_ERROR; failed requests keep their code
            // and their error.
            if (!accepted && code == ErrorCode.NO_ERROR) {
                response = Response(ErrorCode.CUSTOM_ERROR, false, response.responseData, parsed, requestTime, response.responseTime, url, headers, params, null)
            }
            return response
        }
    }

    private companion object {
        val METHODS = mapOf(
            -1 to com.android.volley.Request.Method.POST,
            0 to com.android.volley.Request.Method.GET,
            1 to com.android.volley.Request.Method.POST,
            2 to com.android.volley.Request.Method.PUT,
            3 to com.android.volley.Request.Method.DELETE,
            4 to com.android.volley.Request.Method.PATCH,
            5 to com.android.volley.Request.Method.OPTIONS,
            6 to com.android.volley.Request.Method.HEAD,
            7 to com.android.volley.Request.Method.TRACE
        )
    }
}
