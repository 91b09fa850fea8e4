/*
 * Adapts Volley's BaseHttpStack to OkHttp: each Volley request becomes an OkHttp request that is
 * executed synchronously, and the result is wrapped in Volley's HttpResponse. One base
 * OkHttpClient is built at construction with the given SSL socket factory, the platform default
 * trust manager and an optional DNS resolver. For each request, a derived client copies that base
 * and sets connect, read and write timeouts. Headers from both maps are copied, User-Agent is
 * forced to a fixed value, and the method and body come from the companion's applyMethod
 * extension.
 */
package app.core

import com.android.volley.AuthFailureError
import com.android.volley.Request
import com.selrolix.requester.DNS
import java.io.IOException
import java.security.KeyStore
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import com.android.volley.Header
import com.android.volley.toolbox.BaseHttpStack
import com.android.volley.toolbox.HttpResponse
import okhttp3.Dns
import okhttp3.Headers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.RequestBody

/**
 * A null dns keeps OkHttp's default resolver.
 */
class HttpStack(
    private val sslSocketFactory: SSLSocketFactory,
    dns: DNS?
) : BaseHttpStack() {

    /**
     * Built once; clients derived with newBuilder share its connection pool and dispatcher.
     */
    private val OK_HTTP_CLIENT = OkHttpClient.Builder().also {
        if (dns != null) it.dns(object : Dns { override fun lookup(hostname: String) = dns.lookup(hostname) })
        // OkHttp takes an explicit X509TrustManager together with the socket factory; the platform
        // default is supplied.
        it.sslSocketFactory(sslSocketFactory, defaultTrustManager())
    }.build()

    /**
     * Produces one Header per distinct name. headers[it] returns the last value, so repeated
     * headers such as two Set-Cookie lines collapse into one.
     */
    private fun packResponseHeaders(headers: Headers): List<Header> = headers.names().let { names ->
        val result: MutableList<Header> = ArrayList()
        names.forEach { result.add(Header(it, headers[it])) }
        return@let result
    }

    @Throws(AuthFailureError::class, IOException::class)
    override fun executeRequest(request: Request<*>, additionalHeaders: Map<String, String>): HttpResponse {
        // A timeoutMs of 2500 gives 2500 ms each for connect, read and write, so a whole call can
        // take longer than 2500 ms.
        OK_HTTP_CLIENT.newBuilder()
            .connectTimeout(request.timeoutMs.toLong(), TimeUnit.MILLISECONDS)
            .readTimeout(request.timeoutMs.toLong(), TimeUnit.MILLISECONDS)
            .writeTimeout(request.timeoutMs.toLong(), TimeUnit.MILLISECONDS)
            .build().newCall(
                okhttp3.Request.Builder().also { builder ->
                    request.headers.forEach { (key: String, value: String?) -> builder.addHeader(key, value ?: "") }
                    // addHeader appends, so a key present in both maps is sent twice.
                    additionalHeaders.forEach { (key: String, value: String?) -> builder.addHeader(key, value ?: "") }
                    // Throws IllegalStateException for an unknown method code.
                    builder.applyMethod(request)
                    // Removing and then adding guarantees exactly one User-Agent, whatever the
                    // maps contained.
                    builder.removeHeader("User-Agent").addHeader("User-Agent", "nmbxm").url(request.url)
                }.build()
            ).execute().let { response ->
                val statusCode = response.code
                val responseHeaders: Headers = response.headers
                val headers: List<Header> = packResponseHeaders(responseHeaders)
                // OkHttp reports -1 for an unknown length. toInt truncates lengths above
                // Int.MAX_VALUE, and a missing body gives 0.
                val contentLength = response.body?.contentLength()?.toInt() ?: 0
                // The body is not closed here, so the stream stays readable after return.
                val inputStream = response.body?.byteStream()
                return HttpResponse(statusCode, headers, contentLength, inputStream)
            }
    }

    // 系统默认的证书信任管理器
    private fun defaultTrustManager(): X509TrustManager {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        // A null KeyStore makes the factory use the platform's default trusted certificates.
        factory.init(null as KeyStore?)
        // first throws NoSuchElementException if no X509TrustManager is present.
        return factory.trustManagers.first { it is X509TrustManager } as X509TrustManager
    }

    /**
     * applyMethod is private and reached only from executeRequest.
     */
    companion object {

        @Throws(AuthFailureError::class)
        private fun okhttp3.Request.Builder.applyMethod(request: Request<*>) {
            when (request.method) {
                // Always sent as POST, using postBodyContentType; a null postBody becomes an empty
                // body.
                Request.Method.DEPRECATED_GET_OR_POST -> {
                    this.post(
                        RequestBody.create(
                            request.postBodyContentType.toMediaTypeOrNull(),
                            request.postBody ?: ByteArray(0)
                        )
                    )
                }
                Request.Method.GET -> this.get()
                // A Content-Type in request headers takes precedence over bodyContentType, and an
                // unparsable value yields a null media type. PUT and PATCH below follow the same
                // rule.
                Request.Method.POST -> {
                    this.post(
                        RequestBody.create(
                            (request.headers["Content-Type"] ?: request.bodyContentType).toMediaTypeOrNull(),
                            request.body ?: ByteArray(0)
                        )
                    )
                }
                Request.Method.PUT -> {
                    this.put(
                        RequestBody.create(
                            (request.headers["Content-Type"] ?: request.bodyContentType).toMediaTypeOrNull(),
                            request.body ?: ByteArray(0)
                        )
                    )
                }
                // Sends DELETE without request.body.
                Request.Method.DELETE -> this.delete()
                Request.Method.HEAD -> this.head()
                // OPTIONS and TRACE carry no body.
                Request.Method.OPTIONS -> this.method("OPTIONS", null)
                Request.Method.TRACE -> this.method("TRACE", null)
                Request.Method.PATCH -> {
                    this.patch(
                        RequestBody.create(
                            (request.headers["Content-Type"] ?: request.bodyContentType).toMediaTypeOrNull(),
                            request.body ?: ByteArray(0)
                        )
                    )
                }
                else -> throw IllegalStateException("Unknown method type.")
            }
        }
    }
}
