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
import pa.n3.E6
import pa.p3.Y0
import pa.p3.q5
import pa.qc.C6
import pa.qc.a
import pa.qc.b
import pa.qc.b8
import pa.qc.l3

/**
 * Volley HTTP stack backed by one client that is built per instance, with the given SSL socket
 * factory and an optional DNS.
 */
class HttpStack(
    private val sslSocketFactory: SSLSocketFactory,
    dns: DNS?
) : q5() {

    private val OK_HTTP_CLIENT = b8.w4().also {
        // A hostname lookup is hooked in only when dns is non-null.
        if (dns != null) it.o3 { hostname -> dns.lookup(hostname) }
        // The socket factory is paired with the trust manager from defaultTrustManager().
        it.g9(sslSocketFactory, defaultTrustManager())
    }.E6()

    private fun packResponseHeaders(headers: l3): List<E6> = headers.r8().let { names ->
        val result: MutableList<E6> = ArrayList()
        names.forEach { result.add(E6(it, headers.q5(it))) }
        return@let result
    }

    @Throws(AuthFailureError::class, IOException::class)
    override fun executeRequest(request: Request<*>, additionalHeaders: Map<String, String>): Y0 {
        // request.timeoutMs is passed in milliseconds to three separate settings for this call; a
        // value of 2500 sets each one to 2500 ms.
        OK_HTTP_CLIENT.j1()
            .D7(request.timeoutMs.toLong(), TimeUnit.MILLISECONDS)
            .t9(request.timeoutMs.toLong(), TimeUnit.MILLISECONDS)
            .h0(request.timeoutMs.toLong(), TimeUnit.MILLISECONDS)
            .E6().q5(
                a.q5().also { builder ->
                    request.headers.forEach { (key: String, value: String?) -> builder.q5(key, value ?: "") }
                    // Additional headers are copied after the request's own headers, and null
                    // values become empty strings.
                    additionalHeaders.forEach { (key: String, value: String?) -> builder.q5(key, value ?: "") }
                    // An unsupported Volley method makes applyMethod throw IllegalStateException
                    // before any request is sent.
                    builder.applyMethod(request)
                    // The User-Agent name is handled last, after all copied headers.
                    builder.D7("User-Agent").q5("User-Agent", "nmbxm").f8(request.url)
                }.w4()
            ).B().let { response ->
                val statusCode = response.r8()
                val responseHeaders: l3 = response.l3()
                val headers: List<E6> = packResponseHeaders(responseHeaders)
                // The length is narrowed to Int. Without a body it is 0 and the stream is null.
                val contentLength = response.q5()?.contentLength()?.toInt() ?: 0
                val inputStream = response.q5()?.byteStream()
                return Y0(statusCode, headers, contentLength, inputStream)
            }
    }

    // 系统默认的证书信任管理器
    private fun defaultTrustManager(): X509TrustManager {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        // A null KeyStore makes TrustManagerFactory use the platform's default trust store.
        factory.init(null as KeyStore?)
        // first throws NoSuchElementException if the factory returns no X509TrustManager.
        return factory.trustManagers.first { it is X509TrustManager } as X509TrustManager
    }

    companion object {

        @Throws(AuthFailureError::class)
        private fun a.q5.applyMethod(request: Request<*>) {
            when (request.method) {
                // The deprecated mode takes its body and type from postBody and
                // postBodyContentType, and a null body becomes an empty array.
                Request.Method.DEPRECATED_GET_OR_POST -> {
                    this.a5(
                        b.r8(
                            C6.r8(request.postBodyContentType),
                            request.postBody ?: ByteArray(0)
                        )
                    )
                }
                Request.Method.GET -> this.t9()
                // For POST, PUT and PATCH, a Content-Type in request.headers overrides
                // bodyContentType, and a null body is sent as an empty array.
                Request.Method.POST -> {
                    this.a5(
                        b.r8(
                            C6.r8(request.headers["Content-Type"] ?: request.bodyContentType),
                            request.body ?: ByteArray(0)
                        )
                    )
                }
                Request.Method.PUT -> {
                    this.s6(
                        b.r8(
                            C6.r8(request.headers["Content-Type"] ?: request.bodyContentType),
                            request.body ?: ByteArray(0)
                        )
                    )
                }
                Request.Method.DELETE -> this.E6()
                Request.Method.HEAD -> this.Y0()
                Request.Method.OPTIONS -> this.o3("OPTIONS", null)
                Request.Method.TRACE -> this.o3("TRACE", null)
                Request.Method.PATCH -> {
                    this.P4(
                        b.r8(
                            C6.r8(request.headers["Content-Type"] ?: request.bodyContentType),
                            request.body ?: ByteArray(0)
                        )
                    )
                }
                else -> throw IllegalStateException("Unknown method type.")
            }
        }
    }
}
